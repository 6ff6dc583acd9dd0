/*
 * Checks that a ScaleTool line sets the shared Annotation.defaultScaleX. A LineMeasureTool line
 * then takes its text and hit box from it.
 */
package app.editor.dimension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.editor.annotate.Annotation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

/** A scale line sets the page's units; a measured line then shows its length in them and is hit inside its box. */
@RunWith(RobolectricTestRunner.class)
public class LineMeasureToolTest {

    /**
     * Adds both end points, then rebuilds the handles before any value is read.
     */
    private static <T extends LineMeasureTool> T line(T tool, float x1, float y1, float x2, float y2) {
        tool.addPoint(x1, y1);
        tool.addPoint(x2, y2);
        tool.rebuildHandles();
        return tool;
    }

    @Test
    public void scaleLineSetsTheUnitsOfMeasuredLines() {
        Locale.setDefault(Locale.US);
        ScaleTool scale = new ScaleTool();
        scale.scale = 5f;
        line(scale, 0f, 0f, 100f, 0f);
        // A scale of 5 over a 100-pixel line gives 5 / 100 = 0.05 units per pixel.
        assertEquals(0.05f, Annotation.defaultScaleX, 1e-6f);
        assertEquals("Scale = 5.0", scale.dimensionText.text);

        LineMeasureTool measure = line(new LineMeasureTool(), 0f, 0f, 30f, 40f);
        assertEquals(50f, measure.getLength(), 1e-4f);
        // A 30-40 line is 50 pixels long, and 50 × 0.05 shows as 2.50, with a dot because of
        // Locale.US.
        assertEquals("2.50", measure.dimensionText.text);
        assertTrue(measure.contains(15f, 20f));
        assertFalse(measure.contains(40f, 20f));
        // Resets the shared static so later tests start from scale 1.
        Annotation.defaultScaleX = 1f;
    }
}
