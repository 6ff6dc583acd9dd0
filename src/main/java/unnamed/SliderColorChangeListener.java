/*
 * Two-argument callback for a SliderView that receives a channel value and a flag saying whether
 * the change came from the user. Kind 0 writes the value into the text_red view, kind 1 into
 * text_green and kind 2 into text_blue. Each branch gets its TextView from the target's a method,
 * called with the matching resource id. It then calls SliderView.b with the target and the flag.
 */
package unnamed;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import net.mm2d.color.chooser.SliderView;

public final class SliderColorChangeListener extends Lambda<Unit> implements Function2<Integer, Boolean, Unit> {
    public final int kind;
    public final Object target;

    public SliderColorChangeListener(int i, Object obj) {
        super(2);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Unit invoke(Integer p1, Boolean p2) {
        switch (this.kind) {
            case 0:
                // The number is shown as plain decimal text, so a value of 128 appears as "128".
                int value = ((Number) p1).intValue();
                final boolean fromUser = ((Boolean) p2).booleanValue();
                TextView text_red = (TextView) ((SliderView) this.target).a(com.talvilia.arqle.bitacoraconstruccion.R.id.text_red);
                // A null view fails this check and throws before any text is set.
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(text_red, "text_red");
                text_red.setText(String.valueOf(value));
                // b runs after the label is updated and receives the same fromUser flag that the
                // slider passed in.
                SliderView.b((SliderView) this.target, fromUser);
                return Unit.INSTANCE;
            case 1:
                int value2 = ((Number) p1).intValue();
                final boolean fromUser2 = ((Boolean) p2).booleanValue();
                TextView text_green = (TextView) ((SliderView) this.target).a(com.talvilia.arqle.bitacoraconstruccion.R.id.text_green);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(text_green, "text_green");
                text_green.setText(String.valueOf(value2));
                SliderView.b((SliderView) this.target, fromUser2);
                return Unit.INSTANCE;
            case 2:
                int value3 = ((Number) p1).intValue();
                final boolean fromUser3 = ((Boolean) p2).booleanValue();
                TextView text_blue = (TextView) ((SliderView) this.target).a(com.talvilia.arqle.bitacoraconstruccion.R.id.text_blue);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(text_blue, "text_blue");
                text_blue.setText(String.valueOf(value3));
                SliderView.b((SliderView) this.target, fromUser3);
                return Unit.INSTANCE;
            // Any kind other than 0, 1 or 2 throws a NullPointerException.
            default:
                throw null;
        }
    }
}
