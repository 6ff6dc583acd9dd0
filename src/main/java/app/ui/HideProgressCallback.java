/*
 * PDF viewer load listener that hides the progress overlay once the document loads; it reaches the
 * activity through the report callback chain.
 */
package app.ui;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.talvilia.arqle.bitacoraconstruccion.R;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import kotlin.jvm.internal.Intrinsics;

public final class HideProgressCallback implements OnLoadCompleteListener {
    
    public final ReportGenerationCallback owner;

    @Override
    public final void loadComplete(int pageCount) {
        CoordinatorLayout cl = (CoordinatorLayout) owner.parent.parent.host.findCachedView(R.id.progressBar);
        Intrinsics.checkNotNullExpressionValue(cl, "progressBar");
        cl.setVisibility(View.GONE);
    }
    
    public HideProgressCallback(ReportGenerationCallback owner) {
        this.owner = owner;
    }
}
