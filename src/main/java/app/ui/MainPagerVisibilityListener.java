/*
 * Shows the create-new-project button only while the first page of the main pager is selected and
 * hides it on every other page. The button is looked up through the activity's view cache on each
 * selection.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.talvilia.arqle.bitacoraconstruccion.MainActivity;
import com.talvilia.arqle.bitacoraconstruccion.R;

import kotlin.jvm.internal.Intrinsics;

public final class MainPagerVisibilityListener extends ViewPager2.OnPageChangeCallback {

    public final MainActivity activity;

    public MainPagerVisibilityListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int i2) {
        // Selecting page 0 shows the button, swiping to page 1 hides it, and swiping back to page
        // 0 shows it again.
        if (i2 == 0) {
            LinearLayout linearLayout = (LinearLayout) this.activity.findCachedView(R.id.crear_nuevo_proyecto_button);
            Intrinsics.checkNotNullExpressionValue(linearLayout, "crear_nuevo_proyecto_button");
            // View.GONE below hides the button without keeping its space.
            linearLayout.setVisibility(View.VISIBLE);
            return;
        }
        LinearLayout linearLayout2 = (LinearLayout) this.activity.findCachedView(R.id.crear_nuevo_proyecto_button);
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "crear_nuevo_proyecto_button");
        linearLayout2.setVisibility(View.GONE);
    }
}
