/*
 * Shared do-nothing PathStroke callback that EditorTool's default-argument constructor can supply,
 * so a finished stroke is discarded.
 */
package app.ui.editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpToolCallback extends Lambda<Unit> implements Function1<PathStroke, Unit> {
    public static final NoOpToolCallback INSTANCE = new NoOpToolCallback();

    @Override
    public Unit invoke(PathStroke o) {
        Intrinsics.checkNotNullParameter(o, "it");
        return Unit.INSTANCE;
    }

    public NoOpToolCallback() {
        super(1);
    }
}
