/*
 * Handles a failed Firestore write of a purchase record. It logs a fixed error line and the
 * exception under the BitaLog tag, then posts a JSON body with one text field, naming the purchase
 * token, uid and order id, to the pagosAvisos report server and ignores the reply.
 */
package app.utils;

import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.github.kittinunf.fuel.Fuel;
import com.github.kittinunf.fuel.core.Request;
import com.google.android.gms.tasks.OnFailureListener;
import com.talvilia.arqle.bitacoraconstruccion.modelos.SubscripcionData;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class RecordFailureListener implements OnFailureListener {
    public final Purchase purchase;
    public final String uid;
    public final SubscripcionData data;

    @Override
    public final void onFailure(Exception it) {
        try{
            Intrinsics.checkNotNullParameter(it, "it");
        Object[] args = new Object[]{"Error, no se pudo escribir la subscripcion en el registro"};
        Intrinsics.checkNotNullParameter(args, "args");
        String str = "";

        // Each argument is followed by a tab, so the logged line ends in a tab.
        for (Object elm : args) {
            str = str + elm + "\t";
        }

        Log.e("BitaLog", str);
        Object[] errorArgs = new Object[]{it};
        Intrinsics.checkNotNullParameter(errorArgs, "args");
        str = "";

        for (Object elm : errorArgs) {
            str = str + elm + "\t";
        }

            Log.e("BitaLog", str);
            // A null uid is concatenated as the text null.
            String msg = "Error, una compra no pudo registrarse,token=" + this.purchase.getPurchaseToken() + ", uid=" + this.uid + ", id=" + this.data.getId();
            Intrinsics.checkNotNullParameter(msg, "msg");
            Request request = Fuel.INSTANCE.post(ReportServers.pagosAvisos, null);
            JSONObject json = new JSONObject();
            // JSONObject.put declares the checked JSONException, which is why the body sits inside
            // a try block.
            json.put("text", msg);
            String body = json.toString();
            Intrinsics.checkNotNullExpressionValue(body, "json.toString()");
            request.body(body, Charsets.UTF_8);
            request.header("Content-Type", "application/json");
            request.responseString(NoOpErrorCallback.instance);
    }
        catch(Throwable throwable){
            // The caught throwable leaves unchanged through rethrowUnchecked, which lets even a
            // checked exception escape onFailure, whose signature declares none; this throw is
            // never reached, because the helper throws first.
            throw rethrowUnchecked(throwable);

        }
    }

    public RecordFailureListener(Purchase purchase, String uid, SubscripcionData data) {
        this.purchase = purchase;
        this.uid = uid;
        this.data = data;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
