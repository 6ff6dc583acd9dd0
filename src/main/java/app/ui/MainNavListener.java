/*
 * Maps bottom-navigation items to pages of the main ViewPager2 and scrolls to them with animation:
 * projects goes to page 0, plans to page 1 and tasks to page 2.
 */
package app.ui;

import android.view.MenuItem;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talvilia.arqle.bitacoraconstruccion.MainActivity;
import com.talvilia.arqle.bitacoraconstruccion.R;

import kotlin.jvm.internal.Intrinsics;

public final class MainNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity receiver;

    public MainNavListener(MainActivity receiver) {
        this.receiver = receiver;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Returning true lets the bar show the tapped item as selected. An unknown id returns
        // false, which leaves the pager where it is and the bar's previous selection in place.
        switch (it.getItemId()) {
            case R.id.action_planos:
                ((ViewPager2) this.receiver.findCachedView(R.id.main_pager)).setCurrentItem(1, true);
                return true;
            case R.id.action_proyectos:
                ((ViewPager2) this.receiver.findCachedView(R.id.main_pager)).setCurrentItem(0, true);
                return true;
            case R.id.action_tareas:
                ((ViewPager2) this.receiver.findCachedView(R.id.main_pager)).setCurrentItem(2, true);
                return true;
            default:
                return false;
        }
    }
}
