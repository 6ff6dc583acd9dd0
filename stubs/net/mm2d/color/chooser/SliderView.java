// Stand-in for the mm2d colour chooser (net.mm2d:color-chooser), not served here.
// The library's red/green/blue slider panel; the stand-in chooser does not use it, so it is an empty view that
// layouts can name.
package net.mm2d.color.chooser;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SliderView extends FrameLayout {
    public SliderView(Context context) {
        super(context);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
