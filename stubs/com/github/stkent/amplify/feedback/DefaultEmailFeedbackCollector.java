// Stand-in for Amplify 2.x (com.github.stkent:amplify), not served here.
// Collects critical feedback by opening an e-mail to the given addresses, its subject naming the app.
package com.github.stkent.amplify.feedback;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class DefaultEmailFeedbackCollector implements IFeedbackCollector {
    private final String[] recipients;

    public DefaultEmailFeedbackCollector(String... recipients) {
        this.recipients = recipients;
    }

    @Override
    public boolean collectFeedback(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_EMAIL, recipients)
                .putExtra(Intent.EXTRA_SUBJECT, context.getApplicationInfo().loadLabel(context.getPackageManager())
                        + " Android App Feedback")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
