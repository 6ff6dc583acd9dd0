// Stand-in for Play Billing 4.0 (com.android.billingclient:billing), not served here.
// Receives the answer of BillingClient.querySkuDetailsAsync (null list on failure).
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
