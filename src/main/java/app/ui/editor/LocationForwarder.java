package app.ui.editor;

import android.location.Location;

import kotlin.jvm.functions.Function1;

/**
 * Location callback that records each fix on the activity before handing it to the caller.
 */
public final class LocationForwarder implements p0.b.a.a {
    public final Function1 callback;
    public final SolidActivity owner;

    public LocationForwarder(SolidActivity solidActivity, Function1 function1) {
        this.owner = solidActivity;
        this.callback = function1;
    }

    @Override // p0.b.a.a
    public void a(Location location) {
        // Null fixes are ignored, so neither the stored location nor the callback sees them.
        if (location != null) {
            // The stored location is updated before the callback runs, so the callback can read
            // it.
            this.owner.currentLocation.j(location);
            this.callback.invoke(location);
        }
    }
}
