/*
 * Stores a company through the link DAO and opens InformacionEmpresaEditor. It waits for the
 * stored name to appear, then edits the name and polls the database until the new name is saved.
 */
package com.talvilia.arqle.bitacoraconstruccion;

import static com.talvilia.arqle.bitacoraconstruccion.Waits.off;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;
import android.widget.EditText;

import com.talvilia.arqle.bitacoraconstruccion.controller.AppDatabase;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Empresa;
import com.talvilia.arqle.bitacoraconstruccion.modelos.EmpresaData;
import com.talvilia.arqle.bitacoraconstruccion.modelos.EmpresaKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Job 14: the company editor shows the stored company, and its changes are saved in Room. */
@RunWith(RobolectricTestRunner.class)
public class EmpresaEditorTest {

    /** Runs the main looper until the condition holds (the loads finish on worker threads). */
    private static void until(BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        // Stops when the condition holds or after 10 seconds, whichever comes first, and returns
        // quietly either way. The assertion after each call reports a timeout.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void editorShowsTheStoredCompanyAndSavesItsChanges() throws Exception {
        AppDatabase db = AppDatabaseOfTest.await();
        assertNotNull(db);
        Empresa empresa = new Empresa();
        empresa.setDescripcion("Constructora Norte");
        empresa.setDireccion("Calle 1");
        // The company is written before the editor opens, so the editor's load has a row to show.
        off(() -> { db.getLinkDao().insertAll(EmpresaKt.toData(empresa)); return null; });

        ActivityController<InformacionEmpresaEditor> controller =
                Robolectric.buildActivity(InformacionEmpresaEditor.class).setup();
        InformacionEmpresaEditor editor = controller.get();
        EditText nombre = editor.findViewById(R.id.empresa_editor_descripcion);
        until(() -> nombre.getText().toString().equals("Constructora Norte"));
        assertEquals("Constructora Norte", nombre.getText().toString());

        nombre.setText("Constructora Sur");
        // continuar is called directly with a null view, not through a click.
        editor.continuar(null);
        String id = empresa.get_id();
        until(() -> {
            // Any exception while reading counts as not saved yet, so the poll goes on.
            try {
                EmpresaData row = off(() -> db.getLinkDao().get(id));
                return row != null && "Constructora Sur".equals(EmpresaKt.toEmpresa(row).getDescripcion());
            } catch (Exception e) {
                return false;
            }
        });
        // Reads the row once more outside the poll, so a timeout fails here with the expected and
        // actual names.
        assertEquals("Constructora Sur", EmpresaKt.toEmpresa(off(() -> db.getLinkDao().get(id))).getDescripcion());
    }
}
