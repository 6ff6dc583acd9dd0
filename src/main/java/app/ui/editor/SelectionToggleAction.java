/*
 * Toggles one analysis item's visibility and redraws the line chart with only the visible items.
 * It flips the flag, collects the labels of visible items in list order and looks up each visible
 * item's data series by label in the GraphData. It then converts the values to Float and sets the
 * chart's yValues and labels before recalculating and restarting the animation.
 */
package app.ui.editor;

import java.util.ArrayList;
import java.util.List;

import app.chart.LineChart;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectionToggleAction extends Lambda<Unit> implements Function1<AnalyticsFragment.AnalysisItem, Unit> {
    public final AnalyticsFragment editor;
    public final List items;
    public final AnalyticsFragment.GraphData colors;
    public final AnalyticsFragment.AnalysisAdapter panel;

    @Override
    public Unit invoke(AnalyticsFragment.AnalysisItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // XOR with true flips the flag: true becomes false and false becomes true.
        item.visible ^= true;

        // Labels of the visible items
        ArrayList visibleItems = new ArrayList<>();
        for (Object element : (Iterable<?>) this.items) {
            if (((AnalyticsFragment.AnalysisItem) element).visible) {
                visibleItems.add(element);
            }
        }
        ArrayList<String> filteredLabels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(visibleItems, 10));
        for (AnalyticsFragment.AnalysisItem it : (ArrayList<AnalyticsFragment.AnalysisItem>) visibleItems) {
            filteredLabels.add(it.label);
        }

        // Series of the visible items that have data
        ArrayList filteredColors = new ArrayList<>();
        // Labels come from every visible item, but a series is added only when its label is found
        // in seriesLabels. That index links the two parallel GraphData lists.
        for (AnalyticsFragment.AnalysisItem it : (List<AnalyticsFragment.AnalysisItem>) this.items) {
            if (it.visible) {
                int idx = this.colors.seriesLabels.indexOf(it.label);
                if (idx >= 0) {
                    filteredColors.add(this.colors.series.get(idx));
                }
            }
        }
        filteredLabels.size();
        filteredColors.size();

        LineChart editorChart = this.editor.getDrawer();
        ArrayList yValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filteredColors, 10));
        // For example, a series [1, 2.5] holding an Integer and a Double becomes [1.0f, 2.5f].
        for (Object series : filteredColors) {
            Iterable values = (List) series;
            ArrayList<Float> floats = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(values, 10));
            for (Number number : (Iterable<Number>) values) {
                floats.add(Float.valueOf(number.floatValue()));
            }
            yValues.add(floats);
        }
        editorChart.yValues = yValues;
        LineChart labelChart = this.editor.getDrawer();
        labelChart.labels = filteredLabels;

        // Restart the chart animation from the beginning
        LineChart chart = this.editor.getDrawer();
        // recalculate runs after both yValues and labels are replaced, so it sees the new data.
        chart.recalculate();
        chart.startAnimation();
        return Unit.INSTANCE;
    }

    public SelectionToggleAction(AnalyticsFragment editor, List items, AnalyticsFragment.GraphData colors, AnalyticsFragment.AnalysisAdapter panel) {
        super(1);
        this.editor = editor;
        this.items = items;
        this.colors = colors;
        this.panel = panel;
    }
}
