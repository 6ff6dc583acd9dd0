/*
 * Shared click listener for a ProyectoHolder's two buttons. The index selects the callback, and
 * the owner is cast to ProyectoHolder on each click.
 */
package app.adapter;

import android.view.View;

public final class ProyectoClickListener implements View.OnClickListener {
    public final int index;
    public final Object owner;

    public ProyectoClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    // index 0: info button, index 1: more button
    public final void onClick(View view) {
        switch(this.index) {
            case 0:
                ((ProyectoHolder)this.owner).onInfoClick.invoke(((ProyectoHolder)this.owner).proyecto);
                break;
            case 1:
                ((ProyectoHolder)this.owner).onMoreClick.invoke(((ProyectoHolder)this.owner).proyecto);
                break;
            default:
                throw (RuntimeException)null;
        }

    }
}
