// Stand-in for Play Billing 4.0 (com.android.billingclient:billing), not served here.
// Told when BillingClient.startConnection has finished.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
