/*
 * No-argument function with two actions. Kind 0 treats target as a Context and starts
 * SubscripcionActivity through its launch method. Kind 1 treats target as a Function0 and invokes
 * it.
 */
package unnamed;

import android.content.Context;

import com.talvilia.arqle.bitacoraconstruccion.SubscripcionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SubscripcionDialogAction extends Lambda<Unit> implements Function0<Unit> {
    public final int kind;
    public final Object target;

    public SubscripcionDialogAction(int i, Object obj) {
        super(0);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                // A target that is not a Context for kind 0, or not a Function0 for kind 1, fails
                // with ClassCastException.
                SubscripcionActivity.launch((Context) this.target);
                return Unit.INSTANCE;
            case 1:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
