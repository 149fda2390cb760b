/*
 * Single Function1 with three behaviours chosen by mode. The four-argument constructor fixes mode
 * 2, which draws a page curl through CurlDrawKt.c. The five-argument constructor stores a pm4
 * offset holder, a bz4 scope and a callback in the same Object fields. Modes 0 and 1 use those
 * with the wg argument to apply animation progress and record it in offsetRef.i. Because the
 * fields change type per mode, the mode must match the constructor that was used.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import eu.belrabex.pagecurl.config.PageCurlConfig;
import eu.belrabex.pagecurl.page.CurlDrawKt;
import eu.belrabex.pagecurl.utils.Polygon;

import java.util.concurrent.CancellationException;

public final class CurlAnimationStep implements Function1 {
    public final byte mode;
    public final float angle;
    public final Object page;
    public final Object polygon;
    public final Object config;

    public CurlAnimationStep(ol3 page, float angle, Polygon polygon, PageCurlConfig config) {
        // This constructor always yields mode 2, so an instance built this way only ever takes the
        // default branch.
        this.mode = 2;
        this.page = page;
        this.angle = angle;
        this.polygon = polygon;
        this.config = config;
    }

    @Override
    public final Object invoke(Object arg) {
        byte mode = this.mode;
        e96 unit = e96.a;
        Object config = this.config;
        Object polygon = this.polygon;
        float angle = this.angle;
        Object page = this.page;
        switch (mode) {
            case 0: {
                pm4 offsetRef = (pm4) page;
                bz4 scrollScope = (bz4) polygon;
                Function1 onDelta = (Function1) config;
                wg animationScope = (wg) arg;
                // Only magnitudes are compared, so a negative angle bounds the value just as a
                // positive one does.
                float current = Math.abs(((Number) animationScope.e.getValue()).floatValue());
                float limit = Math.abs(angle);
                wx3 valueState = animationScope.e;
                // Past the bound, the step applies the gap up to y12.t(value, angle), calls
                // animationScope.a() and records that target. Otherwise it applies the raw gap and
                // records the value: with offsetRef.i at 10 and a value of 25 under a bound of
                // 100, it applies 15 and stores 25.
                if (current >= limit) {
                    float target = y12.t(((Number) valueState.getValue()).floatValue(), angle);
                    y12.i(animationScope, scrollScope, onDelta, target - offsetRef.i);
                    animationScope.a();
                    offsetRef.i = target;
                } else {
                    y12.i(animationScope, scrollScope, onDelta, ((Number) valueState.getValue()).floatValue() - offsetRef.i);
                    offsetRef.i = ((Number) valueState.getValue()).floatValue();
                }
                return unit;
            }
            case 1: {
                pm4 offsetRef = (pm4) page;
                bz4 scrollScope = (bz4) polygon;
                Function1 onDelta = (Function1) config;
                wg animationScope = (wg) arg;
                // The delta is measured from the amount already applied, so each call pushes only
                // the new part of the movement.
                float endTarget = y12.t(((Number) animationScope.e.getValue()).floatValue(), angle);
                float delta = endTarget - offsetRef.i;
                float consumed;
                try {
                    // A CancellationException from scrollScope.a is turned into a stop through
                    // animationScope.a() with nothing consumed, rather than propagating.
                    consumed = scrollScope.a(delta);
                } catch (CancellationException e) {
                    animationScope.a();
                    consumed = 0.0F;
                }
                // onDelta receives the consumed amount on every call, including 0 after a
                // cancellation.
                onDelta.invoke(consumed);
                // Stop when not all of the delta was consumed or the target was clamped
                if (Math.abs(delta - consumed) > 0.5F || endTarget != ((Number) animationScope.e.getValue()).floatValue()) {
                    animationScope.a();
                }
                // The offset advances by the consumed amount, not the full delta. For example,
                // with offsetRef.i at 10, an end target of 30 and 18 consumed, the gap 2 exceeds
                // 0.5, so the animation is stopped and the offset becomes 28.
                offsetRef.i += consumed;
                return unit;
            }
            default:
                // Draw mode ignores the offset logic and returns whatever CurlDrawKt.c returns for
                // the argument.
                return CurlDrawKt.c((ol3) page, angle, (Polygon) polygon, (PageCurlConfig) config, (ek0) arg);
        }
    }

    public CurlAnimationStep(float angle, pm4 offsetRef, bz4 scrollScope, Function1 onDelta, byte mode) {
        this.mode = mode;
        this.angle = angle;
        this.page = offsetRef;
        this.polygon = scrollScope;
        this.config = onDelta;
    }
}
