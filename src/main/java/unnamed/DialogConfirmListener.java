/*
 * Dialog button listener that invokes the Function0 held in action when a button is clicked. Kinds
 * 0 and 1 both do this and ignore the dialog and the button pressed. Any other kind throws a
 * NullPointerException.
 */
package unnamed;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object action;

    public DialogConfirmListener(int i, Object obj) {
        this.kind = i;
        this.action = obj;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                ((Function0) this.action).invoke();
                return;
            case 1:
                ((Function0) this.action).invoke();
                return;
            default:
                throw null;
        }
    }
}
