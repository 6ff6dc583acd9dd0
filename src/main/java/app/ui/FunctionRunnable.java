/*
 * Wraps a Kotlin no-argument function as a Runnable; run invokes it and discards its result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FunctionRunnable implements Runnable {

    public final Function0 action;

    @Override
    public final void run() {
        action.invoke();
    }

    public FunctionRunnable(Function0 function0) {
        this.action = function0;
    }
}
