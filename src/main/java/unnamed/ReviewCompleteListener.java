/*
 * Completion listener for a ReviewInfo task that only checks that the task argument is not null
 * and then returns. The shared instances NO_OP_FIRST and NO_OP_SECOND, for kinds 0 and 1, behave
 * the same.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

public final class ReviewCompleteListener<ResultT> implements OnCompleteListener<ReviewInfo> {
    public static final ReviewCompleteListener NO_OP_FIRST = new ReviewCompleteListener<>(0);
    public static final ReviewCompleteListener NO_OP_SECOND = new ReviewCompleteListener<>(1);
    public final int kind;

    public ReviewCompleteListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> it) {
        switch (this.kind) {
            case 0:
                // A null task throws from this check. Whether the task succeeded or failed is
                // never examined.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return;
            default:
                throw null;
        }
    }
}
