/*
 * Click listener that calls openDatePicker on the ReportEditorFragment held in target. Kinds 0 and
 * 1 make the same call.
 */
package unnamed;

import android.view.View;

import app.ui.ReportEditorFragment;

public final class ActionButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionButtonClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0:
                ((ReportEditorFragment) this.target).openDatePicker();
                return;
            case 1:
                ((ReportEditorFragment) this.target).openDatePicker();
                return;
            default:
                // Any other kind throws a NullPointerException, because throw null raises one.
                throw null;
        }
    }
}
