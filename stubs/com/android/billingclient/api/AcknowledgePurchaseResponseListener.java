// Stand-in for Play Billing 4.0 (com.android.billingclient:billing), not served here.
// Receives the answer of BillingClient.acknowledgePurchase.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
