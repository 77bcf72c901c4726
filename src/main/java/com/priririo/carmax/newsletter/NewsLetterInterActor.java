/*
 * Starts an email or mobile subscription and reports the result to the given listener when the
 * request ends.
 */
package com.priririo.carmax.newsletter;

public interface NewsLetterInterActor {
    void SubscribeEmail(final NewsLetterOnFinishedListener listener, final String email);

    void SubscribeMobile(final NewsLetterOnFinishedListener listener, final String mobile);
}
