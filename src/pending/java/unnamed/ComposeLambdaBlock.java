package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.Spannable;

import com.dorvatix.data.Book;

import java.util.ArrayList;
import java.util.List;

public final class ComposeLambdaBlock implements Function3 {
    // Selects which of the merged lambda bodies runs.
    public final byte lambdaId;
    public final Object argument;
    public final Object target;

    public ComposeLambdaBlock(Object argument, Function1 callback, byte b) {
        this.lambdaId = b;
        this.argument = argument;
        this.target = callback;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        byte b = this.lambdaId;
        gb3 modifierCompanion = gb3.b;
        tz5 empty = te0.a;
        Unit unit = Unit.INSTANCE;
        Object argument = this.argument;
        Object target = this.target;
        switch (b) {
            case 0:
                // Only the third parameter is used; the first two are ignored.
                c22.d((Function1) target, argument, (lm0) third);
                return unit;
            case 1: {
                x51 pagerState = (x51) target;
                rd6 scrollableState = (rd6) argument;
                k24 dragStart = (k24) first;
                k24 dragMove = (k24) second;
                ol3 offset = (ol3) third;
                // Clears this field on every call, before the predicate is checked.
                pagerState.G = 0L;
                // Drags rejected by the predicate stop here, with no channel or coroutine started.
                if (((Boolean) pagerState.A.invoke(dragStart)).booleanValue()) {
                    if (!pagerState.F) {
                        // The channel is created lazily and then reused, so later drags send into
                        // the same channel.
                        if (pagerState.D == null) {
                            pagerState.D = gw.d(Integer.MAX_VALUE, 6, null);
                        }
                        // Set before launching, so a second drag event does not start a second
                        // consumer coroutine.
                        pagerState.F = true;
                        on.l0(pagerState.E0(), null, null, new w51(pagerState, null), 3);
                    }
                    c52.e(scrollableState, dragStart, 0L);
                    // Combines the drag position with the offset into the packed long value that
                    // is sent to the channel.
                    long m = ol3.g(dragMove.c, offset.a);
                    o25 channelSender = pagerState.D;
                    if (channelSender != null) {
                        // trySend does not suspend; with a capacity of Integer.MAX_VALUE it fails
                        // only if the channel is closed, and that result is ignored.
                        channelSender.trySend_JP2dKIU(new b51(m));
                    }
                }
                return unit;
            }
            case 2: {
                DerivedState derivedState = (DerivedState) target;
                MutableState mutableState = (MutableState) argument;
                int intValue = (Integer) third;
                df0 composer = (df0) second;
                // Bit 0 of the flags and the 0x11 mask decide whether the composer may skip this
                // body; when skipped, W is called instead.
                if (composer.T(intValue & 1, (intValue & 0x11) != 16)) {
                    Object rememberedValue = composer.Q();
                    // The click callback is created once and remembered, because it depends only
                    // on the captured mutable state.
                    if (rememberedValue == empty) {
                        rememberedValue = new StateToggleAction(mutableState, (byte) 18);
                        composer.m0(rememberedValue);
                    }
                    k52.m((Function0) rememberedValue, null, false, null, ToolbarIcons.primaryIcon, composer, 196614, 30);
                    boolean changed = composer.h(derivedState);
                    Object rememberedCallback = composer.Q();
                    // This callback is rebuilt when the derived state changes, so the remembered
                    // lambda never holds a stale instance.
                    if (changed || rememberedCallback == empty) {
                        rememberedCallback = new StateCallbackAction(derivedState, (byte) 1);
                        composer.m0(rememberedCallback);
                    }
                    k52.m((Function0) rememberedCallback, null, false, null, ToolbarIcons.secondaryIcon, composer, 196608, 30);
                } else {
                    composer.W();
                }
                return unit;
            }
            case 3: {
                Book book = (Book) argument;
                Function1 onAction = (Function1) target;
                int intValue = (Integer) third;
                df0 composer = (df0) second;
                if (composer.T(intValue & 1, (intValue & 0x11) != 16)) {
                    // Both branches open and close a group with a distinct key, so the slot table
                    // stays consistent when the book goes from null to non-null.
                    if (book != null) {
                        composer.c0(40114441);
                        boolean changed = composer.f(onAction) | composer.f(book);
                        Object rememberedValue = composer.Q();
                        if (changed || rememberedValue == empty) {
                            rememberedValue = new BookAction(onAction, book, (byte) 19);
                            composer.m0(rememberedValue);
                        }
                        k52.m((Function0) rememberedValue, null, false, null, BookActionIcons.icon, composer, 196608, 30);
                        composer.p(false);
                    } else {
                        composer.c0(40342198);
                        composer.p(false);
                    }
                } else {
                    composer.W();
                }
                return unit;
            }
            case 4:
                ((if3) target).unlock(argument);
                return unit;
            case 5: {
                if3 mutex = (if3) target;
                ef3 owner = (ef3) argument;
                Object holder = owner.k;
                // Records the owner's holder as the lock owner before unlocking, so the unlock
                // passes the owner check.
                if3.r.set(mutex, holder);
                mutex.unlock(holder);
                return unit;
            }
            case 6: {
                // Picks the snap bound from the fling velocity and the current page offset.
                dv3 spec = (dv3) target;
                LayoutDirection layoutDirection = (LayoutDirection) argument;
                float floatValue = ((Float) first).floatValue();
                float floatValue2 = ((Float) second).floatValue();
                float floatValue3 = ((Float) third).floatValue();
                boolean isAtEdge = s32.w(spec, floatValue);
                // In a horizontal layout that is not left-to-right the edge test is inverted,
                // because offsets run the other way.
                if (spec.k().e != Orientation.Vertical && layoutDirection != LayoutDirection.Ltr) {
                    isAtEdge = !isAtEdge;
                }
                int pageSize = spec.k().b;
                // With a page size of 0 the offset is 0, so there is no division by zero. For
                // example, an offset of 250 with a page size of 100 gives 2.5, and the fraction is
                // 0.5.
                float pageOffset = pageSize == 0 ? 0.0f : s32.m(spec) / pageSize;
                float fraction = pageOffset - (int) pageOffset;
                by0 config = spec.q;
                int direction = 0;
                // Flings under 400 units per second after b0 scaling count as having no direction,
                // so the snap uses position only.
                if (Math.abs(floatValue) >= config.b0(400.0f)) {
                    direction = floatValue > 0.0f ? 1 : 2;
                }
                if (direction == 0) {
                    // When past the middle of a page, the upper bound is returned at the edge and
                    // the lower bound otherwise.
                    if (Math.abs(fraction) > 0.5f) {
                        if (!isAtEdge) {
                            floatValue3 = floatValue2;
                        }
                        return Float.valueOf(floatValue3);
                    }
                    // The threshold is the smaller of 56 units after scaling and half of m,
                    // divided by m. Beyond that, the edge flag chooses; otherwise the bound nearer
                    // to zero is chosen.
                    if (Math.abs(pageOffset) >= Math.abs(Math.min(config.b0(56.0f), spec.m() / 2.0f) / spec.m())
                            ? !isAtEdge
                            : !(Math.abs(floatValue2) < Math.abs(floatValue3))) {
                        floatValue2 = floatValue3;
                    }
                    return Float.valueOf(floatValue2);
                } else {
                    // Direction 1, a positive velocity, snaps to the third value; direction 2, a
                    // negative velocity, snaps to the second.
                    if (direction != 1) {
                        return direction != 2 ? Float.valueOf(0.0f) : Float.valueOf(floatValue2);
                    }
                    return Float.valueOf(floatValue3);
                }
            }
            case 7: {
                ReaderState readerState = (ReaderState) argument;
                Function1 onAction = (Function1) target;
                int intValue = (Integer) third;
                df0 composer = (df0) second;
                if (composer.T(intValue & 1, (intValue & 0x11) != 16)) {
                    nv3[] modes = new nv3[5];
                    modes[0] = new nv3("\u5355\u9875\u5f0f\uff08\u4ece\u5de6\u5230\u53f3\uff09", 0);
                    modes[1] = new nv3("\u5355\u9875\u5f0f\uff08\u4ece\u53f3\u5230\u5de6\uff09", 1);
                    modes[2] = new nv3("\u5355\u9875\u5f0f\uff08\u4ece\u4e0a\u5230\u4e0b\uff09", 2);
                    modes[3] = new nv3("\u6761\u6f2b", 3);
                    modes[4] = new nv3("\u6761\u6f2b\uff08\u9875\u95f4\u6709\u7a7a\u9699\uff09", 4);
                    // Each option's value must match the number that the ordinal mapping below
                    // gives for the reader state, or no option shows as selected.
                    for (nv3 mode : (List<nv3>) p90.O(modes)) {
                        String label = (String) mode.i;
                        int value = ((Number) mode.k).intValue();
                        int ordinal = readerState.ordinal();
                        int current;
                        if (ordinal != 0) {
                            if (ordinal == 1) {
                                current = 1;
                            } else if (ordinal == 2) {
                                current = 2;
                            } else if (ordinal == 3) {
                                current = 3;
                            } else if (ordinal == 4) {
                                current = 4;
                            } else {
                                // Any ordinal above 4 falls back to option 0.
                                current = 0;
                            }
                        } else {
                            current = 0;
                        }
                        boolean selected = value == current;
                        // The click callback is rebuilt when this option's value or the action
                        // changes; each option in the loop gets its own remembered slot.
                        boolean changed = composer.d(value) | composer.f(onAction);
                        Object rememberedValue = composer.Q();
                        if (changed || rememberedValue == empty) {
                            rememberedValue = new ReadingModeAction(value, onAction);
                            composer.m0(rememberedValue);
                        }
                        w60.b(selected, (Function0) rememberedValue, k52.N(-101781915, new LabelContent(label, (byte) 15), composer), null, false, null, null,
                                null, null, null, composer, 384, 4088);
                    }
                } else {
                    composer.W();
                }
                return unit;
            }
            case 8: {
                SharedPreferences prefs = (SharedPreferences) target;
                Context context = (Context) argument;
                int intValue = (Integer) third;
                df0 composer = (df0) second;
                if (composer.T(intValue & 1, (intValue & 0x11) != 16)) {
                    Object rememberedValue = composer.Q();
                    // The preference-backed state is created only when nothing is remembered yet;
                    // otherwise the stored state is reused.
                    MutableState hideState = (MutableState) (rememberedValue == empty ? PreferenceStates.rememberBoolean(prefs, "global_hide", false, composer) : rememberedValue);
                    wb6.b(d95.d(modifierCompanion, 1.0F), null, null, null, null,
                            k52.N(-679226340, new PreferenceContent(prefs, context, hideState, (byte) 1), composer), composer, 196614, 30);
                } else {
                    composer.W();
                }
                return unit;
            }
            case 9: {
                Spannable spannable = (Spannable) target;
                zb typefaceOrCursorFactory = (zb) argument;
                vk5 spanStyle = (vk5) first;
                int start = (Integer) second;
                int end = (Integer) third;
                zs5 fontFamily = spanStyle.f;
                ko1 fontWeight = spanStyle.c;
                // Missing font settings get defaults: weight ko1.l, style 0, and synthesis 65535.
                if (fontWeight == null) {
                    fontWeight = ko1.l;
                }
                io1 textIndentValue = spanStyle.d;
                int styleValue = textIndentValue != null ? textIndentValue.a : 0;
                jo1 lineHeight = spanStyle.e;
                int synthesisValue = lineHeight != null ? lineHeight.a : 65535;
                ac typefaceCache = (ac) typefaceOrCursorFactory.k;
                r76 resolved = ((wn1) typefaceCache.n).b(fontFamily, fontWeight, styleValue, synthesisValue);
                Typeface typeface;
                // A result that is not already resolved is kept in the cache's s chain, and its
                // current typeface is used for now.
                if (!(resolved instanceof r76)) {
                    bp6 previous = typefaceCache.s;
                    bp6 gate = new bp6(resolved, previous);
                    typefaceCache.s = gate;
                    typeface = (Typeface) gate.m;
                } else {
                    typeface = (Typeface) resolved.i;
                }
                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either boundary does not
                // take this typeface.
                spannable.setSpan(new yn1((byte) 1, typeface), start, end, 33);
                return unit;
            }
            case 10: {
                Function0 action = (Function0) target;
                Context context = (Context) argument;
                int intValue = (Integer) third;
                df0 composer = (df0) second;
                if (composer.T(intValue & 1, (intValue & 0x11) != 16)) {
                    jb3 padded = ef2.K(modifierCompanion, 12.0F);
                    ct verticalAlignment = z2.w;
                    av4 rowPolicy = zu4.a(sm.a, verticalAlignment, composer, 48);
                    int hashCode = Long.hashCode(composer.T);
                    zz3 locals = composer.l();
                    jb3 materialized = fu0.y(composer, padded);
                    vf0 factory = pe0.b;
                    composer.g0();
                    // S means the composer is inserting, so the node is created new; otherwise the
                    // existing node is reused.
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.p0();
                    }
                    n42.N(composer, pe0.f, rowPolicy);
                    n42.N(composer, pe0.e, locals);
                    bf setHash = pe0.g;
                    // The composite hash is written only on insertion or when it differs from the
                    // stored value, which avoids needless slot updates.
                    if (composer.S || !k52.s(composer.Q(), hashCode)) {
                        aa0.u(hashCode, composer, hashCode, setHash);
                    }
                    zo2 textModifier = StringUtils.setModifierWithWeight(composer, materialized, pe0.d, 1.0F, true);
                    long fontSize = d32.t(12);
                    c06.b("\u4e0a\u6b21\u589e\u5f3a\u5904\u7406\u65f6\u51fa\u8fc7\u9519\uff0c\u5df2\u81ea\u52a8\u6362\u6210\u66f4\u7a33\u7684\u65b9\u5f0f\uff08\u6162\u4e00\u70b9\u4f46\u7a33\u5b9a\uff09\uff1b\u70b9\u300c\u6062\u590d\u52a0\u901f\u300d\u53ef\u8bd5\u56de\u5feb\u901f\u6a21\u5f0f\uff0c\u518d\u51fa\u95ee\u9898\u4f1a\u81ea\u52a8\u9000\u56de\u6765",
                            textModifier, ((z90) composer.j(ba0.a)).z, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0,
                            131056);
                    boolean changed = composer.f(action) | composer.h(context);
                    Object rememberedValue = composer.Q();
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new ContextAction(action, context, (byte) 6);
                        composer.m0(rememberedValue);
                    }
                    gw.l((Function0) rememberedValue, null, false, null, null, null, ef2.s, composer, 805306368, 510);
                    // Closes the node started by g0 above; each g0 needs a matching p(true).
                    composer.p(true);
                } else {
                    composer.W();
                }
                return unit;
            }
            case 11: {
                ListItemLambda listItemLambda = (ListItemLambda) target;
                ArrayList arrayList = (ArrayList) argument;
                int intValue = (Integer) third;
                df0 composer = (df0) second;
                if (composer.T(intValue & 1, (intValue & 0x11) != 16)) {
                    w60.b(false, listItemLambda, k52.N(707420158, new ListContent(arrayList, (byte) 2), composer), null, false, MenuIcons.listIcon, null, null,
                            null, null, composer, 196998, 4056);
                } else {
                    composer.W();
                }
                return unit;
            }
            default: {
                Function0 action = (Function0) target;
                ArrayList arrayList = (ArrayList) argument;
                int intValue = (Integer) third;
                df0 composer = (df0) second;
                if (composer.T(intValue & 1, (intValue & 0x11) != 16)) {
                    w60.b(false, action, k52.N(-44751066, new ListContent(arrayList, (byte) 1), composer), null, false, MenuIcons.actionIcon, null, null,
                            null, null, composer, 196998, 4056);
                } else {
                    composer.W();
                }
                return unit;
            }
        }
    }

    public ComposeLambdaBlock(Object target, Object argument, byte b) {
        this.lambdaId = b;
        this.target = target;
        this.argument = argument;
    }
}
