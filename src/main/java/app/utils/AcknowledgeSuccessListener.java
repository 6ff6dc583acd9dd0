package app.utils;

import com.android.billingclient.api.Purchase;

import e.g.a.b.n.OnSuccessListener;

import j0.a.GlobalScope;

import r0.q.c.Intrinsics;

/**
 * After the purchase record is written, builds acknowledgement parameters from the purchase token
 * and launches the registration coroutine.
 */
public final class AcknowledgeSuccessListener<TResult> implements OnSuccessListener<Void> {
    public final Purchase purchase;
    public final PurchaseRecorder purchaseRecorder;


    @Override
    public void onSuccess(Void aVoid) {
        r0.q.c.v ackRef = new r0.q.c.v();

        e.e.a.a.a.a_2 params = new e.e.a.a.a.a_2(null);
        params.a = this.purchase.a();
        Intrinsics.d(params, "AcknowledgePurchaseParam\u2026aseToken(i.purchaseToken)");

        ackRef.p = params;
        // Runs in the global scope, so it is not cancelled with any screen.
        o0.a.a.S(GlobalScope.p, null, null, new PurchaseRegistrationCoroutine(this, ackRef, null), 3, null);
    }

    public AcknowledgeSuccessListener(PurchaseRecorder recorder, Purchase purchase) {
        this.purchaseRecorder = recorder;
        this.purchase = purchase;
    }
}
