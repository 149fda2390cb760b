/*
 * Implements a three-argument function that, given a row scope, a Composer and an Integer of
 * flags, emits one ActionButton.Text label into the current composition. The byte fixed at
 * construction picks the label string and any colour or size argument. Each call runs exactly one
 * switch case: it casts the arguments, works out from the flags whether anything changed, then
 * either emits the label or tells the Composer to skip to the end of its group. Variant 23 throws,
 * and every byte outside 0 to 28, negatives included, lands on the default label. The instance
 * keeps no state beyond its variant, so one object can be invoked again and again.
 */
package unnamed;

import androidx.compose.ui.ComposedModifierKt;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

// Composes one of several fixed labels (or, for variant 23, a padded box with a spinner), chosen by variant.
// Variant 23 is cut out into ActionRendererUnbuilt.txt and throws here.
public final class ActionRenderer implements Function3 {
    /**
     * Picks the switch case in invoke. It is set once by the constructor and never changed, so one
     * instance always renders the same label, or always throws when it holds 23. As a byte it
     * ranges from -128 to 127, and every value other than 0 to 28 reaches the default case.
     */
    public final byte variant;

    /**
     * Takes any byte without checking it. An instance built with 23 is therefore created without
     * error and fails only later, on its first invoke.
     */
    public ActionRenderer(byte variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Starts true and is cleared only by the flag test in whichever case runs. It can be
        // declared once, outside the switch, because exactly one case runs per call, so no case
        // ever sees another case's write.
        boolean changed = true;
        boolean flowChanged = false;
        // Widening the byte to int keeps its sign, so a stored -1 switches as -1 and goes to
        // default rather than to any numbered case.
        int variant = this.variant;
        // Every branch returns this same Unit instance after either emitting or skipping.
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            // Cases 0 to 22 and 24 to 28 differ only in the label string and in the colour or size
            // argument given to ActionButton.Text. The notes on this case therefore hold for each
            // of them.
            case 0:
                // These casts fail with ClassCastException when an argument has the wrong type,
                // before anything is emitted or skipped.
                RowScope actionScope = (RowScope) obj;
                Composer composerScope = (Composer) obj2;
                // Unboxing the third argument throws NullPointerException if it is null.
                int flags = (Integer) obj3;
                // Calling getClass on the scope throws NullPointerException when the scope is
                // null, even though the scope is not otherwise read in this case.
                actionScope.getClass();
                // Only the two bits selected by 17 are tested. Flags 16 gives 16 and clears
                // changed. Flags 17 or 0 give 17 or 0 and leave it true. Any other bits set in
                // flags have no effect on this test.
                if ((flags & 17) == 16) {
                    changed = false;
                }
                // When shouldExecute returns false the label is not emitted and skipToGroupEnd is called instead. Every
                // case follows this shape, so a new variant needs both branches or it will emit
                // nothing and skip nothing.
                if (composerScope.shouldExecute(changed, flags & 1)) {
                    // Passing 0L for the size and color slots and 131070 as the last mask leaves
                    // those slots to ActionButton.Text's own choices. The literal 6 is passed the
                    // same way in every text case.
                    ActionButton.Text("\u6062\u590d\u9ed8\u8ba4\u5c01\u9762", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 6, 0, 131070);
                    // Returning right after the label means the skip below never runs on the same
                    // call, so emitting and skipping never happen together.
                    return unit;
                }
                Composer composerImpl = composerScope;
                // This is the path taken when shouldExecute answers false. The Composer moves past
                // the rest of the current group instead of the label being emitted again.
                composerImpl.skipToGroupEnd();
                return unit;
            // The second argument to shouldExecute is flags & 1. With flags 16 it receives changed
            // false and 0; with flags 17 it receives changed true and 1.
            case 1:
                RowScope actionScope2 = (RowScope) obj;
                Composer composerScope2 = (Composer) obj2;
                int flags2 = (Integer) obj3;
                actionScope2.getClass();
                if ((flags2 & 17) == 16) {
                    changed = false;
                }
                if (composerScope2.shouldExecute(changed, flags2 & 1)) {
                    ActionButton.Text("\u8be6\u60c5", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope2, 6, 0, 131070);
                    return unit;
                }
                Composer composerImpl2 = composerScope2;
                composerImpl2.skipToGroupEnd();
                return unit;
            // Default styling: no colour or size is supplied, so the last mask stays 131070.
            case 2:
                RowScope actionScope3 = (RowScope) obj;
                Composer composerScope3 = (Composer) obj2;
                int flags3 = (Integer) obj3;
                actionScope3.getClass();
                if ((flags3 & 17) == 16) {
                    changed = false;
                }
                if (composerScope3.shouldExecute(changed, flags3 & 1)) {
                    ActionButton.Text("\u9605\u8bfb\u8bbe\u7f6e", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope3, 6, 0, 131070);
                    return unit;
                }
                Composer composerImpl3 = composerScope3;
                composerImpl3.skipToGroupEnd();
                return unit;
            // Uses the same label string and styling as case 13, so these two variant numbers
            // render identically.
            case 3:
                RowScope actionScope4 = (RowScope) obj;
                Composer composerScope4 = (Composer) obj2;
                int flags4 = (Integer) obj3;
                actionScope4.getClass();
                if ((flags4 & 17) == 16) {
                    changed = false;
                }
                if (composerScope4.shouldExecute(changed, flags4 & 1)) {
                    ActionButton.Text("\u5173\u95ed", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope4, 6, 0, 131070);
                    return unit;
                }
                Composer composerImpl4 = composerScope4;
                composerImpl4.skipToGroupEnd();
                return unit;
            // The label string here is also used by case 21 and by the default case, all with
            // default styling.
            case 4:
                RowScope actionScope5 = (RowScope) obj;
                Composer composerScope5 = (Composer) obj2;
                int flags5 = (Integer) obj3;
                actionScope5.getClass();
                if ((flags5 & 17) == 16) {
                    changed = false;
                }
                if (composerScope5.shouldExecute(changed, flags5 & 1)) {
                    ActionButton.Text("\u4fdd\u5b58", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope5, 6, 0, 131070);
                    return unit;
                }
                Composer composerImpl5 = composerScope5;
                composerImpl5.skipToGroupEnd();
                return unit;
            // This label string also appears in cases 8, 16, 20 and 26, each with default styling.
            // They are separate literals, so editing one leaves the others unchanged.
            case 5:
                RowScope actionScope6 = (RowScope) obj;
                Composer composerScope6 = (Composer) obj2;
                int flags6 = (Integer) obj3;
                actionScope6.getClass();
                if ((flags6 & 17) == 16) {
                    changed = false;
                }
                if (composerScope6.shouldExecute(changed, flags6 & 1)) {
                    ActionButton.Text("\u53d6\u6d88", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope6, 6, 0, 131070);
                    return unit;
                }
                Composer composerImpl6 = composerScope6;
                composerImpl6.skipToGroupEnd();
                return unit;
            // First of three cases, 6, 7 and 9, that tint the label with the primary colour of the
            // colour scheme.
            case 6:
                RowScope actionScope7 = (RowScope) obj;
                Composer composerScope7 = (Composer) obj2;
                int flags7 = (Integer) obj3;
                actionScope7.getClass();
                if ((flags7 & 17) == 16) {
                    changed = false;
                }
                if (composerScope7.shouldExecute(changed, flags7 & 1)) {
                    // This call passes the colour scheme's primary colour as the third argument,
                    // and the last mask is 131066 rather than 131070. The two must change
                    // together: dropping the value while keeping 131066, or the reverse,
                    // mismatches what the callee reads.
                    ActionButton.Text("\u6dfb\u52a0\u5230\u4e66\u67b6", null, LibraryUi.primary(composerScope7.consume(ColorSchemeKt.getLocalColorScheme())), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope7, 6, 0, 131066);
                    return unit;
                }
                Composer composerImpl7 = composerScope7;
                composerImpl7.skipToGroupEnd();
                return unit;
            case 7:
                RowScope actionScope8 = (RowScope) obj;
                Composer composerScope8 = (Composer) obj2;
                int flags8 = (Integer) obj3;
                actionScope8.getClass();
                if ((flags8 & 17) == 16) {
                    changed = false;
                }
                if (composerScope8.shouldExecute(changed, flags8 & 1)) {
                    // The colour scheme is read through consume each time this branch runs, so the
                    // tint follows whatever scheme is provided at this point in the composition.
                    // The mask is 131066, as in case 6, because the colour slot is filled.
                    ActionButton.Text("\u6253\u6807\u7b7e", null, LibraryUi.primary(composerScope8.consume(ColorSchemeKt.getLocalColorScheme())), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope8, 6, 0, 131066);
                    return unit;
                }
                Composer composerImpl8 = composerScope8;
                composerImpl8.skipToGroupEnd();
                return unit;
            // Repeats case 5's label string with default colour and mask 131070.
            case 8:
                RowScope actionScope9 = (RowScope) obj;
                Composer composerScope9 = (Composer) obj2;
                int flags9 = (Integer) obj3;
                actionScope9.getClass();
                if ((flags9 & 17) == 16) {
                    changed = false;
                }
                if (composerScope9.shouldExecute(changed, flags9 & 1)) {
                    ActionButton.Text("\u53d6\u6d88", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope9, 6, 0, 131070);
                    return unit;
                }
                Composer composerImpl9 = composerScope9;
                composerImpl9.skipToGroupEnd();
                return unit;
            case 9:
                RowScope actionScope10 = (RowScope) obj;
                Composer composerScope10 = (Composer) obj2;
                int flags10 = (Integer) obj3;
                actionScope10.getClass();
                if ((flags10 & 17) == 16) {
                    changed = false;
                }
                if (composerScope10.shouldExecute(changed, flags10 & 1)) {
                    // Third primary-tinted case. Its colour argument and its 131066 mask must
                    // change together, as described for case 6.
                    ActionButton.Text("\u91cd\u547d\u540d", null, LibraryUi.primary(composerScope10.consume(ColorSchemeKt.getLocalColorScheme())), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope10, 6, 0, 131066);
                    return unit;
                }
                Composer composerImpl10 = composerScope10;
                composerImpl10.skipToGroupEnd();
                return unit;
            // Shares its label string with case 25, but this case tints it with the error colour
            // while case 25 uses default styling, so the two variants render differently.
            case 10:
                RowScope actionScope11 = (RowScope) obj;
                Composer composerScope11 = (Composer) obj2;
                int flags11 = (Integer) obj3;
                actionScope11.getClass();
                if ((flags11 & 17) == 16) {
                    changed = false;
                }
                if (composerScope11.shouldExecute(changed, flags11 & 1)) {
                    // Reads the error colour rather than primary from the same colour scheme, with the same
                    // 131066 mask as the other cases that supply this argument.
                    ActionButton.Text("\u5220\u9664", null, LibraryUi.error(composerScope11.consume(ColorSchemeKt.getLocalColorScheme())), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope11, 6, 0, 131066);
                    return unit;
                }
                Composer composerImpl11 = composerScope11;
                composerImpl11.skipToGroupEnd();
                return unit;
            // The only case that sets a text size. It leaves the colour slot at 0L, so its mask
            // values differ from those of the tinted cases.
            case 11:
                RowScope actionScope12 = (RowScope) obj;
                Composer composerScope12 = (Composer) obj2;
                int flags12 = (Integer) obj3;
                actionScope12.getClass();
                if ((flags12 & 17) == 16) {
                    changed = false;
                }
                if (composerScope12.shouldExecute(changed, flags12 & 1)) {
                    // This case fills the fourth slot with TextUnitKt.getSp(12). The second mask,
                    // 3078, and the third, 131062, differ from the defaults in step with it, so
                    // changing the slot means changing both numbers.
                    ActionButton.Text("\u6e05\u9664", null, 0L, TextUnitKt.getSp(12), null, 0L, null, 0L, 0, false, 0, 0, null, composerScope12, 3078, 0, 131062);
                    return unit;
                }
                Composer composerImpl12 = composerScope12;
                composerImpl12.skipToGroupEnd();
                return unit;
            // Default styling and mask 131070, with a label string used by no other case.
            case 12:
                RowScope actionScope13 = (RowScope) obj;
                Composer composerScope13 = (Composer) obj2;
                int flags13 = (Integer) obj3;
                actionScope13.getClass();
                if ((flags13 & 17) == 16) {
                    changed = false;
                }
                if (composerScope13.shouldExecute(changed, flags13 & 1)) {
                    ActionButton.Text("\u6e05\u9664\u5168\u90e8\u7b5b\u9009", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope13, 6, 0, 131070);
                    return unit;
                }
                Composer composerImpl13 = composerScope13;
                composerImpl13.skipToGroupEnd();
                return unit;
            // Same label and styling as case 3.
            case 13:
                RowScope actionScope14 = (RowScope) obj;
                Composer composerScope14 = (Composer) obj2;
                int flags14 = (Integer) obj3;
                actionScope14.getClass();
                if ((flags14 & 17) == 16) {
                    changed = false;
                }
                if (composerScope14.shouldExecute(changed, flags14 & 1)) {
                    ActionButton.Text("\u5173\u95ed", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope14, 6, 0, 131070);
                    return unit;
                }
                Composer composerImpl14 = composerScope14;
                composerImpl14.skipToGroupEnd();
                return unit;
            case 14:
                RowScope actionScope15 = (RowScope) obj;
                Composer composerScope15 = (Composer) obj2;
                int flags15 = (Integer) obj3;
                actionScope15.getClass();
                if ((flags15 & 17) == 16) {
                    changed = false;
                }
                if (composerScope15.shouldExecute(changed, flags15 & 1)) {
                    // The second case, after 10, to use the error colour. It keeps mask 131066
                    // because the colour slot is filled.
                    ActionButton.Text("\u6062\u590d\u6587\u4ef6\u540d", null, LibraryUi.error(composerScope15.consume(ColorSchemeKt.getLocalColorScheme())), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope15, 6, 0, 131066);
                    return unit;
                }
                Composer composerImpl15 = composerScope15;
                composerImpl15.skipToGroupEnd();
                return unit;
            // Default styling, with a label string unique to this case.
            case 15:
                RowScope actionScope16 = (RowScope) obj;
                Composer composerScope16 = (Composer) obj2;
                int flags16 = (Integer) obj3;
                actionScope16.getClass();
                if ((flags16 & 17) == 16) {
                    changed = false;
                }
                if (composerScope16.shouldExecute(changed, flags16 & 1)) {
                    ActionButton.Text("\u786e\u8ba4", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope16, 6, 0, 131070);
                    return unit;
                }
                Composer composerImpl16 = composerScope16;
                composerImpl16.skipToGroupEnd();
                return unit;
            // Repeats case 5's label with default styling.
            case 16:
                RowScope actionScope17 = (RowScope) obj;
                Composer composerScope17 = (Composer) obj2;
                int flags17 = (Integer) obj3;
                actionScope17.getClass();
                if ((flags17 & 17) == 16) {
                    changed = false;
                }
                if (composerScope17.shouldExecute(changed, flags17 & 1)) {
                    ActionButton.Text("\u53d6\u6d88", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope17, 6, 0, 131070);
                    return unit;
                }
                Composer composerImpl17 = composerScope17;
                composerImpl17.skipToGroupEnd();
                return unit;
            // Default styling, with a label string unique to this case.
            case 17:
                RowScope actionScope18 = (RowScope) obj;
                Composer composerScope18 = (Composer) obj2;
                int flags18 = (Integer) obj3;
                actionScope18.getClass();
                if ((flags18 & 17) == 16) {
                    changed = false;
                }
                if (composerScope18.shouldExecute(changed, flags18 & 1)) {
                    ActionButton.Text("\u7a0d\u540e\u518d\u8bf4", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope18, 6, 0, 131070);
                    return unit;
                }
                Composer composerImpl18 = composerScope18;
                composerImpl18.skipToGroupEnd();
                return unit;
            // Default styling, with a label string unique to this case.
            case 18:
                RowScope actionScope19 = (RowScope) obj;
                Composer composerScope19 = (Composer) obj2;
                int flags19 = (Integer) obj3;
                actionScope19.getClass();
                if ((flags19 & 17) == 16) {
                    changed = false;
                }
                if (composerScope19.shouldExecute(changed, flags19 & 1)) {
                    ActionButton.Text("\u7acb\u5373\u66f4\u65b0", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope19, 6, 0, 131070);
                    return unit;
                }
                Composer composerImpl19 = composerScope19;
                composerImpl19.skipToGroupEnd();
                return unit;
            // Default styling, with a label string unique to this case.
            case 19:
                RowScope actionScope20 = (RowScope) obj;
                Composer composerScope20 = (Composer) obj2;
                int flags20 = (Integer) obj3;
                actionScope20.getClass();
                if ((flags20 & 17) == 16) {
                    changed = false;
                }
                if (composerScope20.shouldExecute(changed, flags20 & 1)) {
                    ActionButton.Text("\u5408\u5e76", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope20, 6, 0, 131070);
                    return unit;
                }
                Composer composerImpl20 = composerScope20;
                composerImpl20.skipToGroupEnd();
                return unit;
            // Repeats case 5's label with default styling.
            case 20:
                RowScope actionScope21 = (RowScope) obj;
                Composer composerScope21 = (Composer) obj2;
                int flags21 = (Integer) obj3;
                actionScope21.getClass();
                if ((flags21 & 17) == 16) {
                    changed = false;
                }
                if (composerScope21.shouldExecute(changed, flags21 & 1)) {
                    ActionButton.Text("\u53d6\u6d88", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope21, 6, 0, 131070);
                    return unit;
                }
                Composer composerImpl21 = composerScope21;
                composerImpl21.skipToGroupEnd();
                return unit;
            // Repeats case 4's label with default styling, the same output as the default case.
            case 21:
                RowScope actionScope22 = (RowScope) obj;
                Composer composerScope22 = (Composer) obj2;
                int flags22 = (Integer) obj3;
                actionScope22.getClass();
                if ((flags22 & 17) == 16) {
                    changed = false;
                }
                if (composerScope22.shouldExecute(changed, flags22 & 1)) {
                    ActionButton.Text("\u4fdd\u5b58", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope22, 6, 0, 131070);
                    return unit;
                }
                Composer composerImpl22 = composerScope22;
                composerImpl22.skipToGroupEnd();
                return unit;
            // Default styling, with a label string unique to this case.
            case 22:
                RowScope actionScope23 = (RowScope) obj;
                Composer composerScope23 = (Composer) obj2;
                int flags23 = (Integer) obj3;
                actionScope23.getClass();
                if ((flags23 & 17) == 16) {
                    changed = false;
                }
                if (composerScope23.shouldExecute(changed, flags23 & 1)) {
                    ActionButton.Text("\u91cd\u8bd5", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope23, 6, 0, 131070);
                    return unit;
                }
                Composer composerImpl23 = composerScope23;
                composerImpl23.skipToGroupEnd();
                return unit;
            case 23:
                // Throws on every call, before any argument is cast or checked. The flag test, the
                // label and skipToGroupEnd are all bypassed, so the Composer sees neither an
                // emission nor a skip, and no Unit is returned.
                throw new IllegalStateException("ActionRenderer variant 23 waits in ActionRendererUnbuilt.txt");
            // Numbering resumes after the throwing case. The local names jump, for example to
            // composerScope25, but they are only locals, so nothing depends on the gap.
            case 24:
                RowScope actionScope24 = (RowScope) obj;
                Composer composerScope25 = (Composer) obj2;
                int flags25 = (Integer) obj3;
                actionScope24.getClass();
                if ((flags25 & 17) == 16) {
                    changed = false;
                }
                if (composerScope25.shouldExecute(changed, flags25 & 1)) {
                    ActionButton.Text("\u77e5\u9053\u4e86", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope25, 6, 0, 131070);
                    return unit;
                }
                Composer composerImpl26 = composerScope25;
                composerImpl26.skipToGroupEnd();
                return unit;
            // Same label string as case 10, but with default styling and mask 131070 instead of
            // the error colour.
            case 25:
                RowScope actionScope25 = (RowScope) obj;
                Composer composerScope26 = (Composer) obj2;
                int flags26 = (Integer) obj3;
                actionScope25.getClass();
                if ((flags26 & 17) == 16) {
                    changed = false;
                }
                if (composerScope26.shouldExecute(changed, flags26 & 1)) {
                    ActionButton.Text("\u5220\u9664", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope26, 6, 0, 131070);
                    return unit;
                }
                Composer composerImpl27 = composerScope26;
                composerImpl27.skipToGroupEnd();
                return unit;
            // Repeats case 5's label with default styling.
            case 26:
                RowScope actionScope26 = (RowScope) obj;
                Composer composerScope27 = (Composer) obj2;
                int flags27 = (Integer) obj3;
                actionScope26.getClass();
                if ((flags27 & 17) == 16) {
                    changed = false;
                }
                if (composerScope27.shouldExecute(changed, flags27 & 1)) {
                    ActionButton.Text("\u53d6\u6d88", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope27, 6, 0, 131070);
                    return unit;
                }
                Composer composerImpl28 = composerScope27;
                composerImpl28.skipToGroupEnd();
                return unit;
            // Default styling, with a label string unique to this case.
            case 27:
                RowScope actionScope27 = (RowScope) obj;
                Composer composerScope28 = (Composer) obj2;
                int flags28 = (Integer) obj3;
                actionScope27.getClass();
                if ((flags28 & 17) == 16) {
                    changed = false;
                }
                if (composerScope28.shouldExecute(changed, flags28 & 1)) {
                    ActionButton.Text("\u6d4f\u89c8", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope28, 6, 0, 131070);
                    return unit;
                }
                Composer composerImpl29 = composerScope28;
                composerImpl29.skipToGroupEnd();
                return unit;
            // Last numbered case. A byte of 29 already reaches default, so a new variant with that
            // number must be given its own case or it will render the default label.
            case 28:
                RowScope actionScope28 = (RowScope) obj;
                Composer composerScope29 = (Composer) obj2;
                int flags29 = (Integer) obj3;
                actionScope28.getClass();
                if ((flags29 & 17) == 16) {
                    changed = false;
                }
                if (composerScope29.shouldExecute(changed, flags29 & 1)) {
                    ActionButton.Text("\u5b58\u4e3a\u9884\u8bbe", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope29, 6, 0, 131070);
                    return unit;
                }
                Composer composerImpl30 = composerScope29;
                composerImpl30.skipToGroupEnd();
                return unit;
            // Catches every byte not listed, from -128 to -1 and from 29 to 127. For example, both
            // 100 and -5 render this label.
            default:
                RowScope actionScope29 = (RowScope) obj;
                Composer composerScope30 = (Composer) obj2;
                int flags30 = (Integer) obj3;
                actionScope29.getClass();
                if ((flags30 & 17) == 16) {
                    changed = false;
                }
                if (composerScope30.shouldExecute(changed, flags30 & 1)) {
                    ActionButton.Text("\u4fdd\u5b58", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope30, 6, 0, 131070);
                    return unit;
                }
                // Calls skipToGroupEnd on the Composer directly rather than through a second
                // local, as the other cases do; the effect is the same.
                composerScope30.skipToGroupEnd();
                return unit;
        }
    }
}
