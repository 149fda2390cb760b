/*
 * Single-argument callback bound to an OkHttp client holder. It forwards a request context to one
 * of two OkHttpConfig helpers chosen by opcode: 0 uses b, any other uses c.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import io.ktor.client.engine.okhttp.OkHttpConfig;

public final class OkHttpRequestAction implements Function1 {
    public final byte opcode;
    public final OkHttpClientHolder client;

    public OkHttpRequestAction(OkHttpClientHolder okHttpClientHolder, byte b) {
        this.opcode = b;
        this.client = okHttpClientHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.opcode;
        OkHttpClientHolder okHttpClientHolder = this.client;
        // The cast happens before the opcode is checked, so a non-RequestContext argument throws
        // on every branch.
        RequestContext requestContext = (RequestContext) obj;
        switch (b) {
            case 0:
                return OkHttpConfig.b(okHttpClientHolder, requestContext);
            default:
                return OkHttpConfig.c(okHttpClientHolder, requestContext);
        }
    }
}
