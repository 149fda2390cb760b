/*
 * Gathers unrelated static helpers. Several walk type structures recursively:
 * hasUpperBoundMatching hands each bound to hasRecursiveBound, collectTypeParameters and
 * findEnclosingClassDescriptor call themselves, and a set argument lets the first two skip
 * parameters already seen. Others build vector icons once and reuse them, scan an m05 buffer's
 * bytes, or run and release a SQL statement. averageDistance relies on sumOfPositions for its
 * centre point. The Compose functions keep remembered values that are rebuilt only when the change
 * flags of their inputs say so. visitAnnotation starts a reflection walk over annotation elements,
 * which visitAnnotationArguments continues for nested annotations and arrays, turning Class values
 * into literals through toClassLiteral.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.database.SQLException;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.sydedex.elroro.Settings;
import com.dorvatix.data.Book;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Library code copied into UiHelpers under invented names (kotlin-reflect type helpers, okio
 * buffer search, material icons, Compose ui/foundation/material3 internals, androidx.sqlite),
 * split out word for word; it stays out of the build and callers use the real classes.
 */
public abstract class UiHelpersLibraryCopies {
    public static ip6 cachedLayoutState;
    public static vz1 cachedLibraryAddIcon;
    public static vz1 cachedSpareIcon;
    public static vz1 cachedViewListIcon;

    public static final rm2 pickUpperBound(m66 typeParameter) {
        typeParameter.getUpperBounds().isEmpty();
        rm2 upperBound = null;
        for (rm2 bound : (List<rm2>) typeParameter.getUpperBounds()) {
            a80 classifier = bound.d0().q();
            qb3 classDescriptor = classifier instanceof qb3 ? (qb3) classifier : null;
            // The first bound that is a real class, not an interface or annotation
            if (classDescriptor != null && classDescriptor.V() != n70.INTERFACE
                    && classDescriptor.V() != n70.ANNOTATION_CLASS) {
                upperBound = bound;
                break;
            }
        }
        // With no qualifying bound, including an empty bound list, the result is whatever n90.u0
        // returns for the full list. A qualifying bound found earlier wins even if later bounds
        // also qualify.
        if (upperBound == null) {
            List upperBounds = typeParameter.getUpperBounds();
            return (rm2) n90.u0(upperBounds);
        }
        return upperBound;
    }

