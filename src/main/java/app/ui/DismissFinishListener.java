/*
 * When the success dialog is dismissed, this finishes the activity reached through the
 * SendResultHandler's owner, whatever caused the dismissal.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissFinishListener implements DialogInterface.OnDismissListener {
    public final SendResultHandler this$0;

    public DismissFinishListener(SendResultHandler handler) {
        this.this$0 = handler;
    }

    public final void onDismiss(DialogInterface dialogInterface) {
        this.this$0.owner.activity.finish();
    }
}
