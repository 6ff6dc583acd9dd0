/*
 * Receives location updates, stores each non-null fix in the owner activity's last-location
 * holder, and then passes it to the callback; null updates are ignored.
 */
package app.ui.editor;

import android.location.Location;

import io.nlopez.smartlocation.OnLocationUpdatedListener;

import kotlin.jvm.functions.Function1;

public final class LocationForwarder implements OnLocationUpdatedListener {
    public final Function1 callback;
    public final SolidActivity owner;

    public LocationForwarder(SolidActivity solidActivity, Function1 function1) {
        this.owner = solidActivity;
        this.callback = function1;
    }

    @Override
    public void onLocationUpdated(Location location) {
        if (location != null) {
            // Stored before the callback runs, so the callback can already read it from the
            // activity.
            this.owner.getLastLocation().setValue(location);
            this.callback.invoke(location);
        }
    }
}
