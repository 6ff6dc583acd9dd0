/*
 * Styles markdown headings of levels 1 to 4 in a Markwon editor. init reads the theme from
 * Markwon's configuration. configurePersistedSpans registers one factory per level, and each
 * factory builds a level-fixed HeadingSpan subclass from that theme. handleMarkdownSpan picks the
 * subclass by level and stretches the span to the end of its line. Headings at levels above 4 get
 * no span from this handler.
 */
package app.utils;

import android.text.Editable;

public final class HeadingEditPlugin extends io.noties.markwon.editor.AbstractEditHandler {
   /**
    * The theme is null until init runs, and the factories read it only when they create a span.
    */
   public io.noties.markwon.core.MarkwonTheme theme;

   @Override
   public void handleMarkdownSpan(io.noties.markwon.editor.PersistedSpans persistedSpans, Editable editable, String input, Object span, int start, int length) {
      io.noties.markwon.core.spans.HeadingSpan headingSpan = (io.noties.markwon.core.spans.HeadingSpan) span;
      int level = headingSpan.getLevel();
      if (level >= 1 && level <= 4) {
         // The heading span runs to the end of its line
         int end = input.indexOf("\n", length + start);
         // For input "# Hi\nbody" with start 0 and length 4, the newline search starts at 4 and
         // finds it there, so end is 4. With no newline, the span runs to the end of the input.
         if (end < 0) {
            end = input.length();
         }

         // The switch has no default because the range check above admits only levels 1 to 4.
         switch (headingSpan.getLevel()) {
            case 1:
               // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
               editable.setSpan(persistedSpans.get(Heading1Span.class), start, end, 33);
               break;
            case 2:
               editable.setSpan(persistedSpans.get(Heading2Span.class), start, end, 33);
               break;
            case 3: {
               String line = input.substring(start, end);
               // Leave the "### " marker outside the span
               int spanStart = line.indexOf("### ") >= 0 ? start + 4 : start;
               editable.setSpan(persistedSpans.get(Heading3Span.class), spanStart, end, 33);
               break;
            }
            case 4:
               editable.setSpan(persistedSpans.get(Heading4Span.class), start, end, 33);
               break;
         }
      }
   }

   @Override
   public void configurePersistedSpans(io.noties.markwon.editor.PersistedSpans.Builder builder) {
      io.noties.markwon.editor.PersistedSpans.SpanFactory heading1Factory = new io.noties.markwon.editor.PersistedSpans.SpanFactory() {
         @Override
         public Object create() {
            return new Heading1Span(HeadingEditPlugin.this.theme);
         }
      };
      io.noties.markwon.editor.PersistedSpans.Builder spans = builder;
      // Each level has its own class because PersistedSpans keys its factories and lookups by
      // class.
      spans.persistSpan(Heading1Span.class, heading1Factory);
      spans.persistSpan(Heading2Span.class, new io.noties.markwon.editor.PersistedSpans.SpanFactory() {
         @Override
         public Object create() {
            return new Heading2Span(HeadingEditPlugin.this.theme);
         }
      });
      spans.persistSpan(Heading3Span.class, new io.noties.markwon.editor.PersistedSpans.SpanFactory() {
         @Override
         public Object create() {
            return new Heading3Span(HeadingEditPlugin.this.theme);
         }
      });
      spans.persistSpan(Heading4Span.class, new io.noties.markwon.editor.PersistedSpans.SpanFactory() {
         @Override
         public Object create() {
            return new Heading4Span(HeadingEditPlugin.this.theme);
         }
      });
   }

   @Override
   public void init(io.noties.markwon.Markwon markwon) {
      // Called by Markwon before rendering, which gives the factories a theme to read.
      this.theme = markwon.configuration().theme();
   }

   @Override
   public Class markdownSpanType() {
      return io.noties.markwon.core.spans.HeadingSpan.class;
   }

   /**
    * Each subclass passes a fixed level to HeadingSpan, so the class alone decides the level.
    */
   public static final class Heading1Span extends io.noties.markwon.core.spans.HeadingSpan {
      public Heading1Span(io.noties.markwon.core.MarkwonTheme theme1) {
         super(theme1, 1);
      }
   }

   public static final class Heading2Span extends io.noties.markwon.core.spans.HeadingSpan {
      public Heading2Span(io.noties.markwon.core.MarkwonTheme theme1) {
         super(theme1, 2);
      }
   }

   public static final class Heading3Span extends io.noties.markwon.core.spans.HeadingSpan {
      public Heading3Span(io.noties.markwon.core.MarkwonTheme theme1) {
         super(theme1, 3);
      }
   }

   public static final class Heading4Span extends io.noties.markwon.core.spans.HeadingSpan {
      public Heading4Span(io.noties.markwon.core.MarkwonTheme theme1) {
         super(theme1, 4);
      }
   }
}
