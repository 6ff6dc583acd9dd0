/*
 * Lists the contractor entries of one project in a RecyclerView, filtered by a ListMode. Once the
 * view exists, it attaches an adapter whose clicks open the labor editor. It then observes the
 * database's items of type "contratista" for the project through ModeFilterObserver, bound to the
 * view lifecycle. Views are found through an id-to-view cache that is cleared with the view.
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

public final class ProjectResourcesFragment extends Fragment {
    public HashMap _$_findViewCache;
    /**
     * Read again by ModeFilterObserver on every update.
     */
    public ListMode mode;
    /**
     * Used as the project key of the database query.
     */
    public String projectId;

    /**
     * Needs both arguments at construction; a default recreation by the system would have no way
     * to supply them.
     * So both are kept in the fragment's arguments too, where onCreate reads them back.
     */
    public ProjectResourcesFragment(String str, ListMode listMode) {
        // Passing the layout to the base constructor lets Fragment inflate it, so no onCreateView
        // is needed.
        super(R.layout.fragment_lista_recursos);
        Intrinsics.checkNotNullParameter(str, "projectId");
        Intrinsics.checkNotNullParameter(listMode, "mode");
        this.projectId = str;
        this.mode = listMode;
        Bundle arguments = new Bundle();
        arguments.putString("projectId", str);
        // ListMode is an enum, so it can be stored as Serializable.
        arguments.putSerializable("mode", listMode);
        setArguments(arguments);
    }

    /**
     * The constructor the system uses when it recreates the fragment.
     */
    public ProjectResourcesFragment() {
        super(R.layout.fragment_lista_recursos);
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireArguments throws if no arguments were ever set, for example for an instance made
        // with the empty constructor and never given a bundle.
        this.projectId = requireArguments().getString("projectId");
        // Overwrites the constructor values with the bundle's, which hold the same values on first
        // creation.
        this.mode = (ListMode) requireArguments().getSerializable("mode");
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        BitaItemAdapter bitaItemAdapter = new BitaItemAdapter(new ArrayList(), 0, 2);
        OpenLaborEditor openLaborEditor = new OpenLaborEditor(this);
        Intrinsics.checkNotNullParameter(openLaborEditor, "<set-?>");
        // Every row click calls OpenLaborEditor with the clicked item.
        bitaItemAdapter.onItemClick = openLaborEditor;
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recycler);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recycler");
        recyclerView.setAdapter(bitaItemAdapter);
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.recycler);
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "recycler");
        recyclerView2.setLayoutManager(new LinearLayoutManager(requireContext()));
        AppDatabase database = LocalStore.Companion.getDatabase();
        // When the database is not open, no observer is registered and the list stays empty.
        if (database != null) {
            // Bound to the view lifecycle owner, so the observer is removed when the view is
            // destroyed and a new one is added with each new view.
            database.getBitacoraItemDao().byTypeAndProject("contratista", this.projectId).observe(getViewLifecycleOwner(), new ModeFilterObserver<>(this, bitaItemAdapter));
        }
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A cache hit returns at once; otherwise the layout is searched.
        View view = (View) this._$_findViewCache.get(i);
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
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
