package app.utils;

import android.text.Editable;

/**
 * Adds editor spans for heading levels 1 to 4; any other level gets no span.
 */
public final class HeadingEditPlugin extends p0.c.a.u.a {
   public p0.c.a.t.r theme;

   @Override
   public void a(p0.c.a.u.i persistedSpans, Editable editable, String input, Object span, int start, int length) {
      p0.c.a.t.u.f headingSpan = (p0.c.a.t.u.f) span;
      int level = headingSpan.s;
      if (level >= 1 && level <= 4) {
         // The heading span runs to the end of its line
         int end = r0.w.e_2.m(input, "\n", length + start, false, 4);
         if (end < 0) {
            // With no newline after the heading, the heading is the last line, so the span runs to
            // the end of the text.
            end = input.length();
         }

         switch (headingSpan.s) {
            case 1:
               // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge of the
               // heading is not covered.
               editable.setSpan(persistedSpans.a(Heading1Span.class), start, end, 33);
               break;
            case 2:
               editable.setSpan(persistedSpans.a(Heading2Span.class), start, end, 33);
               break;
            case 3: {
               String line = input.substring(start, end);
               // Leave the "### " marker outside the span
               int spanStart = r0.w.e_2.m(line, "### ", 0, false, 6) >= 0 ? start + 4 : start;
               editable.setSpan(persistedSpans.a(Heading3Span.class), spanStart, end, 33);
               break;
            }
            case 4:
               editable.setSpan(persistedSpans.a(Heading4Span.class), start, end, 33);
               break;
         }
      }
   }

   @Override
   public void b(p0.c.a.u.i.a builder) {
      // Each factory reads theme when it builds a span, not when it is registered, so c must have
      // set theme first.
      p0.c.a.u.i.d heading1Factory = new p0.c.a.u.i.d() {
         @Override
         public Object a() {
            return new Heading1Span(HeadingEditPlugin.this.theme);
         }
      };
      p0.c.a.u.i.c spans = (p0.c.a.u.i.c) builder;
      spans.a(Heading1Span.class, heading1Factory);
      spans.a(Heading2Span.class, new p0.c.a.u.i.d() {
         @Override
         public Object a() {
            return new Heading2Span(HeadingEditPlugin.this.theme);
         }
      });
      spans.a(Heading3Span.class, new p0.c.a.u.i.d() {
         @Override
         public Object a() {
            return new Heading3Span(HeadingEditPlugin.this.theme);
         }
      });
      spans.a(Heading4Span.class, new p0.c.a.u.i.d() {
         @Override
         public Object a() {
            return new Heading4Span(HeadingEditPlugin.this.theme);
         }
      });
   }

   @Override
   public void c(p0.c.a.e_2 markwon) {
      // Keeps the theme for the span factories registered in b.
      this.theme = ((p0.c.a.g) markwon).c.a;
   }

   /**
    * Each level has its own class so that each gets its own registered factory.
    */
   public static final class Heading1Span extends p0.c.a.t.u.f {
      public Heading1Span(p0.c.a.t.r theme1) {
         super(theme1, 1);
      }
   }

   public static final class Heading2Span extends p0.c.a.t.u.f {
      public Heading2Span(p0.c.a.t.r theme1) {
         super(theme1, 2);
      }
   }

   public static final class Heading3Span extends p0.c.a.t.u.f {
      public Heading3Span(p0.c.a.t.r theme1) {
         super(theme1, 3);
      }
   }

   public static final class Heading4Span extends p0.c.a.t.u.f {
      public Heading4Span(p0.c.a.t.r theme1) {
         super(theme1, 4);
      }
   }
}
