/*
 * Closes the dialog held by a NotificationView when its button is clicked; with no dialog set, the
 * click does nothing.
 */
package app.ui.editor;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final NotificationView dialogOwner;

    @Override
    public final void onClick(View it) {
        Dialog dialog = dialogOwner.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public DismissClickListener(NotificationView dialogOwner) {
        this.dialogOwner = dialogOwner;
    }
}
