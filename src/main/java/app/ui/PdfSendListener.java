/*
 * Immutable pair of the sending preview screen and the tapped view; callers must allow the view to
 * be null.
 */
package app.ui;

import android.view.View;

import com.talvilia.arqle.bitacoraconstruccion.PdfPreview;

/**
 * What a report send works on: the preview screen that sent it and the view that was tapped (null
 * when refresh started the send).
 */
public final class PdfSendListener {
    public final PdfPreview activity;
    public final View view;

    public PdfSendListener(PdfPreview activity, View view) {
        this.activity = activity;
        this.view = view;
    }
}
