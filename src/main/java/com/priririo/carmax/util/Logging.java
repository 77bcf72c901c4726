/*
 * Thin wrappers over android.util.Log that use the given class's simple name as the tag. e passes
 * the exception's message together with its stack trace, so the trace is logged too.
 */
package com.priririo.carmax.util;

import android.util.Log;

/**
 * Log lines tagged with the calling class's name.
 */
public class Logging {

    public static void i(Class clazz, String message) {
        Log.i(clazz.getSimpleName(), message);
    }

    public static void e(Class clazz, Exception e) {
        Log.e(clazz.getSimpleName(), e.getMessage(), e);
    }
}
