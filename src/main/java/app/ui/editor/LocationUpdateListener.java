/*
 * Forwards every non-null location update to the onLocation callback of the owning
 * LocationTrackingAction; unlike LocationForwarder, it stores nothing.
 */
package app.ui.editor;

import android.location.Location;

public final class LocationUpdateListener implements io.nlopez.smartlocation.OnLocationUpdatedListener {
    public final LocationTrackingAction owner;

    public LocationUpdateListener(LocationTrackingAction locationTrackingAction) {
        this.owner = locationTrackingAction;
    }

    @Override // p0.b.a.a
    public void onLocationUpdated(Location location) {
        if (location != null) {
            this.owner.onLocation.invoke(location);
        }
    }
}
