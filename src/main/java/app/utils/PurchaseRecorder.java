/*
 * Saves a completed Play Billing purchase to Firestore and chains the follow-up to the result.
 * recordPurchase copies the purchase fields and the signed-in user's uid into a SubscripcionData
 * and writes it to the payments collection under the order id. On the main thread it then hands
 * success to AcknowledgeSuccessListener and failure to RecordFailureListener.
 */
package app.utils;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.talvilia.arqle.bitacoraconstruccion.modelos.SubscripcionData;

import app.ui.editor.SolidActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class PurchaseRecorder {
    public final SolidActivity context;

    public PurchaseRecorder(SolidActivity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * The purchase must be non-null, and so must its order id, signature, token, package name and
     * SKU list, or the expression checks below throw before anything is written.
     */
    public final void recordPurchase(Purchase i) {
        Intrinsics.checkNotNullParameter(i, "i");
        SubscripcionData sd = new SubscripcionData();
        FirebaseAuth auth = FirebaseAuth.getInstance();
        Intrinsics.checkNotNullExpressionValue(auth, "FirebaseAuth.getInstance()");
        FirebaseUser user = auth.getCurrentUser();
        // With no signed-in user, or a user without a uid, cliente_uid keeps whatever value
        // SubscripcionData starts with.
        if (user != null) {
            String it = user.getUid();
            if (it != null) {
                Intrinsics.checkNotNullExpressionValue(it, "it");
                sd.setCliente_uid(it);
            }
        }

        FirebaseAuth currentAuth = FirebaseAuth.getInstance();
        Intrinsics.checkNotNullExpressionValue(currentAuth, "FirebaseAuth.getInstance()");
        FirebaseUser currentUser = currentAuth.getCurrentUser();
        String uid;
        if (currentUser != null) {
            uid = currentUser.getUid();
        } else {
            uid = null;
        }

        // Copying the SKUs into a new list keeps the stored data from sharing the purchase's list.
        ArrayList<String> skus = i.getSkus();
        Intrinsics.checkNotNullExpressionValue(skus, "i.skus");
        sd.setSkus(new ArrayList<>(skus));
        String orderId = i.getOrderId();
        Intrinsics.checkNotNullExpressionValue(orderId, "i.orderId");
        sd.setId(orderId);
        String signature = i.getSignature();
        Intrinsics.checkNotNullExpressionValue(signature, "i.signature");
        sd.setSignature(signature);
        sd.setPurchaseState(i.getPurchaseState());
        sd.setPurchaseTime(i.getPurchaseTime());
        String token = i.getPurchaseToken();
        Intrinsics.checkNotNullExpressionValue(token, "i.purchaseToken");
        sd.setPurchaseToken(token);
        sd.setAutoRenewing(i.isAutoRenewing());
        String packageName = i.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "i.packageName");
        sd.setPackageName(packageName);
        sd.setAcknowledged(i.isAcknowledged());
        FirebaseFirestore fs = FirebaseFirestore.getInstance();
        // The document id is the order id, so recording the same order again overwrites the
        // earlier document instead of adding a second one.
        CollectionReference transaccion = fs.collection("payments");
        Intrinsics.checkNotNullExpressionValue(transaccion, "FirebaseFirestore.getIns\u2026().collection(\"payments\")");
        DocumentReference document;
        if (uid != null) {
            document = transaccion.document(sd.getId());
            Intrinsics.checkNotNullExpressionValue(document, "transaccion.document(sd.id)");
        } else {
            document = transaccion.document(sd.getId());
            Intrinsics.checkNotNullExpressionValue(document, "transaccion.document(sd.id)");
        }
        Task<Void> registrando = document.set(sd);
        Executor executor = TaskExecutors.MAIN_THREAD;
        // addOnSuccessListener returns the same task, so the failure listener below is attached to
        // the same write, and only one of the two runs for it.
        Task<Void> resultado = registrando.addOnSuccessListener(executor, new AcknowledgeSuccessListener<Object>(this, i));
       // uid is passed separately from sd so the failure report can show it, null included when
       // nobody is signed in.
       resultado.addOnFailureListener(executor, new RecordFailureListener(i, uid, sd));


    }
}
