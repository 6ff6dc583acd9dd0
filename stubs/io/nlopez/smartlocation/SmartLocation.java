// Stand-in for SmartLocation 3.x (io.nlopez.smartlocation:library), not served here.
// Entry point: SmartLocation.with(context).location(provider).config(params).oneFix()/continuous().start(listener).
// The providers answer with the device's android.location.LocationManager (see LocationManagerProvider).
package io.nlopez.smartlocation;

import android.content.Context;
import android.location.Location;

import io.nlopez.smartlocation.location.LocationProvider;
import io.nlopez.smartlocation.location.config.LocationParams;
import io.nlopez.smartlocation.location.providers.LocationManagerProvider;

public class SmartLocation {
    private final Context context;

    private SmartLocation(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static SmartLocation with(Context context) {
        return new SmartLocation(context);
    }

    /** Location through a LocationManagerProvider. */
    public LocationControl location() {
        return location(new LocationManagerProvider());
    }

    public LocationControl location(LocationProvider provider) {
        return new LocationControl(context, provider);
    }

    /** Continuous updates with BEST_EFFORT params unless told otherwise. */
    public static class LocationControl {
        private final Context context;
        private final LocationProvider provider;
        private LocationParams params = LocationParams.BEST_EFFORT;
        private boolean oneFix;

        LocationControl(Context context, LocationProvider provider) {
            this.context = context;
            this.provider = provider;
            provider.init(context);
        }

        public LocationControl config(LocationParams params) {
            this.params = params;
            return this;
        }

        public LocationControl oneFix() {
            this.oneFix = true;
            return this;
        }

        public LocationControl continuous() {
            this.oneFix = false;
            return this;
        }

        public void start(OnLocationUpdatedListener listener) {
            provider.start(listener, params, oneFix);
        }

        public void stop() {
            provider.stop();
        }

        public Location getLastLocation() {
            return provider.getLastLocation();
        }
    }
}
