/*
 * Shared tab configuration strategy for a TabLayoutMediator that titles the first three tabs
 * Recursos, Materiales and Mano obra.
 */
package app.ui;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class TabTitleConfigurer implements TabLayoutMediator.TabConfigurationStrategy {
    public static final TabTitleConfigurer instance = new TabTitleConfigurer();

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        // Positions beyond 2 keep whatever text the tab already has.
        if (i == 0) {
            tab.setText("Recursos");
        } else if (i == 1) {
            tab.setText("Materiales");
        } else if (i == 2) {
            tab.setText("Mano obra");
        }
    }
}
