/*
 * Sets tab titles for a TabLayoutMediator: position 0 gets "Reportes" and position 1 gets
 * "Analiticas". Any other position keeps its text unchanged. The provider is shared through
 * INSTANCE.
 */
package app.ui;

import com.google.android.material.tabs.TabLayout;

import com.google.android.material.tabs.TabLayoutMediator;

public final class TabTitleProvider implements TabLayoutMediator.TabConfigurationStrategy {
    public static final TabTitleProvider INSTANCE = new TabTitleProvider();

    public TabTitleProvider() {
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        if (i == 0) {
            tab.setText("Reportes");
        } else if (i == 1) {
            tab.setText("Analiticas");
        }
    }
}
