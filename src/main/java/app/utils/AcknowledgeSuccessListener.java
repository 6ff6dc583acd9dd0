/*
 * Runs after a purchase record has been written: it builds billing acknowledgement parameters from
 * the purchase token and hands them, together with this listener, to a coroutine launched in the
 * global scope. The purchase and recorder are fixed at construction, and the coroutine reaches
 * them through this instance.
 */
package app.utils;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class AcknowledgeSuccessListener<TResult> implements OnSuccessListener<Void> {
    public final Purchase purchase;
    public final PurchaseRecorder purchaseRecorder;


    @Override
    public void onSuccess(Void aVoid) {
        // The builder sits in a Kotlin reference box, so the coroutine receives a holder whose
        // element it can read or replace.
        Ref.ObjectRef<AcknowledgePurchaseParams.Builder> ackRef = new Ref.ObjectRef<>();

        AcknowledgePurchaseParams.Builder params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(this.purchase.getPurchaseToken());
        Intrinsics.checkNotNullExpressionValue(params, "AcknowledgePurchaseParam\u2026aseToken(i.purchaseToken)");

        ackRef.element = params;
        PurchaseRegistrationCoroutine registration = new PurchaseRegistrationCoroutine(this, ackRef);
        // GlobalScope ties the launch to no lifecycle, so the coroutine keeps running after the
        // calling screen is gone; DEFAULT start schedules it right away.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> registration.invoke(continuation));
    }

    public AcknowledgeSuccessListener(PurchaseRecorder recorder, Purchase purchase) {
        this.purchaseRecorder = recorder;
        this.purchase = purchase;
    }
}
