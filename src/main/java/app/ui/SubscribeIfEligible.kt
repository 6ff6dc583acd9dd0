package app.ui

import com.talvilia.arqle.bitacoraconstruccion.SubscripcionActivity
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.AccountSubscriptionState

/**
 * Requests the given plan unless the account state says it can subscribe.
 */
class SubscribeIfEligible(
    private val state: AccountSubscriptionState,
    private val activity: SubscripcionActivity,
    private val plan: SubscriptionPlan
) {
    suspend fun run() {
        // An account that can already subscribe gets no request; otherwise the plan's key is
        // requested with no panel refresh.
        if (state.puedeSubscribirse()) return
        activity.buySubscription(plan.key)
    }
}
