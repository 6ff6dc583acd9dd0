/*
 * A shared two-argument Kotlin function that casts its arguments to a View and a String, then
 * ignores them and returns Unit; arguments of other types throw ClassCastException.
 */
package app.utils;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class EmptyViewCallback extends Lambda implements Function2 {
    public static final EmptyViewCallback instance = new EmptyViewCallback();

    public EmptyViewCallback() {
        super(2);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        View v = (View) p1;
        String st = (String) p2;

        return Unit.INSTANCE;
    }
}
