/*
 * No-argument function that calls onDismiss on the QuotaErrorAction held in target. Kinds 0 and 1
 * do the same, and any other kind throws a NullPointerException before Unit is returned.
 */
package unnamed;

import app.adapter.QuotaErrorAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReviewRequestAction extends Lambda<Unit> implements Function0<Unit> {
    public final int kind;
    public final Object target;

    public ReviewRequestAction(int i, Object obj) {
        super(0);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        if (kind == 0) {
            ((QuotaErrorAction) this.target).onDismiss.invoke();
        } else if (kind == 1) {
            ((QuotaErrorAction) this.target).onDismiss.invoke();
        } else {
            throw null;
        }
        return unit;
    }
}
