// Stand-in for Play Billing 4.0 KTX (com.android.billingclient:billing-ktx), not served here.
// What the suspending BillingClient.querySkuDetails returns: the result and the SKU details (null on failure).
package com.android.billingclient.api;

import java.util.List;

public final class SkuDetailsResult {
    private final BillingResult billingResult;
    private final List<SkuDetails> skuDetailsList;

    public SkuDetailsResult(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        this.billingResult = billingResult;
        this.skuDetailsList = skuDetailsList;
    }

    public BillingResult getBillingResult() {
        return billingResult;
    }

    public List<SkuDetails> getSkuDetailsList() {
        return skuDetailsList;
    }
}
