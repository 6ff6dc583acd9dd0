/*
 * Mutable record of one subscription purchase: its ids, package name, purchase state and time,
 * token, signature, SKU list and acknowledged and auto-renewing flags, plus a client uid, an
 * estado string and a creation timestamp. Every field starts with a non-null default. The
 * accessors only read or replace fields and make no checks.
 */
package com.talvilia.arqle.bitacoraconstruccion.modelos;

import app.common.util.time.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public final class SubscripcionData {
    private String cliente_uid = "";
    private String estado = "";
    private String id = "";
    /**
     * The is-prefixed fields are read through isAcknowledged and isAutoRenewing and written
     * through setAcknowledged and setAutoRenewing.
     */
    private boolean isAcknowledged;
    private boolean isAutoRenewing;
    /**
     * Defaults to the same name as this class's package, unlike the other strings, which start
     * empty.
     */
    private String packageName = "com.talvilia.arqle.bitacoraconstruccion";
    private int purchaseState;
    /**
     * Starts at 0 until set; it is separate from timestamp, which records when this object was
     * created.
     */
    private long purchaseTime;
    private String purchaseToken = "";
    private String signature = "";
    /**
     * The getter hands out this list itself, so callers that add to it change this record; setSkus
     * replaces the reference.
     */
    private List<String> skus = new ArrayList();
    /**
     * Read once, at construction, from TimeUtil.nowMillis().
     */
    private long timestamp = TimeUtil.nowMillis();

    public final String getCliente_uid() {
        return this.cliente_uid;
    }

    public final String getEstado() {
        return this.estado;
    }

    public final String getId() {
        return this.id;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final int getPurchaseState() {
        return this.purchaseState;
    }

    public final long getPurchaseTime() {
        return this.purchaseTime;
    }

    public final String getPurchaseToken() {
        return this.purchaseToken;
    }

    public final String getSignature() {
        return this.signature;
    }

    public final List<String> getSkus() {
        return this.skus;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final boolean isAcknowledged() {
        return this.isAcknowledged;
    }

    public final boolean isAutoRenewing() {
        return this.isAutoRenewing;
    }

    public final void setAcknowledged(boolean acknowledged) {
        this.isAcknowledged = acknowledged;
    }

    public final void setAutoRenewing(boolean autoRenewing) {
        this.isAutoRenewing = autoRenewing;
    }

    public final void setCliente_uid(String clienteUid) {
        this.cliente_uid = clienteUid;
    }

    public final void setEstado(String estado) {
        this.estado = estado;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public final void setPurchaseState(int purchaseState) {
        this.purchaseState = purchaseState;
    }

    public final void setPurchaseTime(long purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public final void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public final void setSignature(String signature) {
        this.signature = signature;
    }

    public final void setSkus(List<String> skus) {
        this.skus = skus;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
