/*
 * Holds the saved state for a suspended sendHttpRequest call: catalog, entry, HTTP client, request
 * and one int.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import io.ktor.client.HttpClient;

public final class HttpRequestContinuation extends InterceptableContinuation {
   public OpdsCatalog L$0;
   public OpdsEntry L$1;
   public HttpClient L$2;
   public OpdsRequest L$3;
   public int I$0;
   public Object result;
   public int label;
   public final OpdsBookHandler this$0;

   public HttpRequestContinuation(OpdsBookHandler handler, InterceptableContinuation completion) {
      super(completion);
      this.this$0 = handler;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit on label marks this object as a resumption. The null and 0 arguments are
      // passed because the real values are stored in the fields above.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.sendHttpRequest(null, 0, this);
   }
}
