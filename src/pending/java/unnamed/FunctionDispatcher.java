package unnamed;

import android.graphics.Color;

import com.elroro.core.util.StringUtilsKt;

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

/**
 * One function object per kind. The kind picks the branch, and the argument is cast to whatever
 * that branch expects, so a mismatched argument throws ClassCastException.
 */
public final class FunctionDispatcher implements ValueFunction {
    public final byte kind;

    public FunctionDispatcher(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p0) {
        switch (kind) {
            case 0:
                // Formats one byte as two lowercase hex digits; a negative byte such as -1 becomes
                // "ff".
                return String.format("%02x", new Object[]{(Byte) p0});
            case 1:
                return StatefulSession.a((String) p0);
            case 2:
                return StaticContentConfig.c(p0);
            case 3:
                return StaticContentConfig.a(p0);
            case 4:
                return StaticContentConfig.b(p0);
            case 5:
                return StaticContentConfig.g(p0);
            case 6:
                return StaticContentKt.g((StaticContentConfig) p0);
            case 7:
                return StaticContentKt.h((RouteScopedPluginBuilder) p0);
            case 8:
                return StaticContentKt.e((StaticContentConfig) p0);
            case 9:
                return StaticContentKt.a((StaticContentConfig) p0);
            case 10:
                return StaticContentKt.f((StaticContentConfig) p0);
            case 11:
                return StaticContentResolutionKt.c((String) p0);
            case 12:
                return StatusPagesKt.a((PluginBuilder) p0);
            case 13:
                return StringUtilsKt.inputText((TextInput) p0);
            case 14:
                CharSequence cs = (CharSequence) p0;
                // The null check makes a null argument throw before the conversion.
                cs.getClass();
                return cs.toString();
            case 15:
                return UnitValue.INSTANCE;
            case 16:
                return TLSCommonKt.a((TLSConfigBuilder) p0);
            case 17:
                return TLSCommonKt.b((TLSConfigBuilder) p0);
            case 18:
                // Draws 72 vertical hue stripes across the full width
                DrawingScope drawScope = (DrawingScope) p0;
                drawScope.getClass();
                for (int i = 0; i < 72; i++) {
                    float step = i;
                    // The hue steps by 5 degrees per stripe (360 / 72), at full saturation and
                    // value.
                    long color = ColorConversion.fromArgb(Color.HSVToColor(new float[]{step / 72f * 360f, 1f, 1f}));
                    // Each stripe starts at width * i / 72; the width sits in the high 32 bits of
                    // the packed size. With a 720 px width, stripe 10 starts at x = 100.
                    long x = Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * step / 72f);
                    // Packs the top-left offset with x in the high 32 bits and y = 0 in the low 32
                    // bits, the same layout the size uses.
                    long topLeft = Float.floatToRawIntBits(0f) & 0xFFFFFFFFL | x << 32;
                    // One extra pixel per stripe makes neighbours overlap so that rounding leaves
                    // no gaps between them. With 720 px each stripe is 11 px wide.
                    float width = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) / 72f + 1f;
                    float height = Float.intBitsToFloat((int) (drawScope.getSize() & 0xFFFFFFFFL));
                    DrawingScope.drawRect(drawScope, color, topLeft,
                            (long) Float.floatToRawIntBits(width) << 32
                            | Float.floatToRawIntBits(height) & 0xFFFFFFFFL, 0f, null, 120);
                }
                return UnitValue.INSTANCE;
            case 19:
                ((Set) p0).getClass();
                return UnitValue.INSTANCE;
            case 20:
                ((Float) p0).getClass();
                return UnitValue.INSTANCE;
            case 21:
                return TcpSocketBuilder.d((SocketOptions.TCPClientSocketOptions) p0);
            case 22:
                return TcpSocketBuilder.a((SocketOptions.AcceptorOptions) p0);
            case 23:
                return TcpSocketBuilder.b((SocketOptions.TCPClientSocketOptions) p0);
            case 24:
                return TcpSocketBuilder.c((SocketOptions.AcceptorOptions) p0);
            case 25:
                TextMatch match = (TextMatch) p0;

                String text;
                text = match.segment.content;

                long range;
                range = match.range;

                int i = Constants.VALUE;
                // The low 32 bits of the range hold the match's current end offset, and all the
                // cases below measure from it.
                int last = (int) (range & 0xFFFFFFFFL);

                int index;
                // At offset 0 there is nothing before the end, so no previous boundary exists and
                // the result stays null.
                if (last > 0) {
                    GraphemeBreaker graphemeBreaker = ReaderUtils.getEmojiCompatInstance();
                    if (graphemeBreaker == null) {
                        if (last > 0) {
                            index = Character.offsetByCodePoints(text, last, -1);
                        } else {
                            index = -1;
                        }
                    } else {
                        // A negative result from the emoji-aware breaker falls back to stepping
                        // back one code point, so a surrogate pair is never split.
                        index = graphemeBreaker.previousBoundary(text, last - 1);
                        if (index < 0) {
                            if (last > 0) {
                                index = Character.offsetByCodePoints(text, last, -1);
                            } else {
                                index = -1;
                            }
                        }
                    }
                } else {
                    index = -1;
                }

                OffsetRange offsetRange = null;
                if (index != -1) {
                    last = (int) (match.range & 0xFFFFFFFFL);
                    // Result is the distance back to the previous boundary, e.g. end 5 with
                    // boundary 3 gives OffsetRange(2, 0).
                    offsetRange = new OffsetRange(last - index, 0);
                }

                return offsetRange;
            case 26:
                match = (TextMatch) p0;

                text = match.segment.content;

                range = match.range;
                i = Constants.VALUE;
                last = (int) (range & 0xFFFFFFFFL);

                // A return of -1 means there is no boundary after the end, and then the result
                // stays null.
                int index2 = ReaderUtils.nextGraphemeBoundary(last, text);

                offsetRange = null;
                if (index2 != -1) {
                    last = (int) (match.range & 0xFFFFFFFFL);
                    // Result is the distance forward to the next boundary, e.g. end 5 with
                    // boundary 7 gives OffsetRange(0, 2).
                    offsetRange = new OffsetRange(0, index2 - last);
                }

                return offsetRange;
            case 27:
                match = (TextMatch) p0;

                Number prev = match.startOffset();

                offsetRange = null;
                if (prev != null) {
                    index = prev.intValue();
                    range = match.range;
                    i = Constants.VALUE;
                    last = (int) (range & 0xFFFFFFFFL);
                    // Moves back to the match start: end 9 with start 4 gives OffsetRange(5, 0). A
                    // null start yields null.
                    offsetRange = new OffsetRange(last - index, 0);
                }

                return offsetRange;
            case 28:
                match = (TextMatch) p0;

                Number endOffset = match.endOffset();

                offsetRange = null;
                if (endOffset != null) {
                    index = endOffset.intValue();
                    range = match.range;
                    i = Constants.VALUE;
                    last = (int) (range & 0xFFFFFFFFL);
                    // Moves forward to the match end offset: end 4 with end offset 9 gives
                    // OffsetRange(0, 5).
                    offsetRange = new OffsetRange(0, index - last);
                }

                return offsetRange;
            // Every kind above 28 lands here. It moves back by the match length measured from the
            // current end.
            default:
                match = (TextMatch) p0;

                Number length = match.length();

                offsetRange = null;
                if (length != null) {
                    int i1 = length.intValue();
                    range = match.range;
                    i = Constants.VALUE;
                    index = (int) (range & 0xFFFFFFFFL);
                    offsetRange = new OffsetRange(index - i1, 0);
                }

                return offsetRange;
        }
    }
}
