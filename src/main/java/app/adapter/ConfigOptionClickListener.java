/*
 * Single click-listener class whose index picks which ProyectoConfigDialog callback runs. The
 * owner is kept as Object and cast to the dialog on each click.
 */
package app.adapter;

import android.view.View;

public final class ConfigOptionClickListener implements View.OnClickListener {
    public final int index;
    public final Object owner;

    public ConfigOptionClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    // index is the position of the tapped button in the dialog's layout
    public final void onClick(View view) {
        // The code maps 0 to onDirections, 1 to onInvitar, 2 to onConfigurar and 3 to onGaleria.
        // The field is read at click time, so a callback replaced after the view was built still
        // takes effect.
        switch(this.index) {
            case 0:
                ((ProyectoConfigDialog)this.owner).onDirections.invoke();
                break;
            case 1:
                ((ProyectoConfigDialog)this.owner).onInvitar.invoke();
                break;
            case 2:
                ((ProyectoConfigDialog)this.owner).onConfigurar.invoke();
                break;
            case 3:
                ((ProyectoConfigDialog)this.owner).onGaleria.invoke();
                break;
            default:
                throw (RuntimeException)null;
        }

    }
}
