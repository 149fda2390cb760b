package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.dorvatix.data.Book;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Composable content with two layouts chosen by constructor: the five-argument form starting with
 * booksState selects the tag editor, the form starting with Context selects batch actions.
 */
public final class BookListScreenContent implements fq1 {
   public final MutableState booksState;
   public final Context context;
   public final MutableState selectedIdsState;
   public final MutableState titleState;
   public final MutableState summaryState;
   // 0 composes the batch actions for the selected books, 1 the tag name editor
   public final byte mode;

   public BookListScreenContent(
      final MutableState booksState,
      final Context context,
      final MutableState selectedIdsState,
      final MutableState titleState,
      final MutableState summaryState
   ) {
      this.mode = 1;
      this.booksState = booksState;
      this.context = context;
      this.selectedIdsState = selectedIdsState;
      this.titleState = titleState;
      this.summaryState = summaryState;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      Unit unit = Unit.INSTANCE;
      tz5 empty = te0.a;
      switch (this.mode) {
         case 0: {
            int flags = (Integer) changed;
            // Skipping is allowed only when bits 0x11 read exactly 16, leaving the rest to the
            // composer's T check.
            boolean shouldRun = (flags & 0x11) != 16;
            Composer df = (Composer) (Composer) composer;
            if (df.T(flags & 1, shouldRun)) {
               Iterable books = (List) this.booksState.getValue();
               // A null book list is treated as the empty fallback o91.i, so filtering yields no
               // selection instead of failing.
               Iterable source = books == null ? o91.i : books;
               ArrayList selectedBooks = new ArrayList<>();
               Iterator iterator = source.iterator();
               MutableState selectedIds = this.selectedIdsState;
               while (iterator.hasNext()) {
                  Object item = iterator.next();
                  Book book = (Book) item;
                  // Books are kept in source order when their id is in the selected set; ids with
                  // no matching book are dropped.
                  if (((Set) selectedIds.getValue()).contains(book.getId())) {
                     selectedBooks.add(item);
                  }
               }

               Context context = this.context;
               MutableState title = this.titleState;
               MutableState summary = this.summaryState;
               // Each of the three actions is remembered separately and rebuilt when the context
               // or the filtered list changes; the list is rebuilt every pass, so the check
               // depends on how h compares it.
               boolean firstChanged = df.h(context) | df.h(selectedBooks);
               Object firstAction = df.Q();
               if (firstChanged || firstAction == empty) {
                  firstAction = new SelectedBooksAction(context, selectedBooks, title, summary, selectedIds, (byte) 0);
                  df.m0(firstAction);
               }

               rb.b(gw.Y, (Function0) firstAction, null, false, null, null, df, 6);
               boolean secondChanged = df.h(context) | df.h(selectedBooks);
               Object secondAction = df.Q();
               if (secondChanged || secondAction == empty) {
                  secondAction = new SelectedBooksAction(context, selectedBooks, title, summary, selectedIds, (byte) 1);
                  df.m0(secondAction);
               }

               rb.b(gw.Z, (Function0) secondAction, null, false, null, null, df, 6);
               boolean thirdChanged = df.h(selectedBooks) | df.h(context);
               Object thirdAction = df.Q();
               if (thirdChanged || thirdAction == empty) {
                  thirdAction = new BookListAction(context, title, selectedBooks, (byte) 12);
                  df.m0(thirdAction);
               }

               rb.b(gw.a0, (Function0) thirdAction, null, false, null, null, df, 6);
               return unit;
            }

            df.W();
            return unit;
         }
         default: {
            int flags = (Integer) changed;
            boolean shouldRun = (flags & 0x11) != 16;
            Composer df = (Composer) (Composer) composer;
            if (df.T(flags & 1, shouldRun)) {
               long fontSize = d32.t(12);
               r71 typography = ba0.a;
               c06.b("\u586b ComicInfo.xml \u91cc\u7684\u6807\u7b7e\u540d\uff0c\u6bd4\u5982 Translator\u3001Inker",
                     null, ((z90) df.j(typography)).s, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, df, 3078, 0,
                     131058);
               gb3 modifier = gb3.b;
               MutableState tags = this.booksState;
               // Tag chips are composed only when the tag collection is non-empty; both branches
               // open and close a group with distinct keys so the composer keeps their slots
               // apart.
               boolean noTags = ((lp) me0.h(modifier, 6.0F, df, tags)).e.isEmpty();
               Context context = this.context;
               if (!noTags) {
                  df.c0(-131854067);
                  m9.e(d95.d(modifier, 1.0F), new qm(8.0F, true, new nl((byte) 6)),
                        new qm(2.0F, true, new nl((byte) 6)), null, 0, 0,
                        k52.N(-1630418043, new TagChipsContent(tags, context, this.selectedIdsState), df), df, 1573302, 56);
                  p62.d(df, d95.f(modifier, 4.0F));
                  df.p(false);
               } else {
                  df.c0(-130454851);
                  df.p(false);
               }

               // row holding the tag input field and its add button
               jb3 rowModifier = d95.d(modifier, 1.0F);
               ct verticalAlignment = z2.w;
               // Row layout: create the node on first insert or reuse it, then set policy, locals,
               // the composite key only when it changed, and the modifier, before children are
               // emitted.
               av4 rowPolicy = zu4.a(sm.a, verticalAlignment, df, 48);
               int compositeKey = Long.hashCode(df.T);
               zz3 locals = df.l();
               jb3 materialized = fu0.y(df, rowModifier);
               vf0 factory = pe0.b;
               df.g0();
               if (df.S) {
                  df.k(factory);
               } else {
                  df.p0();
               }
               n42.N(df, pe0.f, rowPolicy);
               n42.N(df, pe0.e, locals);
               bf setKey = pe0.g;
               if (df.S || !Intrinsics.areEqual(df.Q(), compositeKey)) {
                  aa0.u(compositeKey, df, compositeKey, setKey);
               }
               n42.N(df, pe0.d, materialized);
               MutableState input = this.titleState;
               String inputValue = (String) input.getValue();
               zo2 weight = new zo2(1.0F, true);
               Object onValueChange = df.Q();
               MutableState message = this.summaryState;
               // The value-change handler captures only state holders, so it is created once and
               // reused.
               if (onValueChange == empty) {
                  onValueChange = new TagInputUpdater(input, message, (byte) 8);
                  df.m0(onValueChange);
               }
               sr3.a(inputValue, (Function1) onValueChange, weight, false, false, null, i.g, null, null, null, null, null, null, false,
                     null, null, null, true, 0, 0, null, null, df, 1572912, 12582912, 8257464);
               p62.d(df, d95.p(modifier, 8.0F));
               boolean contextChanged = df.h(context);
               Object addAction = df.Q();
               // The add action is rebuilt when the context changes because it captures it.
               if (contextChanged || addAction == empty) {
                  addAction = new AddTagAction(context, input, message, tags, (byte) 1);
                  df.m0(addAction);
               }
               gw.a((Function0) addAction, null, false, null, null, null, null, null, i.h, df, 805306368, 510);
               // Closes the row node opened above; it must pair with g0 or the composer's group
               // stack is left unbalanced.
               df.p(true);
               String messageText = (String) message.getValue();
               // A null message composes an empty group; a non-null one shows it, using separate
               // group keys for each case.
               if (messageText == null) {
                  df.c0(-128718511);
               } else {
                  df.c0(-128718510);
                  c06.b(messageText, null, ((z90) df.j(typography)).w, d32.t(12), null, 0L, null, 0L, 0, false, 0, 0, null,
                        df, 3072, 0, 131058);
               }
               df.p(false);
            } else {
               df.W();
            }

            return unit;
         }
      }
   }

   public BookListScreenContent(
      final Context context,
      final MutableState booksState,
      final MutableState selectedIdsState,
      final MutableState titleState,
      final MutableState summaryState
   ) {
      this.mode = 0;
      this.context = context;
      this.booksState = booksState;
      this.selectedIdsState = selectedIdsState;
      this.titleState = titleState;
      this.summaryState = summaryState;
   }
}
