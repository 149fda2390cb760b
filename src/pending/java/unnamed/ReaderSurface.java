/*
 * Composable helpers for the reader's dialogs and option rows, plus shared inset constants. Each
 * function follows the same sequence: it passes its own key to e0, folds the per-argument change
 * checks into flag words, and then either takes the skip path when every slot reports unchanged or
 * emits its content. Finally it stores a restart object holding the original arguments on the
 * scope returned by t. PageNavigator builds its content lambda and routes it through SheetContent
 * to Dialogs.dialog. ToggleOption wraps its content in a surface, and ButtonRow emits a single
 * layout node.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.ScopeUpdateScope;

public abstract class ReaderSurface {
    /**
     * Uniform padding of 24 on all four sides.
     */
    public static final PaddingInsets LargeInsets = new PaddingInsets(24.0f, 24.0f, 24.0f, 24.0f);
    public static final PaddingInsets MediumInsets;
    public static final PaddingInsets SmallInsets;

    static {
        IconBuilder.insets(0.0f, 0.0f, 16.0f, 7);
        // Medium and Small differ only in the third value, 16 versus 24, and share the same final
        // argument.
        MediumInsets = IconBuilder.insets(0.0f, 0.0f, 16.0f, 7);
        SmallInsets = IconBuilder.insets(0.0f, 0.0f, 24.0f, 7);
    }

    /**
     * The surface always receives ModifierCompanion.INSTANCE rather than the modifier argument.
     * After a full run that companion is also what the restart records.
     */
    public static final void ToggleOption(ComposableLambda composableLambda, Modifier2 modifier2, ComposeInvoker composeInvoker, ComposeInvoker composeInvoker2, SurfaceShape shape, long textColor, long accentColor, long selectedColor, long unselectedColor, long borderColor, ComposerScope composerScope, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composerScope;
        composerImpl.e0(1522575799);
        // Each argument takes two bits of the flags: the higher bit when it changed and the lower
        // one when it did not. The modifier slot is fixed at 0x30, and the null and 0.0f slots are
        // checked against constants.
        int i2 = i | 0x30 | (composerImpl.h(null) ? 256 : 128) | (composerImpl.h(composeInvoker) ? 2048 : 1024) | (composerImpl.h(composeInvoker2) ? 16384 : 8192)
                | (composerImpl.f(shape) ? 131072 : 65536) | (composerImpl.e(textColor) ? 1048576 : 524288) | (composerImpl.c(0.0f) ? 8388608 : 4194304)
                | (composerImpl.e(accentColor) ? 67108864 : 33554432) | (composerImpl.e(selectedColor) ? 536870912 : 268435456);
        // The last two colors do not fit in the first flag word, so a second word carries them:
        // unselectedColor uses bits 2/4 and borderColor uses bits 16/32. The skip test masks with
        // 0x13 and expects 18, which is 2 | 16, meaning both colors report unchanged.
        int i3 = composerImpl.e(unselectedColor) ? 4 : 2;
        int i4 = (composerImpl.e(borderColor) ? 32 : 16) | i3;
        // 306783378 is 0x12492492, the mask without bit 0. The test therefore passes only when
        // every slot has its lower bit set and bit 0 is clear. The fixed 0x30 always supplies the
        // modifier slot's 16.
        Modifier2 modifier22;
        // Skipping is allowed only when every slot reports unchanged and the composer permits
        // skipping.
        if ((0x12492493 & i2) == 306783378 && (i4 & 0x13) == 18 && composerImpl.E()) {
            composerImpl.W();
            modifier22 = modifier2;
        } else {
            ComposableLambda composableLambdaN = ObjectsUtil.rememberLambda(-2126308228, new ToggleOptionContent(composeInvoker, composeInvoker2, selectedColor, unselectedColor, borderColor, accentColor, composableLambda), composerImpl);
            // Shifting by 12 moves shape's flag from 65536 to 16 and textColor's from 524288 to
            // 128, which are the surface's second and third slots. The 0.0f check at 4194304,
            // shifted by 9, lands on 8192, the fifth slot. The 6 and 0xc00000 in the constant mark
            // the companion and the content lambda as static.
            int i5 = i2 >> 12;
            Modifier2 companion = ModifierCompanion.INSTANCE;
            Surfaces.surface(companion, shape, textColor, 0L, 0.0f, 0.0f, null, composableLambdaN, composerImpl, i5 & 0x380 | (i5 & 0x70 | 0xc00006) | i2 >> 9 & 0xe000, 104);
            modifier22 = companion;
        }
        // The restart scope stores every argument so this function can be recomposed by itself
        // later.
        ScopeUpdateScope scopeUpdateScopeT = composerImpl.t();
        // The restart receives the caller's original i, not the computed i2, so a rerun recomputes
        // every change flag from scratch.
        if (scopeUpdateScopeT != null) {
            scopeUpdateScopeT.d = new ToggleOptionRestart(composableLambda, modifier22, composeInvoker, composeInvoker2, shape, textColor, accentColor, selectedColor, unselectedColor, borderColor, i);
        }
    }

    /**
     * Wraps the content in one layout node and invokes it inside that node. The mask 147 checks
     * bit 0 and the unchanged bits of the single content slot.
     */
    public static final void ButtonRow(ComposableLambda content, ComposerScope composerScope, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composerScope;
        composerImpl.e0(586821353);
        // 146 means the content slot is unchanged, so the previous output can be kept.
        if ((i & 147) == 146 && composerImpl.E()) {
            composerImpl.W();
        } else {
            // The layout policy holds no inputs, so it is created once and remembered for good.
            Object objQ = composerImpl.Q();
            if (objQ == ComposerSentinels.EMPTY) {
                objQ = new LayoutPolicyLambda((byte) 9);
                composerImpl.m0(objQ);
            }
            LayoutPolicy layoutPolicy = (LayoutPolicy) objQ;
            int i2 = TextStyles.keyHash(composerImpl);
            LocalMap localMap = composerImpl.l();
            Modifier2 materialized = ApkFiles.materialize(composerImpl, ModifierCompanion.INSTANCE);
            PreferenceDefaults.defaults.getClass();
            SettingsPreference layout = PreferenceKeys.nodeFactory;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(layout);
            } else {
                composerImpl.p0();
            }
            StateWriter.set(composerImpl, PreferenceKeys.measurePolicySetter, layoutPolicy);
            StateWriter.set(composerImpl, PreferenceKeys.localMapSetter, localMap);
            ComposeKey key3 = PreferenceKeys.keyHashSetter;
            // The key hash is written when S is set or the value read back differs from i2, which
            // avoids rewriting an identical value.
            if (composerImpl.S || !ObjectsUtil.isEqual(composerImpl.Q(), i2)) {
                ComposerStore.applyKeyHash(i2, composerImpl, i2, key3);
            }
            StateWriter.set(composerImpl, PreferenceKeys.modifierSetter, materialized);
            // 6 tells the content that its argument is static and unchanged.
            content.invoke(composerImpl, Integer.valueOf(6));
            composerImpl.p(true);
        }
        ScopeUpdateScope scopeUpdateScopeT = composerImpl.t();
        if (scopeUpdateScopeT != null) {
            // Only the content and the caller's flags are needed to rerun this function.
            scopeUpdateScopeT.d = new ButtonRowRestart(content, i);
        }
    }

    /**
     * The flags are split over two words: i covers the first ten parameter slots and i2 covers
     * titleColor, bodyColor, the fixed 0.0f and options. The slots for the null and 0.0f values
     * are compared even though no parameter supplies them.
     */
    public static final void PageNavigator(ActionCallback onDismiss, ComposableLambda content, Modifier2 modifier, ComposeInvoker composeInvoker, ComposeInvoker composeInvoker2, ComposeInvoker composeInvoker3, SurfaceShape shape, long containerColor, long iconColor, long titleColor, long bodyColor, DialogOptions options, ComposerScope composerScope, int i, int i2) {
        ComposerImpl composerImpl = (ComposerImpl) composerScope;
        composerImpl.e0(-919826268);
        int i3;
        // Slots that the caller already marked in i are kept as they are; only unmarked slots are
        // compared here.
        if ((i & 6) == 0) {
            i3 = (composerImpl.h(onDismiss) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            i3 |= composerImpl.h(content) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i3 |= composerImpl.f(modifier) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i3 |= composerImpl.h(composeInvoker) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i3 |= composerImpl.h(null) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            i3 |= composerImpl.h(composeInvoker2) ? 131072 : 65536;
        }
        if ((i & 1572864) == 0) {
            i3 |= composerImpl.h(composeInvoker3) ? 1048576 : 524288;
        }
        if ((i & 12582912) == 0) {
            i3 |= composerImpl.f(shape) ? 8388608 : 4194304;
        }
        if ((i & 100663296) == 0) {
            i3 |= composerImpl.e(containerColor) ? 67108864 : 33554432;
        }
        if ((i & 805306368) == 0) {
            i3 |= composerImpl.e(iconColor) ? 536870912 : 268435456;
        }
        // The second word restarts slot numbering at bits 2/4. For example, titleColor reports 2
        // when unchanged and 4 when changed.
        int i4;
        if ((i2 & 6) == 0) {
            i4 = i2 | (composerImpl.e(titleColor) ? 4 : 2);
        } else {
            i4 = i2;
        }
        if ((i2 & 48) == 0) {
            i4 |= composerImpl.e(bodyColor) ? 32 : 16;
        }
        if ((i2 & 384) == 0) {
            i4 |= composerImpl.c(0.0f) ? 256 : 128;
        }
        int i5 = (i2 & 3072) == 0 ? i4 | (composerImpl.f(options) ? 2048 : 1024) : i4;
        // 1170 is 2 | 16 | 128 | 1024, so the second word must show all four slots unchanged. For
        // the call below, i3 & 0xe keeps onDismiss in slot one. Shifting right by 3 moves
        // modifier's 128/256 to 16/32 and options' 1024/2048 to 128/256.
        if ((i3 & 0x12492493) == 306783378 && (i5 & 1171) == 1170 && composerImpl.E()) {
            composerImpl.W();
        } else {
            // Bits are shifted so that onDismiss, modifier and options land in the slots
            // SheetContent expects; 0xc00 marks the content lambda as static.
            SheetContent(onDismiss, modifier, options, ObjectsUtil.rememberLambda(-1852840226, new PageNavigatorContent(composeInvoker2, composeInvoker3, shape, containerColor, iconColor, titleColor, bodyColor, composeInvoker, content), composerImpl), composerImpl,
                    i3 & 0xe | 0xc00 | i3 >> 3 & 0x70 | i5 >> 3 & 0x380);
        }
        ScopeUpdateScope scopeUpdateScopeT = composerImpl.t();
        if (scopeUpdateScopeT != null) {
            scopeUpdateScopeT.d = new PageNavigatorRestart(onDismiss, content, modifier, composeInvoker, composeInvoker2, composeInvoker3, shape, containerColor, iconColor, titleColor, bodyColor, options, i, i2);
        }
    }

    /**
     * Shows a dialog whose body is a remembered lambda built from the modifier and the content.
     * Only onDismiss and options go to the dialog directly.
     */
    public static final void SheetContent(ActionCallback onDismiss, Modifier2 modifier2, DialogOptions options, ComposableLambda content, ComposerScope composerScope, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composerScope;
        composerImpl.e0(-1922902937);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composerImpl.h(onDismiss) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerImpl.f(modifier2) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerImpl.f(options) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composerImpl.h(content) ? 2048 : 1024;
        }
        // 1170 means every parameter is unchanged.
        if ((i2 & 1171) == 1170 && composerImpl.E()) {
            composerImpl.W();
        } else {
            // onDismiss stays in slot one, and options moves from 256/512 down to 32/64 to become
            // the dialog's second slot. 0x180 marks the lambda as static.
            Dialogs.dialog(onDismiss, options, ObjectsUtil.rememberLambda(905289008, new ComposableContentLambda2(modifier2, content, (byte) 0), composerImpl), composerImpl, i2 & 0xe | 0x180 | i2 >> 3 & 0x70, 0);
        }
        ScopeUpdateScope scopeUpdateScopeT = composerImpl.t();
        if (scopeUpdateScopeT != null) {
            // The trailing byte selects the SheetContent variant of the shared restart class.
            scopeUpdateScopeT.d = new SheetContentRestart(onDismiss, modifier2, options, content, i, (byte) 0);
        }
    }
}
