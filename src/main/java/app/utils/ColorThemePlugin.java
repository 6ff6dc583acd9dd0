/*
 * Adjusts the Markwon theme: it sets the block-quote and link colors, and heading sizes that
 * shrink by 0.1 per level, from 1.5 times for the first level down to 1.0 for the sixth.
 */
package app.utils;

import kotlin.jvm.internal.Intrinsics;

public final class ColorThemePlugin extends io.noties.markwon.AbstractMarkwonPlugin {
    @Override
    public void configureTheme(io.noties.markwon.core.MarkwonTheme.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        builder.blockQuoteColor(-16777216);
        builder.linkColor(-16711936);
        builder.headingTextSizeMultipliers(new float[]{1.5f, 1.4f, 1.3f, 1.2f, 1.1f, 1.0f});
    }
}
