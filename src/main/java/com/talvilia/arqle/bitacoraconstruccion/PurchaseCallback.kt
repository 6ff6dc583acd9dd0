/*
 * Serves as a purchase-list callback: each call starts a global coroutine that builds a SkuLoader
 * around this callback and reloads the plans.
 */
package com.talvilia.arqle.bitacoraconstruccion

import app.ui.PlanAdapter
import app.ui.SkuLoader
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PurchaseCallback (
        val activity: SubscripcionActivity,
        val planAdapter: PlanAdapter
) : (List<Purchase>) -> Unit {
    override fun invoke(purchases: List<Purchase>) {
        GlobalScope.launch {
            SkuLoader(this@PurchaseCallback).loadPlans()
        }
    }
}
