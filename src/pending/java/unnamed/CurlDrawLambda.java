/*
 * Stands in for three draw callbacks as one Function1 class. kind picks which function in
 * CurlDrawKt receives the captured state, the config and the scope argument.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import eu.belrabex.pagecurl.config.PageCurlConfig;
import eu.belrabex.pagecurl.page.CurlDrawKt;

public final class CurlDrawLambda implements Function1 {
    public final byte kind;
    public final ActionCallback curlState;
    public final PageCurlConfig config;

    public CurlDrawLambda(ActionCallback curlState, PageCurlConfig config, byte b) {
        this.kind = b;
        this.curlState = curlState;
        this.config = config;
    }

    @Override
    public final Object invoke(Object obj) {
        // kind 0 calls f and 1 calls d. Every other value, including negatives, calls i.
        switch (this.kind) {
            case 0:
                return CurlDrawKt.f(this.curlState, this.config, (CurlDrawScope) obj);
            case 1:
                return CurlDrawKt.d(this.curlState, this.config, (CurlDrawScope) obj);
            default:
                return CurlDrawKt.i(this.curlState, this.config, (CurlDrawScope) obj);
        }
    }
}
