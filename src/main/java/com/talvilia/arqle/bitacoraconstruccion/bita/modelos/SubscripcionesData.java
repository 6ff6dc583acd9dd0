/*
 * Holds the details of one purchase: purchased skus, purchase time, token, signature, developer
 * payload, raw JSON text and quantity. The strings start empty and skus starts as an empty list,
 * so a new instance has no null fields. purchaseTime and quantity start at 0 until they are set.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos;

import java.util.ArrayList;

public final class SubscripcionesData {
    private  ArrayList<String> skus = new ArrayList<>();
    private  long purchaseTime;
    private  String purchaseToken = "";
    private  String signature = "";
    private  String developerPayload = "";
    private  String originalJson = "";
    private  int quantity;

    /**
     * The list itself is returned, so changes made through it alter this object's skus.
     */
    public final  ArrayList<String> getSkus() {
        return this.skus;
    }

    /**
     * The given list is stored as it is, including null; getSkus then returns null.
     */
    public final void setSkus(  ArrayList<String> v) {
        this.skus = v;
    }

    public final  long getPurchaseTime() {
        return this.purchaseTime;
    }

    public final void setPurchaseTime( long v) {
        this.purchaseTime = v;
    }

    public final  String getPurchaseToken() {
        return this.purchaseToken;
    }

    public final void setPurchaseToken(  String v) {
        this.purchaseToken = v;
    }

    public final  String getSignature() {
        return this.signature;
    }

    public final void setSignature(  String v) {
        this.signature = v;
    }

    public final  String getDeveloperPayload() {
        return this.developerPayload;
    }

    public final void setDeveloperPayload(  String v) {
        this.developerPayload = v;
    }

    public final  String getOriginalJson() {
        return this.originalJson;
    }

    public final void setOriginalJson(  String v) {
        this.originalJson = v;
    }

    public final  int getQuantity() {
        return this.quantity;
    }

    public final void setQuantity( int v) {
        this.quantity = v;
    }
}
