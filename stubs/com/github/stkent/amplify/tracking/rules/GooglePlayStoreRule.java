// Stand-in for Amplify 2.x (com.github.stkent:amplify), not served here.
// Allows the prompt only on a device with the Google Play Store app (com.android.vending) installed.
package com.github.stkent.amplify.tracking.rules;

import android.content.Context;
import android.content.pm.PackageManager;

import com.github.stkent.amplify.tracking.interfaces.IEnvironmentBasedRule;

public final class GooglePlayStoreRule implements IEnvironmentBasedRule {
    public GooglePlayStoreRule() {}

    @Override
    public boolean shouldAllowFeedbackPrompt(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
