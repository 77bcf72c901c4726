/*
 * Contract for submitting the cached sign-up data and reporting the outcome through a listener.
 */
package com.priririo.carmax.signup;

public interface SignUpInterActor {
    void register(SignUpOnFinishedListener listener);
}
