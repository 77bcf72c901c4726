/*
 * Receives contact details or, on failure, the Retrofit error with a null contact.
 */
package com.priririo.carmax.contact;

import com.priririo.carmax.model.ContactUs;

import retrofit.RetrofitError;

public interface ContactUsOnFinishedListener  {
    void onFinish(ContactUs contactUs,RetrofitError error);
}
