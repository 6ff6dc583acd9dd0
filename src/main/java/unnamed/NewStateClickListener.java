/*
 * Click listener for an AsignarTrabajadorFragment. Kind 0 saves the worker. Kinds 1 and 2 both set
 * the fragment's mode to NEW and then call updateButtons, so the buttons match that mode.
 */
package unnamed;

import android.view.View;

import app.ui.AsignarTrabajadorFragment;

public final class NewStateClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NewStateClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View it) {
        // The mode value is read once for every branch, although kind 0 does not use it.
        AsignarTrabajadorFragment.Mode mode = AsignarTrabajadorFragment.Mode.NEW;
        switch (this.kind) {
            case 0:
                ((AsignarTrabajadorFragment) this.target).saveWorker();
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mode, "<set-?>");
                ((AsignarTrabajadorFragment) this.target).mode = mode;
                ((AsignarTrabajadorFragment) this.target).updateButtons();
                return;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mode, "<set-?>");
                ((AsignarTrabajadorFragment) this.target).mode = mode;
                ((AsignarTrabajadorFragment) this.target).updateButtons();
                return;
            default:
                // Any other kind throws a NullPointerException.
                throw null;
        }
    }
}
