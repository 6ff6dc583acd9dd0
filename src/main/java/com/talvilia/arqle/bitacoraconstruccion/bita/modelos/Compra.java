/*
 * Holds one purchase record: a SKU, purchase time, purchase token, developer payload and the
 * owning uid, under its own random UUID id. The constructor sets every string, and each string
 * setter throws on null. purchaseTime keeps the Java default 0 until it is set.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class Compra {

    private String sku;
    private String _id;
    /**
     * Stays 0 after construction; nothing in this class fixes its unit or range.
     */
    private long purchaseTime;
    private String purchaseToken;
    private String developerPayload;
    private String uid;

    /**
     * A fresh UUID string becomes _id, so two purchases created here get different ids unless
     * set_id changes one.
     */
    public Compra() {
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "UUID.randomUUID().toString()");
        this._id = uuid;
        this.uid = "";
        this.sku = "";
        this.purchaseToken = "";
        // Empty strings rather than null let the getters return non-null values before any setter
        // runs.
        this.developerPayload = "";
    }

    public final String getDeveloperPayload() {
        return this.developerPayload;
    }

    public final long getPurchaseTime() {
        return this.purchaseTime;
    }

    public final String getPurchaseToken() {
        return this.purchaseToken;
    }

    public final String getSku() {
        return this.sku;
    }

    public final String getUid() {
        return this.uid;
    }

    public final String get_id() {
        return this._id;
    }

    public final void setDeveloperPayload(String developerPayload) {
        Intrinsics.checkNotNullParameter(developerPayload, "<set-?>");
        this.developerPayload = developerPayload;
    }

    public final void setPurchaseTime(long purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public final void setPurchaseToken(String purchaseToken) {
        Intrinsics.checkNotNullParameter(purchaseToken, "<set-?>");
        this.purchaseToken = purchaseToken;
    }

    public final void setSku(String sku) {
        Intrinsics.checkNotNullParameter(sku, "<set-?>");
        this.sku = sku;
    }

    public final void setUid(String uid) {
        Intrinsics.checkNotNullParameter(uid, "<set-?>");
        this.uid = uid;
    }

    public final void set_id(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this._id = id;
    }
}
