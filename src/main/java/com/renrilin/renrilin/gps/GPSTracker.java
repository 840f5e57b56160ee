package com.renrilin.renrilin.gps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device's last known position (the best of its providers), read once; 0.0 when there is
 * none or location is not permitted. No updates are requested.
 */
public class GPSTracker {

    private double latitude;
    private double longitude;

    @SuppressLint("MissingPermission")
    public GPSTracker(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            best = null;
        }
        if (best != null) {
            latitude = best.getLatitude();
            longitude = best.getLongitude();
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
