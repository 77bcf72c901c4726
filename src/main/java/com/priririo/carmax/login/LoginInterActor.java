package com.priririo.carmax.login;

/**
 * Network login contract; results come back through LoginOnFinishedListener, not through return
 * values.
 */
public interface LoginInterActor {

    /**
     * Login interactor
     *
     * @param loginOnFinishedListener: interace to notify presenter when finished loggin in
     * @param emailAddress             : user Email
     * @param password                 : user password
     */
    public void login(LoginOnFinishedListener loginOnFinishedListener, String emailAddress, String password);

    /**
     * user forget password interactor
     *
     * @param loginOnFinishedListener: interace to notify presenter when finished forget password
     * @param emailAddress             : user Email
     */
    public void forgetPassword(LoginOnFinishedListener loginOnFinishedListener, String emailAddress);
}
