/*
 * Runs the given callback each time the view detaches from its window, which can happen more than
 * once if the view is attached again; attaching does nothing.
 */
package app.utils;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewDetachListener implements View.OnAttachStateChangeListener {
    public final Function0<Unit> onDetach;

    public ViewDetachListener(Function0<Unit> onDetach) {
        this.onDetach = onDetach;
    }

    @Override
    public void onViewAttachedToWindow(View v) {

    }
    @Override
    public void onViewDetachedFromWindow(View v) {
        onDetach.invoke();
    }
}
