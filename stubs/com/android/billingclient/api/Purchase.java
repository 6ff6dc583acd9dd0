// Stand-in for Play Billing 4.0 (com.android.billingclient:billing), not served here.
// A purchase, read from the purchase JSON and its signature. The stand-in BillingClient owns none; only a test
// can record one (BillingClient.recordPurchaseForTest).
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class Purchase {
    private final String originalJson;
    private final String signature;
    private final JSONObject json;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        this.json = new JSONObject(jsonPurchaseInfo);
    }

    /** The SKU ids bought: "productIds", or the single "productId". */
    public ArrayList<String> getSkus() {
        ArrayList<String> skus = new ArrayList<>();
        JSONArray ids = json.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                skus.add(ids.optString(i));
            }
        } else if (json.has("productId")) {
            skus.add(json.optString("productId"));
        }
        return skus;
    }

    public String getPurchaseToken() {
        return json.optString("token", json.optString("purchaseToken"));
    }

    public String getOrderId() {
        return json.optString("orderId");
    }

    /** 2 (pending) when the JSON purchaseState is 4, otherwise 1 (purchased). */
    public int getPurchaseState() {
        return json.optInt("purchaseState", 1) == 4 ? 2 : 1;
    }

    public long getPurchaseTime() {
        return json.optLong("purchaseTime");
    }

    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged", true);
    }

    public boolean isAutoRenewing() {
        return json.optBoolean("autoRenewing");
    }

    public String getPackageName() {
        return json.optString("packageName");
    }

    public String getDeveloperPayload() {
        return json.optString("developerPayload");
    }

    public int getQuantity() {
        return json.optInt("quantity", 1);
    }

    public String getSignature() {
        return signature;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Purchase
                && originalJson.equals(((Purchase) other).originalJson)
                && String.valueOf(signature).equals(String.valueOf(((Purchase) other).signature));
    }

    @Override
    public int hashCode() {
        return originalJson.hashCode();
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + originalJson;
    }
}
