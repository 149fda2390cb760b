package unnamed;

import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One class stands in for several composable lambdas; the byte mode picks the body, and every body
 * returns Unit.INSTANCE.
 */
public final class SettingsContentLambda implements SuspendFunction3 {
    public final Function0 callback;
    public final byte mode;

    public SettingsContentLambda(Function0 actionCallback, byte b) {
        this.mode = b;
        this.callback = actionCallback;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // mode picks which composable body this lambda renders
        switch (this.mode) {
            case 0:
                ColumnScope columnScope = (ColumnScope) p1;
                Composer2 composer = (Composer2) p2;
                int i = ((Integer) p3).intValue();
                ComposerImpl composer2 = (ComposerImpl) composer;
                // Bit 0 of the change flags forces execution; when bits 0 and 4 together equal 16
                // nothing changed and the group is skipped. For example, flags 16 skip and flags
                // 17 run.
                if (composer2.shouldExecute(i & 1, (i & 17) != 16)) {
                    Modifier2 padding = Padding.padding(ModifierCompanion.INSTANCE, 1.0f);
                    boolean changed = composer2.changed(this.callback);
                    Object rememberedValue = composer2.rememberedValue();
                    // The click wrapper is rebuilt only when the callback changes or nothing has
                    // been remembered yet, so recomposition reuses one instance otherwise.
                    if (changed || rememberedValue == ComposerSentinels.EMPTY) {
                        rememberedValue = new TaggedInvokeWrapper(this.callback, (byte) 29);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    // The argument 15 is passed as the default mask for clickable$default, and 1
                    // for padded$default, so only the 12.0f vertical padding is given explicitly.
                    Modifier2 padded$default = Defaults.padded$default(BackgroundModifiers.clickable$default(padding, false, null, (Function0) rememberedValue, 15), 0.0f, 12.0f, 1);
                    Painter painterResource = PainterResourcesKt.painterResource(ColorTokens.centerAlignment, DimensionKeys.iconSizeLarge, composer2, 48);
                    int hashCode = Long.hashCode(composer2.compoundKeyHash);
                    ComposeState2 currentLocalState = composer2.currentLocalState();
                    Modifier2 materialize = BackgroundModifiers.materialize(composer2, padded$default);
                    PreferenceDefaults preferenceDefaults = PreferenceDefaults.defaults;
                    // The getClass call is kept only for its null check; its result is unused.
                    preferenceDefaults.getClass();
                    SettingsPreference settingsPreference = PreferenceKeys.layoutPreference;
                    // startNode must be paired with the end(true) call after the texts, so that
                    // node nesting stays balanced.
                    composer2.startNode();
                    // A node is created only on first insertion; on recomposition the existing
                    // node is reused.
                    if (composer2.inserting) {
                        composer2.createNode(settingsPreference);
                    } else {
                        composer2.useNode();
                    }
                    StateWriter.write(composer2, PreferenceKeys.painterKey, painterResource);
                    StateWriter.write(composer2, PreferenceKeys.sizeKey, currentLocalState);
                    ComposeKey composeKey = PreferenceKeys.hashKey;
                    // The compound hash is written only when inserting or when it differs from the
                    // stored one, which avoids redundant node updates.
                    if (composer2.inserting || !ObjectsUtil.isSameHash(composer2.rememberedValue(), hashCode)) {
                        ComposerStore.updateNode(hashCode, composer2, hashCode, composeKey);
                    }
                    ComposeKey composeKey2 = PreferenceKeys.modifierKey;
                    WeightedModifier scaleBorder = BookmarkAdder.scaleBorder(composer2, materialize, composeKey2, 1.0f, true);
                    StateValue create = StateValueFactory.create(ColorTokens.defaultContext, DimensionKeys.iconSizeSmall, composer2, 0);
                    int hashCode2 = Long.hashCode(composer2.compoundKeyHash);
                    ComposeState2 currentLocalState2 = composer2.currentLocalState();
                    Modifier2 materialize2 = BackgroundModifiers.materialize(composer2, scaleBorder);
                    // This second node is nested inside the first and is closed by the first
                    // end(true), before the trailing arrow text is added to the outer node.
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(settingsPreference);
                    } else {
                        composer2.useNode();
                    }
                    StateWriter.write(composer2, PreferenceKeys.painterKey, create);
                    StateWriter.write(composer2, PreferenceKeys.sizeKey, currentLocalState2);
                    if (composer2.inserting || !ObjectsUtil.isSameHash(composer2.rememberedValue(), hashCode2)) {
                        ComposerStore.updateNode(hashCode2, composer2, hashCode2, composeKey);
                    }
                    // The modifier is written after the hash so the node keeps the order in which
                    // the first node's keys were set.
                    StateWriter.write(composer2, composeKey2, materialize2);
                    ReaderToast.text("\u5206\u7ec4\u6392\u5e8f", null, 0L, TextUnits.getSp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 3078, 0, 131062);
                    ReaderToast.text("\u6309\u5173\u952e\u8bcd\u5206\u7ec4\u6392\u5e8f\u7ae0\u8282\uff0c\u756a\u5916\u7bc7\u4e0d\u518d\u8dd1\u5230\u6b63\u7bc7\u4e0a\u9762", null, ((TextStyle) composer2.consume(LocalTextSize.key)).size, TextUnits.getSp(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 3078, 0, 131058);
                    // This closes the inner node holding the title and subtitle; the arrow below
                    // belongs to the outer row.
                    composer2.end(true);
                    ReaderToast.text("\u203a", null, ((TextStyle) composer2.consume(LocalTextSize.key)).size, TextUnits.getSp(18), null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 3078, 0, 131058);
                    // This closes the outer row node opened before the painter write.
                    composer2.end(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
            case 1:
                ColumnScope columnScope2 = (ColumnScope) p1;
                Composer2 composer3 = (Composer2) p2;
                int i2 = ((Integer) p3).intValue();
                ComposerImpl composer4 = (ComposerImpl) composer3;
                if (composer4.shouldExecute(i2 & 1, (i2 & 17) != 16)) {
                    Modifier2 padding2 = Padding.padding(ModifierCompanion.INSTANCE, 1.0f);
                    boolean changed2 = composer4.changed(this.callback);
                    Object rememberedValue2 = composer4.rememberedValue();
                    if (changed2 || rememberedValue2 == ComposerSentinels.EMPTY) {
                        // This mirrors mode 0 with a different click wrapper and texts; keep the
                        // two bodies in step when changing layout.
                        rememberedValue2 = new SettingsSelectLambda(this.callback, (byte) 1);
                        composer4.updateRememberedValue(rememberedValue2);
                    }
                    Modifier2 padded$default2 = Defaults.padded$default(BackgroundModifiers.clickable$default(padding2, false, null, (Function0) rememberedValue2, 15), 0.0f, 12.0f, 1);
                    Painter painterResource2 = PainterResourcesKt.painterResource(ColorTokens.centerAlignment, DimensionKeys.iconSizeLarge, composer4, 48);
                    int hashCode3 = Long.hashCode(composer4.compoundKeyHash);
                    ComposeState2 currentLocalState3 = composer4.currentLocalState();
                    Modifier2 materialize3 = BackgroundModifiers.materialize(composer4, padded$default2);
                    PreferenceDefaults preferenceDefaults2 = PreferenceDefaults.defaults;
                    preferenceDefaults2.getClass();
                    SettingsPreference settingsPreference2 = PreferenceKeys.layoutPreference;
                    composer4.startNode();
                    if (composer4.inserting) {
                        composer4.createNode(settingsPreference2);
                    } else {
                        composer4.useNode();
                    }
                    StateWriter.write(composer4, PreferenceKeys.painterKey, painterResource2);
                    StateWriter.write(composer4, PreferenceKeys.sizeKey, currentLocalState3);
                    ComposeKey composeKey3 = PreferenceKeys.hashKey;
                    if (composer4.inserting || !ObjectsUtil.isSameHash(composer4.rememberedValue(), hashCode3)) {
                        ComposerStore.updateNode(hashCode3, composer4, hashCode3, composeKey3);
                    }
                    ComposeKey composeKey4 = PreferenceKeys.modifierKey;
                    WeightedModifier scaleBorder2 = BookmarkAdder.scaleBorder(composer4, materialize3, composeKey4, 1.0f, true);
                    StateValue create2 = StateValueFactory.create(ColorTokens.defaultContext, DimensionKeys.iconSizeSmall, composer4, 0);
                    int hashCode4 = Long.hashCode(composer4.compoundKeyHash);
                    ComposeState2 currentLocalState4 = composer4.currentLocalState();
                    Modifier2 materialize4 = BackgroundModifiers.materialize(composer4, scaleBorder2);
                    composer4.startNode();
                    if (composer4.inserting) {
                        composer4.createNode(settingsPreference2);
                    } else {
                        composer4.useNode();
                    }
                    StateWriter.write(composer4, PreferenceKeys.painterKey, create2);
                    StateWriter.write(composer4, PreferenceKeys.sizeKey, currentLocalState4);
                    if (composer4.inserting || !ObjectsUtil.isSameHash(composer4.rememberedValue(), hashCode4)) {
                        ComposerStore.updateNode(hashCode4, composer4, hashCode4, composeKey3);
                    }
                    StateWriter.write(composer4, composeKey4, materialize4);
                    ReaderToast.text("\u9605\u8bfb\u504f\u597d", null, 0L, TextUnits.getSp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 3078, 0, 131062);
                    ReaderToast.text("\u6bcf\u9879\u90fd\u80fd\u76f4\u63a5\u6539\u5168\u5c40\u9ed8\u8ba4\u503c\uff0c\u4e5f\u80fd\u5207\u6210\u53ea\u5bf9\u4e00\u672c\u4e66\u751f\u6548", null, ((TextStyle) composer4.consume(LocalTextSize.key)).size, TextUnits.getSp(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 3078, 0, 131058);
                    composer4.end(true);
                    ReaderToast.text("\u203a", null, ((TextStyle) composer4.consume(LocalTextSize.key)).size, TextUnits.getSp(18), null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 3078, 0, 131058);
                    composer4.end(true);
                } else {
                    composer4.skipToGroupEnd();
                }
                break;
            case 2:
                BoxScope boxScope = (BoxScope) p1;
                Composer2 composer5 = (Composer2) p2;
                int i3 = ((Integer) p3).intValue();
                ComposerImpl composer6 = (ComposerImpl) composer5;
                if (composer6.shouldExecute(i3 & 1, (i3 & 17) != 16)) {
                    // Mode 2 nests a mode 1 instance with the same callback; the key passed to
                    // composableLambda must stay stable across recompositions.
                    CacheSettingsUi.settingsGroup("\u4f5c\u7528\u57df", ObjectsUtil.composableLambda(-1047123680, new SettingsContentLambda(this.callback, (byte) 1), composer6), composer6, 54);
                } else {
                    composer6.skipToGroupEnd();
                }
                break;
            case 3:
                BoxScope boxScope2 = (BoxScope) p1;
                Composer2 composer7 = (Composer2) p2;
                int i4 = ((Integer) p3).intValue();
                ComposerImpl composer8 = (ComposerImpl) composer7;
                if (composer8.shouldExecute(i4 & 1, (i4 & 17) != 16)) {
                    // Mode 3 nests a mode 0 instance; modes 2 and 3 must never nest themselves, or
                    // composition would recurse.
                    CacheSettingsUi.settingsGroup("\u6392\u5e8f", ObjectsUtil.composableLambda(-1403406263, new SettingsContentLambda(this.callback, (byte) 0), composer8), composer8, 54);
                } else {
                    composer8.skipToGroupEnd();
                }
                break;
            case 4:
                ActionScope actionScope = (ActionScope) p1;
                Composer2 composer9 = (Composer2) p2;
                int i5 = ((Integer) p3).intValue();
                if (((ComposerImpl) composer9).shouldExecute(i5 & 1, (i5 & 17) != 16)) {
                    // Mode 4 differs from the default only in the colour source passed to the icon
                    // button.
                    ObjectsUtil.iconButton(this.callback, null, false, null, ObjectsUtil.defaultSource, (ComposerImpl) composer9, 196608, 30);
                } else {
                    ((ComposerImpl) composer9).skipToGroupEnd();
                }
                break;
            case 5:
                BoxScope boxScope3 = (BoxScope) p1;
                Composer2 composer10 = (Composer2) p2;
                int i6 = ((Integer) p3).intValue();
                if (((ComposerImpl) composer10).shouldExecute(i6 & 1, (i6 & 17) != 16)) {
                    MenuButton.menuButton(false, this.callback, DensityUtils.spacerColor, null, false, null, null, null, null, null, (ComposerImpl) composer10, 390, 4088);
                } else {
                    ((ComposerImpl) composer10).skipToGroupEnd();
                }
                break;
            // Any mode not listed above, including 6, takes this branch.
            default:
                ActionScope actionScope2 = (ActionScope) p1;
                Composer2 composer11 = (Composer2) p2;
                int i7 = ((Integer) p3).intValue();
                if (((ComposerImpl) composer11).shouldExecute(i7 & 1, (i7 & 17) != 16)) {
                    ObjectsUtil.iconButton(this.callback, null, false, null, ButtonColors.textColor, (ComposerImpl) composer11, 196608, 30);
                } else {
                    ((ComposerImpl) composer11).skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
