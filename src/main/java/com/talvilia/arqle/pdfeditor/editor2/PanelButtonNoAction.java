package com.talvilia.arqle.pdfeditor.editor2;

import r0.Unit;
import r0.q.b.Function0;
import r0.q.c.Lambda;

/**
 * Shared no-op click action that returns Unit; use INSTANCE instead of creating new ones.
 */
public final class PanelButtonNoAction extends Lambda implements Function0<Unit> {
    public static final PanelButtonNoAction INSTANCE = new PanelButtonNoAction();

    public PanelButtonNoAction() {
        super(0);
    }

    public final void invoke_2() {
    }

    @Override
    public Object invoke() {
        this.invoke_2();
        return Unit.INSTANCE;
    }
}
