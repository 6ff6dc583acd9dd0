// Stand-in for Amplify 2.x (com.github.stkent:amplify), not served here.
// Allows the prompt once at least the given number of days has passed since the tracked time (ms).
package com.github.stkent.amplify.tracking.rules;

import android.content.Context;

import com.github.stkent.amplify.tracking.interfaces.IEventBasedRule;

import java.util.concurrent.TimeUnit;

public final class CooldownDaysRule implements IEventBasedRule {
    private final long cooldownPeriodDays;

    public CooldownDaysRule(long cooldownPeriodDays) {
        if (cooldownPeriodDays <= 0) {
            throw new IllegalStateException("Cooldown days rule must be configured with a positive cooldown period");
        }
        this.cooldownPeriodDays = cooldownPeriodDays;
    }

    @Override
    public boolean shouldAllowFeedbackPromptByDefault() {
        return true;
    }

    @Override
    public boolean shouldAllowFeedbackPrompt(Context context, long trackedTimeMs) {
        return System.currentTimeMillis() - trackedTimeMs >= TimeUnit.DAYS.toMillis(cooldownPeriodDays);
    }
}
