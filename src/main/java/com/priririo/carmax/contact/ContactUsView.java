/*
 * Contact screen calls: setup from the root view, progress, a message by resource id, and the
 * details.
 */
package com.priririo.carmax.contact;

import android.view.View;

import com.priririo.carmax.model.ContactUs;

public interface ContactUsView  {
    void initView(View view);
    void showProgress();
    void hideProgress();
    void showMessage(int message);
    void setText(ContactUs contactUs);


}
