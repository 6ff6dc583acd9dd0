/*
 * Default folder click handler, shared as one instance. It only checks that the argument is a
 * non-null Folder, throwing through the cast or the null check otherwise, and does nothing more.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FolderClickNoOp extends Lambda implements Function1 {
    public static final FolderClickNoOp INSTANCE = new FolderClickNoOp();

    public FolderClickNoOp() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((FolderAdapter.Folder) obj, "it");
        return Unit.INSTANCE;
    }
}
