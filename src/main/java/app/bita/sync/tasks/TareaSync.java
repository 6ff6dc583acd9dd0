/*
 * Registers a Firestore listener on the signed-in user's tareas collection and exposes the results
 * through a static LiveData that TareaSnapshotListener fills; the started flag makes later calls
 * do nothing once registration has happened.
 */
package app.bita.sync.tasks;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Tarea;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;

import java.util.List;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class TareaSync {
    /**
     * Set only after the listener is registered; calls that see it true return at once.
     */
    public static boolean started = false;
    public static final TareaSync INSTANCE = null;
    public static MutableLiveData<List<Tarea>> tareasLiveData;

    static {
        new MutableLiveData<List<Tarea>>();
        tareasLiveData = new MutableLiveData<List<Tarea>>();
    }

    public static final void startListening() {
        if (!TareaSync.started) {
            Intrinsics.checkNotNullParameter("tareas", "col");
            final FirebaseAuth instance = FirebaseAuth.getInstance();
            Intrinsics.checkNotNullExpressionValue(instance, "FirebaseAuth.getInstance()");
            final FirebaseUser f = instance.getCurrentUser();
            // With no signed-in user, String.valueOf turns null into the text "null", so the path
            // becomes users/null/tareas.
            final String value = String.valueOf((f != null) ? f.getUid() : null);
            final FirebaseFirestore firestore = FirebaseFirestore.getInstance();
            Intrinsics.checkNotNullExpressionValue(firestore, "FirebaseFirestore.getInstance()");
            final CollectionReference tareas = firestore.collection("users").document(value).collection("tareas");
            Intrinsics.checkNotNullExpressionValue(tareas, "db.collection(\"users\").d\u2026user_uid).collection(col)");
            // The registration handle is discarded, so this code never removes the listener.
            tareas.addSnapshotListener(new TareaSnapshotListener());
            TareaSync.started = true;
        }
    }
}
