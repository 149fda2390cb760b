/*
 * A supplier that returns a result computed from a stored Ktor routing call. Kind 0 delegates to
 * RoutingCall.b and every other kind to RoutingCall.a, each receiving the stored call.
 */
package unnamed;

import io.ktor.server.routing.RoutingCall;

public final class RoutingCallProvider implements ActionCallback {
    public final byte kind;
    public final RoutingCall call;

    public RoutingCallProvider(RoutingCall routingCall, byte b3) {
        this.kind = b3;
        this.call = routingCall;
    }

    @Override
    public final Object invoke() {
        byte b3 = this.kind;
        RoutingCall routingCall = this.call;
        switch (b3) {
            case 0:
                return RoutingCall.b(routingCall);
            default:
                return RoutingCall.a(routingCall);
        }
    }
}
