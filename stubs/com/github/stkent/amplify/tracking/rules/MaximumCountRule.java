// Stand-in for Amplify 2.x (com.github.stkent:amplify), not served here.
// Allows the prompt while the tracked event happened fewer than the given number of times.
package com.github.stkent.amplify.tracking.rules;

import android.content.Context;

import com.github.stkent.amplify.tracking.interfaces.IEventBasedRule;

public final class MaximumCountRule implements IEventBasedRule {
    private final int maximumCount;

    public MaximumCountRule(int maximumCount) {
        if (maximumCount <= 0) {
            throw new IllegalStateException("Maximum count rule must be configured with a positive threshold");
        }
        this.maximumCount = maximumCount;
    }

    @Override
    public boolean shouldAllowFeedbackPromptByDefault() {
        return true;
    }

    @Override
    public boolean shouldAllowFeedbackPrompt(Context context, long count) {
        return count < maximumCount;
    }
}
