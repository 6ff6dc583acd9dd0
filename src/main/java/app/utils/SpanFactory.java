package app.utils;

/**
 * Shared factory that creates a fresh bold span each time one is requested.
 */
public final class SpanFactory<T> implements p0.c.a.u.i.d {


    public static final SpanFactory instance = new SpanFactory<>();

    @Override
    public Object a() {
        return new p0.c.a.t.u.j();
    }
}
