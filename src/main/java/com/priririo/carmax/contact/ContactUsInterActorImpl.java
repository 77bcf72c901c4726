/*
 * Fetches contact details through the shared API service, using a one-off callback that reports to
 * the listener given for that call.
 */
package com.priririo.carmax.contact;

import com.priririo.carmax.model.ContactUs;
import com.priririo.carmax.network.HttpRequest;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ContactUsInterActorImpl implements ContactUsInterActor {

    @Override
    public void getContactUs(final ContactUsOnFinishedListener contactUsOnFinishedListener) {
        HttpRequest.getInstance().apiService.getContact(new Callback<ArrayList<ContactUs>>() {
            @Override
            public void success(ArrayList<ContactUs> contactUsList, Response response) {
                // Only the first entry of the returned list reaches the listener.
                contactUsOnFinishedListener.onFinish(contactUsList.get(0), null);

            }

            @Override
            public void failure(RetrofitError error) {
                // The error is passed with a null contact.
                contactUsOnFinishedListener.onFinish(null, error);

            }

        });
    }

}
