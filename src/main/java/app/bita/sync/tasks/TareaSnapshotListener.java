package app.bita.sync.tasks;

import com.talvilia.arqle.bitacoraconstruccion.modelos.Tarea;

import e.g.d.z.k;
import e.g.d.z.o;
import e.g.d.z.x;

import java.util.EventListener;

/**
 * Publishes every snapshot of the tasks collection to the shared live data.
 */
public final class TareaSnapshotListener implements EventListener, k {
    public TareaSnapshotListener() {
    }

    @Override
    public void onEvent(final Object value, final o error) {
        final x snapshot = (x) value;
        // A null snapshot, for example on an error, posts null, so observers must handle null.
        TareaSync.tareasLiveData.l(snapshot != null ? snapshot.a(Tarea.class) : null);
    }
}
