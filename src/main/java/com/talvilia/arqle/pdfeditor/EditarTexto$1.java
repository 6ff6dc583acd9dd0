/*
 * Callback taking a String that ignores it and returns Unit; EditarTexto uses its shared INSTANCE
 * when the default-argument constructor is asked for the default callback.
 */
package com.talvilia.arqle.pdfeditor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EditarTexto$1 extends Lambda<Unit> implements Function1<String, Unit> {

    public static final EditarTexto$1 INSTANCE = new EditarTexto$1();

    public EditarTexto$1() {
        super(1);
    }

    @Override
    public Unit invoke(String str) {
        return Unit.INSTANCE;
    }
}
