/*
 * Callback taking a String that ignores it and returns Unit; SiNoButton uses the shared INSTANCE
 * as its onChange until another listener is set.
 */
package com.talvilia.arqle.bitacoraconstruccion.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpChangeListener extends Lambda<Unit> implements Function1<String, Unit> {

    public static final NoOpChangeListener INSTANCE = new NoOpChangeListener();

    @Override
    public Unit invoke(String str) {
        return Unit.INSTANCE;
    }

    public NoOpChangeListener() {
        super(1);
    }
}
