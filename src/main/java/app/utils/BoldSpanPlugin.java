/*
 * Renders bold markdown in the Markwon editor while the user types. For each strong-emphasis span
 * in the parsed input it finds the delimited run and applies a reused bold span there, and new
 * spans come from the shared SpanFactory.
 */
package app.utils;

import android.text.Editable;

import kotlin.jvm.internal.Intrinsics;

public final class BoldSpanPlugin extends io.noties.markwon.editor.AbstractEditHandler {

    @Override
    public void handleMarkdownSpan(io.noties.markwon.editor.PersistedSpans persistedSpans, Editable editable, String input, Object span, int start, int end) {
        io.noties.markwon.core.spans.StrongEmphasisSpan boldSpan = (io.noties.markwon.core.spans.StrongEmphasisSpan) span;
        Intrinsics.checkNotNullParameter(persistedSpans, "persistedSpans");
        Intrinsics.checkNotNullParameter(editable, "editable");
        Intrinsics.checkNotNullParameter(input, "input");
        Intrinsics.checkNotNullParameter(boldSpan, "span");

        // The search starts at the span's start offset and accepts either double-asterisk or
        // double-underscore delimiters; end is not consulted.
        io.noties.markwon.editor.MarkwonEditorUtils.Match match = io.noties.markwon.editor.MarkwonEditorUtils.findDelimited(input, start, "**", "__");

        // Without a delimited match, the text gets no span.
        if (match != null) {
            editable.setSpan(persistedSpans.get(io.noties.markwon.core.spans.StrongEmphasisSpan.class), match.start(), match.end(), 33);
        }
    }

    @Override
    public void configurePersistedSpans(io.noties.markwon.editor.PersistedSpans.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        builder.persistSpan(io.noties.markwon.core.spans.StrongEmphasisSpan.class, SpanFactory.instance);
    }

    @Override
    public Class markdownSpanType() {
        return io.noties.markwon.core.spans.StrongEmphasisSpan.class;
    }
}
