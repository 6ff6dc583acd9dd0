package app.utils;

import com.android.billingclient.api.Purchase;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.talvilia.arqle.bitacoraconstruccion.modelos.SubscripcionData;

import app.ui.editor.SolidActivity;

import e.g.a.b.n.Task;
import e.g.a.b.n.TaskExecutors;
import e.g.d.r.FirebaseUser;
import e.g.d.z.CollectionReference;
import e.g.d.z.DocumentReference;

import r0.q.c.Intrinsics;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * Writes a purchase to the Firestore payments collection, then acknowledges it or reports the
 * failure.
 */
public final class PurchaseRecorder {
    public final SolidActivity context;

    public PurchaseRecorder(SolidActivity context) {
        Intrinsics.e(context, "context");
        this.context = context;
    }

    public final void recordPurchase(Purchase i) {
        Intrinsics.e(i, "i");
        SubscripcionData sd = new SubscripcionData();
        FirebaseAuth auth = FirebaseAuth.getInstance();
        Intrinsics.d(auth, "FirebaseAuth.getInstance()");
        // Without a signed-in user the client uid is left unset.
        FirebaseUser user = auth.f;
        if (user != null) {
            String it = user.R();
            if (it != null) {
                Intrinsics.d(it, "it");
                sd.setCliente_uid(it);
            }
        }

        FirebaseAuth currentAuth = FirebaseAuth.getInstance();
        Intrinsics.d(currentAuth, "FirebaseAuth.getInstance()");
        FirebaseUser currentUser = currentAuth.f;
        String uid;
        if (currentUser != null) {
            uid = currentUser.R();
        } else {
            uid = null;
        }

        ArrayList<String> skus = i.b();
        Intrinsics.d(skus, "i.skus");
        sd.setSkus(r0.m.e_2.D(skus));
        String orderId = i.c.p("orderId");
        Intrinsics.d(orderId, "i.orderId");
        sd.setId(orderId);
        String signature = i.b;
        Intrinsics.d(signature, "i.signature");
        sd.setSignature(signature);
        // Purchase state 4 maps to 2; any other value, or a missing one, maps to 1.
        sd.setPurchaseState(i.c.l("purchaseState", 1) == 4 ? 2 : 1);
        // A missing purchase time becomes 0.
        sd.setPurchaseTime(i.c.o("purchaseTime", 0L));
        String token = i.a();
        Intrinsics.d(token, "i.purchaseToken");
        sd.setPurchaseToken(token);
        sd.setAutoRenewing(i.c.k("autoRenewing", false));
        String packageName = i.c.p("packageName");
        Intrinsics.d(packageName, "i.packageName");
        sd.setPackageName(packageName);
        sd.setAcknowledged(i.c());
        FirebaseFirestore fs = FirebaseFirestore.b();
        CollectionReference transaccion = fs.a("payments");
        Intrinsics.d(transaccion, "FirebaseFirestore.getIns\u2026().collection(\"payments\")");
        DocumentReference document;
        // Both branches use the order id as the document key, so rewriting the same order
        // overwrites one document.
        if (uid != null) {
            document = transaccion.e(sd.getId());
            Intrinsics.d(document, "transaccion.document(sd.id)");
        } else {
            document = transaccion.e(sd.getId());
            Intrinsics.d(document, "transaccion.document(sd.id)");
        }
        Task<Void> registrando = document.e(sd);
        Executor executor = TaskExecutors.a;
        // Acknowledgement is requested only after the record is stored.
        Task<Void> resultado = registrando.h(executor, new AcknowledgeSuccessListener<Object>(this, i));
       resultado.f(executor, new RecordFailureListener(i, uid, sd));


    }
}
