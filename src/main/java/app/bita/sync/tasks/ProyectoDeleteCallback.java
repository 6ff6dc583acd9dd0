package app.bita.sync.tasks;

import r0.q.b.l;
import r0.q.c.k;

/**
 * Callback for the socket insert that ignores the result; unboxing a null result would throw.
 */
public final class ProyectoDeleteCallback extends k implements l<Boolean, r0.l> {
    public static final ProyectoDeleteCallback INSTANCE = new ProyectoDeleteCallback();

    public ProyectoDeleteCallback() {
        super(1);
    }

    @Override
    public Object invoke(final Object o) {
        ((Boolean) o).booleanValue();
        return r0.l.a;
    }
}
