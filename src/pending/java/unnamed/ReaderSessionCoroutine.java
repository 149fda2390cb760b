package unnamed;

import android.content.Context;

import com.dorvatix.data.Book;
import com.dorvatix.sr.SrPipeline;

import java.util.List;

public final class ReaderSessionCoroutine extends SuspendBlock implements BinaryFunction {
   public final String imagePath;
   public final Context ctx;
   public final List pageIndexList;
   public final MutableValue sessionFlag;
   public final MutableValue bookStateHolder;
   public final IntProperty flagHolder;

   public ReaderSessionCoroutine(String imagePath, Context ctx, List pageIndexList, MutableValue sessionFlag,
         MutableValue bookStateHolder, IntProperty flagHolder, CoroutineContinuation completion) {
      // Arity 2: the block takes a scope and a continuation.
      super(2, completion);
      this.imagePath = imagePath;
      this.ctx = ctx;
      this.pageIndexList = pageIndexList;
      this.sessionFlag = sessionFlag;
      this.bookStateHolder = bookStateHolder;
      this.flagHolder = flagHolder;
   }

   @Override
   public final CoroutineContinuation create(Object obj, CoroutineContinuation continuation) {
      MutableValue bookStateHolder = this.bookStateHolder;
      IntProperty flagHolder = this.flagHolder;
      return new ReaderSessionCoroutine(imagePath, ctx, pageIndexList, sessionFlag, bookStateHolder, flagHolder, continuation);
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      // A fresh instance per call keeps each run's state separate from this template object.
      ReaderSessionCoroutine coroutine = (ReaderSessionCoroutine) create((CoroutineContextOwner) obj, (CoroutineContinuation) obj2);
      Object unit = UnitValue.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultChecks.throwOnFailure(result);
      String path;
      // A session begins only when the flag is true and the image path is non-empty; otherwise any
      // running session is ended.
      if ((Boolean) sessionFlag.getValue() && (path = this.imagePath).length() > 0) {
         SrPipeline pipeline = SrPipeline.INSTANCE;
         ReadableValue bookState = this.bookStateHolder;
         Book bookHolder = (Book) bookState.getValue();
         // -1 stands for "no book" when the book state is null.
         long bookId = bookHolder != null ? bookHolder.getId() : -1L;
         Book titleHolder = (Book) bookState.getValue();
         String bookTitle;
         // An empty title is passed when there is no book or it has no display title.
         if (titleHolder == null || (bookTitle = titleHolder.getDisplayTitle()) == null) {
            bookTitle = "";
         }
         // flagHolder must be a MutableIntValue; its current int is passed as the session count.
         int count = ((MutableIntValue) this.flagHolder).getIntValue();
         pipeline.beginSession(ctx, path, bookId, bookTitle, this.pageIndexList, count);
      } else {
         SrPipeline.INSTANCE.endSession();
      }
      return UnitValue.INSTANCE;
   }
}
