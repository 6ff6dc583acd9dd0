/*
 * Default plan click handler for PlanAdapter, shared as one instance. It throws on a null plan and
 * otherwise does nothing, returning Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlanAdapterNoOp extends Lambda<Unit> implements Function1<SubscriptionPlan, Unit> {
    public static final PlanAdapterNoOp INSTANCE = new PlanAdapterNoOp();

    public PlanAdapterNoOp() {
        super(1);
    }

    @Override
    public Unit invoke(SubscriptionPlan obj) {
        SubscriptionPlan it = (SubscriptionPlan) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }
}
