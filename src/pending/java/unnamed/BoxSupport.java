package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Intrinsics;

public abstract class BoxSupport {
    /**
     * Ready-made measure policies for the nine alignment keys, one map for each flag value, built
     * once at class load.
     */
    public static final ie3 trueModifierMap;
    public static final ie3 falseModifierMap;
    public static final ja defaultShape;

    static {
        trueModifierMap = createModifierMap(true);
        falseModifierMap = createModifierMap(false);
        defaultShape = ja.d;
    }

    public static final void ContentBox(Modifier modifier2, Composer composerScope, final int i) {
        Composer composer2 = (Composer) composerScope;
        composer2.e0(-211209833);
        // When the caller has not yet fixed the modifier's change bits (i & 6 == 0), they are
        // computed here: 4 means changed, 2 means unchanged.
        int i2 = (i & 6) == 0 ? (composer2.f(modifier2) ? 4 : 2) | i : i;
        // The body is skipped when nothing changed and skipping is allowed; W() then keeps the
        // earlier output.
        if (composer2.T(i2 & 1, (i2 & 3) != 2)) {
            int compositeKeyHash = Long.hashCode(composer2.T);
            final Modifier materialized = fu0.y(composer2, modifier2);
            final zz3 state = composer2.l();
            qe0.b.getClass();
            final vf0 constructor = pe0.b;
            composer2.g0();
            // Inserting creates a new node; otherwise the existing one is reused, and the shape,
            // state and modifier below are written to it either way.
            if (composer2.S) {
                composer2.k(constructor);
            } else {
                composer2.p0();
            }
            n42.N(composer2, pe0.f, BoxSupport.defaultShape);
            n42.N(composer2, pe0.e, state);
            n42.N(composer2, pe0.d, materialized);
            final bf applyKey = pe0.g;
            // The composite key hash is stored only on insert or when it has changed, so unchanged
            // nodes avoid the write.
            if (composer2.S || !Intrinsics.areEqual(composer2.Q(), compositeKeyHash)) {
                aa0.u(compositeKeyHash, composer2, compositeKeyHash, applyKey);
            }
            composer2.p(true);
        } else {
            composer2.W();
        }
        cl4 updateScope = composer2.t();
        if (updateScope != null) {
            // Registers a recompose lambda with the same arguments so this group can run again by
            // itself.
            updateScope.d = new ContentBoxUpdate(modifier2, i);
        }
    }

    public static final ie3 createModifierMap(final boolean z) {
        ie3 map = new ie3(9);
        final dt key = z2.m;
        map.m(key, new BoxMeasurePolicy(key, z));
        final dt key2 = z2.n;
        map.m(key2, new BoxMeasurePolicy(key2, z));
        final dt key3 = z2.o;
        map.m(key3, new BoxMeasurePolicy(key3, z));
        final dt key4 = z2.p;
        map.m(key4, new BoxMeasurePolicy(key4, z));
        final dt key5 = z2.q;
        map.m(key5, new BoxMeasurePolicy(key5, z));
        final dt key6 = z2.r;
        map.m(key6, new BoxMeasurePolicy(key6, z));
        final dt key7 = z2.s;
        map.m(key7, new BoxMeasurePolicy(key7, z));
        final dt key8 = z2.t;
        map.m(key8, new BoxMeasurePolicy(key8, z));
        final dt key9 = z2.u_2;
        map.m(key9, new BoxMeasurePolicy(key9, z));
        return map;
    }

    public static final MeasurePolicy lookupModifier(Alignment modifier, final boolean z) {
        MeasurePolicy measurePolicy = (MeasurePolicy) (z ? trueModifierMap : falseModifierMap).g(modifier);
        // Alignments outside the nine cached keys get a new policy on each call.
        return measurePolicy == null ? new BoxMeasurePolicy(modifier, z) : measurePolicy;
    }

    public static final void applyOffset(p04 scope, q04 dstSize, n73 measurable, LayoutDirection layoutDirection, final int i, final int i2, Alignment defaultAlignment) {
        Object modelState = measurable.C();
        ow pack = modelState instanceof ow ? (ow) modelState : null;
        // A parent-data alignment on the child overrides the default.
        if (pack != null && pack.x != null) {
            defaultAlignment = pack.x;
        }
        // Packs width and height as high and low 32 bits; the mask stops a negative low value from
        // filling the high half with ones.
        long pair = (long) dstSize.i << 32;
        long l = dstSize.k;
        long pair2 = pair | (4294967295L & l);
        long position = ((long) i << 32) | (i2 & 4294967295L);
        p04.j(scope, dstSize, defaultAlignment.align(pair2, position, layoutDirection));
    }
}
