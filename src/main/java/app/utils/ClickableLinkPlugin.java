package app.utils;

import android.text.Editable;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Turns markdown link spans into ClickableLinkSpan objects that pass the link URL to onClick.
 */
public final class ClickableLinkPlugin extends p0.c.a.u.a {
   public final kotlin.jvm.functions.Function2<View, String, r0.l> onClick;

   public ClickableLinkPlugin(kotlin.jvm.functions.Function2<? super View, ? super String, r0.l> onClick) {
      super();
      this.onClick = (kotlin.jvm.functions.Function2<View, String, r0.l>)onClick;
   }

   @Override
   public void b(p0.c.a.u.i.a builder) {
      p0.c.a.u.i.d factory = new p0.c.a.u.i.d() {
         @Override
         public Object a() {
            return new ClickableLinkPlugin.ClickableLinkSpan(ClickableLinkPlugin.this.onClick);
         }
      };
      ((p0.c.a.u.i.c)builder).a(ClickableLinkSpan.class, factory);
   }

   @Override
   public void a(p0.c.a.u.i persistedSpans, Editable editable, String input, Object span, int start, int length) {
      p0.c.a.t.u.g linkSpan = (p0.c.a.t.u.g)span;
      // The span from persistedSpans gets the URL of this link, so its click reports that link.
      ClickableLinkPlugin.ClickableLinkSpan clickableSpan = (ClickableLinkPlugin.ClickableLinkSpan)persistedSpans.a(ClickableLinkSpan.class);
      clickableSpan.linkUrl = linkSpan.q;
      // The span starts at the first letter at or after the markdown span start
      int index = start;
      int inputLength = input.length();

      while(true) {
         if(index >= inputLength) {
            // When no letter comes before the end of the text, no span is set.
            start = -1;
            break;
         }

         if(Character.isLetter(input.charAt(index))) {
            start = index;
            break;
         }

         ++index;
      }

      if(start > -1) {
         // The length stays the same, so the span moves right rather than shrinking: start 0,
         // length 6, first letter at 3 gives 3 to 9.
         int end = length + start;
         // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
         editable.setSpan(clickableSpan, start, end, 33);
      }

   }

   public static final class ClickableLinkSpan extends ClickableSpan {
      public String linkUrl;
      public final kotlin.jvm.functions.Function2<View, String, r0.l> onClickListener;

      public ClickableLinkSpan(kotlin.jvm.functions.Function2<? super View, ? super String, r0.l> onClick) {
         super();
         this.onClickListener = (kotlin.jvm.functions.Function2<View, String, r0.l>)onClick;
      }

      @Override
      public void onClick(View view) {
         String url = this.linkUrl;
         // A span whose URL was never set ignores clicks.
         if(url != null) {
            this.onClickListener.invoke(view, url);
         }

      }
   }
}
