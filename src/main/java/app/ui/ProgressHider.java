/*
 * Load-complete listener for the PDF viewer that hides the progress overlay of the image picker
 * host once a document has loaded. The page count it receives is not used.
 */
package app.ui;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.talvilia.arqle.bitacoraconstruccion.R;

public final class ProgressHider implements com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener {
    public final ImagePickerHost this$0;

    public ProgressHider(ImagePickerHost imagePickerHost) {
        this.this$0 = imagePickerHost;
    }

    @Override
    public final void loadComplete(int i) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.this$0.host.findCachedView(R.id.progressBar);
        coordinatorLayout.setVisibility(View.GONE);
    }
}
