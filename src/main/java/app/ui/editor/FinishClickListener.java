/*
 * Click listener that asks the SeleccionarResponsable activity to complete through done, passing a
 * callback that finishes the activity. The activity closes only when done invokes that callback.
 */
package app.ui.editor;

import android.view.View;

import com.talvilia.arqle.bitacoraconstruccion.view.SeleccionarResponsable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishClickListener implements View.OnClickListener {
    final class FinishCallback extends Lambda<Unit> implements Function0<Unit> {
        @Override
        public Unit invoke() {
            FinishClickListener.this.activity.finish();
            return Unit.INSTANCE;
        }

        FinishCallback() {
            super(0);
        }
    }
    /**
     * The activity reference the callback uses to finish the same activity.
     */
    public final SeleccionarResponsable activity;

    @Override
    public final void onClick(View it) {
        this.activity.done(new FinishCallback());
    }

    public FinishClickListener(SeleccionarResponsable responsable) {
        this.activity = responsable;
    }
}
