// Stand-in for Play Billing 4.0 (com.android.billingclient:billing), not served here.
// A billing service that answers UNPAID: setup succeeds, no purchases are owned, SKU details are made up
// from the SKU ids asked for, a launched purchase flow ends cancelled by the user. Only a test may record a
// purchase, through recordPurchaseForTest.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    /** Product types. */
    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private SkuType() {}
    }

    /** Response codes, with the library's values. */
    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {}
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchases;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            this.pendingPurchases = true;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchases) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled.");
            }
            return new BillingClient(listener);
        }
    }

    /** Purchases a test recorded; nothing else adds to this list. */
    private static final List<Purchase> RECORDED_PURCHASES = new ArrayList<>();

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Test hook: makes queryPurchasesAsync of every client answer this purchase too. The app never calls it.
     */
    public static void recordPurchaseForTest(Purchase purchase) {
        synchronized (RECORDED_PURCHASES) {
            RECORDED_PURCHASES.add(purchase);
        }
    }

    public boolean isReady() {
        return ready;
    }

    /** Connects at once and answers OK on the calling thread. */
    public void startConnection(BillingClientStateListener listener) {
        // Play Billing gives the setup answer later, on the main thread; here the listener has
        // already run by the time startConnection returns.
        ready = true;
        listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    public void endConnection() {
        ready = false;
    }

    /** Answers, on the calling thread, the purchases a test recorded (none otherwise). */
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        if (!ready) {
            listener.onQueryPurchasesResponse(disconnected(), new ArrayList<Purchase>());
            return;
        }
        if (skuType == null || skuType.isEmpty()) {
            listener.onQueryPurchasesResponse(
                    new BillingResult(BillingResponseCode.DEVELOPER_ERROR, "Please provide a valid SKU type."),
                    new ArrayList<Purchase>());
            return;
        }
        List<Purchase> purchases;
        synchronized (RECORDED_PURCHASES) {
            purchases = new ArrayList<>(RECORDED_PURCHASES);
        }
        listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), purchases);
    }

    /** Answers, on the calling thread, one made-up SkuDetails per SKU asked for. */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        if (!ready) {
            listener.onSkuDetailsResponse(disconnected(), null);
            return;
        }
        String type = params.getSkuType();
        if (type == null || type.isEmpty()) {
            listener.onSkuDetailsResponse(
                    new BillingResult(BillingResponseCode.DEVELOPER_ERROR, "SKU type can't be empty."), null);
            return;
        }
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            details.add(SkuDetails.madeUp(sku, type));
        }
        listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details);
    }

    /**
     * Returns OK; then, on the main thread, tells the PurchasesUpdatedListener the user cancelled (null list).
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // The activity argument is unused and no purchase screen opens, whereas Play Billing
        // starts its purchase activity from it.
        if (!ready) {
            BillingResult result = disconnected();
            notifyPurchasesUpdated(result);
            return result;
        }
        if (params == null || params.getSkuDetails().isEmpty()) {
            return new BillingResult(BillingResponseCode.DEVELOPER_ERROR, "SkuDetails must be provided.");
        }
        notifyPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "The user cancelled the purchase."));
        return new BillingResult(BillingResponseCode.OK, "");
    }

    /** Answers OK on the calling thread (SERVICE_DISCONNECTED before startConnection). */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        if (!ready) {
            listener.onAcknowledgePurchaseResponse(disconnected());
            return;
        }
        if (params.getPurchaseToken() == null || params.getPurchaseToken().isEmpty()) {
            listener.onAcknowledgePurchaseResponse(
                    new BillingResult(BillingResponseCode.DEVELOPER_ERROR, "Please provide a valid purchase token."));
            return;
        }
        listener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK, ""));
    }

    private void notifyPurchasesUpdated(final BillingResult result) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                purchasesUpdatedListener.onPurchasesUpdated(result, null);
            }
        });
    }

    private static BillingResult disconnected() {
        return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected.");
    }
}
