// Stand-in for Amplify 2.x (com.github.stkent:amplify), not served here.
// The feedback prompt placed in a layout. It stays empty until Amplify.promptIfReady starts it; then it asks
// "enjoying the app?", then for a review (yes) or for feedback (no), then thanks. Each answer is recorded through
// Amplify.notifyEventTriggered; declining hides the prompt.
package com.github.stkent.amplify.prompt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.stkent.amplify.prompt.interfaces.IPromptView;
import com.github.stkent.amplify.tracking.Amplify;
import com.github.stkent.amplify.tracking.PromptInteractionEvent;

/**
 * This stub builds its views in code from plain TextViews, Buttons and LinearLayouts, unlike
 * Amplify's own prompt view, which inflates the library's layout resources.
 */
public class DefaultLayoutPromptView extends FrameLayout implements IPromptView {
    private BasePromptViewConfig baseConfig = new BasePromptViewConfig.Builder().build();
    private DefaultLayoutPromptViewConfig layoutConfig = new DefaultLayoutPromptViewConfig.Builder().build();

    public DefaultLayoutPromptView(Context context) {
        this(context, null);
    }

    public DefaultLayoutPromptView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void applyBaseConfig(BasePromptViewConfig config) {
        checkNotShown();
        this.baseConfig = config;
    }

    public void applyConfig(DefaultLayoutPromptViewConfig config) {
        checkNotShown();
        this.layoutConfig = config;
    }

    @Override
    public void queryUserOpinion() {
        BasePromptViewConfig c = baseConfig;
        show(or(c.userOpinionQuestionTitle, "Enjoying the app?"), c.userOpinionQuestionSubtitle,
                or(c.userOpinionQuestionPositiveButtonLabel, "Yes!"),
                or(c.userOpinionQuestionNegativeButtonLabel, "No"),
                new Runnable() {
                    @Override
                    public void run() {
                        event(PromptInteractionEvent.USER_INDICATED_POSITIVE_OPINION);
                        askPositiveFeedback();
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                        event(PromptInteractionEvent.USER_INDICATED_CRITICAL_OPINION);
                        askCriticalFeedback();
                    }
                });
    }

    private void askPositiveFeedback() {
        BasePromptViewConfig c = baseConfig;
        show(or(c.positiveFeedbackQuestionTitle, "Would you rate the app in the Play Store?"),
                c.positiveFeedbackQuestionSubtitle,
                or(c.positiveFeedbackQuestionPositiveButtonLabel, "Sure"),
                or(c.positiveFeedbackQuestionNegativeButtonLabel, "Not now"),
                new Runnable() {
                    @Override
                    public void run() {
                        event(PromptInteractionEvent.USER_GAVE_POSITIVE_FEEDBACK);
                        thankUser();
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                        event(PromptInteractionEvent.USER_DECLINED_POSITIVE_FEEDBACK);
                        dismiss();
                    }
                });
    }

    private void askCriticalFeedback() {
        BasePromptViewConfig c = baseConfig;
        show(or(c.criticalFeedbackQuestionTitle, "Would you tell us what to improve?"),
                c.criticalFeedbackQuestionSubtitle,
                or(c.criticalFeedbackQuestionPositiveButtonLabel, "Sure"),
                or(c.criticalFeedbackQuestionNegativeButtonLabel, "Not now"),
                new Runnable() {
                    @Override
                    public void run() {
                        event(PromptInteractionEvent.USER_GAVE_CRITICAL_FEEDBACK);
                        thankUser();
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                        event(PromptInteractionEvent.USER_DECLINED_CRITICAL_FEEDBACK);
                        dismiss();
                    }
                });
    }

    private void thankUser() {
        BasePromptViewConfig c = baseConfig;
        show(or(c.thanksTitle, "Thanks for your feedback!"), c.thanksSubtitle, null, null, null, null);
        if (c.thanksDisplayTimeMs != null) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, c.thanksDisplayTimeMs);
        }
    }

    private void dismiss() {
        removeAllViews();
        setVisibility(GONE);
    }

    private void show(String title, String subtitle, String positiveLabel, String negativeLabel,
                      final Runnable onPositive, final Runnable onNegative) {
        DefaultLayoutPromptViewConfig colors = layoutConfig;
        Context context = getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        if (colors.backgroundColor != null) {
            content.setBackgroundColor(colors.backgroundColor);
        }

        TextView titleView = new TextView(context);
        titleView.setText(title);
        color(titleView, colors.titleTextColor != null ? colors.titleTextColor : colors.foregroundColor);
        content.addView(titleView);

        if (subtitle != null) {
            TextView subtitleView = new TextView(context);
            subtitleView.setText(subtitle);
            color(subtitleView, colors.subtitleTextColor != null ? colors.subtitleTextColor : colors.foregroundColor);
            content.addView(subtitleView);
        }

        if (positiveLabel != null && negativeLabel != null) {
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            buttons.addView(button(positiveLabel, colors.positiveButtonTextColor,
                    colors.positiveButtonBackgroundColor != null ? colors.positiveButtonBackgroundColor : colors.foregroundColor,
                    onPositive));
            buttons.addView(button(negativeLabel, colors.negativeButtonTextColor,
                    colors.negativeButtonBackgroundColor != null ? colors.negativeButtonBackgroundColor : colors.foregroundColor,
                    onNegative));
            content.addView(buttons);
        }

        removeAllViews();
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(VISIBLE);
    }

    private Button button(String label, Integer textColor, Integer backgroundColor, final Runnable action) {
        Button button = new Button(getContext());
        button.setText(label);
        color(button, textColor);
        if (backgroundColor != null) {
            button.setBackgroundColor(backgroundColor);
        }
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action.run();
            }
        });
        return button;
    }

    private static void color(TextView view, Integer color) {
        if (color != null) {
            view.setTextColor(color);
        }
    }

    private static String or(String text, String fallback) {
        return text != null ? text : fallback;
    }

    private static void event(PromptInteractionEvent event) {
        Amplify.getSharedInstance().notifyEventTriggered(event);
    }

    private void checkNotShown() {
        if (getChildCount() > 0) {
            throw new IllegalStateException("Configuration cannot be changed after the prompt is first displayed.");
        }
    }
}
