package com.priririo.carmax.login;

/**
 * The validation methods also push error messages to the view, not just return a result.
 */
public interface LoginPresenter {

    /**
     * call when activity login created
     */
    public void onCreate();

    /**
     * login method
     *
     * @param emailAddress : user Email
     * @param password     : user password
     */
    public void login(String emailAddress, String password);

    /**
     * forget password method
     *
     * @param emailAddress : user Email
     */
    public void forgetPassword(String emailAddress);

    /**
     * validate username if valid email address
     *
     * @param emailAddress: userName to validate
     * @return true: if userName is valid email address
     */
    public boolean validateUserName(String emailAddress);

    /**
     * validate password if not empty
     *
     * @param password: password to validate
     * @return true: If password is not empty
     */
    public boolean validatePassword(String password);
}
