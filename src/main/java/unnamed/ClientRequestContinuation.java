/*
 * Keeps loadCover's state across suspension: on resume it stores the result, sets the sign bit of
 * label to mark the call as a resumption, and calls OpdsBookHandler.loadCover again with itself.
 */
package unnamed;

import io.ktor.client.HttpClient;

public final class ClientRequestContinuation extends InterceptableContinuation {
    public String apiKey;
    public String baseUrl;
    public HttpClient client;
    public Object result;
    public int label;
    public final OpdsBookHandler this$0;

    public ClientRequestContinuation(OpdsBookHandler opdsBookHandler, InterceptableContinuation continuation) {
        super(continuation);
        this.this$0 = opdsBookHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadCover(null, this);
    }
}
