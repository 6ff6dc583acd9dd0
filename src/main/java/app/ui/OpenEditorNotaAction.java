/*
 * Opens the note editor for an item chosen in the notes list. The list's current report and the
 * note are each serialized with Gson into the intent. The editor is then started for a result with
 * request code 1500.
 */
package app.ui;

import android.content.Intent;

import com.google.gson.Gson;
import com.talvilia.arqle.bitacoraconstruccion.EditorNotas2;
import com.talvilia.arqle.bitacoraconstruccion.ListaNotas2;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenEditorNotaAction extends Lambda<Unit> implements Function1<BitaItem, Unit> {
  public final ListaNotas2 lista;

  public OpenEditorNotaAction(ListaNotas2 listaNotas2) {
    super(1);
    this.lista = listaNotas2;
  }

  @Override
  public Unit invoke(BitaItem obj) {
    BitaItem it = (BitaItem) obj;
    Intrinsics.checkNotNullParameter(it, "it");
    ListaNotas2 listaNotas2 = this.lista;
    Objects.requireNonNull(listaNotas2);
    Intrinsics.checkNotNullParameter(it, "n");
    // The notes list activity is the context, so the editor's result comes back to it.
    Intent i = new Intent(listaNotas2, EditorNotas2.class);
    String r = new Gson().toJson(it);
    i.putExtra("reporte", new Gson().toJson(listaNotas2.reporte));
    // The note goes under "nota" and the report under "reporte".
    i.putExtra("nota", r);
    ArrayList<String> paths = FotoPaths.paths;
    // The list receives the editor's result with request code 1500.
    listaNotas2.startActivityForResult(i, 1500);
    return Unit.INSTANCE;
  }
}
