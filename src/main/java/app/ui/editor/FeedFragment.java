/*
 * Shows the feed list. When the fragment starts, it wires a RecyclerView to a feed adapter, and
 * FeedObserver fills that adapter from the database's feed LiveData. Views are looked up through a
 * per-fragment cache from id to view, which is filled lazily and emptied when the view is
 * destroyed, so lookups after the view is rebuilt query the new view. The observer is bound to the
 * view lifecycle, so updates stop when the view goes away.
 */
package app.ui.editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BitaFeedAdapter;
import com.talvilia.arqle.bitacoraconstruccion.R;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore;
import com.talvilia.arqle.bitacoraconstruccion.controller.AppDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class FeedFragment extends Fragment {
    /**
     * Maps a view id to the view found for it; it stays null until the first lookup.
     */
    public HashMap views;

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.views;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.activity_feed_view, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Drops references to views of the destroyed layout so a rebuilt view is looked up again.
        _$_clearFindViewByIdCache();
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        BitaFeedAdapter bitaFeedAdapter = new BitaFeedAdapter(new ArrayList());
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.feed_recycler);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "feed_recycler");
        // onStart runs on every return to the foreground. An adapter already on the recycler means
        // setup was done before, so all wiring is skipped, including the observer, which keeps it
        // from being registered twice.
        if (recyclerView.getAdapter() != null) {
            return;
        }
        recyclerView.setAdapter(bitaFeedAdapter);
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.feed_recycler);
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "feed_recycler");
        recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
        AppDatabase database = LocalStore.Companion.getDatabase();
        // Throws NullPointerException if the shared database has not been opened yet.
        Intrinsics.checkNotNull(database);
        LiveData<List<BitaItem>> feed = database.getBitacoraItemDao().feed();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // The observer holds the same adapter instance that was just attached, so its updates
        // reach this list.
        feed.observe(viewLifecycleOwner, new FeedObserver<>(bitaFeedAdapter));
    }

    public View _$_findCachedViewById(int i) {
        if (this.views == null) {
            this.views = new HashMap();
        }
        // A cache hit returns at once; a miss falls through to a real lookup.
        View view = (View) this.views.get(i);
        if (view != null) {
            return view;
        }
        View view2 = getView();
        // Before the view exists or after it is destroyed, nothing is looked up or cached and null
        // is returned.
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        // A null result is cached too, but because a cached null counts as a miss, the next call
        // looks it up again.
        this.views.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
