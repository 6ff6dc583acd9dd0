package app.utils;

import com.google.android.play.core.review.ReviewInfo;

/**
 * Holds no state, so one shared instance serves every review request.
 */
public final class ReviewCompleteListener<ResultT> implements e.g.a.d.a.g.a<ReviewInfo> {
   public static final ReviewCompleteListener instance = new ReviewCompleteListener<>();

   // The review request result is ignored
   @Override
   public final void a(e.g.a.d.a.g.r<ReviewInfo> it) {
   }
}
