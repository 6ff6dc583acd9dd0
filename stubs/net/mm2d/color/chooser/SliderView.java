// Stand-in for the mm2d colour chooser (net.mm2d:color-chooser), not served here.
// The library's red/green/blue slider panel; the stand-in chooser does not use it, so it is an empty view that
// layouts can name.
package net.mm2d.color.chooser;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Unlike the library's panel, this view inflates no sliders, so a(id) finds only children that a
 * layout adds.
 */
public class SliderView extends FrameLayout {
    public SliderView(Context context) {
        super(context);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The library's cached view lookup (Kotlin synthetic views): a child of the panel by id. */
    public android.view.View a(int id) {
        return findViewById(id);
    }

    /**
     * The library's colour update after a slider moved (fromUser: moved by the user). The stand-in
     * panel has no colour observers, so there is nothing to update.
     */
    public static void b(SliderView view, boolean fromUser) {
    }
}
