/*
 * Renders one row of selectable filter chips for a reader setting, with classId choosing which
 * setting and option set. Each call receives a Composer and change flags. It skips the whole group
 * when the Composer reports nothing to do, and otherwise emits one FilterChip per option. A chip
 * is selected when its value equals the matching ReaderConfig getter. Its click action is
 * remembered in the Composer and rebuilt only when its keys change. The onChange callback and
 * config are handed to those actions and are never called here.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import androidx.compose.material3.ChipKt;
import kotlin.collections.ArraysKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.dorvatix.data.ReaderConfig;

import java.util.List;

/**
 * classId values 0 to 7 each pick one setting; any other value reaches the default branch, which
 * offers the dithering-algorithm options.
 */
public final class SettingsOptionsLambda implements SuspendFunction3 {
    public final byte classId;
    public final ReaderConfig config;
    /**
     * Handed unchanged to every chip's click action and used as a remember key, so a new callback
     * instance rebuilds the remembered actions.
     */
    public final Function1 onChange;

    /**
     * Parameters arrive as tag, callback, config, which is not the order of the fields.
     */
    public SettingsOptionsLambda(byte i, Function1 function1, ReaderConfig readerConfig) {
        this.classId = i;
        this.config = readerConfig;
        this.onChange = function1;
    }

