/*
 * One-argument function that sets fields on the receiver it is given, using the float value and
 * the target captured at construction. Kind 0 reads the target as a PointF. Kind 1 passes the
 * target to the receiver's a method together with true.
 */
package unnamed;

import android.graphics.PointF;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PointMarkerBuilder extends Lambda implements Function1<e.b.a.l.d.b.a, Unit> {
    public final int kind;
    public final float value;
    public final Object target;

    public PointMarkerBuilder(int i, float f, Object obj) {
        super(1);
        this.kind = i;
        this.value = f;
        this.target = obj;
    }

    @Override
    public final Unit invoke(e.b.a.l.d.b.a p1) {
        switch (this.kind) {
            case 0:
                e.b.a.l.d.b.a receiver = (e.b.a.l.d.b.a) p1;
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                // Both kinds first copy value into field a and set b to true, and both end by
                // setting i to false.
                receiver.a = this.value;
                receiver.b = true;
                // The PointF coordinates are boxed as Float and stored in g and h, and then f is
                // set to true.
                Float x = Float.valueOf(((PointF) this.target).x);
                Float y = Float.valueOf(((PointF) this.target).y);
                receiver.g = x;
                receiver.h = y;
                receiver.f = true;
                receiver.i = false;
                return Unit.INSTANCE;
            case 1:
                e.b.a.l.d.b.a receiver2 = (e.b.a.l.d.b.a) p1;
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(receiver2, "$receiver");
                receiver2.a = this.value;
                receiver2.b = true;
                // For kind 1 the target must be an e.b.a.b, or this cast throws
                // ClassCastException.
                receiver2.a((e.b.a.b) this.target, true);
                receiver2.i = false;
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
