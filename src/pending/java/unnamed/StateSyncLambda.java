/*
 * One Function1 whose behaviour is set by mode. Mode 0 resolves a transition spec between the
 * values stored for two keys, mode 1 looks up the value for one key, and any other mode draws with
 * an alpha read from a MutableState. Modes 0 and 1 share one start-value rule: the layout's
 * current key uses pending unless it is unset, and then the captured initial value is used.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateSyncLambda extends LambdaBase implements Function1 {
    public final byte mode;
    public final long initialValue;
    public final Object state;

    /**
     * This constructor always sets mode 2, so state must be a MutableState whose value is a Number.
     */
    public StateSyncLambda(long v, MutableState holder) {
        super(1);
        mode = 2;
        initialValue = v;
        state = holder;
    }

    /**
     * Pass mode 0 or 1 here; other modes treat state as a MutableState holding a Number.
     */
    public StateSyncLambda(SizeTransitionHost holder, long v, byte mode) {
        super(1);
        this.mode = mode;
        state = holder;
        initialValue = v;
    }

    @Override
    public final Object invoke(Object arg) {
        byte mode = this.mode;
        long initial = initialValue;
        Object state = this.state;
        switch (mode) {
            case 0: {
                final PairMatcher pair = (PairMatcher) arg;
                final SizeTransitionHost scope = (SizeTransitionHost) state;
                long from = initial;
                // Pending is kept only when isUnset with the given sentinel is false; otherwise
                // the captured initial value stays as the start.
                if (ObjectsUtil.equal(pair.first(), scope.layout.key())) {
                    final long pending = scope.pending;
                    if (!FloatValue.isUnset(pending, -9223372034707292160L))
                        from = pending;
                } else {
                    // Any other key is read from its stored state, and a key with no entry starts
                    // at 0.
                    final MutableState d = (MutableState) scope.layout.map.get(pair.first());
                    if (d != null)
                        from = ((FloatValue) d.getValue()).value;
                    else
                        from = 0L;
                }

                final MutableState target = (MutableState) scope.layout.map.get(pair.second());
                // A missing target also counts as 0.
                final long to = target != null ? ((FloatValue) target.getValue()).value : 0L;
                final ResolverHolder holder = (ResolverHolder) scope.resolver.getValue();
                // When no resolver is held, or it returns null, SpecDefaults.emptyResult(5, null)
                // is returned instead.
                if (holder != null) {
                    final PagingSource2 spec = (PagingSource2) holder.resolve.invoke(
                            new FloatValue(from),
                            new FloatValue(to)
                    );
                    if (spec != null)
                        return spec;
                }

                return SpecDefaults.emptyResult(5, null);
            }
            case 1: {
                final SizeTransitionHost scope = (SizeTransitionHost) state;
                long result = 0L;
                if (ObjectsUtil.equal(arg, scope.layout.key())) {
                    final long pending = scope.pending;
                    // Same start-value rule as mode 0, wrapped in a FloatValue; a key with no
                    // entry gives 0.
                    result = FloatValue.isUnset(pending, -9223372034707292160L) ? initial : pending;
                } else {
                    final MutableState d = (MutableState) scope.layout.map.get(arg);
                    if (d != null) {
                        result = ((FloatValue) d.getValue()).value;
                    }
                }
                return new FloatValue(result);
            }
            default: {
                final DrawScope drawScope = (DrawScope) arg;
                // Clamping keeps alpha in range, e.g. a state value of 1.4 draws at 1.0 and -0.2
                // draws at 0.0.
                final float alpha = RangeUtils.clamp(((Number) ((MutableState) state).getValue()).floatValue(), 0.0f, 1.0f);
                DrawScope.drawWithAlpha(drawScope, initialValue, 0L, 0L, alpha, null, 118);
                return Unit.INSTANCE;
            }
        }
    }
}
