/*
 * Shared callback for the project store write that unboxes the Boolean result and ignores it; a
 * null argument would throw during unboxing.
 */
package app.bita.sync.tasks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProyectoDeleteCallback extends Lambda<kotlin.Unit> implements Function1<Boolean, kotlin.Unit> {
    public static final ProyectoDeleteCallback INSTANCE = new ProyectoDeleteCallback();

    public ProyectoDeleteCallback() {
        super(1);
    }

    @Override
    public kotlin.Unit invoke(final Boolean o) {
        ((Boolean) o).booleanValue();
        return kotlin.Unit.INSTANCE;
    }
}
