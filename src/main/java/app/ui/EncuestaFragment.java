/*
 * Shows a survey item's entries in a vertical RecyclerView and saves the item when the user
 * leaves. onViewCreated records an MD5 digest of the item's Gson JSON. Either the ok or the back
 * button calls saveIfChanged, which recomputes the digest and, only if it differs, saves through
 * Store3 and logs an analytics event. The button then finishes the host activity. Views are
 * fetched once through a per-fragment id-to-view cache, which onDestroyView empties.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.utils.AnalyticsLogger;

import com.google.gson.Gson;
import com.talvilia.arqle.bitacoraconstruccion.R;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;
import com.talvilia.arqle.bitacoraconstruccion.bita.viewmodels.Store3;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class EncuestaFragment extends Fragment {

    /**
     * Set once in the constructor. Its serialized form is compared before and after editing to
     * decide whether a save is needed.
     */
    public final BitaItem item;
    // hash of the item's JSON when the view was created
    public String lastJson;
    /**
     * Created lazily by findViewCached and emptied in onDestroyView; it maps view ids to the views
     * found for them.
     */
    public HashMap<Integer, View> viewCache;

    /**
     * Behaves exactly like back_button: it saves any change first, then closes the activity if the
     * fragment is still attached to one.
     */
    public static final class ok_button implements View.OnClickListener {

        public final EncuestaFragment encuestaFragment;

        public ok_button(EncuestaFragment encuestaFragment) {
            this.encuestaFragment = encuestaFragment;
        }

        @Override
        public final void onClick(View view) {
            // The save runs before finish because saveIfChanged calls requireContext, which throws
            // if the fragment has no context.
            this.encuestaFragment.saveIfChanged();
            Activity activity = this.encuestaFragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    public static final class back_button implements View.OnClickListener {

        public final EncuestaFragment encuestaFragment;

        public back_button(EncuestaFragment encuestaFragment) {
            this.encuestaFragment = encuestaFragment;
        }

        @Override
        public final void onClick(View view) {
            this.encuestaFragment.saveIfChanged();
            Activity activity = this.encuestaFragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Passing the layout id to the Fragment constructor lets the default onCreateView inflate
     * fragment_encuesta. lastJson stays empty until onViewCreated sets it.
     */
    public EncuestaFragment(BitaItem item) {
        super(R.layout.fragment_encuesta);
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
        this.lastJson = "";
    }

    /**
     * Serializes the item again and compares its MD5 with the one taken in onViewCreated.
     * Identical JSON means nothing changed, so nothing is saved or logged. If one answer was
     * edited, the JSON differs, the digests differ, and the item is saved with one
     * "llenar_encuesta" event per call.
     */
    public final void saveIfChanged() {
        String json = new Gson().toJson(this.item);
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(item)");
        if (!Intrinsics.areEqual(BitaUtils.md5(json), this.lastJson)) {
            Store3.Companion.salvarItem(this.item);
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            Intrinsics.checkNotNullParameter(context, "context");
            new AnalyticsLogger(context).logEvent("llenar_encuesta");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy, so clearing keeps a recreated view
        // from being served stale references.
        HashMap<Integer, View> hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The digest is taken before the adapter is attached, so it reflects the item as loaded.
        String json = new Gson().toJson(this.item);
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(item)");
        this.lastJson = BitaUtils.md5(json);
        SurveyAdapter adapter = new SurveyAdapter(this.item.asEncuesta().getItemes());
        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.pager);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "pager");
        recyclerView.setAdapter(adapter);
        RecyclerView recyclerView2 = (RecyclerView) findViewCached(R.id.pager);
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "pager");
        recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
        ((LinearLayout) view.findViewById(R.id.ok_button)).setOnClickListener(new ok_button(this));
        ((LinearLayout) view.findViewById(R.id.back_button)).setOnClickListener(new back_button(this));
    }

    /**
     * Returns the view with the given id, searching under getView() the first time and caching the
     * result afterwards. Before a view exists it returns null and caches nothing.
     */
    public View findViewCached(int i2) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(Integer.valueOf(i2));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            // If the id is not found, null is cached. The next call sees null from get and
            // searches again.
            view = view2.findViewById(i2);
            this.viewCache.put(Integer.valueOf(i2), view);
        }
        return view;
    }
}
