/*
 * Loads the store's subscription plans into the activity's plan list and shows either that list or
 * the "current plan is pro" panel. The first main-thread step observes authStateChange so that
 * every new state calls inicializarPanel with "basic". Next, SKU details are fetched and mapped to
 * SubscriptionPlan rows. The final main-thread step adds a second observer on the same LiveData,
 * which fills or clears planAdapter.plans and switches view visibility.
 */
package app.ui

import android.view.View
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.talvilia.arqle.bitacoraconstruccion.PurchaseCallback
import com.talvilia.arqle.bitacoraconstruccion.R
import com.talvilia.arqle.bitacoraconstruccion.SolidApplication
import com.talvilia.arqle.bitacoraconstruccion.SubscripcionActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SkuLoader(val host: PurchaseCallback) {

    /**
     * Must run inside a coroutine, and each call registers two more observers tied to the
     * activity's lifecycle.
     */
    suspend fun loadPlans() {
        withContext(Dispatchers.Main) {
            val application = host.activity.application as SolidApplication
            application.authStateChange.observe(host.activity, Observer {
                host.activity.inicializarPanel(it, "basic")
            })
        }
        // querySkuDetails runs outside the main context, so SKU loading does not block the UI.
        val products = (host.activity.querySkuDetails().map {
            // With periods "P1Y" and "P1M", the rows get 1 and 0. Every fetched plan passes false
            // as the last argument, while only the added free plan passes true.
            SubscriptionPlan(
                it.sku,
                it.price,
                it.description,
                // yearly subscriptions are flagged with 1
                if (it.subscriptionPeriod == "P1Y") 1 else 0,
                false
            )
        })
        // These are read once here, so the observer below uses these same activity and adapter
        // references on every state change.
        val activity = host.activity
        val planAdapter = host.planAdapter
        withContext(Dispatchers.Main) {
            val application = host.activity.application as SolidApplication
            application.authStateChange.observe(host.activity, Observer { state ->
                if (!state.puedeSubscribirse()) {
                    planAdapter.plans.clear()
                    planAdapter.plans.addAll(products)
                    planAdapter.plans.add(
                        SubscriptionPlan(
                            "free", "FREE", "Gratis",
                            0, true
                        )
                    )
                    planAdapter.notifyDataSetChanged()
                    activity.findViewById<LinearLayout>(R.id.current_plan_is_pro).visibility = View.GONE
                    // Both branches hide the loading element, so the spinner goes away on the
                    // first state delivered, whichever branch runs.
                    activity.findViewById<CoordinatorLayout>(R.id.loading_element).visibility = View.GONE
                    activity.findViewById<RecyclerView>(R.id.pager).visibility = View.VISIBLE
                } else {
                    // This branch shows no plans at all, only the pro panel.
                    planAdapter.plans.clear()
                    planAdapter.notifyDataSetChanged()
                    activity.findViewById<LinearLayout>(R.id.current_plan_is_pro).visibility = View.VISIBLE
                    activity.findViewById<CoordinatorLayout>(R.id.loading_element).visibility = View.GONE
                    activity.findViewById<RecyclerView>(R.id.pager).visibility = View.GONE
                }
            })
        }
    }
}
