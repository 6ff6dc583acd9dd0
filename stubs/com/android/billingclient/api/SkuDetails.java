// Stand-in for Play Billing 4.0 (com.android.billingclient:billing), not served here.
// A product's details, read from its JSON. The stand-in BillingClient makes them up plainly from the SKU id
// and type (title and description = the id, price "$1.00").
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    private final String originalJson;
    private final JSONObject json;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this.originalJson = jsonSkuDetails;
        this.json = new JSONObject(jsonSkuDetails);
        if (json.optString("productId").isEmpty()) {
            throw new IllegalArgumentException("SKU cannot be empty.");
        }
        if (json.optString("type").isEmpty()) {
            throw new IllegalArgumentException("SkuType cannot be empty.");
        }
    }

    /**
     * This factory exists only in this stub, not in Play Billing; for an "inapp" type no
     * subscriptionPeriod key is written, so getSubscriptionPeriod returns an empty string, and
     * 1000000 micros matches the "$1.00" price.
     */
    static SkuDetails madeUp(String sku, String type) {
        try {
            JSONObject o = new JSONObject();
            o.put("productId", sku);
            o.put("type", type);
            o.put("title", sku);
            o.put("description", sku);
            o.put("price", "$1.00");
            o.put("price_amount_micros", 1000000L);
            o.put("price_currency_code", "USD");
            if ("subs".equals(type)) {
                // Plans named as yearly ("anual") renew every year, the others every month.
                o.put("subscriptionPeriod", sku.contains("anual") ? "P1Y" : "P1M");
            }
            return new SkuDetails(o.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getType() {
        return json.optString("type");
    }

    public String getPrice() {
        return json.optString("price");
    }

    public String getSubscriptionPeriod() {
        return json.optString("subscriptionPeriod");
    }

    public String getTitle() {
        return json.optString("title");
    }

    public String getDescription() {
        return json.optString("description");
    }

    public String getOriginalJson() {
        return originalJson;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SkuDetails && originalJson.equals(((SkuDetails) other).originalJson);
    }

    @Override
    public int hashCode() {
        return originalJson.hashCode();
    }

    @Override
    public String toString() {
        return "SkuDetails: " + originalJson;
    }
}