    /**
     * Returns true at the first upper bound that passes two tests. It must succeed in
     * hasRecursiveBound against typeParameter.M().d0(), and, when typeConstructor is given, its
     * own d0() must be k52.s-equal to it. A null typeConstructor drops the second test, and no
     * bounds give false.
     */
    public static final boolean hasUpperBoundMatching(m66 typeParameter, u56 typeConstructor, Set set) {
        List upperBounds = typeParameter.getUpperBounds();
        if (!upperBounds.isEmpty()) {
            for (rm2 bound : (List<rm2>) upperBounds) {
                if (hasRecursiveBound(bound, typeParameter.M().d0(), set)
                        && (typeConstructor == null || k52.s(bound.d0(), typeConstructor))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Depth-first search. It returns true at once when type's d0() matches typeConstructor by
     * k52.s; otherwise each argument is searched in turn, and the first true ends the search.
     * Example: for arguments [A, B], where A's declared parameter is in set and B's search is
     * true, the result is true without descending into A. No arguments, or none that succeed, give
     * false.
     */
    public static final boolean hasRecursiveBound(rm2 type, u56 typeConstructor, Set set) {
        if (!k52.s(type.d0(), typeConstructor)) {
            a80 classifier = type.d0().q();
            b80 classDescriptor = classifier instanceof b80 ? (b80) classifier : null;
            List parameters = classDescriptor != null ? classDescriptor.a0() : null;
            mn indexedArguments = n90.l1(type.b0());
            // The Collection test is a shortcut: an empty argument list returns false without
            // iterating.
            if (!((Object) indexedArguments instanceof Collection) || !((Collection) (Object) indexedArguments).isEmpty()) {
                Iterator iterator = indexedArguments.iterator();
                boolean found;
                do {
                    g71 indexingIterator = (g71) iterator;
                    if (!indexingIterator.k.hasNext()) {
                        return false;
                    }
                    v02 indexed = (v02) indexingIterator.next();
                    int index = indexed.a;
                    u66 argument = (u66) indexed.b;
                    m66 parameter = parameters != null ? (m66) n90.x0(parameters, index) : null;
                    // && binds before ||, so c() alone is enough to skip an argument. The set test
                    // needs both a parameter at this index and a non-null set.
                    if (parameter != null && set != null && set.contains(parameter) || argument.c()) {
                        found = false;
                    } else {
                        found = hasRecursiveBound(argument.b(), typeConstructor, set);
                    }
                } while (!found);
                return true;
            }
            return false;
        }
        return true;
    }

    public static final boolean isEmptyBuffer(m05 buffer) {
        return buffer.b() == 0;
    }

    /**
     * Searches bytes[offset + i] for i from fromIndex up to but not including toIndex, with offset
     * taken from the b field and bytes from a. It returns i relative to that offset, or -1.
     * Example: offset 4 and range 0..3 test a[4], a[5] and a[6]; a match at a[5] returns 1.
     */
    public static final int indexOfByte(m05 buffer, byte value, int fromIndex, int toIndex) {
        // fromIndex must lie in 0..b()-1, and toIndex in fromIndex..b(). Otherwise kc1.h receives
        // the offending index as a string, and 0 is returned if control comes back. So on a buffer
        // whose b() is 0, every call takes that path, even with an empty range.
        if (fromIndex >= 0 && fromIndex < buffer.b()) {
            if (fromIndex <= toIndex && toIndex <= buffer.b()) {
                int offset = buffer.b;
                byte[] bytes = buffer.a;
                for (; fromIndex < toIndex; fromIndex++) {
                    if (bytes[offset + fromIndex] == value) {
                        return fromIndex;
                    }
                }
                return -1;
            }
            kc1.h(String.valueOf(toIndex));
            return 0;
        }
        kc1.h(String.valueOf(fromIndex));
        return 0;
    }

    /**
     * Returns the cached vector when one exists; otherwise builds it once. The path calls all go
     * to one sk builder. Its a list is added to the uz1 builder with a single ik5 made from t90.b,
     * and b() yields the vector that is stored. The six runs of calls each end in f(); the fifth
     * begins with me0.u instead of m.
     */
    public static final vz1 getViewListIcon() {
        vz1 cached = UiHelpers.cachedViewListIcon;
        if (cached != null) {
            return cached;
        }
        uz1 imageVectorBuilder = new uz1("Filled.ViewList", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        ik5 solidColor = new ik5(t90.b);
        sk pathBuilder = new sk((byte) 3);
        pathBuilder.m(3.0F, 14.0F);
        pathBuilder.j(4.0F);
        pathBuilder.r(-4.0F);
        pathBuilder.i(3.0F);
        pathBuilder.q(14.0F);
        pathBuilder.f();
        pathBuilder.m(3.0F, 19.0F);
        pathBuilder.j(4.0F);
        pathBuilder.r(-4.0F);
        pathBuilder.i(3.0F);
        pathBuilder.q(19.0F);
        pathBuilder.f();
        pathBuilder.m(3.0F, 9.0F);
        pathBuilder.j(4.0F);
        pathBuilder.q(5.0F);
        pathBuilder.i(3.0F);
        pathBuilder.q(9.0F);
        pathBuilder.f();
        pathBuilder.m(8.0F, 14.0F);
        pathBuilder.j(13.0F);
        pathBuilder.r(-4.0F);
        pathBuilder.i(8.0F);
        pathBuilder.q(14.0F);
        pathBuilder.f();
        me0.u(pathBuilder, 8.0F, 19.0F, 13.0F, -4.0F);
        pathBuilder.i(8.0F);
        pathBuilder.q(19.0F);
        pathBuilder.f();
        pathBuilder.m(8.0F, 5.0F);
        pathBuilder.r(4.0F);
        pathBuilder.j(13.0F);
        pathBuilder.q(5.0F);
        pathBuilder.i(8.0F);
        pathBuilder.f();
        uz1.a(imageVectorBuilder, pathBuilder.a, 0, solidColor);
        return UiHelpers.cachedViewListIcon = imageVectorBuilder.b();
    }

    /**
     * Same build-and-cache pattern as getViewListIcon, under the name Filled.LibraryAdd. Its three
     * runs of path calls each end in f() before the single uz1.a call.
     */
    public static final vz1 getLibraryAddIcon() {
        vz1 cached = UiHelpers.cachedLibraryAddIcon;
        if (cached != null) {
            return cached;
        }
        uz1 imageVectorBuilder = new uz1("Filled.LibraryAdd", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        ik5 solidColor = new ik5(t90.b);
        sk pathBuilder = new sk((byte) 3);
        pathBuilder.m(4.0F, 6.0F);
        pathBuilder.k(2.0F, 6.0F);
        pathBuilder.r(14.0F);
        pathBuilder.h(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
        pathBuilder.j(14.0F);
        pathBuilder.r(-2.0F);
        pathBuilder.k(4.0F, 20.0F);
        pathBuilder.k(4.0F, 6.0F);
        pathBuilder.f();
        pathBuilder.m(20.0F, 2.0F);
        pathBuilder.k(8.0F, 2.0F);
        pathBuilder.h(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
        pathBuilder.r(12.0F);
        pathBuilder.h(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
        pathBuilder.j(12.0F);
        pathBuilder.h(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
        pathBuilder.k(22.0F, 4.0F);
        pathBuilder.h(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
        pathBuilder.f();
        pathBuilder.m(19.0F, 11.0F);
        pathBuilder.j(-4.0F);
        pathBuilder.r(4.0F);
        pathBuilder.j(-2.0F);
        pathBuilder.r(-4.0F);
        pathBuilder.k(9.0F, 11.0F);
        pathBuilder.k(9.0F, 9.0F);
        pathBuilder.j(4.0F);
        pathBuilder.k(13.0F, 5.0F);
        pathBuilder.j(2.0F);
        pathBuilder.r(4.0F);
        pathBuilder.j(4.0F);
        pathBuilder.r(2.0F);
        pathBuilder.f();
        uz1.a(imageVectorBuilder, pathBuilder.a, 0, solidColor);
        return UiHelpers.cachedLibraryAddIcon = imageVectorBuilder.b();
    }

    public static final boolean areEqualTypes(rm2 first, rm2 second) {
        return tm2.a.b(first, second);
    }

    public static final qa6 toSimpleType(rm2 type) {
        return e76.g(type, true);
    }

    /**
     * clip is p41.a(elevation, 0F) > 0. Whenever that comparison is not positive, the modifier
     * comes back unchanged and no d55 is chained. Otherwise clip is true, and dt1.a fills both
     * color arguments of the d55.
     */
    public static jb3 withBorder(jb3 modifier, float elevation, qu4 shape) {
        boolean clip = p41.a(elevation, 0.0F) > 0;
        long color = dt1.a;
        if (p41.a(elevation, 0.0F) <= 0 && !clip) {
            return modifier;
        }
        return modifier.e(new d55(elevation, shape, clip, color, color));
    }

    /**
     * The ml3 observer is created once per node and kept in node.p, so later calls on the same
     * node reuse it. block then runs through the snapshot observer obtained from do4.Q(node), with
     * that observer and with la1.J passed as onChanged.
     */
    public static final void setReadObserver(ib3 node, rp1 block) {
        ml3 observer = node.p;
        if (observer == null) {
            observer = new ml3((ll3) node);
            node.p = observer;
        }
        js3 snapshotObserver = ((x8) do4.Q(node)).getSnapshotObserver();
        la1 onChanged = la1.J;
        snapshotObserver.a.c(observer, onChanged, block);
    }

    /**
     * After g0(), composerImpl.S selects between k(factory) and p0(). Three n42.N calls then pass
     * the measure policy ja.j, the locals from l(), and the modifier from fu0.y. The hash of T
     * goes through aa0.u only when S is set or Q() is not k52.s-equal to it, and p(true) ends the
     * sequence.
     */
    public static final void ComposeNodeContent(ve0 composer, jb3 modifier) {
        ja measurePolicy = ja.j;
        df0 composerImpl = (df0) composer;
        int hashCode = Long.hashCode(composerImpl.T);
        jb3 materialized = fu0.y(composer, modifier);
        zz3 locals = composerImpl.l();
        vf0 factory = pe0.b;
        df0 nodeComposer = (df0) composer;
        nodeComposer.g0();
        if (nodeComposer.S) {
            nodeComposer.k(factory);
        } else {
            nodeComposer.p0();
        }
        n42.N(composer, pe0.f, measurePolicy);
        n42.N(composer, pe0.e, locals);
        n42.N(composer, pe0.d, materialized);
        bf setCompositeKey = pe0.g;
        if (nodeComposer.S || !k52.s(nodeComposer.Q(), hashCode)) {
            aa0.u(hashCode, nodeComposer, hashCode, setCompositeKey);
        }
        nodeComposer.p(true);
    }

    public static rc6 newEmptyGroup(int unused, String name) {
        return new rc6(new z22(0, 0, 0, 0), name);
    }

    /**
     * offset packs x as float bits in its upper 32 bits and y in its lower 32. The zero vector
     * returns 0; otherwise the result is -atan2(x, y) in degrees, with x as atan2's first
     * argument. Examples: x 1, y 0 gives -90; x 0, y -1 gives -180; x -1, y 0 gives 90.
     */
    public static final float getAngleDegrees(long offset) {
        int xBits = (int) (offset >> 32);
        if (Float.intBitsToFloat(xBits) == 0.0F && Float.intBitsToFloat((int) (offset & 0xffffffffL)) == 0.0F) {
            return 0.0F;
        }
        return -(float) Math.atan2(Float.intBitsToFloat(xBits), Float.intBitsToFloat((int) (offset & 0xffffffffL)))
                * 180.0F / 3.1415927F;
    }

    /**
     * The first value is always 0, and the second and fourth come from oj0.i and oj0.h. The third
     * comes from oj0.j only when flags has the 4 bit set: flags 5 or 4 keep it, while flags 2 or 0
     * give 0.
     */
    public static long zeroLeft(int flags, long constraints) {
        return qj0.a(0, oj0.i(constraints), (flags & 4) != 0 ? oj0.j(constraints) : 0, oj0.h(constraints));
    }

    /**
     * Only changes with both d and h true are counted, and current picks c over g. With none
     * counted, the sentinel is returned before ol3.b is reached, so ol3.b never sees a count of 0.
     * Example: three changes of which two qualify give ol3.b(2, sum of those two).
     */
    public static final long sumOfPositions(d24 event, boolean current) {
        List changes = event.a;
        int size = changes.size();
        long sum = 0L;
        int count = 0;
        for (int index = 0; index < size; index++) {
            k24 change = (k24) changes.get(index);
            if (change.d && change.h) {
                sum = ol3.h(sum, current ? change.c : change.g);
                count++;
            }
        }
        if (count == 0) {
            // Unspecified offset: no pressed pointer
            return 9205357640488583168L;
        }
        return ol3.b(count, sum);
    }

    /**
     * Uses the same d and h filter as sumOfPositions, so when the centroid is not the sentinel,
     * count here is at least 1 and the division is defined. A sentinel centroid returns 0 before
     * the loop. Each qualifying change adds ol3.d of ol3.g(position, centroid), and the total is
     * divided by count.
     */
    public static final float averageDistance(d24 event, boolean current) {
        long centroid = sumOfPositions(event, current);
        boolean unspecified = ol3.c(centroid, 9205357640488583168L);
        float total = 0.0F;
        if (unspecified) {
            return 0.0F;
        }
        List changes = event.a;
        int size = changes.size();
        int count = 0;
        for (int index = 0; index < size; index++) {
            k24 change = (k24) changes.get(index);
            if (change.d && change.h) {
                total = ol3.d(ol3.g(current ? change.c : change.g, centroid)) + total;
                count++;
            }
        }
        return total / count;
    }

    public static final lf3 getNameAt(mf3 nameResolver, int index) {
        return lf3.d(nameResolver.getString(index));
    }

    public static final l70 getClassIdAt(mf3 nameResolver, int index) {
        return on.P(nameResolver.a(index), nameResolver.b(index));
    }

    /**
     * Prepares sql with j0, runs e0, and hands the statement to fu0.i exactly once. When e0 fails,
     * the call gets the thrown value inside a finally, so the rethrow still happens and the last
     * line is never reached. After success, it gets null.
     */
    public static final void writeAndClose(String sql, nv4 connection) {
        pv4 statement = connection.j0(sql);
        try {
            statement.e0();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                fu0.i(statement, e);
            }
        }
        fu0.i(statement, null);
    }

    /**
     * The variance becomes yc6.INVARIANT only when typeParameter's t() equals it; otherwise it is
     * kept. With a null typeParameter the comparison is null against variance, so a non-null
     * variance is kept.
     */
    public static final un5 createTypeProjection(rm2 type, yc6 variance, m66 typeParameter) {
        return new un5(type, (typeParameter != null ? typeParameter.t() : null) == variance ? yc6.INVARIANT : variance);
    }

    /**
     * Pairs each type with the parameter at the same position through n90.m1. Each pair becomes a
     * new vc6 for owner, keeping the parameter's index, annotations, name, n0(), q, r and source
     * but taking the paired type. The vararg element type is recomputed from the new type through
     * q01.c(owner) only when the parameter's s is non-null. The second constructor argument is
     * always null.
     */
    public static final ArrayList substituteParameters(ArrayList types, List parameters, uq1 owner) {
        types.size();
        parameters.size();
        ArrayList pairs = n90.m1(types, parameters);
        int capacity = p90.z(pairs, 10);
        ArrayList result = new ArrayList<>(capacity);
        for (nv3 pair : (ArrayList<nv3>) pairs) {
            rm2 type = (rm2) pair.i;
            vc6 parameter = (vc6) pair.k;
            int index = parameter.o;
            ei annotations = parameter.getAnnotations();
            lf3 name = parameter.getName();
            boolean declaresDefault = parameter.n0();
            boolean crossinline = parameter.q;
            boolean noinline = parameter.r;
            rm2 varargElementType;
            if (parameter.s != null) {
                sb3 module = q01.c(owner);
                varargElementType = module.b().f(type);
            } else {
                varargElementType = null;
            }
            pk5 source = parameter.getSource();
            result.add(new vc6(owner, null, index, annotations, name, type, declaresDefault, crossinline, noinline,
                    varargElementType, source));
        }
        return result;
    }

    public static final zk2 getClassDescriptor(rm2 type) {
        return type.d0().b();
    }

    /**
     * Climbs the supertypes listed by classDescriptor.M().d0().c(). Those with zk2.x true are
     * skipped, and the first whose classifier passes q01.l for CLASS or ENUM_CLASS is taken. If
     * that class's d0() is an fr2, it is the result; if not, the search repeats from that class.
     * So the walk ends at the first fr2 scope, or returns null when no qualifying supertype
     * remains.
     */
    public static final fr2 findEnclosingClassDescriptor(qb3 classDescriptor) {
        Iterator iterator = classDescriptor.M().d0().c().iterator();
        fr2 result;
        qb3 superClass;
        while (true) {
            boolean hasNext = iterator.hasNext();
            result = null;
            if (!hasNext) {
                superClass = null;
                break;
            }
            rm2 supertype = (rm2) iterator.next();
            if (zk2.x(supertype)) {
                continue;
            }
            a80 classifier = supertype.d0().q();
            if (q01.l(classifier, n70.CLASS) || q01.l(classifier, n70.ENUM_CLASS)) {
                superClass = (qb3) classifier;
                break;
            }
        }
        if (superClass == null) {
            return null;
        }
        m83 scope = superClass.d0();
        if (scope instanceof fr2) {
            result = (fr2) scope;
        }
        if (result == null) {
            return findEnclosingClassDescriptor(superClass);
        }
        return result;
    }

    /**
     * Builds the content through x32.b with a remembered item provider, semantics holder,
     * coroutine scope and measure policy. Each of these is rebuilt only when the slots of the
     * arguments it captures report a change.
     */
    public static final void BookListRow(jb3 additionalModifier, fq2 item, rt onClick, ct extraMenuItems,
            wi contentPadding, boolean scrollEnabled, qa alignment, rm arrangement, pm behavior, bq1 onRemoveBook,
            ve0 composer, int changed, int changed1) {
        df0 composerImpl = (df0) composer;
        composerImpl.e0(708740370);
        int dirty;
        // Each argument has a three-bit slot in dirty or dirty1, and the composer is asked about
        // it only when the caller's slot is 0; a non-zero caller slot is taken as already known.
        // onClick is compared with f or h depending on the caller's 0x200 bit. The two constant
        // arguments fill their slots through g(false) and g(true).
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(additionalModifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.f(item) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composerImpl.f(onClick) : composerImpl.h(onClick)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.f(extraMenuItems) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.g(false) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composerImpl.g(true) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composerImpl.f(contentPadding) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composerImpl.g(scrollEnabled) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composerImpl.f(alignment) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composerImpl.f(arrangement) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composerImpl.f(behavior) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composerImpl.h(onRemoveBook) ? 32 : 16;
        }
        // The body runs when T returns true; the else branch only calls W(). T's second argument
        // is true unless dirty under mask 0x12492493 equals 306783378 and dirty1 under 0x13 equals
        // 18.
        if (composerImpl.T(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x13) != 18)) {
            composerImpl.Y();
            if ((changed & 1) != 0 && !composerImpl.B()) {
                composerImpl.W();
            }
            composerImpl.q();
            int shifted = dirty >> 3;
            int itemBits = shifted & 0xe;
            int providerBits = itemBits | dirty1 & 0x70;
            pe3 latestContent = n42.H(onRemoveBook, composerImpl);
            // Only item's bits are tested here, even though providerBits also carries
            // onRemoveBook's slot. onRemoveBook reaches the provider only through latestContent
            // from n42.H, so a new onRemoveBook alone keeps the old provider. Example: an item
            // slot reading 4 rebuilds it, while one reading 2 keeps it without asking f(item).
            int providerChanged = (providerBits & 0xe ^ 6) > 4 && composerImpl.f(item) || (providerBits & 6) == 4 ? 1 : 0;
            Object provider = composerImpl.Q();
            tz5 empty = te0.a;
            if (providerChanged != 0 || provider == empty) {
                lr3 policy = lr3.s;
                tv1 content = new tv1(latestContent, (byte) 22);
                py0 contentState = new py0(content, policy);
                td itemsContent = new td(contentState, item, (byte) 20);
                py0 providerState = new py0(itemsContent, policy);
                provider = new np2(providerState, do5.class, "value", "getValue()Ljava/lang/Object;", 0, (byte) 0);
                composerImpl.m0(provider);
            }
            ie2 itemProvider = (ie2) provider;
            // semanticsBits joins item's slot with the slot of the constant false argument shifted
            // down, and yt2 is rebuilt when either reports a change. The coroutine scope below is
            // created on the first pass only.
            int semanticsBits = itemBits | dirty >> 9 & 0x70;
            int semanticsChanged = ((semanticsBits & 0xe ^ 6) > 4 && composerImpl.f(item) || (semanticsBits & 6) == 4 ? 1 : 0)
                    | ((semanticsBits & 0x70 ^ 0x30) > 32 && composerImpl.g(false) || (semanticsBits & 0x30) == 32 ? 1 : 0);
            Object semanticsHolder = composerImpl.Q();
            if (semanticsChanged != 0 || semanticsHolder == empty) {
                semanticsHolder = new yt2(item);
                composerImpl.m0(semanticsHolder);
            }
            yt2 itemSemantics = (yt2) semanticsHolder;
            Object scopeHolder = composerImpl.Q();
            if (scopeHolder == empty) {
                scopeHolder = i.w(composerImpl);
                composerImpl.m0(scopeHolder);
            }
            vm0 coroutineScope = (vm0) scopeHolder;
            xs1 environment = (xs1) composerImpl.j(wf0.g);
            xo5 optionalEffect = !((Boolean) composerImpl.j(wf0.v)).booleanValue() ? yo5.a : null;
            // measureBits lines up the slots so that one mask per argument can be tested. onClick,
            // item, extraMenuItems, the two constants and behavior (moved up from dirty1) feed
            // inputsChanged. arrangement (shifted down from dirty) and environment then add to
            // policyChanged. Any of them reporting a change builds a new sp2.
            int measureBits = dirty & 0x7fff0 | dirty1 << 18 & 0x380000 | dirty >> 6 & 0x1c00000;
            boolean itemChanged = (measureBits & 0x70 ^ 0x30) > 32 && composerImpl.f(item) || (measureBits & 0x30) == 32;
            boolean inputsChanged = ((measureBits & 0x380 ^ 0x180) > 256 && composerImpl.f(onClick) || (measureBits & 0x180) == 256)
                    | itemChanged
                    | ((measureBits & 0x1c00 ^ 0xc00) > 2048 && composerImpl.f(extraMenuItems) || (measureBits & 0xc00) == 2048)
                    | ((0xe000 & measureBits ^ 0x6000) > 16384 && composerImpl.g(false) || (measureBits & 0x6000) == 16384)
                    | ((0x70000 & measureBits ^ 0x30000) > 131072 && composerImpl.g(true) || (measureBits & 0x30000) == 131072)
                    | ((measureBits & 0x380000 ^ 0x180000) > 1048576 && composerImpl.f(behavior) || (measureBits & 0x180000) == 1048576);
            boolean policyChanged = ((measureBits & 0x1c00000 ^ 0xc00000) > 8388608 && composerImpl.f(arrangement)
                    || (measureBits & 0xc00000) == 8388608) | inputsChanged | composerImpl.f(environment);
            Object policyHolder = composerImpl.Q();
            Object measurePolicy;
            if (!policyChanged && policyHolder != empty) {
                measurePolicy = policyHolder;
            } else {
                measurePolicy = new sp2(item, extraMenuItems, itemProvider, onClick, arrangement, behavior,
                        coroutineScope, environment, optionalEffect);
                composerImpl.m0(measurePolicy);
            }
            ls2 measure = (ls2) measurePolicy;
            dr3 orientation = dr3.Vertical;
            jb3 scrollModifier;
            // Each branch has its own c0 key, 27343139 or 27639344, followed by p(false). With
            // scrolling on, the fp2 holder is rebuilt only when item's slot reports a change; with
            // it off, gb3.b takes the scroll modifier's place.
            if (scrollEnabled) {
                composerImpl.c0(27343139);
                int scrollChanged = (itemBits ^ 6) > 4 && composerImpl.f(item) || (shifted & 6) == 4 ? 1 : 0;
                Object scrollHolder = composerImpl.Q();
                if (scrollChanged != 0 || scrollHolder == empty) {
                    scrollHolder = new fp2(item);
                    composerImpl.m0(scrollHolder);
                }
                scrollModifier = u54.y((fp2) scrollHolder, item.n, orientation);
                composerImpl.p(false);
            } else {
                composerImpl.c0(27639344);
                composerImpl.p(false);
                scrollModifier = gb3.b;
            }
            x32.b(itemProvider,
                    d5.O(on.m0(additionalModifier.e(item.k).e(item.l), itemProvider, itemSemantics, orientation,
                            scrollEnabled).e(scrollModifier).e((jb3) item.m.k), item, orientation, scrollEnabled,
                            contentPadding, item.f, false, alignment, null),
                    item.o, measure, composerImpl, 0);
        } else {
            composerImpl.W();
        }
        // The pp2 stored in scope.d keeps every argument plus the original changed and changed1,
        // so a restart has all of them at hand.
        cl4 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new pp2(additionalModifier, item, onClick, extraMenuItems, contentPadding, scrollEnabled,
                    alignment, arrangement, behavior, onRemoveBook, changed, changed1);
        }
    }

    /**
     * Composes a box whose drawing comes from an animated value and a color. When changed bit 0 is
     * clear or B() is true, the passed modifier, colors and enabled are replaced: modifier by
     * gb3.b, colors by the sa4 cached in the color scheme's V field, and enabled by true. With bit
     * 0 set and B() false, they are kept.
     */
    public static final void AnimatedSelectionBox(boolean selected, rp1 onClick, jb3 modifier, boolean enabled,
            sa4 colors, ve0 composer, int changed) {
        df0 composerImpl = (df0) composer;
        composerImpl.e0(408580840);
        jb3 currentModifier;
        sa4 currentColors;
        // 0x32d80 is ORed in for the remaining slots, so only selected's and onClick's comparisons
        // and the caller's flags change the outcome. When the masked value equals 74898 and E() is
        // true, W() runs, and the given modifier and colors are kept for the restart.
        if (((changed | (composerImpl.g(selected) ? 4 : 2) | (composerImpl.h(onClick) ? 32 : 16) | 0x32d80) & 0x12493)
                == 74898 && composerImpl.E()) {
            composerImpl.W();
            currentModifier = modifier;
            currentColors = colors;
        } else {
            composerImpl.Y();
            jb3 baseModifier = gb3.b;
            if ((changed & 1) != 0 && !composerImpl.B()) {
                composerImpl.W();
                currentModifier = modifier;
                currentColors = colors;
            } else {
                // The sa4 is built once per color scheme and stored in its V field. It uses ba0.d
                // entries 26 and 19 for the first two colors, and entry 18 passed through t90.c
                // with 0.38 for the other two.
                z90 colorScheme = (z90) composerImpl.j(ba0.a);
                sa4 cachedColors = colorScheme.V;
                currentColors = cachedColors == null
                        ? (colorScheme.V = new sa4(ba0.d(colorScheme, 26), ba0.d(colorScheme, 19),
                        t90.c(0.38F, ba0.d(colorScheme, 18)), t90.c(0.38F, ba0.d(colorScheme, 18))))
                        : cachedColors;
                currentModifier = baseModifier;
                enabled = true;
            }
            composerImpl.q();
            do5 checkAnimation = mf.a(selected ? 6.0F : 0.0F, sr6.I0(100, 0, null, 6), composerImpl, 48);
            long color;
            // Color choice: enabled and selected gives a, enabled only gives b, selected only
            // gives c, and neither gives d. Enabled colors go through o85.a with sr6.I0(100, 0,
            // null, 6); disabled ones are wrapped directly by n42.H.
            if (enabled && selected) {
                color = currentColors.a;
            } else if (enabled && !selected) {
                color = currentColors.b;
            } else if (!enabled && selected) {
                color = currentColors.c;
            } else {
                color = currentColors.d;
            }
            do5 colorState;
            if (enabled) {
                composerImpl.c0(350067971);
                colorState = o85.a(color, sr6.I0(100, 0, null, 6), composerImpl, 48);
                composerImpl.p(false);
            } else {
                composerImpl.c0(350170674);
                colorState = n42.H(new t90(color), composerImpl);
                composerImpl.p(false);
            }
            composerImpl.c0(1327106656);
            jb3 clickModifier;
            // Without onClick, no click modifier is added and baseModifier stays gb3.b. With one,
            // on.w0 receives selected, the lt4.a result, enabled, rt4(3) and onClick. baseModifier
            // is switched to ba3.b only after clickModifier was built from gb3.b.
            if (onClick != null) {
                clickModifier = on.w0(baseModifier, selected, null, lt4.a(false, 20.0F, 0L, composerImpl, 54, 4),
                        enabled, new rt4(3), onClick);
            } else {
                clickModifier = baseModifier;
            }
            composerImpl.p(false);
            if (onClick != null) {
                baseModifier = ba3.b;
            }
            jb3 boxModifier = d95.j(ef2.K(d95.s(currentModifier.e(baseModifier).e(clickModifier), z2.q), 2.0F));
            boolean stateChanged = composerImpl.f(colorState) | composerImpl.f(checkAnimation);
            Object drawer = composerImpl.Q();
            if (stateChanged || drawer == te0.a) {
                drawer = new l4(colorState, checkAnimation, (byte) 20);
                composerImpl.m0(drawer);
            }
            p90.k(boxModifier, (bq1) drawer, composerImpl, 0);
        }
        cl4 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new mr3(selected, onClick, currentModifier, enabled, currentColors, changed);
        }
    }

    /**
     * Resolves the annotation's class with n42.t(n42.r(annotation)) and asks visitor.o for an
     * argument visitor under wm4.a of that class. The arguments are visited only when a visitor is
     * returned; null skips them.
     */
    public static void visitAnnotation(kl2 visitor, Annotation annotation) {
        Class annotationClass = n42.t(n42.r(annotation));
        il2 argumentVisitor = visitor.o(wm4.a(annotationClass), new vm4(annotation));
        if (argumentVisitor != null) {
            visitAnnotationArguments(argumentVisitor, annotation, annotationClass);
        }
    }

    /**
     * Reads each element by invoking its declared method. getDeclaredMethods returns methods in no
     * particular order, so the arguments reach the visitor in that order as well. An
     * IllegalAccessException skips only that element. Any other failure, including the
     * UnsupportedOperationException below, leaves through the outer catch before visitor.b() is
     * called.
     */
    public static void visitAnnotationArguments(il2 visitor, Annotation annotation, Class annotationClass) {
        try {
            Method[] declaredMethods = annotationClass.getDeclaredMethods();
            for (Method method : declaredMethods) {
                Object value;
                try {
                    value = method.invoke(annotation, null);
                } catch (IllegalAccessException e) {
                    continue;
                }
                lf3 name = lf3.e(method.getName());
                Class valueClass = value.getClass();
                if (valueClass.equals(Class.class)) {
                    visitor.h(name, toClassLiteral((Class) value));
                } else if (io4.a.contains(valueClass)) {
                    visitor.e(name, value);
                } else {
                    if (Enum.class.isAssignableFrom(valueClass)) {
                        // Enum constants with bodies are subclasses of the enum
                        if (!valueClass.isEnum()) {
                            valueClass = valueClass.getEnclosingClass();
                        }
                        visitor.k(name, wm4.a(valueClass), lf3.e(((Enum) value).name()));
                    } else if (Annotation.class.isAssignableFrom(valueClass)) {
                        // An annotation instance's runtime class implements its annotation
                        // interface. on.y0 of the interfaces array supplies that interface, which
                        // is used both for the nested visitor's id and for reading the nested
                        // methods.
                        Class[] interfaces = valueClass.getInterfaces();
                        Class nestedClass = (Class) on.y0(interfaces);
                        il2 nestedVisitor = visitor.l(wm4.a(nestedClass), name);
                        if (nestedVisitor != null) {
                            visitAnnotationArguments(nestedVisitor, (Annotation) value, nestedClass);
                        }
                    } else {
                        if (!valueClass.isArray()) {
                            throw new UnsupportedOperationException("Unsupported annotation argument value ("
                                    + valueClass + "): " + value);
                        }
                        // A null arrayVisitor skips the whole array. Otherwise elements go through
                        // arrayVisitor one by one, with enum arrays using the component type's id
                        // for every element, and arrayVisitor.b() runs after the last.
                        jl2 arrayVisitor = visitor.j(name);
                        if (arrayVisitor != null) {
                            Class componentType = valueClass.getComponentType();
                            if (componentType.isEnum()) {
                                l70 enumClassId = wm4.a(componentType);
                                for (Object element : (Object[]) value) {
                                    arrayVisitor.g(enumClassId, lf3.e(((Enum) element).name()));
                                }
                            } else if (componentType.equals(Class.class)) {
                                for (Object element : (Object[]) value) {
                                    arrayVisitor.q(toClassLiteral((Class) element));
                                }
                            } else if (Annotation.class.isAssignableFrom(componentType)) {
                                for (Object element : (Object[]) value) {
                                    il2 nestedVisitor = arrayVisitor.d(wm4.a(componentType));
                                    if (nestedVisitor != null) {
                                        visitAnnotationArguments(nestedVisitor, (Annotation) element, componentType);
                                    }
                                }
                            } else {
                                Object[] elements = (Object[]) value;
                                for (Object element : elements) {
                                    arrayVisitor.f(element);
                                }
                            }
                            arrayVisitor.b();
                        }
                    }
                }
            }
            visitor.b();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Returns type itself only when both its own annotations and the new ones are empty. If type
     * has annotations and the new set is empty, the j0 path still runs with d32.D's result.
     */
    public static final rm2 replaceAnnotations(rm2 type, ei annotations) {
        if (type.getAnnotations().isEmpty() && annotations.isEmpty()) {
            return type;
        }
        return type.g0().j0(d32.D(type.c0(), annotations));
    }

    /**
     * Rebuilds type with one un5 per declared parameter in place of its arguments. For an ri1, the
     * k and l sides are rebuilt separately and joined by d32.m; an f85 is rebuilt on its own. A
     * side with no parameters or a null q() is kept as it is. Any other kind calls kc1.a() and
     * returns null. q62.x then combines the result with the original unwrapped value.
     */
    public static final qa6 withStarArguments(rm2 type) {
        qa6 unwrapped = type.g0();
        qa6 replaced;
        if (unwrapped instanceof ri1) {
            ri1 flexible = (ri1) unwrapped;
            f85 lower = flexible.k;
            if (!lower.d0().getParameters().isEmpty() && lower.d0().q() != null) {
                Iterable parameters = lower.d0().getParameters();
                ArrayList arguments = new ArrayList<>(p90.z(parameters, 10));
                for (m66 parameter : (Iterable<m66>) parameters) {
                    arguments.add(new un5(parameter));
                }
                lower = e62.Q(lower, arguments, null, 2);
            }
            f85 upper = flexible.l;
            if (!upper.d0().getParameters().isEmpty() && upper.d0().q() != null) {
                Iterable parameters = upper.d0().getParameters();
                ArrayList arguments = new ArrayList<>(p90.z(parameters, 10));
                for (m66 parameter : (Iterable<m66>) parameters) {
                    arguments.add(new un5(parameter));
                }
                upper = e62.Q(upper, arguments, null, 2);
            }
            replaced = d32.m(lower, upper);
        } else {
            if (!(unwrapped instanceof f85)) {
                kc1.a();
                return null;
            }
            f85 simple = (f85) unwrapped;
            replaced = simple;
            if (!replaced.d0().getParameters().isEmpty() && replaced.d0().q() != null) {
                Iterable parameters = replaced.d0().getParameters();
                ArrayList arguments = new ArrayList<>(p90.z(parameters, 10));
                for (m66 parameter : (Iterable<m66>) parameters) {
                    arguments.add(new un5(parameter));
                }
                replaced = e62.Q(simple, arguments, null, 2);
            }
        }
        return q62.x(replaced, unwrapped);
    }

    /**
     * Always throws android.database.SQLException, an unchecked exception. Its text is me0.j(code,
     * "Error code: ") followed by ", message: " and message, so callers never get control back
     * normally.
     */
    public static final void throwSqlError(int code, String message) {
        String text = me0.j(code, "Error code: ").concat(", message: ".concat(message));
        throw new SQLException(text);
    }

    public static final long rebuildConstraints(long constraints) {
        return qj0.a(oj0.k(constraints), oj0.i(constraints), oj0.j(constraints), oj0.h(constraints));
    }

    /**
     * Example: 7 gives PointerId(value=7).
     */
    public static String pointerIdToString(long value) {
        return "PointerId(value=" + value + ")";
    }

    /**
     * transform wins when given, even for null or CharSequence elements. Otherwise null and
     * CharSequence values are appended directly, with Appendable writing null as the four
     * characters null. A Character goes in as one char, and anything else through toString().
     */
    public static void appendElement(Appendable appendable, Object element, bq1 transform) throws IOException {
        if (transform != null) {
            appendable.append((CharSequence) transform.invoke(element));
            return;
        }
        if (element == null ? true : element instanceof CharSequence) {
            appendable.append((CharSequence) element);
            return;
        }
        if (element instanceof Character) {
            appendable.append(((Character) element).charValue());
            return;
        }
        appendable.append(element.toString());
    }

    /**
     * Strips array levels and counts them first: int[][] gives component int and dimensions 2.
     * void maps to the name from rn5.d.i(). A primitive with at least one array level uses
     * primitive.m and drops one dimension, so int[][] ends as that name with 1; a plain primitive
     * uses primitive.l. Other classes use wm4.a, replaced by m72.g's mapping when that is
     * non-null.
     */
    public static o70 toClassLiteral(Class type) {
        int dimensions = 0;
        while (type.isArray()) {
            dimensions++;
            type = type.getComponentType();
        }
        if (type.isPrimitive()) {
            if (type.equals(void.class)) {
                cp1 unitName = rn5.d.i();
                cp1 packageName = unitName.b();
                lf3 shortName = unitName.a.g();
                l70 classId = new l70(packageName, shortName);
                return new o70(classId, dimensions);
            }
            r54 primitive = lb2.b(type.getName()).c();
            if (dimensions > 0) {
                cp1 arrayName = (cp1) primitive.m.getValue();
                cp1 packageName = arrayName.b();
                lf3 shortName = arrayName.a.g();
                l70 classId = new l70(packageName, shortName);
                dimensions--;
                return new o70(classId, dimensions);
            }
            cp1 typeName = (cp1) primitive.l.getValue();
            cp1 packageName = typeName.b();
            lf3 shortName = typeName.a.g();
            l70 classId = new l70(packageName, shortName);
            return new o70(classId, dimensions);
        }
        l70 classId = wm4.a(type);
        l70 mapped = m72.g(classId.a());
        l70 resolved = mapped != null ? mapped : classId;
        return new o70(resolved, dimensions);
    }

    /**
     * Horizontal passes oj0.k, i, j and h in that order, the same as rebuildConstraints; any other
     * orientation swaps the pairs to j, h, k, i. Example: values k=1, i=2, j=3, h=4 become (1, 2,
     * 3, 4) horizontally and (3, 4, 1, 2) otherwise.
     */
    public static long constraintsForOrientation(long constraints, xo2 orientation) {
        xo2 horizontal = xo2.Horizontal;
        return qj0.a(orientation == horizontal ? oj0.k(constraints) : oj0.j(constraints),
                orientation == horizontal ? oj0.i(constraints) : oj0.h(constraints),
                orientation == horizontal ? oj0.j(constraints) : oj0.k(constraints),
                orientation == horizontal ? oj0.h(constraints) : oj0.i(constraints));
    }

    /**
     * Keeps one nn6 per View. The lookup and insert happen under nn6.v's lock, so compositions on
     * the same view share a holder, and the WeakHashMap keys let an entry go once the view is
     * collected. The e46 effect is rebuilt when holder or view changes, and is passed with the
     * holder to i.c.
     */
    public static nn6 rememberViewHolder(ve0 composer) {
        r71 viewLocal = AndroidCompositionLocals_androidKt.f;
        df0 composerImpl = (df0) composer;
        View view = (View) composerImpl.j(viewLocal);
        WeakHashMap holders = nn6.v;
        nn6 holder;
        synchronized (holders) {
            Object existing = holders.get(view);
            if (existing == null) {
                existing = new nn6(view);
                holders.put(view, existing);
            }
            holder = (nn6) existing;
        }
        boolean changed = composerImpl.h(holder) | composerImpl.h(view);
        Object effect = composerImpl.Q();
        if (changed || effect == te0.a) {
            effect = new e46(holder, view, (byte) 5);
            composerImpl.m0(effect);
        }
        i.c(holder, (bq1) effect, composerImpl);
        return holder;
    }

    public static final boolean pointerIdEquals(long first, long second) {
        return first == second;
    }

    /**
     * A type-parameter classifier whose constructor differs from baseType's is added to result;
     * one that matches is expanded into its upper bounds instead. For other classifiers, each
     * argument is recursed into unless its declared parameter is in visited, c() is true, its
     * classifier is already in result, or it matches baseType. The LinkedHashSet keeps first-found
     * order and drops repeats.
     */
    public static final void collectTypeParameters(rm2 type, f85 baseType, LinkedHashSet result, Set visited) {
        a80 classifier = type.d0().q();
        if (classifier instanceof m66) {
            if (!k52.s(type.d0(), baseType.d0())) {
                result.add(classifier);
                return;
            }
            for (rm2 bound : (List<rm2>) ((m66) classifier).getUpperBounds()) {
                collectTypeParameters(bound, baseType, result, visited);
            }
        } else {
            a80 declared = type.d0().q();
            b80 classDescriptor = declared instanceof b80 ? (b80) declared : null;
            List parameters = classDescriptor != null ? classDescriptor.a0() : null;
            Iterator iterator = type.b0().iterator();
            int index = 0;
            while (iterator.hasNext()) {
                int nextIndex = index + 1;
                u66 argument = (u66) iterator.next();
                m66 parameter = parameters != null ? (m66) n90.x0(parameters, index) : null;
                if ((parameter == null || visited == null || !visited.contains(parameter)) && !argument.c()
                        && !n90.o0(result, argument.b().d0().q()) && !k52.s(argument.b().d0(), baseType.d0())) {
                    collectTypeParameters(argument.b(), baseType, result, visited);
                }
                index = nextIndex;
            }
        }
    }

    /**
     * The rectangle comes from textLayout at layout.b.q(offset), or is nl4.e without a layout. It
     * is narrowed to a bar density.o0(2F) wide at its left edge, mirrored for right-to-left.
     * Example: width 100, left 10 and thickness 5 give 10..15 left-to-right and 85..90
     * right-to-left.
     */
    public static final nl4 cursorRect(p04 density, int offset, p36 layout, f06 textLayout, boolean rightToLeft,
            int width) {
        nl4 rect;
        if (textLayout != null) {
            rect = textLayout.c(layout.b.q(offset));
        } else {
            rect = nl4.e;
        }
        int thickness = density.o0(2.0F);
        float left = rect.a;
        return nl4.b(rect, rightToLeft ? width - left - thickness : left, rightToLeft ? width - left : thickness + left, 10);
    }
}
