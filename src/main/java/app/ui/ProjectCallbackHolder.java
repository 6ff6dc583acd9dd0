/*
 * Click handler that opens the image picker from the project editor.
 */
package app.ui;

import android.view.View;

import com.talvilia.arqle.bitacoraconstruccion.EditorProyectos;

import gun0912.tedimagepicker.builder.TedImagePicker;

/**
 * The project photo of EditorProyectos: a tap picks an image, which ProjectUriCallback sets as the
 * project's photo and queues for upload.
 */
public final class ProjectCallbackHolder implements View.OnClickListener {
    public final EditorProyectos owner;

    public ProjectCallbackHolder(EditorProyectos owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Each tap starts a new picker; the result callback receives this holder, and through it
        // the editor.
        TedImagePicker.with(owner).start(new ProjectUriCallback(this));
    }
}
