/*
 * Listener for Play Billing purchase acknowledgements that discards every BillingResult it is
 * given.
 */
package app.utils

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult

object NoOpAcknowledgeListener : AcknowledgePurchaseResponseListener {
    override fun onAcknowledgePurchaseResponse(it: BillingResult) {
        // No-op (ignore result)
    }
}
