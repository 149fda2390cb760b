/*
 * Accepts a character sequence only when it is an android.text.PrecomputedText, so null gives
 * false; the mode byte goes to TypeExpander unchanged.
 */
package unnamed;

import android.text.PrecomputedText;

public final class PrecomputedTextChecker extends TypeExpander {
   public PrecomputedTextChecker(byte mode) {
      super(mode);
   }

   @Override
   public final boolean acceptsSequence(CharSequence sequence) {
      boolean accepted;
      if (sequence instanceof PrecomputedText) {
         accepted = true;
      } else {
         accepted = false;
      }

      return accepted;
   }
}
