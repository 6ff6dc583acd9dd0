// Stand-in for Amplify 2.x (com.github.stkent:amplify), not served here.
// The texts of the feedback prompt's questions, buttons and thanks; an unset text keeps the prompt's default.
package com.github.stkent.amplify.prompt;

public final class BasePromptViewConfig {
    final String userOpinionQuestionTitle;
    final String userOpinionQuestionSubtitle;
    final String userOpinionQuestionPositiveButtonLabel;
    final String userOpinionQuestionNegativeButtonLabel;
    final String positiveFeedbackQuestionTitle;
    final String positiveFeedbackQuestionSubtitle;
    final String positiveFeedbackQuestionPositiveButtonLabel;
    final String positiveFeedbackQuestionNegativeButtonLabel;
    final String criticalFeedbackQuestionTitle;
    final String criticalFeedbackQuestionSubtitle;
    final String criticalFeedbackQuestionPositiveButtonLabel;
    final String criticalFeedbackQuestionNegativeButtonLabel;
    final String thanksTitle;
    final String thanksSubtitle;
    final Long thanksDisplayTimeMs;

    private BasePromptViewConfig(Builder b) {
        userOpinionQuestionTitle = b.userOpinionQuestionTitle;
        userOpinionQuestionSubtitle = b.userOpinionQuestionSubtitle;
        userOpinionQuestionPositiveButtonLabel = b.userOpinionQuestionPositiveButtonLabel;
        userOpinionQuestionNegativeButtonLabel = b.userOpinionQuestionNegativeButtonLabel;
        positiveFeedbackQuestionTitle = b.positiveFeedbackQuestionTitle;
        positiveFeedbackQuestionSubtitle = b.positiveFeedbackQuestionSubtitle;
        positiveFeedbackQuestionPositiveButtonLabel = b.positiveFeedbackQuestionPositiveButtonLabel;
        positiveFeedbackQuestionNegativeButtonLabel = b.positiveFeedbackQuestionNegativeButtonLabel;
        criticalFeedbackQuestionTitle = b.criticalFeedbackQuestionTitle;
        criticalFeedbackQuestionSubtitle = b.criticalFeedbackQuestionSubtitle;
        criticalFeedbackQuestionPositiveButtonLabel = b.criticalFeedbackQuestionPositiveButtonLabel;
        criticalFeedbackQuestionNegativeButtonLabel = b.criticalFeedbackQuestionNegativeButtonLabel;
        thanksTitle = b.thanksTitle;
        thanksSubtitle = b.thanksSubtitle;
        thanksDisplayTimeMs = b.thanksDisplayTimeMs;
    }

    public static final class Builder {
        private String userOpinionQuestionTitle;
        private String userOpinionQuestionSubtitle;
        private String userOpinionQuestionPositiveButtonLabel;
        private String userOpinionQuestionNegativeButtonLabel;
        private String positiveFeedbackQuestionTitle;
        private String positiveFeedbackQuestionSubtitle;
        private String positiveFeedbackQuestionPositiveButtonLabel;
        private String positiveFeedbackQuestionNegativeButtonLabel;
        private String criticalFeedbackQuestionTitle;
        private String criticalFeedbackQuestionSubtitle;
        private String criticalFeedbackQuestionPositiveButtonLabel;
        private String criticalFeedbackQuestionNegativeButtonLabel;
        private String thanksTitle;
        private String thanksSubtitle;
        private Long thanksDisplayTimeMs;

        public Builder() {}

        public Builder setUserOpinionQuestionTitle(String text) { userOpinionQuestionTitle = text; return this; }

        public Builder setUserOpinionQuestionSubtitle(String text) { userOpinionQuestionSubtitle = text; return this; }

        public Builder setUserOpinionQuestionPositiveButtonLabel(String text) { userOpinionQuestionPositiveButtonLabel = text; return this; }

        public Builder setUserOpinionQuestionNegativeButtonLabel(String text) { userOpinionQuestionNegativeButtonLabel = text; return this; }

        public Builder setPositiveFeedbackQuestionTitle(String text) { positiveFeedbackQuestionTitle = text; return this; }

        public Builder setPositiveFeedbackQuestionSubtitle(String text) { positiveFeedbackQuestionSubtitle = text; return this; }

        public Builder setPositiveFeedbackQuestionPositiveButtonLabel(String text) { positiveFeedbackQuestionPositiveButtonLabel = text; return this; }

        public Builder setPositiveFeedbackQuestionNegativeButtonLabel(String text) { positiveFeedbackQuestionNegativeButtonLabel = text; return this; }

        public Builder setCriticalFeedbackQuestionTitle(String text) { criticalFeedbackQuestionTitle = text; return this; }

        public Builder setCriticalFeedbackQuestionSubtitle(String text) { criticalFeedbackQuestionSubtitle = text; return this; }

        public Builder setCriticalFeedbackQuestionPositiveButtonLabel(String text) { criticalFeedbackQuestionPositiveButtonLabel = text; return this; }

        public Builder setCriticalFeedbackQuestionNegativeButtonLabel(String text) { criticalFeedbackQuestionNegativeButtonLabel = text; return this; }

        public Builder setThanksTitle(String text) { thanksTitle = text; return this; }

        public Builder setThanksSubtitle(String text) { thanksSubtitle = text; return this; }

        /** How long the thanks stay before the prompt hides; unset, they stay. */
        public Builder setThanksDisplayTimeMs(long ms) { thanksDisplayTimeMs = ms; return this; }

        public BasePromptViewConfig build() {
            return new BasePromptViewConfig(this);
        }
    }
}
