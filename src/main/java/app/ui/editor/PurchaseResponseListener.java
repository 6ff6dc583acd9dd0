/*
 * Bridges a Play Billing purchases query to a suspended coroutine. On an OK response it logs the
 * SKUs of each purchase under the "BitaLog" tag and resumes the continuation with the purchase
 * list. On any other response it resumes with a new empty list.
 */
package app.ui.editor;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseResponseListener implements PurchasesResponseListener {
    public final Continuation continuation;

    public PurchaseResponseListener(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(list, "purchasesList");
        // Response code 0 is the billing library's OK code.
        if (billingResult.getResponseCode() == 0) {
            Iterator<Purchase> it = list.iterator();
            while (it.hasNext()) {
                Purchase next = it.next();
                Object[] objArr = new Object[1];
                Intrinsics.checkNotNullExpressionValue(next, "purchase");
                ArrayList<String> skus = next.getSkus();
                Intrinsics.checkNotNullExpressionValue(skus, "purchase.skus");
                objArr[0] = skus;
                Intrinsics.checkNotNullParameter(objArr, "args");
                String str = "";
                // Joins the arguments, each followed by a tab; for example, a purchase with skus
                // [a] logs "[a]\t".
                for (Object obj : objArr) {
                    str = str + obj + "\t";
                }
                Log.d("BitaLog", str);
            }
            // A continuation may be resumed only once; both branches resume exactly once, and this
            // branch returns straight after.
            this.continuation.resumeWith(list);
            return;
        }
        this.continuation.resumeWith(new ArrayList());
    }
}
