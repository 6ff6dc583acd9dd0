/*
 * A fragment base built from a layout id, with an empty clear hook that subclasses can override.
 */
package com.talvilia.arqle.pdfeditor;

import androidx.fragment.app.Fragment;

public class FragmentEditor extends Fragment {
    public FragmentEditor(int contentLayoutId) {
        super(contentLayoutId);
    }

    public void clear() {
    }
}
