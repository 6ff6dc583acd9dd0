package app.ui.editor;

import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Billing callback that resumes the waiting coroutine with the purchases from a query.
 */
public final class PurchaseResponseListener implements e.e.a.a.i {
    public final Continuation continuation;

    public PurchaseResponseListener(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override // e.e.a.a.i
    public final void a(e.e.a.a.h billingResult, List<Purchase> list) {
        Intrinsics.e(billingResult, "billingResult");
        Intrinsics.e(list, "purchasesList");
        // A response code of 0 resumes with the returned list; any other code resumes with an
        // empty list, so the caller never sees an error.
        if (billingResult.a == 0) {
            Iterator<Purchase> it = list.iterator();
            while (it.hasNext()) {
                Purchase next = it.next();
                Object[] objArr = new Object[1];
                Intrinsics.d(next, "purchase");
                ArrayList<String> skus = next.getSkus();
                Intrinsics.d(skus, "purchase.skus");
                objArr[0] = skus;
                Intrinsics.e(objArr, "args");
                String str = "";
                for (Object obj : objArr) {
                    // Joins the arguments with tab separators for a debug log line.
                    str = e.e.b.a.a.h(obj, e.e.b.a.a.B(str), "\t");
                }
                Log.d("BitaLog", str);
            }
            this.continuation.resumeWith(list);
            return;
        }
        this.continuation.resumeWith(new ArrayList());
    }
}
