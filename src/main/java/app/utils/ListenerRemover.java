package app.utils;

/**
 * Stops keyboard tracking by removing preDrawListener from rootView's tree observer.
 */
public final class ListenerRemover extends r0.q.c.k implements r0.q.b.a<r0.l> {
   public final KeyboardVisibilityListener preDrawListener;
   public final AnalyticsFragment viewHolder;

   public ListenerRemover(AnalyticsFragment viewHolder, KeyboardVisibilityListener preDrawListener) {
      super(0);
      this.preDrawListener = preDrawListener;
      this.viewHolder = viewHolder;
   }

   @Override
   public r0.l invoke() {
      this.viewHolder.rootView.getViewTreeObserver().removeOnPreDrawListener(this.preDrawListener);
      return r0.l.a;
   }
}
