// Stand-in for Amplify 2.x (com.github.stkent:amplify), not served here.
// Takes the user's feedback somewhere (store page, e-mail); answers whether it could.
package com.github.stkent.amplify.feedback;

import android.content.Context;

public interface IFeedbackCollector {
    boolean collectFeedback(Context context);
}
