// Stand-in for Amplify 2.x (com.github.stkent:amplify), not served here.
// A rule on the device (e.g. is the Play Store installed) that must hold before the prompt is shown.
package com.github.stkent.amplify.tracking.interfaces;

import android.content.Context;

public interface IEnvironmentBasedRule {
    boolean shouldAllowFeedbackPrompt(Context context);
}
