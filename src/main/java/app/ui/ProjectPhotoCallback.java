/*
 * Completion callback for a project photo upload. When the string argument is null, it updates the
 * description, marks the project photo as stored in the cloud and rebinds the project to the
 * editor. Any other string leaves the editor untouched, and the Uri is never used.
 */
package app.ui;

import android.net.Uri;

import com.talvilia.arqle.bitacoraconstruccion.EditorProyectos;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ProjectPhotoCallback extends Lambda<Unit> implements Function2<String, Uri, Unit> {
    public final EditorProyectos this$0;

    public ProjectPhotoCallback(EditorProyectos editorProyectos) {
        super(2);
        this.this$0 = editorProyectos;
    }

    @Override
    public Unit invoke(String str, Uri uri) {
        if (str == null) {
            this.this$0.updateDescripcion();
            this.this$0.proyecto.getFoto().getUrl();
            this.this$0.proyecto.getFoto().setInCloud(true);
            EditorProyectos editorProyectos = this.this$0;
            editorProyectos.bindProyecto(editorProyectos.proyecto);
        }
        return Unit.INSTANCE;
    }
}
