/*
 * Writes its arguments to the Android debug log under the tag BitaLog, each followed by a tab, so
 * a null argument prints as null.
 */
package app.bitacora.data;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class DebugLogKt {
    public static final void log(Object... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        String build = "";
        for (Object obj : args) {
            build = build + obj + "\t";
        }
        Log.d("BitaLog", build);
    }
}
