/*
 * Download progress listener for report generation. It switches the report progress bar to
 * determinate mode and sets the bar to each reported value.
 */
package app.ui;

import android.widget.ProgressBar;

import com.talvilia.arqle.bitacoraconstruccion.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProgressUpdateCallback extends Lambda<Unit> implements Function1<Integer, Unit> {
  public final ReportCreateAction parent;

  public ProgressUpdateCallback(ReportCreateAction reportCreateAction) {
    super(1);
    this.parent = reportCreateAction;
  }

  @Override
  public Unit invoke(Integer obj) {
    int pr = ((Number) obj).intValue();
    // The bar is found through the report action, then its picker host, then the activity.
    ProgressBar progressBar3 = (ProgressBar) this.parent.parent.host.findCachedView(R.id.progressBar3);
    Intrinsics.checkNotNullExpressionValue(progressBar3, "progressBar3");
    // Indeterminate mode is cleared on every update, so the first value received replaces the
    // spinning state set when the download began.
    progressBar3.setIndeterminate(false);
    ProgressBar progressBar32 = (ProgressBar) this.parent.parent.host.findCachedView(R.id.progressBar3);
    Intrinsics.checkNotNullExpressionValue(progressBar32, "progressBar3");
    progressBar32.setProgress(pr);
    return Unit.INSTANCE;
  }
}
