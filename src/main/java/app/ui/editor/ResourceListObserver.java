/*
 * Puts each non-null list of resources into the adapter, installs a click handler that opens the
 * resource editor, and redraws all rows.
 */
package app.ui.editor;

import androidx.lifecycle.Observer;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Resource;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

public final class ResourceListObserver<T> implements Observer<List<? extends Resource>> {
    public final ResourceAdapter $adapter;
    public final ResourceListFragment this$0;

    public ResourceListObserver(ResourceListFragment resourceListFragment, ResourceAdapter resourceListAdapter) {
        this.this$0 = resourceListFragment;
        this.$adapter = resourceListAdapter;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(List<? extends Resource> list) {
        List<? extends Resource> list2 = list;
        // A null emission leaves the adapter as it was.
        if (list2 != null) {
            ResourceAdapter resourceListAdapter = this.$adapter;
            Objects.requireNonNull(resourceListAdapter);
            Intrinsics.checkNotNullParameter(list2, "<set-?>");
            resourceListAdapter.items = list2;
            ResourceAdapter resourceListAdapter2 = this.$adapter;
            // A new handler is made on every emission; it holds only this observer, through which
            // it reaches the fragment's context.
            OpenResourceEditor openResourceEditor = new OpenResourceEditor(this);
            Objects.requireNonNull(resourceListAdapter2);
            Intrinsics.checkNotNullParameter(openResourceEditor, "<set-?>");
            resourceListAdapter2.onItemClick = openResourceEditor;
            // Runs after both the items and the handler are set, so redrawn rows see both.
            this.$adapter.notifyDataSetChanged();
        }
    }
}
