/*
 * Zero-argument Kotlin function that does nothing and returns Unit, used as a default button
 * action; INSTANCE is the shared copy.
 */
package com.talvilia.arqle.pdfeditor.editor2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PanelButtonNoAction extends Lambda<Unit> implements Function0<Unit> {
    public static final PanelButtonNoAction INSTANCE = new PanelButtonNoAction();

    public PanelButtonNoAction() {
        super(0);
    }

    public final void invoke_2() {
    }

    @Override
    public Unit invoke() {
        this.invoke_2();
        return Unit.INSTANCE;
    }
}
