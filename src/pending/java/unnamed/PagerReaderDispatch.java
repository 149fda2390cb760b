/*
 * Runnable wrapper that calls one PagerReaderView static method on the stored view, chosen by the
 * action byte, so any of these view actions can be passed wherever a Runnable is accepted.
 */
package unnamed;

import com.dorvatix.native_.PagerReaderView;

public final class PagerReaderDispatch implements Runnable {
   public final PagerReaderView view;
   // selects which view action run() performs
   public final byte action;

   public PagerReaderDispatch(final PagerReaderView view, final byte action) {
      this.action = action;
      this.view = view;
   }

   @Override
   public final void run() {
      switch (this.action) {
         case 0:
            PagerReaderView.n(this.view);
            break;
         case 1:
            PagerReaderView.b(this.view);
            break;
         case 2:
            PagerReaderView.i(this.view);
            break;
         case 3:
            PagerReaderView.c(this.view);
            break;
         case 4:
            PagerReaderView.e(this.view);
            break;
         case 5:
            PagerReaderView.q(this.view);
            break;
         case 6:
            PagerReaderView.p(this.view);
            break;
         // Actions 0 through 6 each have their own method; any other byte, including 7 or a
         // negative value, runs m.
         default:
            PagerReaderView.m(this.view);
      }
   }
}
