/*
 * Shows stored PDF pages in a three-column grid. On activity creation it reads the optional
 * project id from its arguments and subscribes PdfListObserver to the database items of type "pdf"
 * for the view's lifetime. It then routes taps to PdfItemClickHandler and attaches the adapter to
 * the recycler. The observer reads projectId and adapter from this fragment, and both are in place
 * before the subscription is made.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PdfPagesAdapter;

import com.talvilia.arqle.bitacoraconstruccion.R;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitacoraItemDao;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore;
import com.talvilia.arqle.bitacoraconstruccion.controller.AppDatabase;

import java.util.ArrayList;
import java.util.HashMap;

public final class PdfListFragment extends Fragment {
    /**
     * The adapter starts empty, and PdfListObserver replaces its documents on every database
     * change.
     */
    public PdfPagesAdapter adapter = new PdfPagesAdapter(new ArrayList());
    public String projectId;
    /**
     * Caches views by id for _$_findCachedViewById. It is created lazily and cleared in
     * onDestroyView, so views from a destroyed layout are not handed out again.
     */
    public HashMap viewCache;

    public PdfListFragment() {
        super(R.layout.fragment_lista_documentos_pdf);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Bundle arguments = getArguments();
        this.projectId = arguments != null ? arguments.getString("projectId") : null;
        AppDatabase database = LocalStore.Companion.getDatabase();
        // Each link of the database chain may be null. If any link is null, no observer is
        // registered and the grid stays empty.
        if (database != null) {
            BitacoraItemDao dao = database.getBitacoraItemDao();
            if (dao != null) {
                LiveData byType = dao.byType("pdf");
                if (byType != null) {
                    byType.observe(getViewLifecycleOwner(), new PdfListObserver<>(this));
                }
            }
        }
        this.adapter.setOnItemClick(new PdfItemClickHandler(this));
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recycler_lista);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.recycler_lista);
        recyclerView2.setAdapter(this.adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the view for an id, searching the current view hierarchy only when the cache has no
     * entry for it and storing what it finds. When the fragment has no view yet, it returns null
     * without caching.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
