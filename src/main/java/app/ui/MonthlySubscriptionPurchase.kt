package app.ui

import com.talvilia.arqle.bitacoraconstruccion.SolidApplication
import com.talvilia.arqle.bitacoraconstruccion.SubscripcionActivity

/**
 * Requests the monthly plan unless the current state says the account can
 * subscribe, then refreshes the panel with the resulting state.
 */
internal class MonthlySubscriptionPurchase(private val activity: SubscripcionActivity) {

    suspend fun run() {
        val application = activity.application as SolidApplication
        val currentState = application.authStateChange.value
        // An account that can already subscribe returns early without requesting a plan or
        // refreshing the panel.
        if (currentState != null && currentState.puedeSubscribirse()) {
            return
        }

        activity.buySubscription("basic")

        // The state is read again after the request so the panel shows the result; a null state
        // leaves it unchanged.
        val updatedState = (activity.application as SolidApplication).authStateChange.value
        if (updatedState != null) {
            activity.inicializarPanel(updatedState, "basic")
        }
    }
}
