package unnamed;

import android.content.Context;

import com.dorvatix.data.ReaderConfig;

import java.util.List;

/**
 * One composable body per kind value; fields are captured state shared by all branches, and invoke
 * always returns the unit value.
 */
public final class ReaderSettingsContent3 implements ComposeInvoker {
    // Selects which composable body invoke renders.
    public final byte kind;
    public final Context context;
    public final pe3 configState;
    public final pe3 onChange;

    /**
     * This constructor always selects kind 3, the package-list body handled by the default branch.
     */
    public ReaderSettingsContent3(pe3 mutableState, Context context, pe3 mutableState2) {
        this.kind = 3;
        this.configState = mutableState;
        this.context = context;
        this.onChange = mutableState2;
    }

    /**
     * Callers choose kind here; 0, 1 and 2 map to their cases and any other value falls to the
     * default branch.
     */
    public ReaderSettingsContent3(Context context, pe3 mutableState, pe3 mutableState2, byte b3) {
        this.kind = b3;
        this.context = context;
        this.configState = mutableState;
        this.onChange = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b3 = this.kind;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        final pe3 mutableState = this.onChange;
        final Context context = this.context;
        final pe3 mutableState2 = this.configState;
        e96 unit = e96.a;
        WebDavTransfer webDavTransfer = ComposerSentinels.EMPTY;
        switch (b3) {
            case 0:
                ComposerScope composerScope = (ComposerScope) obj;
                int iIntValue = (Integer) obj2;
                df0 composerImpl2 = (df0) composerScope;
                // Runs the body unless the inputs are unchanged and the composer may skip.
                if (composerImpl2.T(iIntValue & 1, (iIntValue & 3) != 2)) {
                    boolean zChanged = composerImpl2.h(context);
                    Object next = composerImpl2.Q();
                    // Rebuilds the remembered action only when the context changed or no value was
                    // stored yet; otherwise the slot's cached callback is reused.
                    if (zChanged || next == webDavTransfer) {
                        next = new ToggleAction(context, mutableState2, mutableState, (byte) 1);
                        composerImpl2.m0(next);
                    }
                    // The final two ints are flags passed through to the button; the icon content
                    // is what distinguishes this case from case 1.
                    ChannelFactory.iconButton((ActionCallback) next, null, false, null, null, null, SpacerComposable.spacerContent, composerImpl2, 805306368, 510);
                } else {
                    composerImpl2.W();
                }
                return unit;
            case 1:
                ComposerScope composerScope2 = (ComposerScope) obj;
                int iIntValue2 = (Integer) obj2;
                df0 composerImpl4 = (df0) composerScope2;
                if (composerImpl4.T(iIntValue2 & 1, (iIntValue2 & 3) != 2)) {
                    boolean zChanged2 = composerImpl4.h(context);
                    Object next2 = composerImpl4.Q();
                    if (zChanged2 || next2 == webDavTransfer) {
                        // Same as case 0 except the toggle variant is 2, so the two buttons
                        // trigger different actions on the same states.
                        next2 = new ToggleAction(context, mutableState2, mutableState, (byte) 2);
                        composerImpl4.m0(next2);
                    }
                    ChannelFactory.iconButton((ActionCallback) next2, null, false, null, null, null, v76.j, composerImpl4, 805306368, 510);
                } else {
                    composerImpl4.W();
                }
                return unit;
            case 2:
                ComposerScope composerScope3 = (ComposerScope) obj;
                int iIntValue3 = (Integer) obj2;
                df0 composerImpl5 = (df0) composerScope3;
                if (composerImpl5.T(iIntValue3 & 1, (iIntValue3 & 3) != 2)) {
                    StateValue stateValueRememberValue = StateValueFactory.rememberValue(ColorTokens.PRIMARY, Key2.shape, composerImpl5, 0);
                    int iHashCode = Long.hashCode(composerImpl5.T);
                    ComposeState2 composeState2CurrentCompositionContext = composerImpl5.l();
                    Modifier2 modifier2Materialize = ApkFiles.materialize(composerImpl5, modifierCompanion);
                    PreferenceDefaults.INSTANCE.getClass();
                    SettingsPreference settingsPreference = PreferenceKeys.CONSTRUCTOR;
                    // Node emission order matters: create or reuse the node, set painter,
                    // composition context, key, then modifier, matching the end call below.
                    composerImpl5.g0();
                    if (composerImpl5.S) {
                        composerImpl5.k(settingsPreference);
                    } else {
                        composerImpl5.p0();
                    }
                    StateWriter.set(composerImpl5, PreferenceKeys.SET_PAINTER, stateValueRememberValue);
                    StateWriter.set(composerImpl5, PreferenceKeys.SET_COMPOSITION_CONTEXT, composeState2CurrentCompositionContext);
                    ComposeKey composeKey = PreferenceKeys.NODE_KEY;
                    // The node key is rewritten only when newly inserting or when the stored hash
                    // differs, so unchanged positions skip the update.
                    if (composerImpl5.S || !ObjectsUtil.areEqual(composerImpl5.Q(), iHashCode)) {
                        ComposerStore.insertNodeWithKey(iHashCode, composerImpl5, iHashCode, composeKey);
                    }
                    StateWriter.set(composerImpl5, PreferenceKeys.SET_MODIFIER, modifier2Materialize);
                    // Opens a group around the loop so the variable number of rows stays keyed
                    // separately from the surrounding node; closed by p(false) after the loop.
                    composerImpl5.c0(-1689850241);
                    ObjectPair[] options = new ObjectPair[3];
                    options[0] = new ObjectPair(ReaderConfig.ScrollMode.VERTICAL, "竖向滚动");
                    options[1] = new ObjectPair(ReaderConfig.ScrollMode.HORIZONTAL_LEFT, "翻页 (左→右)");
                    options[2] = new ObjectPair(ReaderConfig.ScrollMode.HORIZONTAL_RIGHT, "翻页 (右→左/RTL)");
                    // Three fixed rows, one per scroll mode; labels are the user-visible Chinese
                    // strings paired with each mode.
                    for (ObjectPair pair : (List<ObjectPair>) CollectionUtils.asList(options)) {
                        final ReaderConfig.ScrollMode scrollMode = (ReaderConfig.ScrollMode) pair.first;
                        String str = (String) pair.second;
                        Modifier2 modifier2FillMaxWidth = PaddingModifier.fillMaxWidth(modifierCompanion, 1.0f);
                        // Keyed on the mode's ordinal and the context, so each row caches its own
                        // click action; bitwise OR ensures both change checks run.
                        boolean modeChanged = composerImpl5.d(scrollMode.ordinal()) | composerImpl5.h(context);
                        Object next3 = composerImpl5.Q();
                        if (modeChanged || next3 == webDavTransfer) {
                            next3 = new ScrollModeAction(scrollMode, context, mutableState2, mutableState, (byte) 0);
                            composerImpl5.m0(next3);
                        }
                        // The whole row is clickable with the variant-0 action; the selection box
                        // below gets a separate variant-1 action for the same mode.
                        Modifier2 modifier2OffsetInComposition = IconBuilder.offset(ApkFiles.clickable(modifier2FillMaxWidth, false, null, (ActionCallback) next3, 15), 0.0f, 8.0f, 1);
                        VerticalBias verticalBias = Key2.verticalBias;
                        av4 painterRememberIcon = zu4.a(ColorTokens.SECONDARY, verticalBias, composerImpl5, 48);
                        int iHashCode2 = Long.hashCode(composerImpl5.T);
                        ComposeState2 composeState2CurrentCompositionContext2 = composerImpl5.l();
                        Modifier2 modifier2Materialize2 = ApkFiles.materialize(composerImpl5, modifier2OffsetInComposition);
                        PreferenceDefaults.INSTANCE.getClass();
                        SettingsPreference settingsPreference2 = PreferenceKeys.CONSTRUCTOR;
                        composerImpl5.g0();
                        if (composerImpl5.S) {
                            composerImpl5.k(settingsPreference2);
                        } else {
                            composerImpl5.p0();
                        }
                        StateWriter.set(composerImpl5, PreferenceKeys.SET_PAINTER, painterRememberIcon);
                        StateWriter.set(composerImpl5, PreferenceKeys.SET_COMPOSITION_CONTEXT, composeState2CurrentCompositionContext2);
                        ComposeKey composeKey2 = PreferenceKeys.NODE_KEY;
                        if (composerImpl5.S || !ObjectsUtil.areEqual(composerImpl5.Q(), iHashCode2)) {
                            ComposerStore.insertNodeWithKey(iHashCode2, composerImpl5, iHashCode2, composeKey2);
                        }
                        StateWriter.set(composerImpl5, PreferenceKeys.SET_MODIFIER, modifier2Materialize2);
                        // Read from the current config on every recomposition, so the box reflects
                        // the active scroll mode.
                        boolean zAreEqual = ((ReaderConfig) mutableState2.getValue()).getScrollMode() == scrollMode;
                        boolean modeChanged2 = composerImpl5.d(scrollMode.ordinal()) | composerImpl5.h(context);
                        Object next4 = composerImpl5.Q();
                        if (modeChanged2 || next4 == webDavTransfer) {
                            next4 = new ScrollModeAction(scrollMode, context, mutableState2, mutableState, (byte) 1);
                            composerImpl5.m0(next4);
                        }
                        UiHelpers.AnimatedSelectionBox(zAreEqual, (ActionCallback) next4, null, false, null, composerImpl5, 0);
                        Modifier2 modifier2Padding = PaddingModifier.padding(modifierCompanion, 8.0f);
                        UiHelpers.ComposeNodeContent(composerImpl5, modifier2Padding);
                        ActionButton.text(str, null, 0L, TextUnits.sp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl5, 3072, 0, 131062);
                        // Closes the row node opened for this option; each iteration must open and
                        // close exactly once.
                        composerImpl5.p(true);
                    }
                    composerImpl5.p(false);
                    // Closes the outer column node opened before the loop.
                    composerImpl5.p(true);
                } else {
                    composerImpl5.W();
                }
                return unit;
            default:
                ComposerScope composerScope4 = (ComposerScope) obj;
                int iIntValue4 = (Integer) obj2;
                df0 composerImpl6 = (df0) composerScope4;
                if (composerImpl6.T(iIntValue4 & 1, (iIntValue4 & 3) != 2)) {
                    StateValue stateValueRememberValue2 = StateValueFactory.rememberValue(new IconSpec(6.0f, true, new SwitchLambda2((byte) 6)), Key2.shape, composerImpl6, 6);
                    int iHashCode3 = Long.hashCode(composerImpl6.T);
                    ComposeState2 composeState2CurrentCompositionContext3 = composerImpl6.l();
                    Modifier2 modifier2Materialize3 = ApkFiles.materialize(composerImpl6, modifierCompanion);
                    PreferenceDefaults.INSTANCE.getClass();
                    SettingsPreference settingsPreference3 = PreferenceKeys.CONSTRUCTOR;
                    composerImpl6.g0();
                    if (composerImpl6.S) {
                        composerImpl6.k(settingsPreference3);
                    } else {
                        composerImpl6.p0();
                    }
                    StateWriter.set(composerImpl6, PreferenceKeys.SET_PAINTER, stateValueRememberValue2);
                    StateWriter.set(composerImpl6, PreferenceKeys.SET_COMPOSITION_CONTEXT, composeState2CurrentCompositionContext3);
                    ComposeKey composeKey3 = PreferenceKeys.NODE_KEY;
                    if (composerImpl6.S || !ObjectsUtil.areEqual(composerImpl6.Q(), iHashCode3)) {
                        ComposerStore.insertNodeWithKey(iHashCode3, composerImpl6, iHashCode3, composeKey3);
                    }
                    StateWriter.set(composerImpl6, PreferenceKeys.SET_MODIFIER, modifier2Materialize3);
                    // Shows the count of listed packages; an empty list yields a count of 0 and no
                    // rows below.
                    String strJoinWithInt = MiscHelpersKt.joinWithInt(((List) mutableState2.getValue()).size(), "模型包是独立的纯资产应用（共 ", " 个），卸载不影响漫读本体；卸掉后对应代次的 NPU 不可用，可随时从下载入口重装。");
                    long jSp = TextUnits.sp(12);
                    ActionButton.text(strJoinWithInt, null, ((z90) composerImpl6.j(LocalTextSize.VALUE)).s, jSp, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl6, 3072, 0, 131058);
                    composerImpl6.c0(396049721);
                    // The state value is cast to a list of package name strings; iterating it
                    // directly means the rows follow its current order.
                    for (final String str2 : (List<String>) mutableState2.getValue()) {
                        Modifier2 modifier2FillMaxWidth2 = PaddingModifier.fillMaxWidth(modifierCompanion, 1.0f);
                        av4 painterRememberIcon2 = zu4.a(ColorTokens.TERTIARY, Key2.verticalBias, composerImpl6, 54);
                        int iHashCode4 = Long.hashCode(composerImpl6.T);
                        ComposeState2 composeState2CurrentCompositionContext4 = composerImpl6.l();
                        Modifier2 modifier2Materialize4 = ApkFiles.materialize(composerImpl6, modifier2FillMaxWidth2);
                        PreferenceDefaults.INSTANCE.getClass();
                        SettingsPreference settingsPreference4 = PreferenceKeys.CONSTRUCTOR;
                        composerImpl6.g0();
                        if (composerImpl6.S) {
                            composerImpl6.k(settingsPreference4);
                        } else {
                            composerImpl6.p0();
                        }
                        StateWriter.set(composerImpl6, PreferenceKeys.SET_PAINTER, painterRememberIcon2);
                        StateWriter.set(composerImpl6, PreferenceKeys.SET_COMPOSITION_CONTEXT, composeState2CurrentCompositionContext4);
                        ComposeKey composeKey4 = PreferenceKeys.NODE_KEY;
                        if (composerImpl6.S || !ObjectsUtil.areEqual(composerImpl6.Q(), iHashCode4)) {
                            ComposerStore.insertNodeWithKey(iHashCode4, composerImpl6, iHashCode4, composeKey4);
                        }
                        StateWriter.set(composerImpl6, PreferenceKeys.SET_MODIFIER, modifier2Materialize4);
                        // Displays the name without the shared package prefix; names lacking it
                        // are shown unchanged.
                        ActionButton.text(StringUtils.removePrefix(str2, "com.dorvatix.model."), null, 0L, TextUnits.sp(14), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl6, 3072, 0, 131062);
                        // Cache key includes the package name, so each row's delete action targets
                        // its own entry.
                        boolean zChanged3 = composerImpl6.h(context) | composerImpl6.f(str2);
                        Object next5 = composerImpl6.Q();
                        if (zChanged3 || next5 == webDavTransfer) {
                            next5 = new DeleteModelAction(context, str2, mutableState2, mutableState);
                            composerImpl6.m0(next5);
                        }
                        ChannelFactory.iconButton((ActionCallback) next5, null, false, null, null, null, IconBuilder.iconContent, composerImpl6, 805306368, 510);
                        composerImpl6.p(true);
                    }
                    composerImpl6.p(false);
                    composerImpl6.p(true);
                } else {
                    composerImpl6.W();
                }
                return unit;
        }
    }
}
