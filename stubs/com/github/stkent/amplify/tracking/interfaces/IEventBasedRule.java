// Stand-in for Amplify 2.x (com.github.stkent:amplify), not served here.
// A rule on one tracked value (a count, a time in ms, or an app version code) that must hold before the prompt
// is shown.
package com.github.stkent.amplify.tracking.interfaces;

import android.content.Context;

public interface IEventBasedRule {
    /** Whether to allow the prompt when the value was never recorded. */
    boolean shouldAllowFeedbackPromptByDefault();

    /** Whether to allow the prompt given the recorded value. */
    boolean shouldAllowFeedbackPrompt(Context context, long trackedValue);
}
