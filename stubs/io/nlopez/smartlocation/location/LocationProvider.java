// Stand-in for SmartLocation 3.x (io.nlopez.smartlocation:library), not served here.
// A source of location fixes behind SmartLocation.LocationControl.
package io.nlopez.smartlocation.location;

import android.content.Context;
import android.location.Location;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.location.config.LocationParams;

public interface LocationProvider {
    /**
     * This init takes only the context. The library's init also takes a Logger.
     */
    void init(Context context);

    void start(OnLocationUpdatedListener listener, LocationParams params, boolean singleUpdate);

    void stop();

    Location getLastLocation();
}
