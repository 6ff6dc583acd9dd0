/*
 * Click listener bound to an EditorEntrada activity. Kind 0 closes it with finish(), kind 1 passes
 * the clicked view to its onMenu method, and any other kind throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import com.talvilia.arqle.bitacoraconstruccion.EditorEntrada;

public final class EditorEntradaClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public EditorEntradaClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0:
                ((EditorEntrada) this.target).finish();
                return;
            case 1:
                ((EditorEntrada) this.target).onMenu(it);
                return;
            default:
                throw null;
        }
    }
}
