/*
 * Two-page ViewPager2 adapter for the report view: page 0 is the report editor and page 1 the
 * analytics page. The editor is told whether to show all its tabs.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.ReportEditorFragment;
import app.ui.editor.AnalyticsFragment;

public final class ReportTabsAdapter extends FragmentStateAdapter {
    public final boolean showAllTabs;

    /** The report book opened without a new note. */
    public ReportTabsAdapter(FragmentActivity fm) {
        this(fm, false);
    }

    public ReportTabsAdapter(FragmentActivity fm, boolean showAllTabs) {
        super(fm);
        this.showAllTabs = showAllTabs;
    }

    public ReportTabsAdapter(FragmentActivity fm, boolean showAll, int mask) {
        super(fm);
        // Bit 2 of the mask forces false, e.g. mask 3 gives false while mask 1 keeps showAll.
        showAllTabs = (mask & 2) != 0 ? false : showAll;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public Fragment createFragment(int position) {
        // Builds a fresh fragment on each call; any position other than 1 gets the editor.
        return position != 0 ? position != 1 ? new ReportEditorFragment(showAllTabs) : new AnalyticsFragment() : new ReportEditorFragment(this.showAllTabs);
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
