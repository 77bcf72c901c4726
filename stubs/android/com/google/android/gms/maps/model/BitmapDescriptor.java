// Stand-in for Google Maps' BitmapDescriptor (a renderer, not rebuilt here): the drawable's id.
package com.google.android.gms.maps.model;

public class BitmapDescriptor {

    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
