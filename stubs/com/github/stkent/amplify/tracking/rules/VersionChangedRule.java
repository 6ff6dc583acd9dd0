// Stand-in for Amplify 2.x (com.github.stkent:amplify), not served here.
// Allows the prompt only when the app's version code differs from the one tracked with the event (i.e. the app
// was updated since).
package com.github.stkent.amplify.tracking.rules;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.github.stkent.amplify.tracking.interfaces.IEventBasedRule;

public final class VersionChangedRule implements IEventBasedRule {
    public VersionChangedRule() {}

    @Override
    public boolean shouldAllowFeedbackPromptByDefault() {
        return true;
    }

    @Override
    public boolean shouldAllowFeedbackPrompt(Context context, long trackedVersionCode) {
        return versionCode(context) != trackedVersionCode;
    }

    /** The app's version code, or -1 when the package cannot be read. */
    private static long versionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
