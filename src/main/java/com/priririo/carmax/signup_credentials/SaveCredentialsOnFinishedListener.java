/*
 * Listener interface for the credentials step; it declares no callbacks.
 */
package com.priririo.carmax.signup_credentials;

public interface SaveCredentialsOnFinishedListener {
}
