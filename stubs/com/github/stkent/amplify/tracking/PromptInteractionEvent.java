// Stand-in for Amplify 2.x (com.github.stkent:amplify), not served here.
// The answers a user can give in the feedback prompt; Amplify counts each one.
package com.github.stkent.amplify.tracking;

public enum PromptInteractionEvent {
    USER_INDICATED_POSITIVE_OPINION,
    USER_INDICATED_CRITICAL_OPINION,
    USER_GAVE_POSITIVE_FEEDBACK,
    USER_DECLINED_POSITIVE_FEEDBACK,
    USER_GAVE_CRITICAL_FEEDBACK,
    USER_DECLINED_CRITICAL_FEEDBACK
}
