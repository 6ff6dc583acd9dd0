package app.ui

import com.talvilia.arqle.bitacoraconstruccion.SolidApplication
import com.talvilia.arqle.bitacoraconstruccion.SubscripcionActivity

/**
 * Requests the annual plan unless the current state says the account can
 * subscribe, then refreshes the panel with the resulting state.
 */
internal class AnnualSubscriptionPurchase(private val activity: SubscripcionActivity) {

    suspend fun run() {
        val application = activity.application as SolidApplication
        val currentState = application.authStateChange.value
        // An account that can already subscribe returns early without requesting a plan or
        // refreshing the panel.
        if (currentState != null && currentState.puedeSubscribirse()) {
            return
        }

        activity.buySubscription("anual")

        // The state is read again after the request so the panel reflects any change it caused.
        val updatedState = (activity.application as SolidApplication).authStateChange.value
        if (updatedState != null) {
            activity.inicializarPanel(updatedState, "basic")
        }
    }
}
