/*
 * Shows a fixed sample text in an editor list. After the view is created, the text is split on
 * newlines into one ParagraphBlock per line, and the blocks go as a mutable list to a
 * TextEditorAdapter on the RecyclerView with id pager, laid out vertically. Views are found
 * through an id-to-view cache that is emptied when the view is destroyed.
 */
package app.ui.editor;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.arqle.bitacoraconstruccion.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TextEditorFragment extends Fragment {
    public HashMap views;

    public TextEditorFragment() {
        // The base Fragment inflates this layout, so there is no onCreateView.
        super(R.layout.fragment_text_editor);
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
        _$_clearFindViewByIdCache();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Sample text, one paragraph block per line
        String text = "hola\nmundo\nEsta otra tambien es una linea, y requiere el mismo trato\nHay un tag #cemento y hay otro #gravaX5 y esta es una variante de #grava@22";
        Intrinsics.checkNotNullParameter(text, "text");
        // Splits case-sensitively with limit 0, meaning no limit; the four-line sample gives four
        // pieces, and a trailing newline would add an empty one.
        Iterable iterable = kotlin.text.StringsKt.split(text, new String[]{"\n"}, false, 0);
        // Capacity is the collection's size, or 10 when the size is not known.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (String str : (Iterable<String>) iterable) {
            arrayList.add(new ParagraphBlock(str));
        }
        List blocks = kotlin.collections.CollectionsKt.toList(arrayList);
        // asMutableList casts the list to a mutable one so the adapter can change the blocks.
        TextEditorAdapter textEditorAdapter = new TextEditorAdapter(kotlin.jvm.internal.TypeIntrinsics.asMutableList(blocks));
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.pager);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "pager");
        recyclerView.setAdapter(textEditorAdapter);
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.pager);
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "pager");
        // getContext is non-null here because the view exists only while the fragment is attached.
        recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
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
