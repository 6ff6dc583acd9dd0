// Stand-in for SmartLocation 3.x (io.nlopez.smartlocation:library), not served here.
// Receives each location fix.
package io.nlopez.smartlocation;

import android.location.Location;

public interface OnLocationUpdatedListener {
    void onLocationUpdated(Location location);
}
