/*
 * Creates a new bold span on each call; BoldSpanPlugin registers the shared instance for its
 * persisted spans.
 */
package app.utils;

public final class SpanFactory<T> implements io.noties.markwon.editor.PersistedSpans.SpanFactory {


    public static final SpanFactory instance = new SpanFactory<>();

    @Override
    public Object create() {
        return new io.noties.markwon.core.spans.StrongEmphasisSpan();
    }
}
