/*
 * Bridges a holder's one-argument click callback to the adapter's current folderClickListener,
 * looking the listener up on every call so that replacing it on the adapter reaches existing rows.
 * It returns Unit and throws on a null folder.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FolderClickForwarder extends Lambda implements Function1 {
    public final FolderAdapter folderAdapter;

    public FolderClickForwarder(FolderAdapter receiver) {
        super(1);
        this.folderAdapter = receiver;
    }

    @Override
    public Object invoke(Object obj) {
        FolderAdapter.Folder it = (FolderAdapter.Folder) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        this.folderAdapter.folderClickListener.invoke(it);
        return Unit.INSTANCE;
    }
}
