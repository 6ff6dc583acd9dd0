/*
 * Opens a note attachment chosen in EditorNotas2. Images open the photo editor screen as an
 * activity that returns a result, and any other attachment is handed to its own openInApp with the
 * editor as context. The editor reference is kept for as long as this function object lives.
 */
package app.ui;

import android.content.Intent;

import com.talvilia.arqle.bitacoraconstruccion.EditorNotas2;
import com.talvilia.arqle.bitacoraconstruccion.FotoEditor2;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.ArchivoAdjunto;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AttachmentOpener extends Lambda<Unit> implements Function1<ArchivoAdjunto, Unit> {
    public final EditorNotas2 editor;

    public AttachmentOpener(EditorNotas2 editorNotas2) {
        super(1);
        this.editor = editorNotas2;
    }

    public Unit invoke(ArchivoAdjunto obj) {
        ArchivoAdjunto archivoAdjunto = (ArchivoAdjunto) obj;
        Intrinsics.checkNotNullParameter(archivoAdjunto, "it");
        if (archivoAdjunto.isImage()) {
            EditorNotas2 editorNotas2 = this.editor;
            Objects.requireNonNull(editorNotas2);
            Intrinsics.checkNotNullParameter(archivoAdjunto, "f");
            Intent intent = new Intent(editorNotas2, FotoEditor2.class);
            // Gson serializes the attachment under the "foto" extra, so FotoEditor2 receives a
            // JSON copy of it, not this instance.
            intent.putExtra("foto", new com.google.gson.Gson().toJson(archivoAdjunto));
            // Request code 300 is how the editor's result handling tells this launch apart from
            // its other launches.
            editorNotas2.startActivityForResult(intent, 300);
        } else {
            archivoAdjunto.openInApp(this.editor);
        }
        return Unit.INSTANCE;
    }
}
