/*
 * Suspend lambda that opens a PDF through NativeEngine.pdfOpenCustom, passing the captured file
 * name, length and range reader. create copies those three values into a new instance bound to the
 * given continuation, and invoke builds such a copy and runs it at once. invokeSuspend has no
 * suspension point, so it finishes in one step and returns the engine's result.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import com.dorvatix.native_.NativeEngine;

public final class PdfOpenLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String $fileName;
   public final long $length;
   public final WebDavPdfRangeReader $reader;

   public PdfOpenLambda(String fileName, long length, WebDavPdfRangeReader reader, Continuation completion) {
      super(2, completion);
      this.$fileName = fileName;
      this.$length = length;
      this.$reader = reader;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new PdfOpenLambda(this.$fileName, this.$length, this.$reader, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // The scope argument is not used by the body; building a fresh instance per call keeps each
      // run's continuation separate.
      return ((PdfOpenLambda)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows the failure when the lambda is resumed with a failed result, before any native
      // call is made.
      ResultKt.throwOnFailure(result);
      return NativeEngine.INSTANCE.pdfOpenCustom(this.$fileName, this.$length, this.$reader);
   }
}
