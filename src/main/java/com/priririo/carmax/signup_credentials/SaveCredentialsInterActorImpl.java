/*
 * Implementation of SaveCredentialsInterActor, which declares no methods, so it holds no behavior.
 */
package com.priririo.carmax.signup_credentials;

public class SaveCredentialsInterActorImpl implements SaveCredentialsInterActor {
}
