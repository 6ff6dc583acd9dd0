/*
 * Click listener for the new-task control: any click calls nuevaTarea on the owning
 * TareasProyectoView with a null argument, whichever view was clicked.
 */
package app.ui;

import android.view.View;

import com.talvilia.arqle.bitacoraconstruccion.TareasProyectoView;

public final class NewTaskClickListener implements View.OnClickListener {
    public final TareasProyectoView this$0;

    public NewTaskClickListener(TareasProyectoView tareasProyectoView) {
        this.this$0 = tareasProyectoView;
    }

    public final void onClick(View view) {
        this.this$0.nuevaTarea(null);
    }
}
