// Stand-in for Play Billing 4.0 (com.android.billingclient:billing), not served here.
// Told how a launched purchase flow ended (the stand-in always ends it USER_CANCELED with a null list).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
