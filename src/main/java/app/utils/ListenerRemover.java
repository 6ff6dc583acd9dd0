/*
 * A Function0 that, when invoked, removes the given KeyboardVisibilityListener from the pre-draw
 * listeners of the fragment's root view. It only has an effect if the listener was added to that
 * same observer.
 */
package app.utils;

public final class ListenerRemover extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
   public final KeyboardVisibilityListener preDrawListener;
   public final AnalyticsFragment viewHolder;

   public ListenerRemover(AnalyticsFragment viewHolder, KeyboardVisibilityListener preDrawListener) {
      super(0);
      this.preDrawListener = preDrawListener;
      this.viewHolder = viewHolder;
   }

   @Override
   public kotlin.Unit invoke() {
      this.viewHolder.rootView.getViewTreeObserver().removeOnPreDrawListener(this.preDrawListener);
      return kotlin.Unit.INSTANCE;
   }
}
