/*
 * Keeps the strings entered across the sign-up steps in one Bundle that is shared by the whole
 * process. Keys are chosen by the callers. getString gives null for a key never put, and nothing
 * here clears the Bundle, so a value stays until it is overwritten or the process ends.
 */
package com.priririo.carmax.signup;

import android.os.Bundle;

/**
 * Holds what the sign-up steps entered until SignUpInterActorImpl registers it.
 */
public class SignUpCache {

    private static SignUpCache ourInstance = new SignUpCache();

    private Bundle bundle = new Bundle();

    public static SignUpCache getInstance() {
        return ourInstance;
    }

    public void putString(String key, String value) {
        bundle.putString(key, value);
    }

    public String getString(String key) {
        return bundle.getString(key);
    }
}
