/*
 * A value object describing one keyboard show or hide change. KeyboardVisibilityListener builds it
 * from the new content height and the height before the change. Equality, hashing and the string
 * form all use all three fields.
 */
package app.utils;

public final class KeyboardVisibilityEvent {
   public final boolean visible;
   public final int contentHeight;
   public final int contentHeightBeforeResize;

   public KeyboardVisibilityEvent(boolean visible, int contentHeight, int contentHeightBeforeResize) {
      this.visible = visible;
      this.contentHeight = contentHeight;
      this.contentHeightBeforeResize = contentHeightBeforeResize;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if(this != other) {
         if(other instanceof KeyboardVisibilityEvent) {
            KeyboardVisibilityEvent event = (KeyboardVisibilityEvent)other;
            // Two events are equal only when visibility and both heights match.
            if(this.visible == event.visible && this.contentHeight == event.contentHeight && this.contentHeightBeforeResize == event.contentHeightBeforeResize) {
               result = true;
               return result;
            }
         }

         result = false;
      } else {
         result = true;
      }

      return result;
   }

   @Override
   public int hashCode() {
      int visibleHash;
      if(this.visible) {
         visibleHash = 1;
      } else {
         visibleHash = 0;
      }

      // This is the usual 31-multiplier combination. For visible true, 800 and 1200, it gives
      // (1*31+800)*31+1200 = 26961.
      return (visibleHash * 31 + this.contentHeight) * 31 + this.contentHeightBeforeResize;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // The printed label reads "KeyboardVisibilityChanged" rather than the class name.
      builder.append("KeyboardVisibilityChanged(visible=");
      builder.append(this.visible);
      builder.append(", contentHeight=");
      builder.append(this.contentHeight);
      builder.append(", contentHeightBeforeResize=");
      builder.append(this.contentHeightBeforeResize);
      builder.append(")");
      return builder.toString();
   }
}
