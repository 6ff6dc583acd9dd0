/*
 * Immutable holder that passes both views as one object; its final fields cannot be swapped after
 * construction.
 */
package app.utils;

import android.view.View;

/**
 * The two views keyboard tracking measures: the root, which keeps its height, and the content,
 * which the window shrinks while the keyboard is shown.
 */
public final class AnalyticsFragment {
    public final View rootView;
    public final View contentView;

    public AnalyticsFragment(View rootView, View contentView) {
        this.rootView = rootView;
        this.contentView = contentView;
    }
}
