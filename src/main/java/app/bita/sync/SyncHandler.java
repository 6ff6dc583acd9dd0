/*
 * Applies a server change message to the local database. The argument must be an org.json
 * JSONObject with a "collection" name and a "doc" payload; the doc is parsed with Gson into the
 * matching model and stored through LocalStore or a DAO. Entradas, proyectos and reportes are
 * always written, while posts are written only when newer than the stored copy. Any other
 * collection name is ignored.
 */
package app.bita.sync;

import android.util.Log;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitacoraBase;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitacoraItemDao;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Reporte;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.ReporteDao;
import com.talvilia.arqle.bitacoraconstruccion.controller.AppDatabase;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Entrada;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto;

import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SyncHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public static final SyncHandler INSTANCE = new SyncHandler();

    @Override
    public Unit invoke(Object it) {
        try {
            // An argument that is not a JSONObject fails this cast with ClassCastException. A
            // missing "collection" or "doc" key makes json.get throw JSONException.
            org.json.JSONObject json = (org.json.JSONObject) it;
            String collection_name = json.get("collection").toString();
            if ("entradas".equals(collection_name)) {
                // Sync with Local Storage
                Entrada doc = new Gson().fromJson(json.get("doc").toString(), Entrada.class);
                LocalStore.Companion companion = LocalStore.Companion;
                companion.insertarEntrada(doc);
                Log.d("BitaLog", "Entrada insertada");
            } else if ("proyectos".equals(collection_name)) {
                Proyecto doc = new Gson().fromJson(json.get("doc").toString(), Proyecto.class);
                LocalStore.Companion companion = LocalStore.Companion;
                companion.insertarProyecto(doc);
                Log.d("BitaLog", "Proyecto insertado");
            } else if ("reportes".equals(collection_name)) {
                Reporte doc = new Gson().fromJson(json.get("doc").toString(), Reporte.class);
                AppDatabase database = LocalStore.Companion.getDatabase();
                ReporteDao dao = database.getReporteDao();
                // The report is stored through the DAO directly instead of a LocalStore helper.
                dao.insertOrReplace(new Reporte[]{doc});
                Log.d("BitaLog", "Reporte insertado");
            } else if ("posts".equals(collection_name)) {
                BitaItem doc = new Gson().fromJson(json.get("doc").toString(), BitaItem.class);
                LocalStore.Companion companion = LocalStore.Companion;
                AppDatabase database = companion.getDatabase();
                BitacoraBase existing = database.getBitacoraItemDao().get(doc.get_id());
                // Last write wins by modificado. For example, an incoming 200 over a stored 150
                // replaces the row, while an equal 150 keeps the local copy; a post with no stored
                // row is always inserted.
                if (existing == null || doc.getModificado() > existing.getModificado()) {
                    AppDatabase currentDatabase = companion.getDatabase();
                    BitacoraItemDao dao = currentDatabase.getBitacoraItemDao();
                    dao.insertOrReplace(new BitaItem[]{doc});
                    Log.d("BitaLog", "Item insertado");
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Checked exceptions such as JSONException escape unwrapped, so invoke keeps its
            // Function1 signature.
            throw rethrow(thrown);
        }
    }

    public SyncHandler() {
        super(1);
    }

    /**
     * Rethrows any Throwable unchanged; the unchecked cast hides checked exceptions from the
     * compiler.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
