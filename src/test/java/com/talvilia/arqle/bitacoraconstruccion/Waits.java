/*
 * Collects the polling helpers the Robolectric tests share. Each helper loops until a condition
 * holds or a 20-second wall-clock limit passes, running the paused main looper between checks so
 * work posted from Room and other threads reaches the main thread. waitFor moves the looper's
 * clock on through idle so delayed posts come due, while waitIdle and await only run what is
 * already due. off moves a blocking call onto a worker, and texts gathers what a screen or a row
 * shows for the checks.
 */
package com.talvilia.arqle.bitacoraconstruccion;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The Robolectric tests' shared waits: Room and the app's jobs work on other threads, so a test runs
 * the main looper until what it expects has happened. Static-import what a test uses.
 */
public final class Waits {
    /**
     * A wall-clock limit, not looper time; a check that never passes fails after about 20 s.
     */
    private static final long TIMEOUT_MS = 20_000;

    private Waits() {
    }

    public interface Check {
        boolean ok() throws Exception;
    }

    /** Runs the main looper, its clock moved on by 50 ms (posted delays come due). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Runs the main looper in 50 ms steps ({@link #idle()}) until the check passes. */
    public static void waitFor(String what, Check check) throws Exception {
        long until = System.currentTimeMillis() + TIMEOUT_MS;
        while (System.currentTimeMillis() < until) {
            idle();
            if (check.ok()) return;
            // The short sleep gives worker threads real time between passes, since running the
            // looper does not advance them.
            Thread.sleep(20);
        }
        throw new AssertionError("timed out: " + what);
    }

    /**
     * Until the check passes, runs what is due on the main looper without moving its clock on
     * (posted delays do not come due).
     */
    public static void waitIdle(String what, Check check) throws Exception {
        long until = System.currentTimeMillis() + TIMEOUT_MS;
        // The check runs before the first idle, so a condition already true returns at once
        // without running the looper.
        while (!check.ok()) {
            if (System.currentTimeMillis() > until) throw new AssertionError("timed out waiting until " + what);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Runs the main looper (clock not moved on) until read, on a worker, gives non-null. */
    public static <T> T await(String what, Callable<T> read) throws Exception {
        long until = System.currentTimeMillis() + TIMEOUT_MS;
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            // Each pass runs the read on a new worker with a 5 s limit, so a read that hangs fails
            // with a TimeoutException instead of stalling the wait.
            T value = Executors.newSingleThreadExecutor().submit(read).get(5, TimeUnit.SECONDS);
            if (value != null) return value;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Room refuses the main thread, so each database call runs on a worker. */
    public static <T> T off(Callable<T> call) throws Exception {
        // Blocks the caller until the call finishes; a failure comes back wrapped in an
        // ExecutionException.
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    /** The texts of the shown TextViews of the activity (none under a hidden parent). */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A view that is not VISIBLE cuts off its whole subtree, so text under a hidden or gone
        // parent is left out.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The texts of the TextViews under view that are themselves visible (parents not looked at). */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Unlike collect, visibility is checked only on each TextView itself, so a visible
        // TextView under a hidden group still counts.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
