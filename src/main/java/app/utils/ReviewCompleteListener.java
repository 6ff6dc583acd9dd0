/*
 * A shared completion listener for a Play review-info request that does nothing with the finished
 * task.
 */
package app.utils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

public final class ReviewCompleteListener<ResultT> implements OnCompleteListener<ReviewInfo> {
   public static final ReviewCompleteListener instance = new ReviewCompleteListener<>();

   // The review request result is ignored
   @Override
   public final void onComplete(Task<ReviewInfo> it) {
   }
}
