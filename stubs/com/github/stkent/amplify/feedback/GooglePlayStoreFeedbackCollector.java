// Stand-in for Amplify 2.x (com.github.stkent:amplify), not served here.
// Collects positive feedback by opening the app's Google Play Store page (market:// link, else the web page).
package com.github.stkent.amplify.feedback;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class GooglePlayStoreFeedbackCollector implements IFeedbackCollector {
    public GooglePlayStoreFeedbackCollector() {}

    @Override
    public boolean collectFeedback(Context context) {
        String packageName = context.getPackageName();
        return open(context, "market://details?id=" + packageName)
                || open(context, "https://play.google.com/store/apps/details?id=" + packageName);
    }

    private static boolean open(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
