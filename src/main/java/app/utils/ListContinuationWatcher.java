/*
 * Wraps another TextWatcher to continue markdown bullet lists when Enter is pressed. onTextChanged
 * reacts only to a single typed newline and records either a prefix to insert after it or a range
 * to delete when the bullet line is empty. afterTextChanged then applies that one edit and
 * forwards to the wrapped watcher. beforeTextChanged and onTextChanged are not forwarded.
 */
package app.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ListContinuationWatcher implements TextWatcher {
   /**
    * This flag is set while this watcher edits the text itself, so the nested callbacks from that
    * edit are ignored.
    */
   public boolean isUpdatingText;
   public int deleteStart;
   public int deleteEnd;
   public int insertPosition;
   public String pendingPrefix;
   public final Pattern pattern;
   public final TextWatcher wrapped;

   public ListContinuationWatcher(TextWatcher wrapped) {
      super();
      this.wrapped = wrapped;
      // Group 1 is up to three spaces followed by any run of '-', '+', '*' or spaces, and group 2
      // is the rest. For "- item", group 1 is "- " and group 2 is "item". For "- " alone, group 2
      // is null.
      Pattern compiled = Pattern.compile("^( {0,3}[\\-+* ]+)(.+)*$");
      this.pattern = compiled;
   }

   @Override
   public void afterTextChanged(Editable s) {
      if(!this.isUpdatingText) {
         String prefix = this.pendingPrefix;
         // A pending edit is either a prefix to insert or a non-empty range to delete, and never
         // both.
         if(prefix != null || this.deleteStart < this.deleteEnd) {
            this.isUpdatingText = true;

            try {
               if(prefix != null) {
                  // For "- item" with a newline typed at 6, inserting "- " at 7 gives "- item\n-
                  // ".
                  s.insert(this.insertPosition, prefix);
                  this.pendingPrefix = null;
               } else {
                  // For "a\n- " with a newline typed at 4, the range 2..4 is cleared, giving
                  // "a\n\n", which removes the empty bullet.
                  s.replace(this.deleteStart, this.deleteEnd, "");
                  this.deleteStart = 0;
                  this.deleteEnd = 0;
               }
            } finally {
               this.isUpdatingText = false;
            }
         }

         // The nested afterTextChanged from the edit above returns early, so the wrapped watcher
         // sees the change once, after the edit.
         this.wrapped.afterTextChanged(s);
      }

   }

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {
      if(!this.isUpdatingText) {
         // A single newline was typed: continue the list item or drop an empty one
         if(before == 0 && count == 1 && '\n' == s.charAt(start)) {
            // The loop scans back to the character after the previous newline, and uses 0 when the
            // line is the first one.
            int index = start - 1;

            int lineStart;
            while(true) {
               if(index < 0) {
                  lineStart = -1;
                  break;
               }

               if('\n' == s.charAt(index)) {
                  lineStart = index + 1;
                  break;
               }

               --index;
            }

            if(lineStart < 0) {
               lineStart = 0;
            }

            Matcher matcher = this.pattern.matcher(s.subSequence(lineStart, start));
            int newDeleteStart;
            int newDeleteEnd;
            String prefix;
            if(matcher.matches()) {
               // An empty or null group 2 means the line is only a bullet marker, so it is deleted
               // instead of continued.
               if(TextUtils.isEmpty(matcher.group(2))) {
                  prefix = null;
                  newDeleteStart = lineStart;
                  newDeleteEnd = start;
               } else {
                  prefix = matcher.group(1);
                  newDeleteStart = 0;
                  newDeleteEnd = 0;
               }
            } else {
               prefix = null;
               newDeleteStart = 0;
               newDeleteEnd = 0;
            }

            this.pendingPrefix = prefix;
            // The position after the new newline is recorded even when no prefix is pending.
            this.insertPosition = start + 1;
            this.deleteStart = newDeleteStart;
            this.deleteEnd = newDeleteEnd;
            return;
         }

      }
   }
}
