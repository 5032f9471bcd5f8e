/*
 * Checks fine and coarse permission, then scans the enabled providers' cached fixes and keeps the
 * one with the latest timestamp; the getters read only that stored Location and no fresh updates
 * are ever requested.
 */
package com.rendavik.app.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

/**
 * Last known position of the device, read once when constructed. Without location permission or
 * without any known fix the coordinates are 0.0.
 */
public class GPSTracker {

    private Location location;

    public GPSTracker(Context context) {
        boolean fine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean coarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null || (!fine && !coarse)) {
            return;
        }
        try {
            // The newest of the providers' last fixes.
            for (String provider : manager.getProviders(true)) {
                // With coarse permission only, the GPS provider is skipped, because reading its
                // fix needs fine permission.
                if (!fine && LocationManager.GPS_PROVIDER.equals(provider)) {
                    continue;
                }
                Location last = manager.getLastKnownLocation(provider);
                // Keeps the newer fix, e.g. a network fix stamped 1000 replaces a GPS fix stamped
                // 900.
                if (last != null && (location == null || last.getTime() > location.getTime())) {
                    location = last;
                }
            }
        } catch (SecurityException e) {
            // A permission revoked during the scan drops any fix already found, so the getters
            // fall back to 0.0.
            location = null;
        }
    }

    public double getLatitude() {
        return location != null ? location.getLatitude() : 0.0;
    }

    public double getLongitude() {
        return location != null ? location.getLongitude() : 0.0;
    }
}
