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

import e.e.b.a.a;
import e.g.a.b.n.j;
import e.g.a.b.n.j0_2;
import e.g.d.r.q;
import e.g.d.z.g;

import kotlinx.coroutines.CoroutineScope;

import java.util.Date;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import r0.o.k.a.e_2;
import r0.o.k.a.h;
import kotlin.jvm.functions.Function2;

/**
 * Soft-deletes a project: it marks the project invalid, then writes it to the socket store, the
 * local database and the user's Firestore collection.
 */
@e_2(c = "com.talvilia.arqle.bitacoraconstruccion.bita.editor.DB$Companion$eliminarProyecto$1", f = "DB.kt", l = {}, m = "invokeSuspend")
public final class ProyectoDeleteCoroutine extends h implements Function2<CoroutineScope, Continuation<? super j<Void>>, Object> {
    public final Proyecto $proyecto;
    public CoroutineScope p$;

    public ProyectoDeleteCoroutine(final Proyecto $proyecto, final Continuation continuation) {
        super(2, continuation);
        this.$proyecto = $proyecto;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation, "completion");
        final ProyectoDeleteCoroutine proyectoDeleteCoroutine = new ProyectoDeleteCoroutine(this.$proyecto, continuation);
        proyectoDeleteCoroutine.p$ = (CoroutineScope)o;
        return (Continuation<Unit>)(Continuation)proyectoDeleteCoroutine;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((ProyectoDeleteCoroutine)this.create(o, (Continuation<?>)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        o0.a.a.u0(o);
        // The project is only flagged invalid, never removed, so every copy keeps the record.
        this.$proyecto.setValid(false);
        // The modification time is set to now in epoch milliseconds, so this change can be ordered
        // against other edits.
        this.$proyecto.setModificado(new Date().getTime());
        final Proyecto proyecto = this.$proyecto;
        final ProyectoDeleteCallback callback = ProyectoDeleteCallback.INSTANCE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter("proyectos", "collection");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "cb");
        // A missing socket store is only logged; the local and Firestore writes still go ahead.
        if (DocumentStore.instance == null) {
            final Object[] args = {"Error, la instancia de sockets no ha sido incializada"};
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(args, "args");
            // Join the arguments, each followed by a tab.
            String s = "";
            for (int i = 0; i < args.length; i++) {
                s = a.h(args[i], a.B(s), "\t");
            }
            Log.e("BitaLog", s);
        }
        final DocumentStore store = DocumentStore.instance;
        if (store != null) {
            // Uses insert rather than a delete, so the invalid flag is what marks the deletion.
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
        final g users = FirebaseFirestore.b().a("users");
        final FirebaseAuth auth = FirebaseAuth.getInstance();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(auth, "FirebaseAuth.getInstance()");
        final q m = auth.f;
        // Needs a signed-in user and fails here when nobody is logged in.
        kotlin.jvm.internal.Intrinsics.checkNotNull(m);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(m, "FirebaseAuth.getInstance().currentUser!!");
        // Path is users/{uid}/proyectos/{id}, and writing the whole object replaces that document.
        final j<Void> task = users.e(m.R()).b("proyectos").e(this.$proyecto.get_id()).e(this.$proyecto);
        final DeleteSuccessListener listener = DeleteSuccessListener.INSTANCE;
        final j0_2 taskImpl = (j0_2) task;
        Objects.requireNonNull(taskImpl);
        // Attaches the success listener and returns the task without waiting for it to finish.
        taskImpl.h(e.g.a.b.n.l.a, listener);
        return taskImpl;
    }
}
