/*
 * Turns one argument into a result, with the operation picked by a byte code fixed at
 * construction. Code 0 formats a Byte as a two-digit hex string. Code 18 paints a full-width
 * rainbow of 72 vertical hue stripes into a DrawScope and returns Unit. Any other code throws when
 * invoked.
 */
package unnamed;

import android.graphics.Color;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;


import io.ktor.network.sockets.SocketOptions;
import io.ktor.network.sockets.TcpSocketBuilder;
import io.ktor.network.tls.TLSCommonKt;
import io.ktor.network.tls.TLSConfigBuilder;
import io.ktor.server.application.PluginBuilder;
import io.ktor.server.application.RouteScopedPluginBuilder;
import io.ktor.server.http.content.StaticContentConfig;
import io.ktor.server.http.content.StaticContentKt;
import io.ktor.server.http.content.StaticContentResolutionKt;
import io.ktor.server.plugins.statuspages.StatusPagesKt;
import io.ktor.server.sessions.StatefulSession;

import java.util.Set;

public final class FunctionDispatcher implements Function1 {
    public final byte kind;

    public FunctionDispatcher(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p0) {
        switch (kind) {
            case 0:
                // For a negative byte, Java's formatter adds 256 before printing, so -1 gives "ff"
                // and 10 gives "0a".
                return String.format("%02x", new Object[]{(Byte) p0});
            case 18:
                // Draws 72 vertical hue stripes across the full width
                DrawScope drawScope = (DrawScope) p0;
                // Throws NullPointerException right away if the scope is null.
                drawScope.getClass();
                for (int i = 0; i < 72; i++) {
                    float step = i;
                    long color = ColorKt.Color(Color.HSVToColor(new float[]{step / 72f * 360f, 1f, 1f}));
                    // Stripe i starts at width times i/72, so a width of 720 puts stripe 10 at
                    // x=100; sizes pack width in the high 32 bits and height in the low 32.
                    long x = Float.floatToRawIntBits(Float.intBitsToFloat((int) (DrawScopeCalls.size(drawScope) >> 32)) * step / 72f);
                    long topLeft = Float.floatToRawIntBits(0f) & 0xFFFFFFFFL | x << 32;
                    // Each stripe is one pixel wider than its share, so with width 720 it is 11
                    // wide and overlaps the next stripe's start.
                    float width = Float.intBitsToFloat((int) (DrawScopeCalls.size(drawScope) >> 32)) / 72f + 1f;
                    float height = Float.intBitsToFloat((int) (DrawScopeCalls.size(drawScope) & 0xFFFFFFFFL));
                    DrawScopeCalls.drawRect(drawScope, color, topLeft,
                            (long) Float.floatToRawIntBits(width) << 32
                            | Float.floatToRawIntBits(height) & 0xFFFFFFFFL, 0f, null, 120);
                }
                return Unit.INSTANCE;
            default:
                // The message carries the unmatched code.
                throw new IllegalStateException("FunctionDispatcher kind " + kind + " has no block");
        }
    }
}
