/*
 * Soft-deletes a project: it flags the project invalid with a fresh modification time, then pushes
 * that state to three places in order, the socket-backed DocumentStore, the local database and the
 * user's Firestore document. The returned Firestore task carries a success listener that does
 * nothing, run on the main thread. The first two writes are skipped when their store is absent,
 * but a missing signed-in user throws after they have already run.
 */
package app.bita.sync.tasks;

import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore;
import com.talvilia.arqle.bitacoraconstruccion.controller.AppDatabase;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto;
import com.talvilia.arqle.bitacoraconstruccion.modelos.ProyectosKt;

import app.bita.sync.DocumentStore;
import app.bitacora.data.ProyectoDao;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;

import kotlinx.coroutines.CoroutineScope;

import java.util.Date;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ProyectoDeleteCoroutine implements Function2<CoroutineScope, Continuation<? super Task<Void>>, Object> {
    public final Proyecto $proyecto;

    public ProyectoDeleteCoroutine(final Proyecto $proyecto) {
        this.$proyecto = $proyecto;
    }

    @Override
    public final Object invoke(final CoroutineScope scope, final Continuation<? super Task<Void>> continuation) {
        Object o;
        // The project is kept and flagged invalid rather than removed, so the deletion travels as
        // an ordinary update.
        this.$proyecto.setValid(false);
        // Epoch milliseconds from the device clock.
        this.$proyecto.setModificado(new Date().getTime());
        final Proyecto proyecto = this.$proyecto;
        final ProyectoDeleteCallback callback = ProyectoDeleteCallback.INSTANCE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter("proyectos", "collection");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "cb");
        // Only logs when the store is uninitialised; the store write below is then skipped.
        if (DocumentStore.instance == null) {
            final Object[] args = {"Error, la instancia de sockets no ha sido incializada"};
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(args, "args");
            // Join the arguments, each followed by a tab.
            String s = "";
            for (int i = 0; i < args.length; i++) {
                s = s + args[i] + "\t";
            }
            Log.e("BitaLog", s);
        }
        final DocumentStore store = DocumentStore.instance;
        if (store != null) {
            // The callback ignores the outcome, so a failed store write goes unnoticed here.
            store.insert("proyectos", proyecto, callback);
        }
        final LocalStore.Companion companion = LocalStore.Companion;
        o = companion.getDatabase();
        if (o != null) {
            final ProyectoDao keyDao = ((AppDatabase)o).getKeyDao();
            if (keyDao != null) {
                keyDao.save(ProyectosKt.toData(this.$proyecto));
            }
        }
        final CollectionReference users = FirebaseFirestore.getInstance().collection("users");
        final FirebaseAuth auth = FirebaseAuth.getInstance();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(auth, "FirebaseAuth.getInstance()");
        final FirebaseUser m = auth.getCurrentUser();
        // Throws NullPointerException when no user is signed in, after the store and local writes
        // have already happened.
        kotlin.jvm.internal.Intrinsics.checkNotNull(m);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(m, "FirebaseAuth.getInstance().currentUser!!");
        // set replaces the whole document at users/{uid}/proyectos/{id} with the project's fields.
        final Task<Void> task = users.document(m.getUid()).collection("proyectos").document(this.$proyecto.get_id()).set(this.$proyecto);
        final DeleteSuccessListener listener = DeleteSuccessListener.INSTANCE;
        // addOnSuccessListener returns the same task, so the coroutine result is the pending
        // Firestore write, not its completion.
        return task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }
}
