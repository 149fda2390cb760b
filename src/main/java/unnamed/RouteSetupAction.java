/*
 * Function that passes a Long argument to the held invoker together with -1 and returns Unit. The
 * kind byte is read for the switch, but every value, 27 included, takes the same branch.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import io.ktor.client.plugins.observer.ResponseObserverConfig;
import io.ktor.client.plugins.observer.ResponseObserverKt;
import io.ktor.server.application.ServerConfigBuilder;
import io.ktor.server.engine.EmbeddedServerKt;
import io.ktor.server.http.content.StaticContentKt;
import io.ktor.server.routing.RegexRoutingKt;
import io.ktor.server.routing.Route;
import io.ktor.server.routing.RoutingBuilderKt;

public final class RouteSetupAction implements Function1 {

    public final ComposeInvoker block;

    public final byte kind;

    public RouteSetupAction(ComposeInvoker composeInvoker, byte b) {
        this.kind = b;
        this.block = composeInvoker;
    }

    @Override
    public final Object invoke(Object obj) {
        RouteSetupAction routeSetupAction = this;
        int i = routeSetupAction.kind;

        Unit unit = Unit.INSTANCE;

        ComposeInvoker block = routeSetupAction.block;

        switch (i) {
            case 27:
            default:
                // A non-Long argument fails the cast with ClassCastException, and a null argument
                // throws NullPointerException at longValue before the invoker is called.
                Long l = (Long) obj;
                l.longValue();
                block.invoke(l, -1);
                return unit;
        }
    }
}
