/*
 * A view that draws nothing of its own. On each onDraw it calls every chart in drawers, in list
 * order, passing itself and the canvas.
 */
package com.talvilia.arqle.playfair.core;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import app.chart.BaseChart;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class CascadaView extends View {
    /**
     * Public and mutable; callers such as CascadaActivity append charts to it directly.
     */
    public final List<BaseChart> drawers = new ArrayList<>();

    /**
     * This two-argument constructor is the one layout inflation calls when the view is declared in
     * XML.
     */
    public CascadaView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        for (BaseChart drawer : drawers) {
            drawer.draw(this, canvas);
        }
        super.onDraw(canvas);
    }
}
