/*
 * Holds one account's subscription record: its ids, expiry and last-payment times, status, and
 * purchase token and state. valid() checks that the expiry is still ahead of the current clock and
 * that a uid is present. puedeSubscribirse() then also requires the ACTIVA status. Unlike most
 * models in this package, its setters accept null.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class AccountSubscriptionState {

  private long timestamp;
  private String uid;
  private String _id;
  private long vencimiento;
  private long ultimo_pago;
  private ESTADOSUBSCRIPCION estado;
    private String purchaseToken;
    private int purchaseState;

/**
 * A new instance has vencimiento 0 and an empty uid, so valid() and puedeSubscribirse() return
 * false until both are set.
 */
public AccountSubscriptionState() {
      this._id = "";
      this.uid = "";
      this.purchaseToken = "";
      this.vencimiento = 0L;
      this.ultimo_pago = 0L;
      this.timestamp = 0L;
      this.estado = ESTADOSUBSCRIPCION.INACTIVA;
        this.purchaseState = 0;
    }

public final String get_id() {
        return _id;
    }

public final String getPurchaseToken() {
        return purchaseToken;
    }

public final int getPurchaseState() {
        return purchaseState;
    }

public final long getTimestamp() {
        return timestamp;
    }

public final String getUid() {
        return uid;
    }

public final long getUltimo_pago() {
        return ultimo_pago;
    }

public final long getVencimiento() {
        return vencimiento;
    }

public final ESTADOSUBSCRIPCION getEstado() {
        return estado;
    }

/**
 * Returns true only when valid() passes and estado is ACTIVA. A CANCELADA or PAUSADA record with a
 * future expiry still returns false.
 */
public final boolean puedeSubscribirse(){
      if(!this.valid()) return false;
     return this.estado == ESTADOSUBSCRIPCION.ACTIVA;
    }

public final void setEstado(ESTADOSUBSCRIPCION estado) {
        this.estado = estado;
    }

public final void setPurchaseState(int purchaseState) {
        this.purchaseState = purchaseState;
    }

public final void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

public final void setUid(String uid) {
        this.uid = uid;
    }

public final void setUltimo_pago(long ultimo_pago) {
        this.ultimo_pago = ultimo_pago;
    }

public final void setVencimiento(long vencimiento) {
        this.vencimiento = vencimiento;
    }

public final void set_id(String id) {
        this._id = id;
    }

/**
 * vencimiento is compared against the current time in epoch milliseconds, so it must be stored in
 * that unit; an expiry equal to now already counts as expired. Of possible uid values, only the
 * empty string fails the second test.
 */
public final boolean valid() {
        return this.vencimiento > new Date().getTime() && !Intrinsics.areEqual(this.uid, "");
    }

/**
 * Only ACTIVA lets puedeSubscribirse return true; the constructor starts every record at INACTIVA.
 */
public enum ESTADOSUBSCRIPCION {INACTIVA, ACTIVA, CANCELADA, PAUSADA,}
}
