package app.bita.sync;

import android.net.Uri;
import android.util.Log;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.ReferenciasStorage;

import e.e.b.a.a;
import e.g.a.b.n.OnSuccessListener;
import e.g.a.b.n.Task;
import kotlinx.coroutines.GlobalScope;
import kotlin.jvm.internal.Intrinsics;

/**
 * Once a storage upload completes, it fetches the download URL and attaches it by the reference
 * type.
 */
public final class UploadCompleteListener<TResult> implements e.g.a.b.n.e_2<e.g.d.k0.e0.b> {
    public final e.g.d.k0.z storageRef;
    public final ReferenciasStorage reference;

    @Override
    public final void a(Task<e.g.d.k0.e0.b> task) {
        Intrinsics.checkNotNullParameter(task, "it");
        // Failed or cancelled uploads do nothing here.
        if (task.r()) {
            Object[] args = new Object[]{"Subido con exito"};
            Intrinsics.checkNotNullParameter(args, "args");
            String message = "";

            int index;
            // Each argument is followed by a tab, so the message is "Subido con exito\t".
            for (index = 0; index < 1; ++index) {
                message = a.h(args[index], a.B(message), "\t");
            }

            Log.d("BitaLog", message);
            e.g.a.b.n.j0_2 downloadTask = (e.g.a.b.n.j0_2) this.storageRef.f();
            OnSuccessListener listener = new OnSuccessListener() {
                @Override
                public void onSuccess(Object value) {
                    Uri uri = (Uri) value;
                    ReferenciasStorage ref = UploadCompleteListener.this.reference;
                    String url = uri.toString();
                    Intrinsics.checkNotNullExpressionValue(url, "uri.toString()");
                    GlobalScope scope = GlobalScope.INSTANCE;
                    Intrinsics.checkNotNullParameter(ref, "ref");
                    Intrinsics.checkNotNullParameter(url, "downloadUrl");
                    String tipo = ref.getTipo();
                    int hash = tipo.hashCode();
                    // This switches on the hash of the type and then checks equals. Only "foto"
                    // and "archivo" launch a job; other types are ignored.
                    if (hash != -748101428) {
                        if (hash == 3149060 && tipo.equals("foto")) {
                            o0.a.a.S(scope, null, null, new AttachPhotoJob(ref, url, null), 3, null);
                        }
                    } else if (tipo.equals("archivo")) {
                        o0.a.a.S(scope, null, null, new AttachFileJob(ref, url, null), 3, null);
                    }

                }
            };
            // The listener runs on the executor given here.
            downloadTask.h(e.g.a.b.n.l.a, listener);
        }

    }

    public UploadCompleteListener(e.g.d.k0.z storageRef, ReferenciasStorage reference) {
        this.storageRef = storageRef;
        this.reference = reference;
    }
}
