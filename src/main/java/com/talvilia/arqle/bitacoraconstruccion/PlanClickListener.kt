/*
 * Starts a subscription purchase when a plan button is clicked, choosing the monthly or annual
 * purchase flow by the id given at construction and running it in a global coroutine.
 */
package com.talvilia.arqle.bitacoraconstruccion

import android.view.View
import app.ui.AnnualSubscriptionPurchase
import app.ui.MonthlySubscriptionPurchase
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PlanClickListener(private val id: Int, private val mainActivity: SubscripcionActivity) :View.OnClickListener {
    override fun onClick(view: View?) {
        // Only ids 0 and 1 start a purchase; any other id throws.
        when (id) {
            0 -> GlobalScope.launch {
                MonthlySubscriptionPurchase(mainActivity).run()
            }
            1 -> GlobalScope.launch {
                AnnualSubscriptionPurchase(mainActivity).run()
            }
            else -> throw NullPointerException()
        }
    }
}
