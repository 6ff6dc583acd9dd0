package app.ui;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.talvilia.arqle.bitacoraconstruccion.R;

import e.c.b.a.h.c;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callback passed to the PDF viewer configurator; once rendering reports a page count, it hides
 * the full-screen progress overlay.
 */
public final class HideProgressCallback implements c {
    
    public final ReportGenerationCallback owner;

    @Override
    public final void a(int pageCount) {
        // The overlay is reached through the owner chain up to the host activity's cached view
        // lookup.
        CoordinatorLayout cl = (CoordinatorLayout) owner.parent.parent.host.findViewCached(R.id.progressBar);
        Intrinsics.checkNotNullExpressionValue(cl, "progressBar");
        cl.setVisibility(View.GONE);
    }
    
    public HideProgressCallback(ReportGenerationCallback owner) {
        this.owner = owner;
    }
}
