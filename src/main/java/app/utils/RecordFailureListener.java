package app.utils;

import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.talvilia.arqle.bitacoraconstruccion.modelos.SubscripcionData;

import e.g.a.b.n.OnFailureListener;

import r0.q.c.Intrinsics;

/**
 * Logs a failed purchase record and posts the token, uid and order id as JSON to a webhook.
 */
public final class RecordFailureListener implements OnFailureListener {
    public final Purchase purchase;
    public final String uid;
    public final SubscripcionData data;

    @Override
    public final void onFailure(Exception it) {
        try{
            Intrinsics.e(it, "it");
        // Each argument is joined with a trailing tab before logging.
        Object[] args = new Object[]{"Error, no se pudo escribir la subscripcion en el registro"};
        Intrinsics.e(args, "args");
        String str = "";

        for (Object elm : args) {
            str = str + elm + "\t";
        }

        Log.e("BitaLog", str);
        Object[] errorArgs = new Object[]{it};
        Intrinsics.e(errorArgs, "args");
        str = "";

        for (Object elm : errorArgs) {
            str = str + elm + "\t";
        }

            Log.e("BitaLog", str);
            // uid may be null here and then prints as "null".
            String msg = "Error, una compra no pudo registrarse,token=" + this.purchase.a() + ", uid=" + this.uid + ", id=" + this.data.getId();
            Intrinsics.e(msg, "msg");
            e.c.a.a.a.f0 request = n0.t.h0.a.y(e.c.a.a.b.b_3, "https://hooks.slack.com/services/YOUR/WEBHOOK/PATH", null, 2, null);
            v0.b.c json = new v0.b.c();
            json.s("text", msg);
            String body = json.toString();
            Intrinsics.d(body, "json.toString()");
            n0.t.h0.a.b(request, body, null, 2, null);
            request.h("Content-Type", "application/json");
            // The response is ignored.
            request.s(NoOpErrorCallback.instance);
    }
        catch(Throwable throwable){
            // Rethrows checked and unchecked throwables alike without wrapping them.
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
