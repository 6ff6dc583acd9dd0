/*
 * Completion listener for an in-app review info request; when the request succeeds it logs an
 * Ask_for_review analytics event with count 1.
 */
package app.ui;

import android.os.Bundle;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talvilia.arqle.bitacoraconstruccion.SolidApplication;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewRequestListener implements OnCompleteListener<ReviewInfo> {
    public final SolidApplication application;

    public ReviewRequestListener(SolidApplication solidApplication) {
        this.application = solidApplication;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task<ReviewInfo> task) {
        Intrinsics.checkNotNullParameter(task, "it");
        // A failed request is dropped silently, and this listener only records the event without
        // starting the review flow itself.
        if (task.isSuccessful()) {
            Bundle bundle = new Bundle();
            bundle.putInt("count", 1);
            FirebaseAnalytics.getInstance(this.application).logEvent("Ask_for_review", bundle);
        }
    }
}
