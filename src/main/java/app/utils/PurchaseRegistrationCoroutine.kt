/*
 * Acknowledges a purchase on the IO dispatcher. The parameters come from the builder held in the
 * shared Ref, and the billing client comes from the parent's purchase recorder context.
 */
package app.utils

import com.android.billingclient.api.AcknowledgePurchaseParams
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PurchaseRegistrationCoroutine(private val parent: AcknowledgeSuccessListener<*>, private val purchaseRef: Ref.ObjectRef<AcknowledgePurchaseParams.Builder>) {

    suspend fun invoke() = withContext(Dispatchers.IO) {

        val billingClient = parent.purchaseRecorder.context.billingClient
        val listener = NoOpAcknowledgeListener
        // If the billing client is null, no acknowledgement is sent.
        billingClient?.acknowledgePurchase(
            purchaseRef.element.build(),
            listener
        )
    }
}
