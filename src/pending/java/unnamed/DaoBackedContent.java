/*
 * Picks one of three button layouts from the mode byte each time invoke is called, using a config,
 * a MangaDao and two state holders. Each branch unpacks the changed flags and asks the composer
 * whether to run. If it runs, it builds or reuses a DaoAction held in a composer slot and passes
 * it to gw.l; otherwise it calls W. Mode 1 uses a different DaoAction constructor and adds a
 * second gw.l call with a SelectionSetter.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

import com.dorvatix.data.MangaDao;

/**
 * Composable content whose mode picks one of three button layouts, each backed by a DaoAction
 * built from the same config, DAO and state holders.
 */
public final class DaoBackedContent implements eq1 {
   public final vm0 config;
   public final MangaDao mangaDao;
   public final MutableState bookIdsState;
   public final MutableState selectedBookState;
   // selects which button layout invoke() composes
   public final byte mode;

   /**
    * The fields are set straight from the arguments, but the DAO comes last here and second in the
    * field list, so callers must follow this parameter order.
    */
   public DaoBackedContent(
      final byte mode,
      final vm0 config,
      final MutableState bookIdsState,
      final MutableState selectedBookState,
      final MangaDao mangaDao
   ) {
      this.mode = mode;
      this.config = config;
      this.mangaDao = mangaDao;
      this.bookIdsState = bookIdsState;
      this.selectedBookState = selectedBookState;
   }

   /**
    * Every branch returns e96.a, and a composer or changed argument of the wrong type throws
    * ClassCastException at the casts.
    */
   @Override
   public final Object invoke(Object composer, Object changed) {
      e96 unit = e96.a;
      tz5 empty = te0.a;
      switch (this.mode) {
         case 0: {
            int flags = (Integer) changed;
            // shouldRun is false only when the low two bits equal 2: flags 2 or 6 give false,
            // while 0, 1 or 3 give true.
            boolean shouldRun = (flags & 3) != 2;
            Composer df = (Composer) (Composer) composer;
            // A false result from T sends control to W, so no action is built or passed on.
            if (df.T(flags & 1, shouldRun)) {
               vm0 scope = this.config;
               MangaDao dao = this.mangaDao;
               // The action is rebuilt only when config or the DAO changes, or on first
               // composition; the bitwise OR makes both change checks run so the composer's slot
               // reads stay in step.
               boolean inputsChanged = df.h(scope) | df.h(dao);
               Object action = df.Q();
               // A slot still holding te0.a counts as never filled, so the first pass always
               // builds an action and stores it with m0.
               if (inputsChanged || action == empty) {
                  action = new DaoAction((byte) 0, scope, this.bookIdsState, this.selectedBookState, dao);
                  df.m0(action);
               }

               gw.l((Function0) action, null, false, null, null, null, on.a, df, 805306368, 510);
            } else {
               df.W();
            }

            return unit;
         }
         case 1: {
            int flags = (Integer) changed;
            boolean shouldRun = (flags & 3) != 2;
            Composer df = (Composer) (Composer) composer;
            if (df.T(flags & 1, shouldRun)) {
               vm0 scope = this.config;
               MangaDao dao = this.mangaDao;
               boolean inputsChanged = df.h(scope) | df.h(dao);
               Object action = df.Q();
               // Read once before the check because both the action and the setter use the same
               // holder.
               MutableState selected = this.selectedBookState;
               if (inputsChanged || action == empty) {
                  action = new DaoAction(this.bookIdsState, scope, dao, selected);
                  df.m0(action);
               }

               gw.l((Function0) action, null, false, null, null, null, p90.A, df, 805306368, 510);
               // The selection setter depends only on remembered state, so it is created once and
               // never rebuilt.
               Object setter = df.Q();
               if (setter == empty) {
                  setter = new SelectionSetter(selected, (byte) 8);
                  df.m0(setter);
               }

               gw.l((Function0) setter, null, false, null, null, null, p90.B, df, 805306374, 510);
            } else {
               df.W();
            }

            return unit;
         }
         // Covers mode 2 and any other byte value, and always passes byte 2 to DaoAction whatever
         // the actual mode is.
         default: {
            int flags = (Integer) changed;
            boolean shouldRun = (flags & 3) != 2;
            Composer df = (Composer) (Composer) composer;
            if (df.T(flags & 1, shouldRun)) {
               vm0 scope = this.config;
               MangaDao dao = this.mangaDao;
               boolean inputsChanged = df.h(scope) | df.h(dao);
               Object action = df.Q();
               if (inputsChanged || action == empty) {
                  action = new DaoAction((byte) 2, scope, this.bookIdsState, this.selectedBookState, dao);
                  df.m0(action);
               }

               gw.l((Function0) action, null, false, null, null, null, sr6.P, df, 805306368, 510);
            } else {
               df.W();
            }

            return unit;
         }
      }
   }
}
