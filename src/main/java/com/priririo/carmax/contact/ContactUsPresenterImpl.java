/*
 * Runs the contact screen. onCreate sets up the view, shows progress and asks the interactor,
 * passing itself as listener. onFinish hides progress, then shows either an error message or the
 * details.
 */
package com.priririo.carmax.contact;

import android.view.View;

import com.priririo.carmax.R;
import com.priririo.carmax.model.ContactUs;

import retrofit.RetrofitError;

public class ContactUsPresenterImpl implements ContactUsPresenter, ContactUsOnFinishedListener {
    private ContactUsView contactUsView;
    private ContactUsInterActor interActor = new ContactUsInterActorImpl();

    public ContactUsPresenterImpl(ContactUsView contactUsView) {
        this.contactUsView = contactUsView;
    }

    @Override
    public void onFinish(ContactUs contactUs, RetrofitError error) {
        contactUsView.hideProgress();
        if (error != null) {
            // Network errors get the no-internet message; any other kind gets the generic error
            // message.
            switch (error.getKind()) {
                case NETWORK:
                    contactUsView.showMessage(R.string.noInternet);
                    break;
                default:
                    contactUsView.showMessage(R.string.someErrorHappen);
                    break;
            }
        } else {
            // A null contact without an error leaves the screen unchanged.
            if (contactUs != null)
                contactUsView.setText(contactUs);

        }

    }

    @Override
    public void onCreate(View view) {
        contactUsView.initView(view);
        contactUsView.showProgress();
        interActor.getContactUs(this);
    }


}
