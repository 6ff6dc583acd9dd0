package app.ui.editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Action that starts location updates for the host activity and routes each fix to onLocation.
 */
public final class LocationTrackingAction extends Lambda implements Function0<Unit> {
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
        p0.b.a.b tracker = new p0.b.a.b(solidActivity, new p0.b.a.e.d(null), true, null);
        p0.b.a.d.d.a provider = new p0.b.a.d.d.a();
        p0.b.a.b.b_2 control = new p0.b.a.b.b_2(tracker, provider);
        LocationUpdateListener listener = new LocationUpdateListener(this);
        p0.b.a.d.a activeProvider = control.a;
        // Throws if no provider was set up; with the provider created above this branch is not
        // expected to run.
        if (activeProvider == null) {
            throw new RuntimeException("A provider must be initialized");
        }
        activeProvider.b(listener, p0.b.a.d.c.b.d, false);
        return Unit.INSTANCE;
    }
}
