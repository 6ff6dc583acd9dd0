/*
 * On every global layout pass, decides whether the soft keyboard is showing and reports true or
 * false to the callback, so the callback runs on each pass, not only when the state changes.
 */
package app.ui.editor;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Function1<? super Boolean, Unit> onVisibilityChanged;
    public final View view;

    public KeyboardVisibilityListener(View view2, Function1<? super Boolean, Unit> function1) {
        this.view = view2;
        this.onVisibilityChanged = function1;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        // The bottom of the visible frame moves up when the keyboard covers part of the window.
        this.view.getWindowVisibleDisplayFrame(rect);
        View rootView = this.view.getRootView();
        Intrinsics.checkNotNullExpressionValue(rootView, "rootView");
        // Example: with a root height of 2000 and a visible bottom of 1200, 800 is hidden, which
        // is above the 300 threshold, so true is sent.
        int height = rootView.getHeight();
        // The keyboard counts as shown when it hides more than 15% of the root view
        if (((double) (height - rect.bottom)) > ((double) height) * 0.15d) {
            this.onVisibilityChanged.invoke(Boolean.TRUE);
        } else {
            this.onVisibilityChanged.invoke(Boolean.FALSE);
        }
    }
}
