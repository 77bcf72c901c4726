/*
 * One request for contact details, answered through the given listener.
 */
package com.priririo.carmax.contact;

public interface ContactUsInterActor  {
    void getContactUs(ContactUsOnFinishedListener contactUsOnFinishedListener);
}
