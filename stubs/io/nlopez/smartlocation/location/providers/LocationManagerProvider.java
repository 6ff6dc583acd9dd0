// Stand-in for SmartLocation 3.x (io.nlopez.smartlocation:library), not served here.
// Answers from the device's android.location.LocationManager: start gives the newest last known location over
// its enabled providers to the listener (on the main thread), then - for continuous updates, or when there is
// none yet - passes on the manager's updates until stop (a single update stops after the first).
// Without location permission it gives nothing.
package io.nlopez.smartlocation.location.providers;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.location.LocationProvider;
import io.nlopez.smartlocation.location.config.LocationParams;

public class LocationManagerProvider implements LocationProvider {
    private LocationManager locationManager;
    private LocationListener updates;

    public LocationManagerProvider() {}

    @Override
    public void init(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public void start(final OnLocationUpdatedListener listener, LocationParams params, final boolean singleUpdate) {
        if (locationManager == null) {
            return;
        }
        stop();
        final Location last = getLastLocation();
        if (last != null) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    listener.onLocationUpdated(last);
                }
            });
            if (singleUpdate) {
                return;
            }
        }
        updates = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (singleUpdate) {
                    stop();
                }
                listener.onLocationUpdated(location);
            }
        };
        try {
            for (String provider : locationManager.getProviders(true)) {
                locationManager.requestLocationUpdates(provider, params.getInterval(), params.getDistance(), updates,
                        Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            stop();
        }
    }

    @Override
    public void stop() {
        if (locationManager != null && updates != null) {
            locationManager.removeUpdates(updates);
        }
        updates = null;
    }

    @Override
    public Location getLastLocation() {
        if (locationManager == null) {
            return null;
        }
        Location best = null;
        for (String provider : locationManager.getProviders(true)) {
            try {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException e) {
                // No permission for this provider.
            }
        }
        return best;
    }

    private static void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            new Handler(Looper.getMainLooper()).post(action);
        }
    }
}
