/*
 * Static helpers for Path and PointF. They build a rounded box centered on a point, with a variant
 * that fills masked-out size and radius with dp defaults. They also give componentwise subtraction
 * and multiplication, each returning a new PointF.
 */
package app.editor.annotate;

import android.graphics.Path;
import android.graphics.PointF;

import app.ui.BitaUtils;

public final class PointOpsKt {
    /**
     * Appends a box to the given path without resetting it, spanning center minus half the size to
     * center plus half, with every corner using radius. For example, center (50, 50) with size 20
     * by 10 gives (40, 45)-(60, 55). Returns the same path.
     */
    public static final Path addRoundedBox(Path $this$addRoundedBox, PointF center, float width, float height, float radius) {
        float left = center.x - width / 2.0f;
        float top = center.y - height / 2.0f;
        float right = center.x + width / 2.0f;
        float bottom = center.y + height / 2.0f;
		float topRightRadii = radius;
		float bottomRightRadii = radius;
		float bottomLeftRadii = radius;
		float topLeftRadii = radius;

        float[] radii = new float[] {
			topLeftRadii, topLeftRadii,
			topRightRadii, topRightRadii,
			bottomRightRadii, bottomRightRadii,
			bottomLeftRadii, bottomLeftRadii
		};
        $this$addRoundedBox.addRoundRect(left, top, right, bottom, radii, Path.Direction.CCW);
        return $this$addRoundedBox;
    }

    /**
     * Bit 2 replaces width with 10dp, bit 4 replaces height with 10dp, and bit 8 replaces radius
     * with 5dp. So with mask 8 the radius passed in is ignored.
     */
    public static Path addRoundedBoxWithDefaults(Path $this$addRoundedBoxWithDefaults, PointF center, float width, float height, float radius, int mask) {
        if ((mask & 2) != 0) {
			width = BitaUtils.dpToPx(10f);
		}

        if ((mask & 4) != 0) {
			height = BitaUtils.dpToPx(10f);
		}

        if ((mask & 8) != 0) {
			radius = BitaUtils.dpToPx(5f);
		}

        return addRoundedBox($this$addRoundedBoxWithDefaults, center, width, height, radius);
    }

    public static final PointF minus(PointF $this$minus, PointF value) {
		float x = $this$minus.x - value.x;
		float y = $this$minus.y - value.y;
        return new PointF(x, y);
    }

    public static final PointF times(PointF $this$times, PointF value) {
        return new PointF($this$times.x * value.x, $this$times.y * value.y);
    }
}
