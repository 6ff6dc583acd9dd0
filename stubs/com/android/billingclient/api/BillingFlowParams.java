// Stand-in for Play Billing 4.0 (com.android.billingclient:billing), not served here.
// What BillingClient.launchBillingFlow is asked to buy: the SkuDetails, and optionally an obfuscated account id.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class BillingFlowParams {
    private final List<SkuDetails> skuDetails;
    private final String obfuscatedAccountId;

    private BillingFlowParams(List<SkuDetails> skuDetails, String obfuscatedAccountId) {
        this.skuDetails = skuDetails;
        this.obfuscatedAccountId = obfuscatedAccountId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    List<SkuDetails> getSkuDetails() {
        return skuDetails;
    }

    public static final class Builder {
        private final List<SkuDetails> skuDetails = new ArrayList<>();
        private String obfuscatedAccountId;

        private Builder() {}

        public Builder setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails.clear();
            this.skuDetails.add(skuDetails);
            return this;
        }

        public Builder setObfuscatedAccountId(String obfuscatedAccountId) {
            this.obfuscatedAccountId = obfuscatedAccountId;
            return this;
        }

        public BillingFlowParams build() {
            if (skuDetails.isEmpty() || skuDetails.get(0) == null) {
                throw new IllegalArgumentException("SkuDetails must be provided.");
            }
            return new BillingFlowParams(new ArrayList<>(skuDetails), obfuscatedAccountId);
        }
    }
}
