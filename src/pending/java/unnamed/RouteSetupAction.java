package unnamed;

import io.ktor.client.plugins.observer.ResponseObserverConfig;
import io.ktor.client.plugins.observer.ResponseObserverKt;
import io.ktor.server.application.ServerConfigBuilder;
import io.ktor.server.engine.EmbeddedServerKt;
import io.ktor.server.http.content.StaticContentKt;
import io.ktor.server.routing.RegexRoutingKt;
import io.ktor.server.routing.Route;
import io.ktor.server.routing.RoutingBuilderKt;

/**
 * One callback class whose behaviour is chosen by kind, so a single type serves many call sites.
 */
public final class RouteSetupAction implements bq1 {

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

        e96 unit = e96.a;

        ComposeInvoker block = routeSetupAction.block;

        // Kinds 1 to 26 and the default forward the block and the argument to a Ktor builder; the
        // argument must be the type each case casts to, or a ClassCastException follows.
        switch (i) {
            case 0:
                PackedOffset packedOffset = (PackedOffset) obj;
                // Kind 0 passes the movement delta to the block and then consumes the offset; the
                // consume must come after the block so it sees the offset unconsumed.
                long j = OffsetMath.delta(packedOffset, false);
                block.invoke(packedOffset, new DurationUtils(j));
                packedOffset.consume();
                return unit;
            case 1:
                return EmbeddedServerKt.d(block, (ServerConfigBuilder) obj);
            case 2:
                return RegexRoutingKt.g(block, (Route) obj);
            case 3:
                return RegexRoutingKt.b(block, (Route) obj);
            case 4:
                return RegexRoutingKt.d(block, (Route) obj);
            case 5:
                return RegexRoutingKt.h(block, (Route) obj);
            case 6:
                return RegexRoutingKt.c(block, (Route) obj);
            case 7:
                return RegexRoutingKt.f(block, (Route) obj);
            case 8:
                return RegexRoutingKt.a(block, (Route) obj);
            case 9:
                return RegexRoutingKt.e(block, (Route) obj);
            case 10:
                return ResponseObserverKt.b(block, (ResponseObserverConfig) obj);
            case 11:
                return RoutingBuilderKt.c(block, (Route) obj);
            case 12:
                return RoutingBuilderKt.k(block, (Route) obj);
            case 13:
                return RoutingBuilderKt.h(block, (Route) obj);
            case 14:
                return RoutingBuilderKt.d(block, (Route) obj);
            case 15:
                return RoutingBuilderKt.i(block, (Route) obj);
            case 16:
                return RoutingBuilderKt.b(block, (Route) obj);
            case 17:
                return RoutingBuilderKt.e(block, (Route) obj);
            case 18:
                return RoutingBuilderKt.a(block, (Route) obj);
            case 19:
                return RoutingBuilderKt.p(block, (Route) obj);
            case 20:
                return RoutingBuilderKt.o(block, (Route) obj);
            case 21:
                return RoutingBuilderKt.l(block, (Route) obj);
            case 22:
                return RoutingBuilderKt.j(block, (Route) obj);
            case 23:
                return RoutingBuilderKt.f(block, (Route) obj);
            case 24:
                return RoutingBuilderKt.g(block, (Route) obj);
            case 25:
                return RoutingBuilderKt.n(block, (Route) obj);
            case 26:
                return RoutingBuilderKt.m(block, (Route) obj);
            case 27:
                // Kind 27 unboxes first, so a null argument throws before the block runs.
                Long l = (Long) obj;
                l.longValue();
                block.invoke(l, -1);
                return unit;
            default:
                return StaticContentKt.d(block, (Route) obj);
        }
    }
}
