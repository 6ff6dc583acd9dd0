/*
 * Firestore listener that converts each snapshot of tasks to Tarea objects and publishes them into
 * TareaSync.tareasLiveData; when the snapshot is null, as on an error, observers receive null.
 */
package app.bita.sync.tasks;

import com.talvilia.arqle.bitacoraconstruccion.modelos.Tarea;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

public final class TareaSnapshotListener implements EventListener<QuerySnapshot> {
    public TareaSnapshotListener() {
    }

    @Override
    public void onEvent(final QuerySnapshot snapshot, final FirebaseFirestoreException error) {
        TareaSync.tareasLiveData.setValue(snapshot != null ? snapshot.toObjects(Tarea.class) : null);
    }
}
