/*
 * Returns the chart color for one analysis item by finding its label in the drawer's labels and
 * reading the color at the same index. The two lists are treated as parallel, and an unknown label
 * gets "#cccccc".
 */
package app.ui.editor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ColorLookup extends Lambda<String> implements Function0<String> {
    public final AnalyticsFragment owner;
    public final AnalyticsFragment.AnalysisItem item;

    @Override
    public String invoke() {
        int idx = this.owner.getDrawer().labels.indexOf(this.item.label);
        return idx == -1 ? "#cccccc" : (String)this.owner.getDrawer().colors.get(idx);
    }

    public ColorLookup(AnalyticsFragment owner, AnalyticsFragment.AnalysisItem item) {
        super(0);
        this.owner = owner;
        this.item = item;
    }
}
