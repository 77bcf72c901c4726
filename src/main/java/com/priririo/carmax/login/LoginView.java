/*
 * Login screen operations the presenter calls; field errors take a view id plus either text or a
 * string resource id.
 */
package com.priririo.carmax.login;

public interface LoginView {

    public void initView();

    public void showProgress();

    public void hideProgress();

    public void showMessage(String message);

    public void setErrorMessage(int viewID, String errorMessage);

    public void setErrorMessage(int viewID, int errorMessage);

    public void finishView();
}
