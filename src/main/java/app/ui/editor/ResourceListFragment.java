/*
 * Shows every stored resource in a RecyclerView. After the view is created, it attaches an empty
 * ResourceAdapter with a vertical linear layout. If the database is open, it observes all
 * resources with the view lifecycle through ResourceListObserver, which fills the adapter and sets
 * its click handler. Views are found through an id-to-view cache that is emptied when the view is
 * destroyed.
 */
package app.ui.editor;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.arqle.bitacoraconstruccion.R;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore;
import com.talvilia.arqle.bitacoraconstruccion.controller.AppDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class ResourceListFragment extends Fragment {
    /**
     * Maps a view id to its found view; it stays null until the first lookup.
     */
    public HashMap views;

    public ResourceListFragment() {
        // The base Fragment inflates this layout, so there is no onCreateView.
        super(R.layout.fragment_lista_recursos);
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.views;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Clears cached views that belong to the destroyed layout.
        _$_clearFindViewByIdCache();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Starts empty; rows appear once the observer delivers the first list.
        ResourceAdapter resourceListAdapter = new ResourceAdapter(new ArrayList());
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recycler);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recycler");
        recyclerView.setAdapter(resourceListAdapter);
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.recycler);
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "recycler");
        recyclerView2.setLayoutManager(new LinearLayoutManager(requireContext()));
        AppDatabase database = LocalStore.Companion.getDatabase();
        // If the database is not open, no observer is registered and the list stays empty.
        if (database != null) {
            // Bound to the view lifecycle owner, so the observer is dropped with the view and
            // re-added for a new one.
            database.getResourcesDao().getAll().observe(getViewLifecycleOwner(), new ResourceListObserver<>(this, resourceListAdapter));
        }
    }

    public View _$_findCachedViewById(int i) {
        if (this.views == null) {
            this.views = new HashMap();
        }
        // A cache hit returns at once; otherwise the layout is searched.
        View view = (View) this.views.get(i);
        if (view != null) {
            return view;
        }
        View view2 = getView();
        // Without a view, null is returned and nothing is cached.
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        // Null results are stored too, but they read as a miss and are searched again.
        this.views.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
