/*
 * Callback taking an Integer that only unboxes it and returns Unit; TextEditorView uses the shared
 * INSTANCE as onKeyDown until another listener is set.
 */
package com.talvilia.arqle.bitacoraconstruccion.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpKeyListener extends Lambda<Unit> implements Function1<Integer, Unit> {

    public static final NoOpKeyListener INSTANCE = new NoOpKeyListener();

    @Override
    public Unit invoke(Integer num) {
        num.intValue();
        return Unit.INSTANCE;
    }

    public NoOpKeyListener() {
        super(1);
    }
}
