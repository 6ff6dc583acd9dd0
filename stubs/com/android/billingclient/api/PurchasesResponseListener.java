// Stand-in for Play Billing 4.0 (com.android.billingclient:billing), not served here.
// Receives the answer of BillingClient.queryPurchasesAsync.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
