/*
 * No-argument function chosen by kind. With kind 0 it passes target, as a Context, to
 * SubscripcionActivity.launch. With kind 1 it runs target as a Function0. Any other kind throws a
 * NullPointerException.
 */
package unnamed;

import android.content.Context;

import com.talvilia.arqle.bitacoraconstruccion.SubscripcionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SubscripcionStartAction extends Lambda<Unit> implements Function0<Unit> {
    public final int kind;
    public final Object target;

    public SubscripcionStartAction(int i, Object obj) {
        super(0);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                // The cast fails with ClassCastException if the constructor was given the wrong
                // kind of object for this kind.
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
