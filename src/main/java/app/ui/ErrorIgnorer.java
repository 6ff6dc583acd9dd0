package app.ui;

/**
 * Error listener that drops every error silently.
 */
public final class ErrorIgnorer implements e.c.b.a.h.b {
    public static final ErrorIgnorer INSTANCE = new ErrorIgnorer();

    public ErrorIgnorer() {
    }

    @Override
    public final void a(Throwable error) {
    }
}
