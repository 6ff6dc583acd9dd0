package app.bita.sync;

import android.util.Log;

import e.e.b.a.a;

/**
 * Progress listener that writes each progress value to the debug log.
 */
public final class ProgressLogger<ProgressT> implements e.g.d.k0.w {
    public static final ProgressLogger INSTANCE = new ProgressLogger<>();

    @Override
    public void onProgress(final Object o) {
        final e.g.d.k0.e0.b b = (e.g.d.k0.e0.b) o;
        r0.q.c.j.e(b, "it");
        final Object[] args = new Object[1];
        args[0] = b.b;
        r0.q.c.j.e(args, "args");
        // Join the arguments, each followed by a tab.
        String s = "";
        // Only one argument, so the result is the value followed by a single tab.
        for (int i = 0; i < 1; i++) {
            s = a.h(args[i], a.B(s), "\t");
        }
        Log.d("BitaLog", s);
    }
}
