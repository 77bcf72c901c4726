/*
 * A singleton wrapper that looks up App's default SharedPreferences on every call instead of
 * caching it, so it needs only App.getInstance to be set when used. Reads return the given default
 * for a missing key. Writes use apply, which updates the in-memory values at once and saves to
 * disk in the background, so a get right after a put sees the new value.
 */
package com.priririo.carmax.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.priririo.carmax.App;

/**
 * The app's stored settings: the default SharedPreferences of App.
 */
public class Preferences {

    private static Preferences ourInstance = new Preferences();

    public static Preferences getInstance() {
        return ourInstance;
    }

    private SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(App.getInstance());
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        // SharedPreferences throws ClassCastException if the key holds a value of another type.
        return preferences().getLong(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public void putLong(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }
}
