/*
 * Coroutine body that starts or ends an SrPipeline session from the reader's current state. When
 * sessionFlag is true and imagePath is not empty, it begins a session for that path with the
 * current book's id and display title, the page index list and flagHolder's int; otherwise it ends
 * the session. create copies the captured values into a new instance bound to the given
 * continuation, and invoke builds one and runs invokeSuspend at once. The body has no suspension
 * points, so it finishes inside that call.
 */
package unnamed;

import kotlin.ResultKt;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.dorvatix.data.Book;
import com.dorvatix.sr.SrPipeline;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ReaderSessionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String imagePath;
   public final Context ctx;
   public final List pageIndexList;
   public final MutableState sessionFlag;
   public final MutableState bookStateHolder;
   public final MutableIntState flagHolder;

   public ReaderSessionCoroutine(String imagePath, Context ctx, List pageIndexList, MutableState sessionFlag,
         MutableState bookStateHolder, MutableIntState flagHolder, Continuation completion) {
      super(2, completion);
      this.imagePath = imagePath;
      this.ctx = ctx;
      this.pageIndexList = pageIndexList;
      this.sessionFlag = sessionFlag;
      this.bookStateHolder = bookStateHolder;
      this.flagHolder = flagHolder;
   }

   @Override
   public final Continuation create(Object obj, Continuation continuation) {
      MutableState bookStateHolder = this.bookStateHolder;
      MutableIntState flagHolder = this.flagHolder;
      return new ReaderSessionCoroutine(imagePath, ctx, pageIndexList, sessionFlag, bookStateHolder, flagHolder, continuation);
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      ReaderSessionCoroutine coroutine = (ReaderSessionCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
      Object unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure, before any session call is made.
      kotlin.ResultKt.throwOnFailure(result);
      String path;
      // Short-circuit evaluation assigns path only when the flag is true; an empty path ends the
      // session just as a false flag does.
      if ((Boolean) sessionFlag.getValue() && (path = this.imagePath).length() > 0) {
         SrPipeline pipeline = SrPipeline.INSTANCE;
         State bookState = this.bookStateHolder;
         Book bookHolder = (Book) bookState.getValue();
         // With no book loaded the id falls back to -1 and the title below to an empty string.
         long bookId = bookHolder != null ? bookHolder.getId() : -1L;
         Book titleHolder = (Book) bookState.getValue();
         String bookTitle;
         if (titleHolder == null || (bookTitle = titleHolder.getDisplayTitle()) == null) {
            bookTitle = "";
         }
         // the current int of flagHolder is passed as the session count.
         int count = this.flagHolder.getIntValue();
         pipeline.beginSession(ctx, path, bookId, bookTitle, this.pageIndexList, count);
      } else {
         SrPipeline.INSTANCE.endSession();
      }
      return Unit.INSTANCE;
   }
}
