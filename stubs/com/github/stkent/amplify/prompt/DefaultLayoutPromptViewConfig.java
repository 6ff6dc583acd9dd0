// Stand-in for Amplify 2.x (com.github.stkent:amplify), not served here.
// The colours of the default prompt layout; an unset value keeps the default look.
package com.github.stkent.amplify.prompt;

/**
 * Copies the eight optional prompt colours set on its Builder into package-visible fields at build
 * time; any colour never set stays null.
 */
public final class DefaultLayoutPromptViewConfig {
    final Integer foregroundColor;
    final Integer backgroundColor;
    final Integer titleTextColor;
    final Integer subtitleTextColor;
    final Integer positiveButtonTextColor;
    final Integer positiveButtonBackgroundColor;
    final Integer negativeButtonTextColor;
    final Integer negativeButtonBackgroundColor;

    private DefaultLayoutPromptViewConfig(Builder b) {
        foregroundColor = b.foregroundColor;
        backgroundColor = b.backgroundColor;
        titleTextColor = b.titleTextColor;
        subtitleTextColor = b.subtitleTextColor;
        positiveButtonTextColor = b.positiveButtonTextColor;
        positiveButtonBackgroundColor = b.positiveButtonBackgroundColor;
        negativeButtonTextColor = b.negativeButtonTextColor;
        negativeButtonBackgroundColor = b.negativeButtonBackgroundColor;
    }

    public static final class Builder {
        private Integer foregroundColor;
        private Integer backgroundColor;
        private Integer titleTextColor;
        private Integer subtitleTextColor;
        private Integer positiveButtonTextColor;
        private Integer positiveButtonBackgroundColor;
        private Integer negativeButtonTextColor;
        private Integer negativeButtonBackgroundColor;

        public Builder() {}

        /** Default colour of the texts and of the button fills. */
        public Builder setForegroundColor(int color) { foregroundColor = color; return this; }

        /** Fill of the prompt. */
        public Builder setBackgroundColor(int color) { backgroundColor = color; return this; }

        public Builder setTitleTextColor(int color) { titleTextColor = color; return this; }

        public Builder setSubtitleTextColor(int color) { subtitleTextColor = color; return this; }

        public Builder setPositiveButtonTextColor(int color) { positiveButtonTextColor = color; return this; }

        public Builder setPositiveButtonBackgroundColor(int color) { positiveButtonBackgroundColor = color; return this; }

        public Builder setNegativeButtonTextColor(int color) { negativeButtonTextColor = color; return this; }

        public Builder setNegativeButtonBackgroundColor(int color) { negativeButtonBackgroundColor = color; return this; }

        public DefaultLayoutPromptViewConfig build() {
            return new DefaultLayoutPromptViewConfig(this);
        }
    }
}
