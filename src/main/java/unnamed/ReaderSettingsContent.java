/*
 * Supplies the body of a chip row as a Function3 taking a scope, a Composer and change bits, and
 * renders FilterChips for one of three settings. Each constructor fixes variant and stores its
 * inputs in the four Object slots plus enabled. invoke casts the slots back according to variant,
 * so a slot means something different in each case. Variant 0 lists page layouts, variant 1 lists
 * ambience sounds and then an import chip, and any other variant lists caller-supplied label/value
 * pairs. Each chip's click action is remembered and rebuilt only when its inputs change.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import androidx.compose.material3.ChipKt;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import java.util.Collection;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import android.content.Context;

import com.dorvatix.data.ReaderConfig;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function3;

public final class ReaderSettingsContent implements Function3 {

    // Selects which of the three option lists invoke() renders.
    public final byte variant;
    /**
     * Slot contents by variant: 0 holds config, current layout, context and callback; 1 holds
     * launcher, selected key, onSelect and the options state; 2 holds entries, selected value,
     * onSelect and key.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Passed to the chips in variants 1 and 2. Variant 0 hands it to the toggle action instead.
     */
    public final boolean enabled;

    /**
     * selected must not be null, because invoke calls selected.equals on it for every chip.
     */
    public ReaderSettingsContent(ManagedActivityResultLauncher state, boolean z, String selected, Function1 onSelect, MutableState options) {
        this.variant = (byte)1;
        this.first = state;
        this.enabled = z;
        this.second = selected;
        this.third = onSelect;
        this.fourth = options;
    }

    public ReaderSettingsContent(ReaderConfig readerConfig, ReaderConfig.PageLayout pageLayout, Context context, boolean z, Function1 callback) {
        this.variant = (byte)0;
        this.first = readerConfig;
        this.second = pageLayout;
        this.third = context;
        this.enabled = z;
        this.fourth = callback;
    }

    /**
     * obj is the currently selected value, compared against each entry's value. str is forwarded
     * to every option action.
     */
    public ReaderSettingsContent(List list, Object obj, Function2 suspendFunction2, String str, boolean z) {
        this.variant = (byte)2;
        this.first = list;
        this.second = obj;
        this.third = suspendFunction2;
        this.fourth = str;
        this.enabled = z;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Object empty = Composer.Companion.getEmpty();
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            case 0: {
                ReaderConfig config = (ReaderConfig)first;
                ReaderConfig.PageLayout currentLayout = (ReaderConfig.PageLayout)second;
                Context context = (Context)third;
                Function1 callback = (Function1)fourth;
                Object scope = obj;
                Composer composer = (Composer)obj2;
                int changed = (Integer)obj3;
                scope.getClass();
                // Bit 4 set with bit 0 clear, that is (changed & 0x11) == 16, means nothing
                // changed, so the block may skip.
                boolean shouldCompose = (changed & 0x11) != 16;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(shouldCompose, changed & 1)) {
                    // The list is fixed at three entries, so the remember slots used inside the
                    // loop stay in the same positions across recompositions.
                    Pair[] options = new Pair[3];
                    options[0] = new Pair("单页", ReaderConfig.PageLayout.SINGLE);
                    options[1] = new Pair("双页", ReaderConfig.PageLayout.DOUBLE);
                    options[2] = new Pair("双页+起始页", ReaderConfig.PageLayout.DOUBLE_SHIFTED);
                    for (Pair option : CollectionsKt.listOf(options)) {
                        String label = (String)option.getFirst();
                        ReaderConfig.PageLayout layout = (ReaderConfig.PageLayout)option.getSecond();
                        boolean dimmed;
                        // With double-page splitting on, both two-page layouts are dimmed. DOUBLE
                        // and DOUBLE_SHIFTED get alpha 0.38, while SINGLE keeps 1.0.
                        if (config.getDoublePageSplit() && layout != ReaderConfig.PageLayout.SINGLE) {
                            dimmed = true;
                        } else {
                            dimmed = false;
                        }
                        boolean selected = layout == currentLayout;
                        float alpha = dimmed ? 0.38F : 1.0F;
                        Modifier modifier = AlphaKt.alpha(Modifier.Companion, alpha);
                        // The toggle action is rebuilt when dimmed, context, layout, the enabled
                        // flag, callback or config changes, so it always acts on the current
                        // dimming state and config.
                        boolean inputsChanged = composerImpl.changed(dimmed) | composerImpl.changedInstance(context) | composerImpl.changed(layout.ordinal());
                        boolean flag = this.enabled;
                        inputsChanged = inputsChanged | composerImpl.changed(flag) | composerImpl.changed(callback) | composerImpl.changedInstance(config);
                        Object action = composerImpl.rememberedValue();
                        if (inputsChanged || action == empty) {
                            PageLayoutToggleAction toggle = new PageLayoutToggleAction(dimmed, layout, flag, callback, config, context);
                            composerImpl.updateRememberedValue(toggle);
                            action = toggle;
                        }
                        ChipKt.FilterChip(selected, (Function0)action, (Function2) ComposableLambdaKt.rememberComposableLambda(1771230542, true, new TextLabelLambda(label, (byte)16), composerImpl, 54), modifier, false, null, null, null, null, null, null, null, composerImpl, 384, 0, 4080);
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                ManagedActivityResultLauncher state = (ManagedActivityResultLauncher)first;
                String selected = (String)second;
                Function1 onSelect = (Function1)third;
                MutableState options = (MutableState)fourth;
                Object scope = obj;
                Composer composer = (Composer)obj2;
                int changed = (Integer)obj3;
                scope.getClass();
                boolean shouldCompose = (changed & 0x11) != 16;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(shouldCompose, changed & 1)) {
                    // Replace groups wrap the two loops whose lengths can change. A different
                    // number of sounds or options then doesn't shift the remembered slot of the
                    // import chip that follows.
                    composerImpl.startReplaceGroup(-1230735487);
                    // An "off" entry is placed ahead of AmbiencePlayer.sounds, so it is always the
                    // first chip.
                    Iterator iterator = CollectionsKt.plus((Collection) CollectionsKt.listOf(new Pair("", "关闭")), (Iterable) AmbiencePlayer.sounds).iterator();
                    boolean flag = this.enabled;
                    while (iterator.hasNext()) {
                        Pair option = (Pair)iterator.next();
                        String key = (String)option.getFirst();
                        String label = (String)option.getSecond();
                        // A chip is marked selected when its key equals the current selection.
                        boolean isSelected = selected.equals(key);
                        boolean inputsChanged = composerImpl.changed(onSelect) | composerImpl.changed(key);
                        Object action = composerImpl.rememberedValue();
                        if (inputsChanged || action == empty) {
                            action = new SelectOptionAction(onSelect, key, (byte)0);
                            composerImpl.updateRememberedValue(action);
                        }
                        ChipKt.FilterChip(isSelected, (Function0)action, (Function2) ComposableLambdaKt.rememberComposableLambda(670347782, true, new TextLabelLambda(label, (byte)28), composerImpl, 54), null, flag, null, null, null, null, null, null, null, composerImpl, 384, 0, 4072);
                    }
                    composerImpl.endReplaceGroup();
                    composerImpl.startReplaceGroup(-1230726026);
                    // The user's own options come from the MutableState as a list of strings, and
                    // each string serves as both key and label.
                    for (String option : (List<String>)options.getValue()) {
                        boolean isSelected = selected.equals(option);
                        boolean inputsChanged = composerImpl.changed(onSelect) | composerImpl.changed(option);
                        Object action = composerImpl.rememberedValue();
                        if (inputsChanged || action == empty) {
                            action = new SelectOptionAction(onSelect, option, (byte)1);
                            composerImpl.updateRememberedValue(action);
                        }
                        ChipKt.FilterChip(isSelected, (Function0)action, (Function2) ComposableLambdaKt.rememberComposableLambda(1393700952, true, new TextLabelLambda(option, (byte)29), composerImpl, 54), null, flag, null, null, null, null, null, null, null, composerImpl, 384, 0, 4072);
                    }
                    composerImpl.endReplaceGroup();
                    // The import chip is never shown as selected. Its action wraps the launcher
                    // and is rebuilt only when a different launcher instance arrives.
                    boolean stateChanged = composerImpl.changedInstance(state);
                    Object action = composerImpl.rememberedValue();
                    if (stateChanged || action == empty) {
                        action = new ClipCallback(state, (byte)3);
                        composerImpl.updateRememberedValue(action);
                    }
                    ChipKt.FilterChip(false, (Function0)action, (Function2) ReaderSettingsParts.importButtonContent, null, flag, null, null, null, null, null, null, null, composerImpl, 390, 0, 4072);
                    return unit;
                }
                composerImpl.skipToGroupEnd();
                return unit;
            }
            default: {
                // Reached for variant 2 and for any other variant value.
                Iterable entries = (List)first;
                Function2 onSelect = (Function2)third;
                String key = (String)fourth;
                Object scope = obj;
                Composer composer = (Composer)obj2;
                int changed = (Integer)obj3;
                scope.getClass();
                boolean shouldCompose = (changed & 0x11) != 16;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(shouldCompose, changed & 1)) {
                    for (Pair entry : (Iterable<Pair>)entries) {
                        String label = (String)entry.getFirst();
                        Object value = entry.getSecond();
                        // Intrinsics.areEqual accepts null on either side, so a null selected
                        // value matches an entry whose value is null.
                        boolean isSelected = Intrinsics.areEqual(second, value);
                        // Rebuilt when onSelect, key or the entry's value changes. The action
                        // carries both key and value to onSelect.
                        boolean inputsChanged = composerImpl.changed(onSelect) | composerImpl.changed(key) | composerImpl.changedInstance(value);
                        Object action = composerImpl.rememberedValue();
                        if (inputsChanged || action == empty) {
                            action = new SelectOptionAction(onSelect, key, value, (byte)24);
                            composerImpl.updateRememberedValue(action);
                        }
                        ChipKt.FilterChip(isSelected, (Function0)action, (Function2) ComposableLambdaKt.rememberComposableLambda(509029819, true, new TextLabelLambda(label, (byte)27), composerImpl, 54), null, this.enabled, null, null, null, null, null, null, null, composerImpl, 384, 0, 4072);
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
