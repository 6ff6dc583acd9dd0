/*
 * One-shot layout listener that refreshes the picker's selection strip after the strip's first
 * layout.
 */
package app.ui;

import android.view.View;

import com.talvilia.arqle.bitacoraconstruccion.ImagePicker;

/**
 * Waits for the selection strip to be laid out after the first photo is picked (ImageToggleHandler
 * starts the transition that shows it), then shows the picked photo in it, once.
 */
public final class SelectionLayoutListener implements View.OnLayoutChangeListener {
    public final ImageToggleHandler handler;

    public SelectionLayoutListener(ImageToggleHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removed first, so later layouts of the strip do not rebind it again.
        v.removeOnLayoutChangeListener(this);
        ImagePicker picker = this.handler.picker;
        // The selection adapter is reached through a static accessor on ImagePicker, and all its
        // rows are rebound.
        ImagePicker.getSelectionAdapter(picker).notifyDataSetChanged();
    }
}
