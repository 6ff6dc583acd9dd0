/*
 * A zero-argument function that, when invoked, starts location updates for the host activity
 * through SmartLocation with the platform LocationManager provider. LocationUpdateListener routes
 * each fix to the onLocation callback.
 */
package app.ui.editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LocationTrackingAction extends Lambda<Unit> implements Function0<Unit> {
    public final SolidActivity host;
    public final Function1 onLocation;

    public LocationTrackingAction(SolidActivity solidActivity, Function1 function1) {
        super(0);
        this.host = solidActivity;
        this.onLocation = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        SolidActivity solidActivity = this.host;
        LocationUpdateListener listener = new LocationUpdateListener(this);
        // continuous() asks for repeated updates rather than one fix, and each invocation starts
        // another request.
        io.nlopez.smartlocation.SmartLocation.with(solidActivity).location(new io.nlopez.smartlocation.location.providers.LocationManagerProvider()).continuous().start(listener);
        return Unit.INSTANCE;
    }
}
