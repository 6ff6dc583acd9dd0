/*
 * Zero-argument function that does nothing but return Unit. It is shared as INSTANCE and given to
 * the editor's save call in FotoProgressCallback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction2 extends Lambda<Unit> implements Function0<Unit> {
    public static final EmptyAction2 INSTANCE = new EmptyAction2();

    public EmptyAction2() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
