/*
 * Makes markdown links inside a Markwon editor tappable. The editor uses markdownSpanType to send
 * each LinkSpan here and uses configurePersistedSpans to obtain ClickableLinkSpan instances. For
 * each link, handleMarkdownSpan copies the URL into that span and attaches it to the text. A later
 * tap passes the view and the URL to the callback given to the constructor.
 */
package app.utils;

import android.text.Editable;
import android.text.style.ClickableSpan;
import android.view.View;

public final class ClickableLinkPlugin extends io.noties.markwon.editor.AbstractEditHandler {
   public final kotlin.jvm.functions.Function2<View, String, kotlin.Unit> onClick;

   public ClickableLinkPlugin(kotlin.jvm.functions.Function2<? super View, ? super String, kotlin.Unit> onClick) {
      super();
      this.onClick = (kotlin.jvm.functions.Function2<View, String, kotlin.Unit>)onClick;
   }

   @Override
   public void configurePersistedSpans(io.noties.markwon.editor.PersistedSpans.Builder builder) {
      io.noties.markwon.editor.PersistedSpans.SpanFactory factory = new io.noties.markwon.editor.PersistedSpans.SpanFactory() {
         @Override
         public Object create() {
            return new ClickableLinkPlugin.ClickableLinkSpan(ClickableLinkPlugin.this.onClick);
         }
      };
      // The factory closes over the plugin's onClick, so every span it creates reports to the same
      // callback.
      builder.persistSpan(ClickableLinkSpan.class, factory);
   }

   @Override
   public void handleMarkdownSpan(io.noties.markwon.editor.PersistedSpans persistedSpans, Editable editable, String input, Object span, int start, int length) {
      io.noties.markwon.core.spans.LinkSpan linkSpan = (io.noties.markwon.core.spans.LinkSpan)span;
      ClickableLinkPlugin.ClickableLinkSpan clickableSpan = (ClickableLinkPlugin.ClickableLinkSpan)persistedSpans.get(ClickableLinkSpan.class);
      // The URL is set before the span is attached, because onClick does nothing while linkUrl is
      // null.
      clickableSpan.linkUrl = linkSpan.getLink();
      // The span starts at the first letter at or after the markdown span start
      int index = start;
      int inputLength = input.length();

      // The loop moves start to the first letter. For input "[ab](u)" with start 0, '[' is skipped
      // and start becomes 1. If no letter occurs before the end of the input, start becomes -1 and
      // no span is set.
      while(true) {
         if(index >= inputLength) {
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
         // The span keeps the markdown span's length but is shifted to the new start, so in the
         // example above it covers 1 to 1 + length.
         int end = length + start;
         // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge is not added to
         // the link span.
         editable.setSpan(clickableSpan, start, end, 33);
      }

   }

   @Override
   public Class markdownSpanType() {
      return io.noties.markwon.core.spans.LinkSpan.class;
   }

   public static final class ClickableLinkSpan extends ClickableSpan {
      public String linkUrl;
      public final kotlin.jvm.functions.Function2<View, String, kotlin.Unit> onClickListener;

      public ClickableLinkSpan(kotlin.jvm.functions.Function2<? super View, ? super String, kotlin.Unit> onClick) {
         super();
         this.onClickListener = (kotlin.jvm.functions.Function2<View, String, kotlin.Unit>)onClick;
      }

      @Override
      public void onClick(View view) {
         String url = this.linkUrl;
         if(url != null) {
            this.onClickListener.invoke(view, url);
         }

      }
   }
}
