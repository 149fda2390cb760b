/*
 * Implements a Kotlin one-argument function whose behaviour is picked by the byte tag given at
 * construction. The only built tag, 24, treats the argument as a Compose DrawScope and the target
 * as a State holding animation progress, and draws a stick figure whose arms and legs swing with
 * that progress. Points are packed into longs with the x float's raw bits in the high 32 bits and
 * the y float's in the low 32, the same layout used to unpack the draw size. Any other tag throws,
 * and anything thrown inside invoke leaves through rethrow unchanged and undeclared.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import androidx.compose.ui.unit.LayoutDirection;

import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.dorvatix.data.BookDeduper;

import androidx.compose.runtime.State;

import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientConfig;
import io.ktor.client.content.ProgressListener;
import io.ktor.client.engine.HttpClientEngine;
import io.ktor.client.plugins.BodyProgressKt;
import io.ktor.client.plugins.DefaultResponseValidationKt;
import io.ktor.client.plugins.HttpCallValidatorConfig;
import io.ktor.client.plugins.HttpClientPlugin;
import io.ktor.client.plugins.HttpRequestLifecycleKt;
import io.ktor.client.plugins.sse.DefaultClientSSESession;
import io.ktor.client.statement.HttpResponse;
import io.ktor.http.CodecsKt;
import io.ktor.http.cio.CIOHeaders;
import io.ktor.network.tls.cipher.CBCCipher;
import io.ktor.server.auth.AuthenticationInterceptorsKt;
import io.ktor.server.auth.RouteAuthenticationConfig;
import io.ktor.server.cio.CIOApplicationEngine;
import io.ktor.server.cio.EngineMain;
import io.ktor.server.engine.CommandLineConfig;
import io.ktor.util.cio.FileChannelsKt;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class ActionDispatcher3 implements Function1 {
    /**
     * Chooses the branch run by invoke; only 24 has a body, so any other value makes every call
     * throw.
     */
    public final byte tag;
    /**
     * Value captured for the chosen branch; tag 24 casts it to a State whose value must be a
     * Number, or invoke throws ClassCastException.
     */
    public final Object target;

    public ActionDispatcher3(byte tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            byte tag = this.tag;
            int index = 0;
            Unit unit = Unit.INSTANCE;
            Object target = this.target;
            // Each tag selects one of the merged lambda bodies.
            switch (tag) {
                case 24:
                    {
                        State progress = (State) target;
                        DrawScope drawScope = (DrawScope) obj;
                        // Width comes from the high 32 bits of the packed size and height from the
                        // low 32, each read back as float bits.
                        float width = Float.intBitsToFloat((int) (ScanFigureDraw.size(drawScope) >> 32));
                        float height = Float.intBitsToFloat((int) (ScanFigureDraw.size(drawScope) & 0xffffffffL));
                        float centerX = 0.5F * width;
                        float groundY = 0.85F * height;
                        // Progress maps linearly to radians, one unit being a full turn; 0.25
                        // gives about 1.571 and 0.5 gives about π.
                        float angle = ((Number) progress.getValue()).floatValue() * 2.0F * 3.1415927F;
                        // Head is a circle of radius 8% of the width, centred at 30% of the
                        // height.
                        ScanFigureDraw.circle(drawScope, ColorUtils.argb(4286352632L), width * 0.08F,
                                (long) Float.floatToRawIntBits(centerX) << 32
                                | Float.floatToRawIntBits(0.3F * height) & 0xffffffffL, null, 120);
                        long bodyColor = ColorUtils.argb(4286352632L);
                        // Body runs from the neck at 38% of the height down to the hip at 60%, 6%
                        // of the width thick.
                        long neck = (long) Float.floatToRawIntBits(centerX) << 32
                                | Float.floatToRawIntBits(0.38F * height) & 0xffffffffL;
                        float hipY = 0.6F * height;
                        ScanFigureDraw.line(drawScope, bodyColor, neck,
                                (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(hipY) & 0xffffffffL,
                                width * 0.06F, 0, 496);
                        double phase = angle;
                        // With width 100 and progress 0.25 the swing is 12, so the left hand ends
                        // at x 38 and the right at x 62, both at 55% of the height.
                        float armSwing = (float) Math.sin(phase) * width * 0.12F;
                        long armColor = ColorUtils.argb(4286352632L);
                        float shoulderY = 0.42F * height;
                        long shoulderXBits = Float.floatToRawIntBits(centerX);
                        int shoulderYBits = Float.floatToRawIntBits(shoulderY);
                        float handY = height * 0.55F;
                        long leftHand = (long) Float.floatToRawIntBits(centerX - armSwing) << 32
                                | Float.floatToRawIntBits(handY) & 0xffffffffL;
                        float armWidth = width * 0.04F;
                        ScanFigureDraw.line(drawScope, armColor, shoulderXBits << 32 | shoulderYBits & 0xffffffffL, leftHand,
                                armWidth, 0, 496);
                        // Right arm mirrors the left, ending at centerX plus the swing.
                        ScanFigureDraw.line(drawScope, ColorUtils.argb(4286352632L),
                                (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(shoulderY) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(centerX + armSwing) << 32 | Float.floatToRawIntBits(handY) & 0xffffffffL,
                                armWidth, 0, 496);
                        // Legs use the same phase at 14% of the width, so each leg swings the same
                        // way as the arm on its side; at progress 0.5 both feet end up at nearly
                        // centerX.
                        float legSwing = (float) Math.sin(phase) * width * 0.14F;
                        long legColor = ColorUtils.argb(4286352632L);
                        long hip = (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(hipY) & 0xffffffffL;
                        long leftFoot = (long) Float.floatToRawIntBits(centerX - legSwing) << 32
                                | Float.floatToRawIntBits(groundY) & 0xffffffffL;
                        float legWidth = width * 0.05F;
                        ScanFigureDraw.line(drawScope, legColor, hip, leftFoot, legWidth, 0, 496);
                        ScanFigureDraw.line(drawScope, ColorUtils.argb(4286352632L),
                                (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(hipY) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(centerX + legSwing) << 32 | Float.floatToRawIntBits(groundY) & 0xffffffffL,
                                legWidth, 0, 496);
                        // Ground line spans 10% to 90% of the width at the feet's height, drawn in
                        // the shadow colour.
                        ScanFigureDraw.line(drawScope, ScanFigureDraw.shadow,
                                (long) Float.floatToRawIntBits(width * 0.1F) << 32
                                | Float.floatToRawIntBits(groundY) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(width * 0.9F) << 32
                                | Float.floatToRawIntBits(groundY) & 0xffffffffL, width * 0.02F, 0, 496);
                        return unit;
                    }
                default:
                    // Reached for every tag other than 24.
                    throw new IllegalStateException("ActionDispatcher3 tag " + tag + " is not built (see ActionDispatcher3Unbuilt.txt)");
            }
        } catch (Throwable thrown) {
            // Passes any throwable on as is, the exception above included, without wrapping it.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the erased type T checks nothing at runtime, so the original throwable is
        // thrown and no value is ever returned.
        throw (T) thrown;
    }
}
