/*
 * Interface for the credentials step's interactor; it declares no methods.
 */
package com.priririo.carmax.signup_credentials;

public interface SaveCredentialsInterActor {
}
