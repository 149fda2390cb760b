/*
 * Function applied to a ktor Route that calls one of two StaticContentKt helpers, chosen by the
 * index byte, and passes along the immutable flag and the provider.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import io.ktor.server.http.content.StaticContentKt;
import io.ktor.server.routing.Route;

public final class StaticContentRoute implements Function1 {
    public final byte index;
    public final boolean immutable;
    public final ComposeInvoker provider;

    public StaticContentRoute(boolean z, ComposeInvoker provider, byte b) {
        this.index = b;
        this.immutable = z;
        this.provider = provider;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        // Index 0 selects b; every other value, negative ones included, selects c.
        switch (this.index) {
            case 0:
                return StaticContentKt.b(this.immutable, this.provider, (Route) obj);
            default:
                return StaticContentKt.c(this.immutable, this.provider, (Route) obj);
        }
    }
}
