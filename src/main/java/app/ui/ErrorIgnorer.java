/*
 * Listener for PDF viewer errors whose onError discards every error. It is shared through the
 * single INSTANCE.
 */
package app.ui;

public final class ErrorIgnorer implements com.github.barteksc.pdfviewer.listener.OnErrorListener {
    public static final ErrorIgnorer INSTANCE = new ErrorIgnorer();

    public ErrorIgnorer() {
    }

    @Override
    public final void onError(Throwable error) {
    }
}
