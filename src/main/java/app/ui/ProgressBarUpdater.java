package app.ui;

import android.widget.ProgressBar;

import com.talvilia.arqle.bitacoraconstruccion.R;

import r0.Unit;
import r0.q.b.Function1;
import r0.q.c.Lambda;

/**
 * Writes an integer progress value into progressBar3 of the host's owner view.
 */
public final class ProgressBarUpdater extends Lambda implements Function1<Integer, Unit> {
    public final ProgressBarHost this$0;

    public ProgressBarUpdater(ProgressBarHost progressBarHost) {
        super(1);
        this.this$0 = progressBarHost;
    }

    @Override
    public Unit invoke(Integer value) {
        int i = value.intValue();
        // Assumes the view is still attached; a null lookup would throw on setProgress.
        ProgressBar progressBar = (ProgressBar) this.this$0.owner._$_findCachedViewById(R.id.progressBar3);
        progressBar.setProgress(i);
        return Unit.INSTANCE;
    }
}
