/*
 * Default click handler that every PlanViewHolder starts with, shared as one instance. It throws
 * on a null plan and otherwise does nothing until onCreateViewHolder replaces it.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlanViewHolderNoOp extends Lambda<Unit> implements Function1<SubscriptionPlan, Unit> {
    public static final PlanViewHolderNoOp INSTANCE = new PlanViewHolderNoOp();

    public PlanViewHolderNoOp() {
        super(1);
    }

    @Override
    public Unit invoke(SubscriptionPlan obj) {
        SubscriptionPlan it = (SubscriptionPlan) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }
}
