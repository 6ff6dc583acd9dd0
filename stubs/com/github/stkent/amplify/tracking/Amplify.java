// Stand-in for Amplify 2.x (com.github.stkent:amplify), not served here.
// Decides when to ask the user for feedback. It keeps the rules it is given (device rules; install, update and
// last-crash cooldowns; rules on how often, when and in which app version each prompt answer was last given),
// records the answers in the SharedPreferences "AMPLIFY_SHARED_PREFERENCES_NAME", and promptIfReady shows the
// prompt view when every rule allows it. A positive or critical answer hands over to the feedback collectors.
package com.github.stkent.amplify.tracking;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.github.stkent.amplify.feedback.IFeedbackCollector;
import com.github.stkent.amplify.prompt.interfaces.IPromptView;
import com.github.stkent.amplify.tracking.interfaces.IEnvironmentBasedRule;
import com.github.stkent.amplify.tracking.interfaces.IEventBasedRule;
import com.github.stkent.amplify.tracking.rules.CooldownDaysRule;
import com.github.stkent.amplify.tracking.rules.GooglePlayStoreRule;
import com.github.stkent.amplify.tracking.rules.MaximumCountRule;
import com.github.stkent.amplify.tracking.rules.VersionChangedRule;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class Amplify {
    private static final String PREFS_NAME = "AMPLIFY_SHARED_PREFERENCES_NAME";
    private static final String LAST_CRASH_TIME = "AMPLIFY_LAST_CRASH_TIME";

    private static Amplify sharedInstance;
    private static boolean crashHandlerInstalled;

    private final Application application;
    private final SharedPreferences prefs;

    private IFeedbackCollector[] positiveFeedbackCollectors;
    private IFeedbackCollector[] criticalFeedbackCollectors;

    private final List<IEnvironmentBasedRule> environmentRules = new ArrayList<>();
    private IEventBasedRule installTimeRule;
    private IEventBasedRule lastUpdateTimeRule;
    private IEventBasedRule lastCrashTimeRule;
    private final Map<PromptInteractionEvent, List<IEventBasedRule>> totalCountRules = new EnumMap<>(PromptInteractionEvent.class);
    private final Map<PromptInteractionEvent, List<IEventBasedRule>> lastTimeRules = new EnumMap<>(PromptInteractionEvent.class);
    private final Map<PromptInteractionEvent, List<IEventBasedRule>> lastVersionRules = new EnumMap<>(PromptInteractionEvent.class);

    private Amplify(Application application) {
        this.application = application;
        this.prefs = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Creates the shared instance for this application (once per Application object) and returns it. */
    public static synchronized Amplify initSharedInstance(Application application) {
        if (sharedInstance == null || sharedInstance.application != application) {
            sharedInstance = new Amplify(application);
        }
        installCrashRecorder();
        return sharedInstance;
    }

    public static synchronized Amplify getSharedInstance() {
        if (sharedInstance == null) {
            throw new IllegalStateException("You must call initSharedInstance before calling getSharedInstance.");
        }
        return sharedInstance;
    }

    public Amplify setPositiveFeedbackCollectors(IFeedbackCollector... collectors) {
        this.positiveFeedbackCollectors = collectors;
        return this;
    }

    public Amplify setCriticalFeedbackCollectors(IFeedbackCollector... collectors) {
        this.criticalFeedbackCollectors = collectors;
        return this;
    }

    public Amplify addEnvironmentBasedRule(IEnvironmentBasedRule rule) {
        environmentRules.add(rule);
        return this;
    }

    /** Days that must pass after the app's first install. */
    public Amplify setInstallTimeCooldownDays(int days) {
        installTimeRule = new CooldownDaysRule(days);
        return this;
    }

    /** Days that must pass after the app's last update. */
    public Amplify setLastUpdateTimeCooldownDays(int days) {
        lastUpdateTimeRule = new CooldownDaysRule(days);
        return this;
    }

    /** Days that must pass after the app last crashed. */
    public Amplify setLastCrashTimeCooldownDays(int days) {
        lastCrashTimeRule = new CooldownDaysRule(days);
        return this;
    }

    /** A rule on how many times the event happened. */
    public Amplify addTotalEventCountRule(PromptInteractionEvent event, IEventBasedRule rule) {
        add(totalCountRules, event, rule);
        return this;
    }

    /** A rule on when (ms) the event last happened. */
    public Amplify addLastEventTimeRule(PromptInteractionEvent event, IEventBasedRule rule) {
        add(lastTimeRules, event, rule);
        return this;
    }

    /** A rule on the app version code the event last happened in. */
    public Amplify addLastEventVersionRule(PromptInteractionEvent event, IEventBasedRule rule) {
        add(lastVersionRules, event, rule);
        return this;
    }

    /**
     * Play Store installed; 7 days after install, last update and last crash; never again after positive
     * feedback; critical feedback or a declined question only asked again in a new app version.
     */
    public Amplify applyAllDefaultRules() {
        addEnvironmentBasedRule(new GooglePlayStoreRule());
        setInstallTimeCooldownDays(7);
        setLastUpdateTimeCooldownDays(7);
        setLastCrashTimeCooldownDays(7);
        addTotalEventCountRule(PromptInteractionEvent.USER_GAVE_POSITIVE_FEEDBACK, new MaximumCountRule(1));
        addLastEventVersionRule(PromptInteractionEvent.USER_GAVE_CRITICAL_FEEDBACK, new VersionChangedRule());
        addLastEventVersionRule(PromptInteractionEvent.USER_DECLINED_CRITICAL_FEEDBACK, new VersionChangedRule());
        addLastEventVersionRule(PromptInteractionEvent.USER_DECLINED_POSITIVE_FEEDBACK, new VersionChangedRule());
        return this;
    }

    /** Whether every rule allows the prompt now. */
    public boolean shouldPrompt() {
        for (IEnvironmentBasedRule rule : environmentRules) {
            if (!rule.shouldAllowFeedbackPrompt(application)) {
                return false;
            }
        }
        PackageInfo info = packageInfo();
        if (installTimeRule != null && info != null
                && !installTimeRule.shouldAllowFeedbackPrompt(application, info.firstInstallTime)) {
            return false;
        }
        if (lastUpdateTimeRule != null && info != null
                && !lastUpdateTimeRule.shouldAllowFeedbackPrompt(application, info.lastUpdateTime)) {
            return false;
        }
        if (lastCrashTimeRule != null && !allows(lastCrashTimeRule, LAST_CRASH_TIME)) {
            return false;
        }
        return allowsAll(totalCountRules, "_COUNT") && allowsAll(lastTimeRules, "_TIME")
                && allowsAll(lastVersionRules, "_VERSION");
    }

    /** Shows the prompt view (starting at the opinion question) when the rules allow it. */
    public void promptIfReady(IPromptView promptView) {
        if (positiveFeedbackCollectors == null || criticalFeedbackCollectors == null) {
            throw new IllegalStateException("Must finish configuration before attempting to prompt.");
        }
        if (shouldPrompt()) {
            promptView.queryUserOpinion();
        }
    }

    /**
     * Records a prompt answer (count, time, app version). Positive or critical feedback is then handed to the
     * first collector that can take it.
     */
    public void notifyEventTriggered(PromptInteractionEvent event) {
        String key = event.name();
        prefs.edit()
                .putLong(key + "_COUNT", prefs.getLong(key + "_COUNT", 0L) + 1)
                .putLong(key + "_TIME", System.currentTimeMillis())
                .putLong(key + "_VERSION", versionCode())
                .apply();
        IFeedbackCollector[] collectors = null;
        if (event == PromptInteractionEvent.USER_GAVE_POSITIVE_FEEDBACK) {
            collectors = positiveFeedbackCollectors;
        } else if (event == PromptInteractionEvent.USER_GAVE_CRITICAL_FEEDBACK) {
            collectors = criticalFeedbackCollectors;
        }
        if (collectors != null) {
            for (IFeedbackCollector collector : collectors) {
                if (collector.collectFeedback(application)) {
                    break;
                }
            }
        }
    }

    private static void add(Map<PromptInteractionEvent, List<IEventBasedRule>> rules,
                            PromptInteractionEvent event, IEventBasedRule rule) {
        List<IEventBasedRule> list = rules.get(event);
        if (list == null) {
            list = new ArrayList<>();
            rules.put(event, list);
        }
        list.add(rule);
    }

    private boolean allowsAll(Map<PromptInteractionEvent, List<IEventBasedRule>> rules, String suffix) {
        for (Map.Entry<PromptInteractionEvent, List<IEventBasedRule>> entry : rules.entrySet()) {
            for (IEventBasedRule rule : entry.getValue()) {
                if (!allows(rule, entry.getKey().name() + suffix)) {
                    return false;
                }
            }
        }
        return true;
    }

    private boolean allows(IEventBasedRule rule, String key) {
        if (!prefs.contains(key)) {
            return rule.shouldAllowFeedbackPromptByDefault();
        }
        return rule.shouldAllowFeedbackPrompt(application, prefs.getLong(key, 0L));
    }

    private PackageInfo packageInfo() {
        try {
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private long versionCode() {
        PackageInfo info = packageInfo();
        if (info == null) {
            return -1;
        }
        return Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
    }

    /** Records the time of an uncaught exception for the last-crash cooldown, then lets it go on. */
    private static void installCrashRecorder() {
        if (crashHandlerInstalled) {
            return;
        }
        crashHandlerInstalled = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                Amplify amplify = sharedInstance;
                if (amplify != null) {
                    amplify.prefs.edit().putLong(LAST_CRASH_TIME, System.currentTimeMillis()).commit();
                }
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }
}
