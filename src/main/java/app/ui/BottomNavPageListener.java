/*
 * Keeps a bottom navigation bar in step with a ViewPager2. Each time a page is selected, the menu
 * item with the same index is checked. Only pages 0 to 2 are mirrored, and a later page leaves the
 * current check as it is.
 */
package app.ui;

import android.view.MenuItem;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talvilia.arqle.bitacoraconstruccion.MainActivity;
import com.talvilia.arqle.bitacoraconstruccion.R;

import kotlin.jvm.internal.Intrinsics;

public final class BottomNavPageListener extends ViewPager2.OnPageChangeCallback {

    public final MainActivity activity;

    public BottomNavPageListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // The page index is used directly as the menu index, so selecting page 1 checks the second
        // menu item. Any position above 2 skips the lookup, so getItem is never asked for an index
        // past 2.
        if (position <= 2) {
            MainActivity mainActivity = this.activity;
            BottomNavigationView container = (BottomNavigationView) mainActivity.findCachedView(R.id.bottom_nav);
            Intrinsics.checkNotNullExpressionValue(container, "bottom_nav");
            MenuItem item = container.getMenu().getItem(position);
            Intrinsics.checkNotNullExpressionValue(item, "bottom_nav.menu.getItem(position)");
            item.setChecked(true);
        }

    }
}
