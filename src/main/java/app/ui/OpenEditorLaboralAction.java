/*
 * Opens the labour editor for an item chosen in the activity list. The list's current report and
 * the chosen item are each serialized with Gson into the intent. The editor is then started for a
 * result with request code 1500.
 */
package app.ui;

import android.content.Intent;

import com.google.gson.Gson;
import com.talvilia.arqle.bitacoraconstruccion.EditorLaboral;
import com.talvilia.arqle.bitacoraconstruccion.ListaActividades;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenEditorLaboralAction extends Lambda<Unit> implements Function1<BitaItem, Unit> {
  public final ListaActividades lista;

  public OpenEditorLaboralAction(ListaActividades listaActividades) {
    super(1);
    this.lista = listaActividades;
  }

  @Override
  public Unit invoke(BitaItem obj) {
    BitaItem it = (BitaItem) obj;
    Intrinsics.checkNotNullParameter(it, "it");
    ListaActividades listaActividades = this.lista;
    Objects.requireNonNull(listaActividades);
    Intrinsics.checkNotNullParameter(it, "n");
    // The list activity is the context, so the editor's result comes back to it.
    Intent i = new Intent(listaActividades, EditorLaboral.class);
    i.putExtra("reporte", new Gson().toJson(listaActividades.reporte));
    // The item goes under "contratista" and the report under "reporte".
    i.putExtra("contratista", new Gson().toJson(it));
    ArrayList<String> paths = FotoPaths.paths;
    // The list receives the editor's result with request code 1500.
    listaActividades.startActivityForResult(i, 1500);
    return Unit.INSTANCE;
  }
}
