/*
 * Implements a three-argument Compose content lambda whose body is picked by lambdaId: id 2 draws
 * two icon buttons and id 7 draws one filter chip per reading mode. invoke takes the Composer as
 * its second argument and the change flags as an Integer third; the first argument is never read.
 * Each body asks shouldExecute whether to run and otherwise skips its group. Click handlers are
 * stored in composer slots through rememberedValue and updateRememberedValue, so the same object
 * is reused across recompositions and is rebuilt only when a captured key changes.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import androidx.compose.material3.ChipKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.Spannable;

import com.dorvatix.data.Book;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposeLambdaBlock implements Function3 {
    // Selects which of the merged lambda bodies runs.
    public final byte lambdaId;
    /**
     * Case 2 casts this to a MutableState and case 7 casts it to a ReaderState; a mismatched
     * object fails with ClassCastException only when invoke runs.
     */
    public final Object argument;
    /**
     * Case 2 casts this to a ManagedActivityResultLauncher and case 7 casts it to a Function1 that
     * receives the chosen mode.
     */
    public final Object target;

    /**
     * Takes the argument before the callback, the reverse of the other constructor, so callers
     * must match the order of the signature they use.
     */
    public ComposeLambdaBlock(Object argument, Function1 callback, byte b) {
        this.lambdaId = b;
        this.argument = argument;
        this.target = callback;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        byte b = this.lambdaId;
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        Object argument = this.argument;
        Object target = this.target;
        switch (b) {
            case 2: {
                // The second argument is the Composer and the third is the Integer change mask
                // that shouldExecute reads.
                ManagedActivityResultLauncher derivedState = (ManagedActivityResultLauncher) target;
                MutableState mutableState = (MutableState) argument;
                int intValue = (Integer) third;
                Composer composer = (Composer) second;
                // Bit 0 of the flags and the 0x11 mask decide whether the composer may skip this
                // body; when skipped, skipToGroupEnd is called instead.
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    // Slots are read in call order, so the two rememberedValue calls here must
                    // keep their order on every composition, or each would read the other's stored
                    // action.
                    Object rememberedValue = composer.rememberedValue();
                    // This action is not keyed on mutableState; it is created only when the slot
                    // is empty, so the state captured on first composition stays in use.
                    if (rememberedValue == empty) {
                        rememberedValue = new StateToggleAction(mutableState, (byte) 18);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    IconButtonKt.IconButton((Function0) rememberedValue, null, false, null, null, ToolbarIcons.primaryIcon, composer, 196614, 30);
                    // The launcher callback is keyed on the launcher instance: a different
                    // launcher object forces a new StateCallbackAction, while the same one reuses
                    // the stored action.
                    boolean changed = composer.changedInstance(derivedState);
                    Object rememberedCallback = composer.rememberedValue();
                    if (changed || rememberedCallback == empty) {
                        rememberedCallback = new StateCallbackAction(derivedState, (byte) 1);
                        composer.updateRememberedValue(rememberedCallback);
                    }
                    IconButtonKt.IconButton((Function0) rememberedCallback, null, false, null, null, ToolbarIcons.secondaryIcon, composer, 196608, 30);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                ReaderState readerState = (ReaderState) argument;
                Function1 onAction = (Function1) target;
                int intValue = (Integer) third;
                Composer composer = (Composer) second;
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    // Pairs each label with the integer mode value that is compared against the
                    // current state and handed to onAction on click.
                    ObjectPair[] modes = new ObjectPair[5];
                    modes[0] = new ObjectPair("\u5355\u9875\u5f0f\uff08\u4ece\u5de6\u5230\u53f3\uff09", 0);
                    modes[1] = new ObjectPair("\u5355\u9875\u5f0f\uff08\u4ece\u53f3\u5230\u5de6\uff09", 1);
                    modes[2] = new ObjectPair("\u5355\u9875\u5f0f\uff08\u4ece\u4e0a\u5230\u4e0b\uff09", 2);
                    modes[3] = new ObjectPair("\u6761\u6f2b", 3);
                    modes[4] = new ObjectPair("\u6761\u6f2b\uff08\u9875\u95f4\u6709\u7a7a\u9699\uff09", 4);
                    for (ObjectPair mode : CollectionsKt.listOf(modes)) {
                        String label = (String) mode.first;
                        int value = ((Number) mode.second).intValue();
                        // Maps ordinals 0 to 4 onto the same value and every other ordinal onto 0.
                        // For example, ordinal 3 gives current 3, which selects the fourth chip,
                        // while ordinal 7 gives 0 and selects the first.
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
                                current = 0;
                            }
                        } else {
                            current = 0;
                        }
                        boolean selected = value == current;
                        // Uses a bitwise OR so both changed checks run and each records its key in
                        // the composer, even when the first already reports a change.
                        boolean changed = composer.changed(value) | composer.changedInstance(onAction);
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == empty) {
                            rememberedValue = new ReadingModeAction(value, onAction);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        // Each loop iteration uses its own slots, so the chip count and order must
                        // stay fixed for the stored actions to line up with the same chips.
                        ChipKt.FilterChip(selected, (Function0) rememberedValue, (Function2) ComposableLambdaKt.rememberComposableLambda(-101781915, true, new TextLabelLambda(label, (byte) 2), composer, 54), null, false, null, null,
                                null, null, null, null, null, composer, 384, 0, 4088);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default:
                // Any lambdaId other than 2 or 7 throws IllegalStateException here.
                throw new IllegalStateException("ComposeLambdaBlock kind " + b + " is not built (see ComposeLambdaBlockUnbuilt.txt)");
        }
    }

    /**
     * Takes the target first, unlike the constructor above; both only store their values.
     */
    public ComposeLambdaBlock(Object target, Object argument, byte b) {
        this.lambdaId = b;
        this.target = target;
        this.argument = argument;
    }
}
