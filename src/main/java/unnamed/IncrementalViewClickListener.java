/*
 * Click listener for the step buttons of an IncrementalView. Kind 0 lowers its value by one and
 * kind 1 raises it by one. Both then pass the new value to the view's onChange callback.
 */
package unnamed;

import android.view.View;

import com.talvilia.arqle.bitacoraconstruccion.view.IncrementalView;

public final class IncrementalViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public IncrementalViewClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            // The order is syncValue, then a step of 1.0 from getValue(), then onChange with the
            // value read back. Starting from 2.0, kind 0 sets 1.0 and passes 1.0.
            case 0:
                // decrement by one
                IncrementalView.syncValue((IncrementalView) this.target);
                ((IncrementalView) this.target).setValue(((IncrementalView) this.target).getValue() - 1.0d);
                ((IncrementalView) this.target).getOnChange().invoke(((IncrementalView) this.target).getValue());
                return;
            case 1:
                // increment by one
                IncrementalView.syncValue((IncrementalView) this.target);
                ((IncrementalView) this.target).setValue(((IncrementalView) this.target).getValue() + 1.0d);
                ((IncrementalView) this.target).getOnChange().invoke(((IncrementalView) this.target).getValue());
                return;
            // Any other kind throws a NullPointerException.
            default:
                throw null;
        }
    }
}
