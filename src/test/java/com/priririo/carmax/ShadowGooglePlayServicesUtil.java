/*
 * Robolectric shadow for GooglePlayServicesUtil whose availability check reports
 * ConnectionResult.SUCCESS for any context, so app code that checks for Play services goes ahead
 * under test.
 */
package com.priririo.carmax;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

// Answers as a device with Google Play services does.
@Implements(GooglePlayServicesUtil.class)
public class ShadowGooglePlayServicesUtil {

    @Implementation
    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
