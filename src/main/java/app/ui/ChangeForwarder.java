/*
 * Turns a plan click into a call on the owning PlanAdapter's planClickListener.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChangeForwarder extends Lambda<Unit> implements Function1<SubscriptionPlan, Unit> {
    public final PlanAdapter target;

    public ChangeForwarder(PlanAdapter adapter) {
        super(1);
        this.target = adapter;
    }

    public Unit invoke(SubscriptionPlan obj) {
        SubscriptionPlan subscriptionPlan = (SubscriptionPlan) obj;
        Intrinsics.checkNotNullParameter(subscriptionPlan, "it");
        // The listener is read from the adapter on each call, not captured at construction, so
        // replacing planClickListener later redirects clicks already wired to this forwarder.
        this.target.planClickListener.invoke(subscriptionPlan);
        return Unit.INSTANCE;
    }
}
