/*
 * Progress callback for a PDF send. Each integer is written unchanged to the progress bar that the
 * host activity's view cache returns for R.id.progressBar3.
 */
package app.ui;

import android.widget.ProgressBar;

import com.talvilia.arqle.bitacoraconstruccion.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProgressBarUpdater extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final PdfSendListener this$0;

    public ProgressBarUpdater(PdfSendListener progressBarHost) {
        super(1);
        this.this$0 = progressBarHost;
    }

    @Override
    public Unit invoke(Integer value) {
        int i = value.intValue();
        ProgressBar progressBar = (ProgressBar) this.this$0.activity.findCachedView(R.id.progressBar3);
        progressBar.setProgress(i);
        return Unit.INSTANCE;
    }
}
