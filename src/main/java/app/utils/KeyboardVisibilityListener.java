/*
 * A pre-draw listener that watches the content view height of the given AnalyticsFragment. On each
 * height change after the first measurement, it decides whether the keyboard is visible and calls
 * the listener with the new and previous heights. ListenerRemover detaches it from the root view's
 * observer.
 */
package app.utils;

import android.view.ViewTreeObserver;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnPreDrawListener {
   public final AnalyticsFragment viewHolder;
   public final kotlin.jvm.functions.Function1<KeyboardVisibilityEvent, kotlin.Unit> listener;
   /**
    * The value -1 means no height has been seen yet, so the first measurement is only recorded and
    * no event is sent.
    */
   public int previousHeight;

   public KeyboardVisibilityListener(AnalyticsFragment viewHolder, kotlin.jvm.functions.Function1<? super KeyboardVisibilityEvent, kotlin.Unit> listener) {
      super();
      this.viewHolder = viewHolder;
      this.listener = (kotlin.jvm.functions.Function1<KeyboardVisibilityEvent, kotlin.Unit>)listener;
      this.previousHeight = -1;
   }

   @Override
   public boolean onPreDraw() {
      int height = this.viewHolder.contentView.getHeight();
      boolean changed = false;
      if(height != this.previousHeight) {
         if(this.previousHeight != -1) {
            int top = this.viewHolder.contentView.getTop();
            // The keyboard is shown when the content no longer fills the root below its top
            boolean visible;
            // For a root of 1920 with top 100, the threshold is 1820. A content height of 1000
            // counts as visible, and 1820 counts as hidden.
            if(height < this.viewHolder.rootView.getHeight() - top) {
               visible = true;
            } else {
               visible = false;
            }

            this.listener.invoke(new KeyboardVisibilityEvent(visible, height, this.previousHeight));
         }

         // The height is recorded after the event, so the next event's previous height is this
         // one.
         this.previousHeight = height;
         changed = true;
      }

      // Skip the frame in which the height changed
      return !changed;
   }
}