    /**
     * The first argument is never read. composerParam must be a Composer and flags an Integer, or
     * the casts throw ClassCastException; every branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object scope, Object composerParam, Object flags) {
        // Each case repeats one pattern with its own options, getter, action tag and label key.
        // Case 3 adds an enabled condition, and case 5 reads a shared preset table instead of a
        // local array.
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) composerParam;
                int intValue = (Integer) flags;
                // Bits 16 and 1 are tested together: flags 16 gives 16 and so false, while 17 or 0
                // give true, which asks shouldExecute to run the body.
                boolean changedFlags = (intValue & 17) != 16;
                // When the Composer reports that the group can be skipped, nothing is emitted and
                // the else branch moves to the group's end, keeping what was emitted before.
                if (composer.shouldExecute(changedFlags, intValue & 1)) {
                    // Each pair is a display label and the integer stored for it; here the values
                    // 16, 32 and 64 are compared with getEinkDitherLevels().
                    ObjectPair[] options = {new ObjectPair("16（默认）", 16), new ObjectPair("32", 32), new ObjectPair("64", 64)};
                    final ReaderConfig readerConfig = this.config;
                    final Function1 function1 = this.onChange;
                    // Options are walked in array order, so chips appear in that order whatever
                    // their values.
                    for (ObjectPair option : ArraysKt.toList(options)) {
                        final String label = (String) option.first;
                        final int value = ((Number) option.second).intValue();
                        // Selection needs an exact match: if the config holds 32, just the second
                        // chip is selected, and a stored 20 selects none.
                        boolean selected = value == readerConfig.getEinkDitherLevels();
                        // The non-short-circuit | makes every changed() call run on each pass, so
                        // each one records its value for the next comparison; with ||, a true
                        // first check would skip recording the rest.
                        boolean changed = composer.changedInstance(function1) | composer.changed(readerConfig) | composer.changed(value);
                        Object action = composer.rememberedValue();
                        // EMPTY means no action has been remembered yet, as on first composition;
                        // otherwise the cached action is reused, so onClick keeps the same
                        // instance across passes.
                        if (changed || action == ComposerSentinels.EMPTY) {
                            // The action is built from tag 6, this option's value, the callback
                            // and the config, and stored for later passes.
                            action = new OptionSelectAction((byte) 6, value, function1, readerConfig);
                            composer.updateRememberedValue(action);
                        }
                        // The last argument marks parameters left at their defaults: 4088 sets
                        // bits 3 through 11, so the null and false placeholders from the fourth
                        // argument on are ignored and only selected, onClick and the label take
                        // effect.
                        ChipKt.FilterChip(selected, (Function0) action, (Function2) ComposableLambdas.rememberComposableLambda(1374322094, new TextLabelLambda(label, (byte) 24), composer), null, false, null, null, null, null, null, null, null, composer, 384, 0, 4088);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerParam;
                int intValue = (Integer) flags;
                boolean changedFlags = (intValue & 17) != 16;
                if (composer.shouldExecute(changedFlags, intValue & 1)) {
                    // Values 0 to 5 are listed out of numeric order, with 5 second, so the chip
                    // for 5 is drawn second; selection compares against getImageScaleMode().
                    ObjectPair[] options = {new ObjectPair("适应屏幕", 0), new ObjectPair("拉伸", 5), new ObjectPair("适应宽度", 1), new ObjectPair("适应高度", 2), new ObjectPair("原始尺寸", 3), new ObjectPair("智能适应", 4)};
                    final ReaderConfig readerConfig = this.config;
                    final Function1 function1 = this.onChange;
                    for (ObjectPair option : ArraysKt.toList(options)) {
                        final String label = (String) option.first;
                        final int value = ((Number) option.second).intValue();
                        boolean selected = value == readerConfig.getImageScaleMode();
                        boolean changed = composer.changedInstance(function1) | composer.changed(readerConfig) | composer.changed(value);
                        Object action = composer.rememberedValue();
                        if (changed || action == ComposerSentinels.EMPTY) {
                            // Same caching as the first row, built with tag 3.
                            action = new OptionSelectAction((byte) 3, value, function1, readerConfig);
                            composer.updateRememberedValue(action);
                        }
                        // The label lambda is remembered under a key number that differs in every
                        // case of this switch.
                        ChipKt.FilterChip(selected, (Function0) action, (Function2) ComposableLambdas.rememberComposableLambda(1638906797, new TextLabelLambda(label, (byte) 20), composer), null, false, null, null, null, null, null, null, null, composer, 384, 0, 4088);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerParam;
                int intValue = (Integer) flags;
                boolean changedFlags = (intValue & 17) != 16;
                if (composer.shouldExecute(changedFlags, intValue & 1)) {
                    // Four options with values 0 to 3 are checked against getZoomStart(); the
                    // action uses tag 7.
                    ObjectPair[] options = {new ObjectPair("自动", 0), new ObjectPair("左", 1), new ObjectPair("中", 2), new ObjectPair("右", 3)};
                    final ReaderConfig readerConfig = this.config;
                    final Function1 function1 = this.onChange;
                    for (ObjectPair option : ArraysKt.toList(options)) {
                        final String label = (String) option.first;
                        final int value = ((Number) option.second).intValue();
                        boolean selected = value == readerConfig.getZoomStart();
                        boolean changed = composer.changedInstance(function1) | composer.changed(readerConfig) | composer.changed(value);
                        Object action = composer.rememberedValue();
                        if (changed || action == ComposerSentinels.EMPTY) {
                            action = new OptionSelectAction((byte) 7, value, function1, readerConfig);
                            composer.updateRememberedValue(action);
                        }
                        ChipKt.FilterChip(selected, (Function0) action, (Function2) ComposableLambdas.rememberComposableLambda(1506583052, new TextLabelLambda(label, (byte) 26), composer), null, false, null, null, null, null, null, null, null, composer, 384, 0, 4088);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerParam;
                int intValue = (Integer) flags;
                boolean changedFlags = (intValue & 17) != 16;
                if (composer.shouldExecute(changedFlags, intValue & 1)) {
                    // Options 0 to 3 are compared with getCenterGapType(); the action uses tag 4.
                    ObjectPair[] options = {new ObjectPair("贴合", 0), new ObjectPair("窄缝", 1), new ObjectPair("中缝", 2), new ObjectPair("宽缝", 3)};
                    final ReaderConfig readerConfig = this.config;
                    final Function1 function1 = this.onChange;
                    for (ObjectPair option : ArraysKt.toList(options)) {
                        final String label = (String) option.first;
                        final int value = ((Number) option.second).intValue();
                        boolean selected = value == readerConfig.getCenterGapType();
                        // Read once per chip; it is true when page-curl animation is off and
                        // serves below as the chips' enabled state.
                        boolean z = !readerConfig.isPageCurlAnimation();
                        boolean changed = composer.changedInstance(function1) | composer.changed(readerConfig) | composer.changed(value);
                        Object action = composer.rememberedValue();
                        if (changed || action == ComposerSentinels.EMPTY) {
                            action = new OptionSelectAction((byte) 4, value, function1, readerConfig);
                            composer.updateRememberedValue(action);
                        }
                        // Mask 4072 is 4088 without bit 4, so the fifth argument z is passed
                        // through as enabled instead of the default: with page curl on, all four
                        // chips are disabled.
                        ChipKt.FilterChip(selected, (Function0) action, (Function2) ComposableLambdas.rememberComposableLambda(1374259307, new TextLabelLambda(label, (byte) 22), composer), null, z, null, null, null, null, null, null, null, composer, 384, 0, 4072);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerParam;
                int intValue = (Integer) flags;
                boolean changedFlags = (intValue & 17) != 16;
                if (composer.shouldExecute(changedFlags, intValue & 1)) {
                    // Values include -1 and -2 alongside 0, 1, 6 and 7, matched directly against
                    // getOrientation(), so a stored value outside this list selects no chip.
                    ObjectPair[] options = {new ObjectPair("默认", -1), new ObjectPair("跟随系统", -2), new ObjectPair("竖屏", 1), new ObjectPair("横屏", 0), new ObjectPair("锁定竖屏", 7), new ObjectPair("锁定横屏", 6)};
                    final ReaderConfig readerConfig = this.config;
                    final Function1 function1 = this.onChange;
                    for (ObjectPair option : ArraysKt.toList(options)) {
                        final String label = (String) option.first;
                        final int value = ((Number) option.second).intValue();
                        boolean selected = value == readerConfig.getOrientation();
                        // The config is not a key here because OrientationSelectAction receives
                        // only the callback and the value; a new config alone keeps the old
                        // action.
                        boolean changed = composer.changedInstance(function1) | composer.changed(value);
                        Object action = composer.rememberedValue();
                        if (changed || action == ComposerSentinels.EMPTY) {
                            // The argument order differs from OptionSelectAction: callback, value,
                            // then tag 1.
                            action = new OrientationSelectAction(function1, value, (byte) 1);
                            composer.updateRememberedValue(action);
                        }
                        ChipKt.FilterChip(selected, (Function0) action, (Function2) ComposableLambdas.rememberComposableLambda(1241935562, new TextLabelLambda(label, (byte) 11), composer), null, false, null, null, null, null, null, null, null, composer, 384, 0, 4088);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerParam;
                int intValue = (Integer) flags;
                boolean changedFlags = (intValue & 17) != 16;
                if (composer.shouldExecute(changedFlags, intValue & 1)) {
                    // Entries come from a shared static table. The loop reads exactly 13 of them,
                    // so the table must hold at least that many, or indexing throws
                    // ArrayIndexOutOfBoundsException.
                    ObjectPair[] presets = TexturePresets.presets;
                    for (int i = 0; i < 13; i++) {
                        ObjectPair preset = presets[i];
                        final int i2 = i + 1;
                        // Unlike the other rows, the label is the pair's second element.
                        final String label = (String) preset.second;
                        // i3 works out to i itself (i + 1 - 1), so the preset id is the array
                        // index: the first entry has id 0 and the thirteenth has id 12.
                        final int i3 = i2 - 1;
                        boolean selected = i3 == this.config.getTexturePresetId();
                        // Fields are read directly rather than through locals; the keys are the
                        // same three as in the other rows.
                        boolean changed = composer.changedInstance(this.onChange) | composer.changed(this.config) | composer.changed(i3);
                        Object action = composer.rememberedValue();
                        if (changed || action == ComposerSentinels.EMPTY) {
                            // The action is built with tag 5 and the index-derived preset id.
                            action = new OptionSelectAction((byte) 5, i3, this.onChange, this.config);
                            composer.updateRememberedValue(action);
                        }
                        ChipKt.FilterChip(selected, (Function0) action, (Function2) ComposableLambdas.rememberComposableLambda(301788215, new TextLabelLambda(label, (byte) 23), composer), null, false, null, null, null, null, null, null, null, composer, 384, 0, 4088);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerParam;
                int intValue = (Integer) flags;
                boolean changedFlags = (intValue & 17) != 16;
                if (composer.shouldExecute(changedFlags, intValue & 1)) {
                    // Three options with values 0 to 2 are compared with getFlipFlashColor(); the
                    // action uses tag 1.
                    ObjectPair[] options = {new ObjectPair("白色", 0), new ObjectPair("黑色", 1), new ObjectPair("黑白两段", 2)};
                    final ReaderConfig readerConfig = this.config;
                    final Function1 function1 = this.onChange;
                    for (ObjectPair option : ArraysKt.toList(options)) {
                        final String label = (String) option.first;
                        final int value = ((Number) option.second).intValue();
                        boolean selected = value == readerConfig.getFlipFlashColor();
                        boolean changed = composer.changedInstance(function1) | composer.changed(readerConfig) | composer.changed(value);
                        Object action = composer.rememberedValue();
                        if (changed || action == ComposerSentinels.EMPTY) {
                            action = new OptionSelectAction((byte) 1, value, function1, readerConfig);
                            composer.updateRememberedValue(action);
                        }
                        ChipKt.FilterChip(selected, (Function0) action, (Function2) ComposableLambdas.rememberComposableLambda(21990436, new TextLabelLambda(label, (byte) 10), composer), null, false, null, null, null, null, null, null, null, composer, 384, 0, 4088);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerParam;
                int intValue = (Integer) flags;
                boolean changedFlags = (intValue & 17) != 16;
                if (composer.shouldExecute(changedFlags, intValue & 1)) {
                    // Two options, 0 and 1, are compared with getTextureScope(); the action uses
                    // tag 2.
                    ObjectPair[] options = {new ObjectPair("仅图片", 0), new ObjectPair("全屏幕", 1)};
                    final ReaderConfig readerConfig = this.config;
                    final Function1 function1 = this.onChange;
                    for (ObjectPair option : ArraysKt.toList(options)) {
                        final String label = (String) option.first;
                        final int value = ((Number) option.second).intValue();
                        boolean selected = value == readerConfig.getTextureScope();
                        boolean changed = composer.changedInstance(function1) | composer.changed(readerConfig) | composer.changed(value);
                        Object action = composer.rememberedValue();
                        if (changed || action == ComposerSentinels.EMPTY) {
                            action = new OptionSelectAction((byte) 2, value, function1, readerConfig);
                            composer.updateRememberedValue(action);
                        }
                        ChipKt.FilterChip(selected, (Function0) action, (Function2) ComposableLambdas.rememberComposableLambda(-168852790, new TextLabelLambda(label, (byte) 18), composer), null, false, null, null, null, null, null, null, null, composer, 384, 0, 4088);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Reached for any tag outside 0 to 7, including negative bytes. It lists options 0 to
            // 3 compared with getEinkDitherAlgorithm(), and the action uses tag 0.
            default: {
                Composer composer = (Composer) composerParam;
                int intValue = (Integer) flags;
                boolean changedFlags = (intValue & 17) != 16;
                if (composer.shouldExecute(changedFlags, intValue & 1)) {
                    ObjectPair[] options = {new ObjectPair("细腻（默认）", 0), new ObjectPair("胶片颗粒", 1), new ObjectPair("柔和", 2), new ObjectPair("规则纹理", 3)};
                    final ReaderConfig readerConfig = this.config;
                    final Function1 function1 = this.onChange;
                    for (ObjectPair option : ArraysKt.toList(options)) {
                        final String label = (String) option.first;
                        final int value = ((Number) option.second).intValue();
                        boolean selected = value == readerConfig.getEinkDitherAlgorithm();
                        boolean changed = composer.changedInstance(function1) | composer.changed(readerConfig) | composer.changed(value);
                        Object action = composer.rememberedValue();
                        if (changed || action == ComposerSentinels.EMPTY) {
                            action = new OptionSelectAction((byte) 0, value, function1, readerConfig);
                            composer.updateRememberedValue(action);
                        }
                        ChipKt.FilterChip(selected, (Function0) action, (Function2) ComposableLambdas.rememberComposableLambda(-1577536827, new TextLabelLambda(label, (byte) 9), composer), null, false, null, null, null, null, null, null, null, composer, 384, 0, 4088);
                    }
                } else {
                    // Like every other row, it emits nothing when the Composer reports no work.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
