package app.utils;

import android.text.Editable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Re-applies a bold span over the text between the "**" or "__" delimiters found from start.
 */
public final class BoldSpanPlugin extends p0.c.a.u.a {

    @Override
    public void a(p0.c.a.u.i persistedSpans, Editable editable, String input, Object span, int start, int end) {
        p0.c.a.t.u.j boldSpan = (p0.c.a.t.u.j) span;
        Intrinsics.checkNotNullParameter(persistedSpans, "persistedSpans");
        Intrinsics.checkNotNullParameter(editable, "editable");
        Intrinsics.checkNotNullParameter(input, "input");
        Intrinsics.checkNotNullParameter(boldSpan, "span");

        p0.c.a.u.g match = o0.a.a.F(input, start, "**", "__");

        if (match != null) {
            p0.c.a.u.h range = (p0.c.a.u.h) match;
            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE (0x21) plus 0x20, so text typed at either edge
            // stays outside the span.
            editable.setSpan(persistedSpans.a(p0.c.a.t.u.j.class), range.b, range.c, 33);
        }
    }

    @Override
    public void b(p0.c.a.u.i.a builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        ((p0.c.a.u.i.c) builder).a(p0.c.a.t.u.j.class, SpanFactory.instance);
    }

}
