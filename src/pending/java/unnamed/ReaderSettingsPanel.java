package unnamed;

import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextStyle;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.dorvatix.data.ReaderScope;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class ReaderSettingsPanel extends ReaderSettingItems {
    /**
     * This is the root settings screen. It wires back handling, preferences, override counts and
     * up to four dialogs around the scaffold. The bit flags in changed follow the Compose
     * convention that lets an unchanged call skip.
     */
    public static final void showReaderSettings(ActionCallback onDismiss, ComposerScope scopeArg, int changed) {
        ComposerImpl composer = (ComposerImpl) scopeArg;
        composer.startRestartGroup(-392074692);
        // The screen is skipped only when nothing changed and skipping is allowed. Otherwise every
        // remembered value below is looked up in the same fixed order, which must not change
        // between compositions.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Object rememberedBack = composer.rememberedValue();
            EmptySentinel empty = ComposerSentinels.EMPTY;
            if (rememberedBack == empty) {
                // Remembered once. Later recompositions keep the first onDismiss captured here,
                // even if a new onDismiss is passed in.
                rememberedBack = new ActionCallbackImpl(onDismiss, (byte) 27);
                composer.updateRememberedValue(rememberedBack);
            }
            BackHandlers.register(false, (ActionCallback) rememberedBack, composer, 0, 1);
            Context value = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            Object rememberedPreferences = composer.rememberedValue();
            if (rememberedPreferences == empty) {
                // Opened once per composition lifetime and remembered, so recompositions do not
                // call getSharedPreferences again. Mode 0 is Context.MODE_PRIVATE.
                rememberedPreferences = value.getSharedPreferences("manga_reader", 0);
                composer.updateRememberedValue(rememberedPreferences);
            }
            SharedPreferences preferences = (SharedPreferences) rememberedPreferences;
            Object rememberedScope = composer.rememberedValue();
            if (rememberedScope == empty) {
                rememberedScope = ComposeEffects.rememberCoroutineScope(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            CoroutineContextOwner coroutineScope = (CoroutineContextOwner) rememberedScope;
            Object rememberedMaster = composer.rememberedValue();
            if (rememberedMaster == empty) {
                // The master flag is read from preferences only at first composition. Afterwards
                // only writes through isMasterOn change it on screen.
                rememberedMaster = StateWriter.mutableStateOf(ReaderScope.INSTANCE.masterOn(preferences));
                composer.updateRememberedValue(rememberedMaster);
            }
            MutableState isMasterOn = (MutableState) rememberedMaster;
            Object liveData = composer.rememberedValue();
            if (liveData == empty) {
                liveData = new BookmarkCounter(0);
                composer.updateRememberedValue(liveData);
            }
            IntProperty current = (IntProperty) liveData;
            Object value2 = composer.rememberedValue();
            if (value2 == empty) {
                value2 = new ScrollStateInit((byte) 4);
                composer.updateRememberedValue(value2);
            }
            // Both mutable states and the int counters are created once and survive recomposition.
            // They are never rebuilt from preferences.
            FlowLaunch asState = TypeResolver.rememberState((ActionCallback) value2, composer);
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == empty) {
                rememberedValue = StateWriter.mutableStateOf(null);
                composer.updateRememberedValue(rememberedValue);
            }
            MutableState loMutableState = (MutableState) rememberedValue;
            Object liveData2 = composer.rememberedValue();
            if (liveData2 == empty) {
                liveData2 = new BookmarkCounter(0);
                composer.updateRememberedValue(liveData2);
            }
            IntProperty current2 = (IntProperty) liveData2;
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = StateWriter.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue2);
            }
            MutableState lastFilterApply = (MutableState) rememberedValue2;
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == empty) {
                rememberedValue3 = StateWriter.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue3);
            }
            MutableState pendingIntent = (MutableState) rememberedValue3;
            Object rememberedValue4 = composer.rememberedValue();
            if (rememberedValue4 == empty) {
                rememberedValue4 = StateWriter.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue4);
            }
            MutableState trailingContent = (MutableState) rememberedValue4;
            Object rememberedValue5 = composer.rememberedValue();
            if (rememberedValue5 == empty) {
                rememberedValue5 = StateWriter.mutableStateOf(null);
                composer.updateRememberedValue(rememberedValue5);
            }
            MutableState confirm = (MutableState) rememberedValue5;
            // The setter captures preferences, so it is rebuilt if a different SharedPreferences
            // instance arrives. Otherwise it is created once and reused.
            boolean preferencesChanged = composer.changedInstance(preferences);
            Object rememberedValue6 = composer.rememberedValue();
            if (preferencesChanged || rememberedValue6 == empty) {
                rememberedValue6 = new ReaderSettingsSetter(preferences, current, pendingIntent, confirm);
                composer.updateRememberedValue(rememberedValue6);
            }
            ComposeInvoker setReader = (ComposeInvoker) rememberedValue6;
            // confirm is read here so that this composable observes it and recomposes when it
            // changes.
            String confirmValue = (String) confirm.getValue();
            boolean contextChanged = composer.changedInstance(value);
            Object rememberedEffect = composer.rememberedValue();
            if (contextChanged || rememberedEffect == empty) {
                rememberedEffect = new ScreenContentLambda(confirm, value, null);
                composer.updateRememberedValue(rememberedEffect);
            }
            // The effect is keyed on the current confirm string. It restarts whenever confirm
            // changes value, including back to null.
            ComposeEffects.launchedEffect(composer, (ComposeInvoker) rememberedEffect, confirmValue);
            BookmarkCounter counter = (BookmarkCounter) current;
            // These cached values are keyed on the counter's int value. Writing a new value into
            // current is what forces preferences to be re-read; editing preferences alone does not
            // refresh the counts, allValues or the scope registry.
            boolean g2 = composer.changedInt(counter.getIntValue());
            Object rememberedValue7 = composer.rememberedValue();
            if (g2 || rememberedValue7 == empty) {
                // Per-setting count of book overrides ("book_<id>_<key>" and "read_mode_<id>"), plus the distinct books
                LinkedHashMap meta = new LinkedHashMap<>();
                Set bookIds = new LinkedHashSet<>();
                // Scans every stored preference key to build a per-setting override count. A key
                // such as "book_42_pageLayout" yields the setting "pageLayout" from the text after
                // the first underscore following the prefix, and the book id "42" from the text
                // before it.
                for (String key : preferences.getAll().keySet()) {
                    if (StringPredicates.startsWith(key, "book_", false)) {
                        String suffix = StringUtils2.substringAfter(key, "book_", key);
                        // Only the first underscore after the prefix splits the book id from the
                        // setting name, so setting names that contain underscores, such as
                        // webtoon_tap_scroll_ratio, stay whole.
                        String h1 = StringUtils2.substringAfterChar('_', suffix, suffix);
                        // The crop keys are stored per book but are not settings in this panel.
                        // They are skipped entirely: they are not counted and do not add their
                        // book to bookIds.
                        switch (h1) {
                            case "cropB":
                            case "cropL":
                            case "cropR":
                            case "cropT":
                                continue;
                            default:
                                break;
                        }
                        Integer num = (Integer) meta.get(h1);
                        meta.put(h1, (num != null ? num.intValue() : 0) + 1);
                        bookIds.add(StringUtils2.substringBeforeChar('_', suffix, suffix));
                    } else if (StringPredicates.startsWith(key, "read_mode_", false)) {
                        Integer num2 = (Integer) meta.get("readMode");
                        meta.put("readMode", (num2 != null ? num2.intValue() : 0) + 1);
                        bookIds.add(StringUtils2.removePrefix(key, "read_mode_"));
                    }
                }
                // Counts distinct books that have at least one counted override. Duplicates across
                // settings collapse because bookIds is a set.
                Integer init = bookIds.size();
                rememberedValue7 = new ObjectPair(meta, init);
                composer.updateRememberedValue(rememberedValue7);
            }
            ObjectPair one = (ObjectPair) rememberedValue7;
            Map meta2 = (Map) one.first;
            int n = ((Number) one.second).intValue();
            int n2 = 0;
            // n2 is the number of setting items where the item itself or any of its linked keys
            // has at least one book override. It is shown alongside n, the distinct book count.
            for (Object payload : settingItems) {
                // The overflow check only trips if the count wraps past Integer.MAX_VALUE, which
                // keeps the counting contract of the collection helper.
                if (maxKeyCount(meta2, (Payload) payload) > 0 && ++n2 < 0) {
                    CollectionUtils.throwCountOverflow();
                    throw null;
                }
            }
            boolean g3 = composer.changedInt(counter.getIntValue());
            Object rememberedValue8 = composer.rememberedValue();
            if (g3 || rememberedValue8 == empty) {
                // This is a snapshot copy of all preferences taken when the counter changes, so
                // the UI reads a stable map rather than live preferences.
                Map all = preferences.getAll();
                rememberedValue8 = MathUtils.toMap(all);
                composer.updateRememberedValue(rememberedValue8);
            }
            Map allValues = (Map) rememberedValue8;
            boolean g4 = composer.changedInt(counter.getIntValue());
            Object rememberedValue9 = composer.rememberedValue();
            if (g4 || rememberedValue9 == empty) {
                rememberedValue9 = ReaderScope.INSTANCE.parseScopeReg(preferences);
                composer.updateRememberedValue(rememberedValue9);
            }
            Map scopeRegReader = (Map) rememberedValue9;
            // The scope switch lambda captures meta2, so it is rebuilt whenever a recount produces
            // a new map instance, as well as when preferences change.
            boolean g5 = composer.changedInstance(preferences) | composer.changedInstance(meta2);
            Object rememberedValue10 = composer.rememberedValue();
            if (g5 || rememberedValue10 == empty) {
                rememberedValue10 = new SwitchLambda(preferences, current, meta2, confirm, (byte) 19);
                composer.updateRememberedValue(rememberedValue10);
            }
            Function1 isScopeOn = (Function1) rememberedValue10;
            UiHelpers.scaffold(null, ObjectsUtil.composableLambda(-457296896, new ActionDispatcher5(onDismiss, lastFilterApply, trailingContent, (byte) 1), composer), null, null, null, 0, 0L, 0L, null,
                    ObjectsUtil.composableLambda(-85135221, new ReaderScreenLambda(asState, n2, n, preferences, isMasterOn, confirm, current2, coroutineScope, allValues, scopeRegReader, setReader, isScopeOn, meta2, loMutableState), composer), composer, 805306416, 509);
            // Each optional dialog sits in its own replace group, and the empty else groups keep
            // the group structure stable between the shown and hidden states.
            if ((Boolean) lastFilterApply.getValue()) {
                composer.startReplaceGroup(2022085640);
                Object rememberedValue11 = composer.rememberedValue();
                if (rememberedValue11 == empty) {
                    rememberedValue11 = new ActionCallbackImpl2(lastFilterApply, (byte) 5);
                    composer.updateRememberedValue(rememberedValue11);
                }
                AlertDialogs.show((ActionCallback) rememberedValue11, ObjectsUtil.composableLambda(-2024388465, new ScreenLambda(lastFilterApply, (byte) 18), composer), null, null, DimensionKeys.firstDialogTitle, DimensionKeys.firstDialogText, null, 0L,
                        0L, 0L, 0L, null, composer, 1769526, 16284);
                composer.end(false);
            } else {
                composer.startReplaceGroup(2024789894);
                composer.end(false);
            }
            BookmarkCounter dialogCounter = (BookmarkCounter) current2;
            // current2 selects which confirmation dialog is open: 1 opens the second dialog and 2
            // opens the third. Any other value shows neither.
            if (dialogCounter.getIntValue() == 1) {
                composer.startReplaceGroup(2024881530);
                Object rememberedValue12 = composer.rememberedValue();
                if (rememberedValue12 == empty) {
                    rememberedValue12 = new ActionCallbackImpl3(current2, (byte) 5);
                    composer.updateRememberedValue(rememberedValue12);
                }
                AlertDialogs.show((ActionCallback) rememberedValue12, ObjectsUtil.composableLambda(-1104719290, new ReaderScreenLambda2(current2, (byte) 2), composer), null,
                        ObjectsUtil.composableLambda(1347772292, new ReaderScreenLambda2(current2, (byte) 0), composer), DimensionKeys.secondDialogTitle, DimensionKeys.secondDialogText, null, 0L, 0L, 0L, 0L, null, composer,
                        1772598, 16276);
                composer.end(false);
            } else {
                composer.startReplaceGroup(2025415846);
                composer.end(false);
            }
            if (dialogCounter.getIntValue() == 2) {
                composer.startReplaceGroup(2025469538);
                Object rememberedValue13 = composer.rememberedValue();
                if (rememberedValue13 == empty) {
                    rememberedValue13 = new ActionCallbackImpl3(current2, (byte) 4);
                    composer.updateRememberedValue(rememberedValue13);
                }
                ActionCallback dismiss = (ActionCallback) rememberedValue13;
                // The confirm button of this dialog writes through preferences and isMasterOn and
                // resets current2. It is composed fresh on each recomposition rather than
                // remembered.
                ComposableBlock confirmButton = ObjectsUtil.composableLambda(-1490086073, new ReaderSettingsSetter(preferences, isMasterOn, current2, confirm), composer);
                ComposableBlock dismissButton = ObjectsUtil.composableLambda(962405509, new ReaderScreenLambda2(current2, (byte) 1), composer);
                ComposableBlock title = DimensionKeys.thirdDialogTitle;
                ComposableBlock text = DimensionKeys.thirdDialogText;
                AlertDialogs.show(dismiss, confirmButton, null, dismissButton, title, text, null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
                composer.end(false);
            } else {
                composer.startReplaceGroup(2026119174);
                composer.end(false);
            }
            // When set, this holds the (Payload, override count) of the item whose per-book
            // overrides are being handled. A null value hides the dialog.
            ObjectPair objectPair = (ObjectPair) loMutableState.getValue();
            if (objectPair == null) {
                composer.startReplaceGroup(2026215459);
                composer.end(false);
            } else {
                composer.startReplaceGroup(2026215460);
                Payload payload2 = (Payload) objectPair.first;
                int n3 = ((Number) objectPair.second).intValue();
                Object rememberedValue14 = composer.rememberedValue();
                if (rememberedValue14 == empty) {
                    rememberedValue14 = new ActionCallbackImpl2(loMutableState, (byte) 3);
                    composer.updateRememberedValue(rememberedValue14);
                }
                AlertDialogs.show((ActionCallback) rememberedValue14, ObjectsUtil.composableLambda(160420047, new ReaderScreenLambda3(n3, coroutineScope, current, loMutableState, confirm, payload2, preferences), composer), null,
                        ObjectsUtil.composableLambda(505248209, new ScreenLambda(loMutableState, (byte) 17), composer), ObjectsUtil.composableLambda(850076371, new DispatchLambda4((byte) 20, payload2), composer),
                        ObjectsUtil.composableLambda(1022490452, new ReaderScreenLambda4(n3, (byte) 10), composer), null, 0L, 0L, 0L, 0L, null, composer, 1772598,
                        16276);
                composer.end(false);
            }
            if ((Boolean) trailingContent.getValue()) {
                composer.startReplaceGroup(2027662137);
                Object rememberedValue15 = composer.rememberedValue();
                if (rememberedValue15 == empty) {
                    rememberedValue15 = new ActionCallbackImpl2(trailingContent, (byte) 4);
                    composer.updateRememberedValue(rememberedValue15);
                }
                // Both buttons launch work on coroutineScope with the Context. They share the
                // trailingContent flag, so either button can close the dialog by clearing it.
                AlertDialogs.show((ActionCallback) rememberedValue15, ObjectsUtil.composableLambda(-1875452856, new ReaderScreenLambda5(coroutineScope, value, preferences, current, isMasterOn, trailingContent, confirm), composer),
                        null, ObjectsUtil.composableLambda(577038726, new ReaderScreenLambda6(coroutineScope, value, current, trailingContent, confirm), composer), DimensionKeys.fourthDialogTitle,
                        ObjectsUtil.composableLambda(-39191197, new ReaderScreenLambda4(n, (byte) 11), composer), null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
                composer.end(false);
            } else {
                composer.startReplaceGroup(2029642758);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        // The restart lambda re-runs this function with the same arguments when its scope is
        // invalidated.
        RepeatableContentHost t = composer.endRestartGroup();
        if (t != null) {
            t.block = new ReaderSettingsPanelLambda6(onDismiss, changed, (byte) 27);
        }
    }

    /**
     * Returns the largest override count among the item's own key and its linkedKeys, treating a
     * key with no entry as 0. For example, if key counts 2 and the linked keys count 0 and 5, the
     * result is 5. The list always has at least payload.key, so the empty branch below is not
     * reached for a built Payload.
     */
    public static final int maxKeyCount(Map map, Payload payload) {
        // The own key comes first, so it seeds the running maximum and the linked keys can only
        // raise it.
        Iterator it = CollectionExtensions.plus(CollectionUtils.listOfOne(payload.key), payload.linkedKeys).iterator();
        if (!it.hasNext()) {
            TransferCurve.throwNoSuchElement();
            return 0;
        }
        Integer num = (Integer) map.get((String) it.next());
        int n = num != null ? num.intValue() : 0;
        while (it.hasNext()) {
            Integer num2 = (Integer) map.get((String) it.next());
            int n2 = num2 != null ? num2.intValue() : 0;
            if (n < n2) {
                n = n2;
            }
        }
        return n;
    }

    /**
     * This writes the int into the counter. Callers that change the main counter this way trigger
     * the recount of overrides and the re-read of preferences.
     */
    public static final void setStateInt(IntProperty intProperty, int i) {
        ((BookmarkCounter) intProperty).setIntValue(i);
    }

    /**
     * This draws the ambience sound picker. The list of sounds is loaded once from the Context and
     * kept in state, and the picker result callback is rebuilt when onChange, the scope or the
     * Context changes.
     */
    public static final void showAmbienceSection(Map settings, boolean enabled, ComposeInvoker onChange, ComposerScope scopeArg, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) scopeArg;
        composerImpl.startRestartGroup(236644945);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composerImpl.changed(settings) : composerImpl.changedInstance(settings)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedBoolean(enabled) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(onChange) ? 256 : 128;
        }
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.b);
            Object rememberedScope = composerImpl.rememberedValue();
            EmptySentinel empty = ComposerSentinels.EMPTY;
            if (rememberedScope == empty) {
                rememberedScope = ComposeEffects.rememberCoroutineScope(composerImpl);
                composerImpl.updateRememberedValue(rememberedScope);
            }
            CoroutineContextOwner coroutineScope = (CoroutineContextOwner) rememberedScope;
            Object rememberedSounds = composerImpl.rememberedValue();
            if (rememberedSounds == empty) {
                rememberedSounds = StateWriter.mutableStateOf(AmbienceLibrary.load(context));
                composerImpl.updateRememberedValue(rememberedSounds);
            }
            MutableState loMutableState = (MutableState) rememberedSounds;
            Object value = getSettingValue("ambienceSound", settings);
            String setting;
            // A stored value that is not a String is shown as no selection, "".
            if (value instanceof String) {
                setting = (String) value;
            } else {
                setting = null;
            }
            if (setting == null) {
                setting = "";
            }
            WidgetSupport contract = new WidgetSupport((byte) 0);
            boolean invalid = (dirty & 0x380) == 256 | (composerImpl.changedInstance(coroutineScope) | composerImpl.changedInstance(context));
            Object rememberedValue = composerImpl.rememberedValue();
            if (invalid || rememberedValue == empty) {
                SwitchLambda onPicked = new SwitchLambda(coroutineScope, context, onChange, loMutableState, (byte) 18);
                composerImpl.updateRememberedValue(onPicked);
                rememberedValue = onPicked;
            }
            DerivedState derivedState = ActivityResultHelper.rememberLauncher(contract, (Function1) rememberedValue, composerImpl, 0);
            ButtonColors.flowRow(PaddingModifier.fillMaxWidth(ColorPalette.BASE, 1.0F), new SpacedArrangement(8.0F, true, new SwitchLambda2((byte) 6)), null, null, 0, 0,
                    ObjectsUtil.composableLambda(1223298956, new RowContentLambda(derivedState, enabled, setting, onChange, loMutableState), composerImpl), composerImpl, 1572918, 60);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RepeatableContentHost t = composerImpl.endRestartGroup();
        if (t != null) {
            t.block = new ReaderSettingsPanelLambda(settings, enabled, onChange, changed, (byte) 0);
        }
    }

    /**
     * This draws an optional title over a wrapping row of choice options. A null title omits the
     * label and its group entirely. The row receives selected, key and enabled so that it can mark
     * and update the current option.
     */
    public static final void showChoiceRow(String title, Object selected, String key, List options, boolean enabled, ComposeInvoker onChange, ComposerScope scopeArg, int changed) {
        ComposerImpl composer = (ComposerImpl) scopeArg;
        composer.startRestartGroup(-1446848678);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(selected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(key) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= ((changed & 0x1000) == 0 ? composer.changed(options) : composer.changedInstance(options)) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedBoolean(enabled) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onChange) ? 131072 : 65536;
        }
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            ColorPalette colorPalette = ColorPalette.BASE;
            Modifier modifier = IconBuilder.paddingWithDefaults(colorPalette, 0.0F, 4.0F, 1);
            StateValue stateValueA = StateValueFactory.measurePolicy(ColorTokens.TOP, TextStyles.startAlign, composer, 0);
            int hashCodeN2 = Long.hashCode(composer.compoundKeyHash);
            Density densityL = composer.currentCompositionLocalMap();
            Modifier modifierY = ModifierMaterializer.materialize(composer, modifier);
            Layout2 layout2 = PreferenceKeys.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(layout2);
            } else {
                composer.useNode();
            }
            StateWriter.set(composer, PreferenceKeys.setMeasurePolicy, stateValueA);
            StateWriter.set(composer, PreferenceKeys.setLocalMap, densityL);
            ContextKey2 contextKey23 = PreferenceKeys.setCompositeKeyHash;
            if (composer.inserting || !ObjectsUtil.sameValue(composer.rememberedValue(), hashCodeN2)) {
                ThemeApplyTask.applyCompositeKeyHash(hashCodeN2, composer, hashCodeN2, contextKey23);
            }
            StateWriter.set(composer, PreferenceKeys.setModifier, modifierY);
            if (title == null) {
                composer.startReplaceGroup(-566368773);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-566368772);
                long fontSize = TextUnits.sp(13);
                LabelText.show(title, null, ((TextStyle) composer.consume(LocalTextSize.current)).secondaryTextColor, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                composer.end(false);
            }
            ButtonColors.flowRow(PaddingModifier.fillMaxWidth(colorPalette, 1.0F), new SpacedArrangement(8.0F, true, new SwitchLambda2((byte) 6)), null, null, 0, 0,
                    ObjectsUtil.composableLambda(-1089567755, new RowContentLambda(options, selected, onChange, key, enabled), composer), composer, 1572918, 60);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RepeatableContentHost t = composer.endRestartGroup();
        if (t != null) {
            t.block = new ReaderSettingsPanelLambda2(title, selected, key, options, enabled, onChange, changed);
        }
    }

    /**
     * This draws one item inside a group: a switch row for toggles, a slider or a choice row. Any
     * other content kind draws nothing.
     */
    public static final void showSubSetting(SubSetting subSetting, Map meta, boolean enabled, ComposeInvoker onChange, ComposerScope scopeArg, int changed) {
        ComposerImpl composer = (ComposerImpl) scopeArg;
        composer.startRestartGroup(558624399);
        int dirty = (composer.changed(subSetting) ? 4 : 2) | changed | (composer.changed(meta) ? 32 : 16) | (composer.changedBoolean(enabled) ? 256 : 128);
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onChange) ? 2048 : 1024;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            SettingContent content = subSetting.content;
            String title = subSetting.title;
            String key = subSetting.key;
            if (content instanceof ToggleContent) {
                composer.startReplaceGroup(-1018602896);
                Object value = getSettingValue(key, meta);
                Boolean stored;
                if (value instanceof Boolean) {
                    stored = (Boolean) value;
                } else {
                    stored = null;
                }
                // A missing or non-Boolean stored value shows as unchecked.
                boolean checked = stored != null ? stored.booleanValue() : false;
                Modifier rowModifier = IconBuilder.paddingWithDefaults(PaddingModifier.fillMaxWidth(ColorPalette.BASE, 1.0F), 0.0F, 4.0F, 1);
                VerticalAlignment centerVertically = TextStyles.centerVertically;
                AlignmentBox rowPolicy = IconFactory.rowMeasurePolicy(ColorTokens.START, centerVertically, composer, 48);
                int hashCode = Long.hashCode(composer.compoundKeyHash);
                Density localMap = composer.currentCompositionLocalMap();
                Modifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
                Layout2 constructor = PreferenceKeys.constructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ContextKey2 setMeasurePolicy = PreferenceKeys.setMeasurePolicy;
                StateWriter.set(composer, setMeasurePolicy, rowPolicy);
                ContextKey2 setLocalMap = PreferenceKeys.setLocalMap;
                StateWriter.set(composer, setLocalMap, localMap);
                ContextKey2 setHash = PreferenceKeys.setCompositeKeyHash;
                if (composer.inserting || !ObjectsUtil.sameValue(composer.rememberedValue(), hashCode)) {
                    ThemeApplyTask.applyCompositeKeyHash(hashCode, composer, hashCode, setHash);
                }
                ContextKey2 setModifier = PreferenceKeys.setModifier;
                StateWriter.set(composer, setModifier, materialized);
                // The toggle lambda is rebuilt only when onChange or subSetting changes, as read
                // from their dirty bits.
                int invalid = ((dirty & 0x1c00) == 2048 ? 1 : 0) | ((dirty & 0xe) != 4 ? 0 : 1);
                Object rememberedToggle = composer.rememberedValue();
                if (invalid != 0 || rememberedToggle == ComposerSentinels.EMPTY) {
                    rememberedToggle = new SwitchLambda3(onChange, subSetting, (byte) 1);
                    composer.updateRememberedValue(rememberedToggle);
                }
                WidgetSupport.switchControl(checked, (Function1) rememberedToggle, null, enabled, null, composer, dirty << 3 & 0x1c00, 52);
                WeightModifier weight = new WeightModifier(1.0F, true);
                StateValue columnPolicy = StateValueFactory.measurePolicy(ColorTokens.TOP, TextStyles.startAlign, composer, 0);
                int hashCode1 = Long.hashCode(composer.compoundKeyHash);
                Density localMap1 = composer.currentCompositionLocalMap();
                Modifier materialized1 = ModifierMaterializer.materialize(composer, weight);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                StateWriter.set(composer, setMeasurePolicy, columnPolicy);
                StateWriter.set(composer, setLocalMap, localMap1);
                if (composer.inserting || !ObjectsUtil.sameValue(composer.rememberedValue(), hashCode1)) {
                    ThemeApplyTask.applyCompositeKeyHash(hashCode1, composer, hashCode1, setHash);
                }
                StateWriter.set(composer, setModifier, materialized1);
                LabelText.show(title, null, 0L, TextUnits.sp(14), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
                String summary = ((ToggleContent) content).summary;
                if (summary == null) {
                    composer.startReplaceGroup(384199694);
                } else {
                    composer.startReplaceGroup(384199695);
                    long fontSize = TextUnits.sp(11);
                    LabelText.show(summary, null, ((TextStyle) composer.consume(LocalTextSize.current)).secondaryTextColor, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0,
                            131058);
                }
                composer.end(false);
                composer.end(true);
                composer.end(true);
                composer.end(false);
            } else if (content instanceof SliderContent) {
                composer.startReplaceGroup(-32840082);
                showSliderSetting(title, key, (SliderContent) content, meta, enabled, onChange, null, composer, dirty << 6 & 0x7fc00, 64);
                composer.end(false);
            } else if (content instanceof ChoiceContent) {
                composer.startReplaceGroup(-32837015);
                showChoiceRow(title, getSettingValue(key, meta), key, ((ChoiceContent) content).options, enabled, onChange, composer, dirty << 6 & 0x7e000);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1017844047);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RepeatableContentHost t = composer.endRestartGroup();
        if (t != null) {
            t.block = new ReaderSettingsPanelLambda3(subSetting, meta, enabled, onChange, changed);
        }
    }

    /**
     * This renders one top-level setting item. With bookScope set, it shows only the title, a
     * fixed hint and the scope label, with no controls. Otherwise it shows controls that match the
     * content kind, and they are always enabled because enabled is !bookScope.
     */
    public static final void showSettingItem(Payload settingItem, Map meta, boolean bookScope, int overrideCount, ComposeInvoker onChange, Function1 labelClick, ComposeInvoker onChange2, ComposerScope scopeArg, int changed) {
        String key = settingItem.key;
        HorizontalAlignment startAlign = TextStyles.startAlign;
        VerticalAlignment centerVertically = TextStyles.centerVertically;
        ComposerImpl composer = (ComposerImpl) scopeArg;
        composer.startRestartGroup(1630401087);
        int dirty = changed | (composer.changed(settingItem) ? 4 : 2) | (composer.changed(meta) ? 32 : 16) | (composer.changedBoolean(bookScope) ? 256 : 128) | (composer.changedInt(overrideCount) ? 2048 : 1024)
                | (composer.changedInstance(onChange) ? 16384 : 8192) | (composer.changedInstance(labelClick) ? 131072 : 65536);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x92493) != 599186)) {
            ColorPalette colorPalette = ColorPalette.BASE;
            VerticalArrangement top = ColorTokens.TOP;
            HorizontalArrangement start = ColorTokens.START;
            // This is the book-scope branch. It ends its groups and registers its own restart
            // lambda, then returns before the content dispatch below.
            if (bookScope) {
                composer.startReplaceGroup(-506014927);
                Modifier modifierM = IconBuilder.paddingWithDefaults(PaddingModifier.fillMaxWidth(colorPalette, 1.0F), 0.0F, 8.0F, 1);
                AlignmentBox alignmentBoxA = IconFactory.rowMeasurePolicy(start, centerVertically, composer, 48);
                int hashCodeN2 = Long.hashCode(composer.compoundKeyHash);
                Density densityL = composer.currentCompositionLocalMap();
                Modifier modifierY = ModifierMaterializer.materialize(composer, modifierM);
                Layout2 layout2 = PreferenceKeys.constructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(layout2);
                } else {
                    composer.useNode();
                }
                ContextKey2 contextKey2 = PreferenceKeys.setMeasurePolicy;
                StateWriter.set(composer, contextKey2, alignmentBoxA);
                ContextKey2 contextKey22 = PreferenceKeys.setLocalMap;
                StateWriter.set(composer, contextKey22, densityL);
                ContextKey2 contextKey23 = PreferenceKeys.setCompositeKeyHash;
                if (composer.inserting || !ObjectsUtil.sameValue(composer.rememberedValue(), hashCodeN2)) {
                    ThemeApplyTask.applyCompositeKeyHash(hashCodeN2, composer, hashCodeN2, contextKey23);
                }
                ContextKey2 contextKey24 = PreferenceKeys.setModifier;
                WeightModifier modifier2 = MeModifier.setModifierWithWeight(composer, modifierY, contextKey24, 1.0F, true);
                StateValue stateValueA4 = StateValueFactory.measurePolicy(top, startAlign, composer, 0);
                int hashCodeN3 = Long.hashCode(composer.compoundKeyHash);
                Density densityL2 = composer.currentCompositionLocalMap();
                Modifier modifierY2 = ModifierMaterializer.materialize(composer, modifier2);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(layout2);
                } else {
                    composer.useNode();
                }
                StateWriter.set(composer, contextKey2, stateValueA4);
                StateWriter.set(composer, contextKey22, densityL2);
                if (composer.inserting || !ObjectsUtil.sameValue(composer.rememberedValue(), hashCodeN3)) {
                    ThemeApplyTask.applyCompositeKeyHash(hashCodeN3, composer, hashCodeN3, contextKey23);
                }
                StateWriter.set(composer, contextKey24, modifierY2);
                LabelText.show(settingItem.title, null, 0L, TextUnits.sp(15), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
                long fontSize = TextUnits.sp(11);
                LabelText.show("\u53c2\u6570\u5728\u4e66\u91cc\u8c03\uff0c\u6539\u6210\u5565\u7b97\u5565\uff1b\u6ca1\u8c03\u8fc7\u7684\u4e66\u7528\u521d\u59cb\u9ed8\u8ba4\u503c",
                        null, ((TextStyle) composer.consume(LocalTextSize.current)).secondaryTextColor, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
                composer.end(true);
                int shifted = dirty >> 3;
                showScopeLabel(settingItem, bookScope, overrideCount, labelClick, onChange2, composer, dirty & 0xe | shifted & 0x70 | shifted & 0x380 | dirty >> 6 & 0x1c00 | 0x6000);
                composer.end(true);
                composer.end(false);
                RepeatableContentHost t = composer.endRestartGroup();
                if (t != null) {
                    t.block = new ReaderSettingsPanelLambda2(settingItem, meta, bookScope, overrideCount, onChange, labelClick, onChange2, changed, (byte) 0);
                    return;
                }
                return;
            }
            composer.startReplaceGroup(-505536349);
            composer.end(false);
            SettingContent content = settingItem.content;
            boolean isGroup = content instanceof GroupContent;
            EmptySentinel empty = ComposerSentinels.EMPTY;
            Integer storedMode = null;
            Boolean bool = null;
            if (isGroup) {
                composer.startReplaceGroup(-505448898);
                List groupItems = ((GroupContent) content).items;
                // A group's first SubSetting is its master switch. The remaining items are drawn
                // only while the master value reads true, where a missing or non-Boolean value
                // counts as false.
                SubSetting master = (SubSetting) CollectionExtensions.first(groupItems);
                Object rememberedPermission = getSettingValue(master.key, meta);
                if (rememberedPermission instanceof Boolean) {
                    bool = (Boolean) rememberedPermission;
                }
                boolean theme;
                if (bool != null) {
                    theme = bool;
                } else {
                    theme = false;
                }
                Modifier modifierM2 = IconBuilder.paddingWithDefaults(PaddingModifier.fillMaxWidth(colorPalette, 1.0F), 0.0F, 6.0F, 1);
                AlignmentBox alignmentBoxA2 = IconFactory.rowMeasurePolicy(start, centerVertically, composer, 48);
                int hashCodeN4 = Long.hashCode(composer.compoundKeyHash);
                Density densityL3 = composer.currentCompositionLocalMap();
                Modifier modifierY3 = ModifierMaterializer.materialize(composer, modifierM2);
                Layout2 layout22 = PreferenceKeys.constructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(layout22);
                } else {
                    composer.useNode();
                }
                ContextKey2 contextKey25 = PreferenceKeys.setMeasurePolicy;
                StateWriter.set(composer, contextKey25, alignmentBoxA2);
                ContextKey2 contextKey26 = PreferenceKeys.setLocalMap;
                StateWriter.set(composer, contextKey26, densityL3);
                ContextKey2 contextKey27 = PreferenceKeys.setCompositeKeyHash;
                if (composer.inserting || !ObjectsUtil.sameValue(composer.rememberedValue(), hashCodeN4)) {
                    ThemeApplyTask.applyCompositeKeyHash(hashCodeN4, composer, hashCodeN4, contextKey27);
                }
                ContextKey2 contextKey28 = PreferenceKeys.setModifier;
                StateWriter.set(composer, contextKey28, modifierY3);
                boolean invalid = (dirty & 0xe000) == 16384 | composer.changedInstance(master);
                Object value2 = composer.rememberedValue();
                if (invalid || value2 == empty) {
                    value2 = new SwitchLambda3(onChange, master, (byte) 0);
                    composer.updateRememberedValue(value2);
                }
                WidgetSupport.switchControl(theme, (Function1) value2, null, false, null, composer, 0, 60);
                String masterTitle = master.title;
                long fontSize = TextUnits.sp(15);
                LabelText.show(masterTitle, new WeightModifier(1.0F, true), 0L, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131060);
                int shifted = dirty >> 3;
                showScopeLabel(settingItem, bookScope, overrideCount, labelClick, onChange2, composer, dirty & 0xe | shifted & 0x70 | shifted & 0x380 | dirty >> 6 & 0x1c00 | 0x6000);
                composer.end(true);
                if (theme) {
                    composer.startReplaceGroup(-504920658);
                    Modifier modifierO = IconBuilder.paddingSides(colorPalette, 16.0F, 0.0F, 0.0F, 0.0F, 14);
                    StateValue stateValueA5 = StateValueFactory.measurePolicy(top, startAlign, composer, 0);
                    int hashCodeN5 = Long.hashCode(composer.compoundKeyHash);
                    Density densityL4 = composer.currentCompositionLocalMap();
                    Modifier modifierY4 = ModifierMaterializer.materialize(composer, modifierO);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(layout22);
                    } else {
                        composer.useNode();
                    }
                    StateWriter.set(composer, contextKey25, stateValueA5);
                    StateWriter.set(composer, contextKey26, densityL4);
                    if (composer.inserting || !ObjectsUtil.sameValue(composer.rememberedValue(), hashCodeN5)) {
                        ThemeApplyTask.applyCompositeKeyHash(hashCodeN5, composer, hashCodeN5, contextKey27);
                    }
                    StateWriter.set(composer, contextKey28, modifierY4);
                    composer.startReplaceGroup(-762197092);
                    // drop(1) skips the master so that it is not drawn twice.
                    Iterator it = CollectionExtensions.drop(groupItems, 1).iterator();
                    while (it.hasNext()) {
                        // Sub-settings receive !bookScope as enabled, but this block runs only
                        // when bookScope is false, so they are enabled here.
                        showSubSetting((SubSetting) it.next(), meta, !bookScope, onChange, composer, dirty & 0x70 | shifted & 0x1c00);
                    }
                    composer.end(false);
                    composer.end(true);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-504746717);
                    composer.end(false);
                }
                composer.endReplaceGroup();
            } else if (content instanceof ToggleContent) {
                composer.startReplaceGroup(-504684903);
                Object rememberedPermission2 = getSettingValue(key, meta);
                if (rememberedPermission2 instanceof Boolean) {
                    bool = (Boolean) rememberedPermission2;
                }
                boolean checked = bool != null ? bool.booleanValue() : false;
                Modifier modifierM3 = IconBuilder.paddingWithDefaults(PaddingModifier.fillMaxWidthFull(colorPalette), 0.0F, 6.0F, 1);
                AlignmentBox alignmentBoxA3 = IconFactory.rowMeasurePolicy(start, centerVertically, composer, 48);
                int hashCodeN6 = Long.hashCode(ButtonColors.currentCompositeKeyHash(composer));
                Density densityL5 = composer.currentCompositionLocalMap();
                Modifier modifierY5 = ModifierMaterializer.materialize(composer, modifierM3);
                Layout2 layout23 = PreferenceKeys.constructor;
                composer.startReusableNode();
                if (composer.isInserting()) {
                    composer.createNode(layout23);
                } else {
                    composer.useNode();
                }
                ContextKey2 contextKey29 = PreferenceKeys.setMeasurePolicy;
                StateWriter.set(composer, contextKey29, alignmentBoxA3);
                ContextKey2 contextKey210 = PreferenceKeys.setLocalMap;
                StateWriter.set(composer, contextKey210, densityL5);
                ContextKey2 contextKey211 = PreferenceKeys.setCompositeKeyHash;
                if (composer.isInserting() || !ObjectsUtil.sameValue(composer.rememberedValue(), hashCodeN6)) {
                    ThemeApplyTask.applyCompositeKeyHash(hashCodeN6, composer, hashCodeN6, contextKey211);
                }
                ContextKey2 contextKey212 = PreferenceKeys.setModifier;
                StateWriter.set(composer, contextKey212, modifierY5);
                int itemBits = dirty & 0xe;
                int invalid = ((dirty & 0xe000) == 16384 ? 1 : 0) | (itemBits != 4 ? 0 : 1);
                Object value = composer.rememberedValue();
                if (invalid != 0 || value == empty) {
                    value = new ActionDispatcher(onChange, settingItem, (byte) 14);
                    composer.updateRememberedValue(value);
                }
                WidgetSupport.switchControl(checked, (Function1) value, null, !bookScope, null, composer, 0, 52);
                WeightModifier modifier6 = new WeightModifier(1.0F, true);
                StateValue stateValueA6 = StateValueFactory.measurePolicy(top, startAlign, composer, 0);
                int hashCodeN7 = Long.hashCode(ButtonColors.currentCompositeKeyHash(composer));
                Density densityZ = composer.compositionLocalMap();
                Modifier modifierY6 = ModifierMaterializer.materialize(composer, modifier6);
                composer.startReusableNode();
                if (composer.isInserting()) {
                    composer.createNode(layout23);
                } else {
                    composer.useNode();
                }
                StateWriter.set(composer, contextKey29, stateValueA6);
                StateWriter.set(composer, contextKey210, densityZ);
                if (composer.isInserting() || !ObjectsUtil.sameValue(composer.rememberedValue(), hashCodeN7)) {
                    ThemeApplyTask.applyCompositeKeyHash(hashCodeN7, composer, hashCodeN7, contextKey211);
                }
                StateWriter.set(composer, contextKey212, modifierY6);
                LabelText.show(settingItem.title, null, 0L, TextUnits.sp(15), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
                String str5 = ((ToggleContent) content).summary;
                if (str5 == null) {
                    composer.startReplaceGroup(269626641);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(269626642);
                    long fontSize = TextUnits.sp(11);
                    LabelText.show(str5, null, ((TextStyle) composer.consume(LocalTextSize.current)).secondaryTextColor, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0,
                            131058);
                    composer.endReplaceGroup();
                }
                composer.endNode();
                int shifted = dirty >> 3;
                showScopeLabel(settingItem, bookScope, overrideCount, labelClick, onChange2, composer, shifted & 0x380 | (itemBits | shifted & 0x70) | dirty >> 6 & 0x1c00 | 0x6000);
                composer.endNode();
                composer.endReplaceGroup();
            } else if (content instanceof SliderContent) {
                composer.startReplaceGroup(-847543794);
                showSliderSetting(settingItem.title, settingItem.key, (SliderContent) content, meta, !bookScope, onChange, ObjectsUtil.composableLambda(2127716154, new ObjectsUtil4(settingItem, bookScope, overrideCount, labelClick, onChange2), composer), composer,
                        dirty << 6 & 0x1c00 | 0x180000 | dirty << 3 & 0x70000, 0);
                composer.endReplaceGroup();
            } else if (content instanceof ChoiceContent) {
                composer.startReplaceGroup(-503865418);
                Modifier modifier7 = IconBuilder.paddingWithDefaults(colorPalette, 0.0F, 6.0F, 1);
                StateValue stateValueA7 = StateValueFactory.measurePolicy(top, startAlign, composer, 0);
                int hashCodeN8 = Long.hashCode(ButtonColors.currentCompositeKeyHash(composer));
                Density densityZ3 = composer.compositionLocalMap();
                Modifier modifierY7 = ModifierMaterializer.materialize(composer, modifier7);
                Layout2 layout23 = PreferenceKeys.constructor;
                composer.startReusableNode();
                if (composer.isInserting()) {
                    composer.createNode(layout23);
                } else {
                    composer.useNode();
                }
                ContextKey2 contextKey213 = PreferenceKeys.setMeasurePolicy;
                StateWriter.set(composer, contextKey213, stateValueA7);
                ContextKey2 contextKey214 = PreferenceKeys.setLocalMap;
                StateWriter.set(composer, contextKey214, densityZ3);
                ContextKey2 contextKey215 = PreferenceKeys.setCompositeKeyHash;
                if (composer.isInserting() || !ObjectsUtil.sameValue(composer.rememberedValue(), hashCodeN8)) {
                    ThemeApplyTask.applyCompositeKeyHash(hashCodeN8, composer, hashCodeN8, contextKey215);
                }
                ContextKey2 contextKey216 = PreferenceKeys.setModifier;
                StateWriter.set(composer, contextKey216, modifierY7);
                Modifier modifier8 = PaddingModifier.fillMaxWidthFull(colorPalette);
                AlignmentBox alignmentBoxA4 = IconFactory.rowMeasurePolicy(start, centerVertically, composer, 48);
                int hashCodeN9 = Long.hashCode(ButtonColors.currentCompositeKeyHash(composer));
                Density densityZ4 = composer.compositionLocalMap();
                Modifier modifierY8 = ModifierMaterializer.materialize(composer, modifier8);
                composer.startReusableNode();
                if (composer.isInserting()) {
                    composer.createNode(layout23);
                } else {
                    composer.useNode();
                }
                StateWriter.set(composer, contextKey213, alignmentBoxA4);
                StateWriter.set(composer, contextKey214, densityZ4);
                if (composer.isInserting() || !ObjectsUtil.sameValue(composer.rememberedValue(), hashCodeN9)) {
                    ThemeApplyTask.applyCompositeKeyHash(hashCodeN9, composer, hashCodeN9, contextKey215);
                }
                WeightModifier weight = MeModifier.setModifierWithWeight(composer, modifierY8, contextKey216, 1.0F, true);
                StateValue columnPolicy = StateValueFactory.measurePolicy(top, startAlign, composer, 0);
                int hashCodeN10 = Long.hashCode(ButtonColors.currentCompositeKeyHash(composer));
                Density densityZ5 = composer.compositionLocalMap();
                Modifier modifierY9 = ModifierMaterializer.materialize(composer, weight);
                composer.startReusableNode();
                if (composer.isInserting()) {
                    composer.createNode(layout23);
                } else {
                    composer.useNode();
                }
                StateWriter.set(composer, contextKey213, columnPolicy);
                StateWriter.set(composer, contextKey214, densityZ5);
                if (composer.isInserting() || !ObjectsUtil.sameValue(composer.rememberedValue(), hashCodeN10)) {
                    ThemeApplyTask.applyCompositeKeyHash(hashCodeN10, composer, hashCodeN10, contextKey215);
                }
                StateWriter.set(composer, contextKey216, modifierY9);
                LabelText.show(settingItem.title, null, 0L, TextUnits.sp(15), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
                ChoiceContent choice = (ChoiceContent) content;
                String str6 = choice.summary;
                if (str6 == null) {
                    composer.startReplaceGroup(1815777245);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1815777246);
                    long fontSize = TextUnits.sp(11);
                    LabelText.show(str6, null, ((TextStyle) composer.consume(LocalTextSize.current)).secondaryTextColor, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0,
                            131058);
                    composer.endReplaceGroup();
                }
                composer.endNode();
                int shifted = dirty >> 3;
                showScopeLabel(settingItem, bookScope, overrideCount, labelClick, onChange2, composer, dirty & 0xe | shifted & 0x70 | shifted & 0x380 | dirty >> 6 & 0x1c00 | 0x6000);
                composer.endNode();
                showChoiceRow(null, getSettingValue(key, meta), settingItem.key, choice.options, !bookScope, onChange, composer, dirty << 3 & 0x70000 | 6);
                composer.endNode();
                composer.endReplaceGroup();
            } else if (content instanceof ReadModeContent) {
                composer.startReplaceGroup(-503209706);
                Modifier modifier9 = IconBuilder.paddingWithDefaults(colorPalette, 0.0F, 6.0F, 1);
                StateValue stateValueA8 = StateValueFactory.measurePolicy(top, startAlign, composer, 0);
                int hashCodeN11 = Long.hashCode(ButtonColors.currentCompositeKeyHash(composer));
                Density densityZ6 = composer.compositionLocalMap();
                Modifier modifierY9 = ModifierMaterializer.materialize(composer, modifier9);
                Layout2 layout23 = PreferenceKeys.constructor;
                composer.startReusableNode();
                if (composer.isInserting()) {
                    composer.createNode(layout23);
                } else {
                    composer.useNode();
                }
                ContextKey2 contextKey217 = PreferenceKeys.setMeasurePolicy;
                StateWriter.set(composer, contextKey217, stateValueA8);
                ContextKey2 contextKey218 = PreferenceKeys.setLocalMap;
                StateWriter.set(composer, contextKey218, densityZ6);
                ContextKey2 contextKey219 = PreferenceKeys.setCompositeKeyHash;
                if (composer.isInserting() || !ObjectsUtil.sameValue(composer.rememberedValue(), hashCodeN11)) {
                    ThemeApplyTask.applyCompositeKeyHash(hashCodeN11, composer, hashCodeN11, contextKey219);
                }
                ContextKey2 contextKey220 = PreferenceKeys.setModifier;
                StateWriter.set(composer, contextKey220, modifierY9);
                Modifier modifier10 = PaddingModifier.fillMaxWidthFull(colorPalette);
                AlignmentBox alignmentBoxA5 = IconFactory.rowMeasurePolicy(start, centerVertically, composer, 48);
                int hashCodeN12 = Long.hashCode(ButtonColors.currentCompositeKeyHash(composer));
                Density densityZ7 = composer.compositionLocalMap();
                Modifier modifierY10 = ModifierMaterializer.materialize(composer, modifier10);
                composer.startReusableNode();
                if (composer.isInserting()) {
                    composer.createNode(layout23);
                } else {
                    composer.useNode();
                }
                StateWriter.set(composer, contextKey217, alignmentBoxA5);
                StateWriter.set(composer, contextKey218, densityZ7);
                if (composer.isInserting() || !ObjectsUtil.sameValue(composer.rememberedValue(), hashCodeN12)) {
                    ThemeApplyTask.applyCompositeKeyHash(hashCodeN12, composer, hashCodeN12, contextKey219);
                }
                WeightModifier weight = MeModifier.setModifierWithWeight(composer, modifierY10, contextKey220, 1.0F, true);
                StateValue columnPolicy = StateValueFactory.measurePolicy(top, startAlign, composer, 0);
                int hashCodeN13 = Long.hashCode(ButtonColors.currentCompositeKeyHash(composer));
                Density densityZ8 = composer.compositionLocalMap();
                Modifier modifierY11 = ModifierMaterializer.materialize(composer, weight);
                composer.startReusableNode();
                if (composer.isInserting()) {
                    composer.createNode(layout23);
                } else {
                    composer.useNode();
                }
                StateWriter.set(composer, contextKey217, columnPolicy);
                StateWriter.set(composer, contextKey218, densityZ8);
                if (composer.isInserting() || !ObjectsUtil.sameValue(composer.rememberedValue(), hashCodeN13)) {
                    ThemeApplyTask.applyCompositeKeyHash(hashCodeN13, composer, hashCodeN13, contextKey219);
                }
                StateWriter.set(composer, contextKey220, modifierY11);
                LabelText.show("\u9605\u8bfb\u6a21\u5f0f", null, 0L, TextUnits.sp(15), null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        3078, 0, 131062);
                long fontSize = TextUnits.sp(11);
                LabelText.show("\u65b0\u4e66\u7b2c\u4e00\u6b21\u6253\u5f00\u6309\u8fd9\u4e2a\u6a21\u5f0f\u8fdb\u5165", null,
                        ((TextStyle) composer.consume(LocalTextSize.current)).secondaryTextColor, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
                composer.endNode();
                int shifted = dirty >> 3;
                showScopeLabel(settingItem, bookScope, overrideCount, labelClick, onChange2, composer, dirty & 0xe | shifted & 0x70 | shifted & 0x380 | dirty >> 6 & 0x1c00 | 0x6000);
                composer.endNode();
                // The stored default read mode comes from "default_read_mode" rather than the item
                // key "readMode". A missing or non-Integer value selects -1, the automatic option.
                Object value3 = meta.get("default_read_mode");
                if (value3 instanceof Integer) {
                    storedMode = (Integer) value3;
                }
                Integer defaultMode = storedMode != null ? storedMode.intValue() : -1;
                // Option values are -1 for the automatic entry, followed by each ReaderState
                // ordinal in declaration order. Reordering the enum changes what stored modes
                // mean.
                List autoOption = CollectionUtils.listOfOne(UiHelpers.pairOf("\u6309\u4e66\u7c4d\u81ea\u52a8", -1));
                EnumEntryList entries = ReaderState.entries;
                ArrayList modeOptions = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(entries, 10));
                Iterator iterator = entries.iterator();
                while (true) {
                    EnumEntryIterator entryIterator = (EnumEntryIterator) iterator;
                    if (!entryIterator.hasNext()) {
                        break;
                    }
                    ReaderState state = (ReaderState) entryIterator.next();
                    modeOptions.add(UiHelpers.pairOf(state.label, Integer.valueOf(state.ordinal())));
                }
                showChoiceRow(null, defaultMode, "readMode", CollectionExtensions.plus(autoOption, modeOptions), !bookScope, onChange, composer, dirty << 3 & 0x70000 | 0x186);
                composer.endNode();
                composer.endReplaceGroup();
            } else if (content instanceof AmbienceContent) {
                composer.startReplaceGroup(-502406775);
                Modifier modifier11 = IconBuilder.paddingWithDefaults(colorPalette, 0.0F, 6.0F, 1);
                StateValue stateValueA9 = StateValueFactory.measurePolicy(top, startAlign, composer, 0);
                int hashCodeN14 = Long.hashCode(ButtonColors.currentCompositeKeyHash(composer));
                Density densityZ9 = composer.compositionLocalMap();
                Modifier modifierY12 = ModifierMaterializer.materialize(composer, modifier11);
                Layout2 layout24 = PreferenceKeys.constructor;
                composer.startReusableNode();
                if (composer.isInserting()) {
                    composer.createNode(layout24);
                } else {
                    composer.useNode();
                }
                ContextKey2 contextKey221 = PreferenceKeys.setMeasurePolicy;
                StateWriter.set(composer, contextKey221, stateValueA9);
                ContextKey2 contextKey222 = PreferenceKeys.setLocalMap;
                StateWriter.set(composer, contextKey222, densityZ9);
                ContextKey2 contextKey223 = PreferenceKeys.setCompositeKeyHash;
                if (composer.isInserting() || !ObjectsUtil.sameValue(composer.rememberedValue(), hashCodeN14)) {
                    ThemeApplyTask.applyCompositeKeyHash(hashCodeN14, composer, hashCodeN14, contextKey223);
                }
                ContextKey2 contextKey224 = PreferenceKeys.setModifier;
                StateWriter.set(composer, contextKey224, modifierY12);
                Modifier modifier12 = PaddingModifier.fillMaxWidthFull(colorPalette);
                AlignmentBox alignmentBoxA6 = IconFactory.rowMeasurePolicy(start, centerVertically, composer, 48);
                int hashCodeN15 = Long.hashCode(ButtonColors.currentCompositeKeyHash(composer));
                Density densityZ10 = composer.compositionLocalMap();
                Modifier modifierY13 = ModifierMaterializer.materialize(composer, modifier12);
                composer.startReusableNode();
                if (composer.isInserting()) {
                    composer.createNode(layout24);
                } else {
                    composer.useNode();
                }
                StateWriter.set(composer, contextKey221, alignmentBoxA6);
                StateWriter.set(composer, contextKey222, densityZ10);
                if (composer.isInserting() || !ObjectsUtil.sameValue(composer.rememberedValue(), hashCodeN15)) {
                    ThemeApplyTask.applyCompositeKeyHash(hashCodeN15, composer, hashCodeN15, contextKey223);
                }
                StateWriter.set(composer, contextKey224, modifierY13);
                long fontSize = TextUnits.sp(15);
                LabelText.show("\u6c1b\u56f4\u97f3", new WeightModifier(1.0F, true), 0L, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        3078, 0, 131060);
                int shifted = dirty >> 3;
                int shifted6 = dirty >> 6;
                showScopeLabel(settingItem, bookScope, overrideCount, labelClick, onChange2, composer, dirty & 0xe | shifted & 0x70 | shifted & 0x380 | shifted6 & 0x1c00 | 0x6000);
                composer.endNode();
                // The ambience picker gets the shifted meta and enabled flags so that it can skip
                // when they are unchanged.
                showAmbienceSection(meta, !bookScope, onChange, composer, shifted & 0xe | shifted6 & 0x380);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-847587904);
                composer.endReplaceGroup();
                // Content kinds other than group, toggle, slider, choice, read mode and ambience
                // end here and return without a restart lambda.
                WhenBranches.noMatch();
                return;
            }
        } else {
            composer.skipToGroupEnd();
        }
        RepeatableContentHost t = composer.endRestartGroup();
        if (t != null) {
            t.updateScope(new ReaderSettingsPanelLambda2(settingItem, meta, bookScope, overrideCount, onChange, labelClick, onChange2, changed, (byte) 1));
        }
    }

    /**
     * This draws the scope chip for an item. It shows a badge with the override count when
     * overrideCount is greater than 0, followed by a chip whose colours and text depend on
     * bookScope. The two are clicked separately.
     */
    public static final void showScopeLabel(Payload payload, boolean bookScope, int overrideCount, Function1 labelClick, ComposeInvoker onCountClick, ComposerScope scopeArg, int changed) {
        EdgeOverscrollShape edgeOverscrollShape = ObjectsUtil.SHAPE;
        Alignment3 center = TextStyles.center;
        ComposerImpl composer = (ComposerImpl) scopeArg;
        composer.startRestartGroup(1606186859);
        int dirty = (composer.changed(payload) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedBoolean(bookScope) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInt(overrideCount) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(labelClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onCountClick) ? 16384 : 8192;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            ColorPalette colorPalette = ColorPalette.BASE;
            EmptySentinel empty = ComposerSentinels.EMPTY;
            // Zero or negative counts show no badge, so onCountClick cannot be reached then.
            if (overrideCount > 0) {
                composer.startReplaceGroup(-317754293);
                Modifier modifierK = ButtonColors.clip(colorPalette, Dp2.roundedCorner(6.0F));
                TextLayout textLayout = LocalTextSize.current;
                Modifier boxModifierJ = BoxModifiers.background(modifierK, ((TextStyle) composer.consume(textLayout)).badgeColor, edgeOverscrollShape);
                int invalid = ((dirty & 0x380) == 256 ? 1 : 0) | (((0xe000 & dirty) == 16384 ? 1 : 0) | ((dirty & 0xe) != 4 ? 0 : 1));
                Object value = composer.rememberedValue();
                if (invalid != 0 || value == empty) {
                    // The badge click captures the payload and the count. It is rebuilt when
                    // either of them or the callback changes.
                    value = new ItemClickAction(onCountClick, payload, overrideCount, (byte) 8);
                    composer.updateRememberedValue(value);
                }
                Modifier modifierL = IconBuilder.padding(ModifierMaterializer.clickable(boxModifierJ, false, null, (ActionCallback) value, 15), 6.0F, 3.0F);
                BoxMeasurePolicy boxSupportC = BoxSupport.measurePolicy(center, false);
                int hashCodeN = Long.hashCode(composer.compoundKeyHash);
                Density densityL = composer.currentCompositionLocalMap();
                Modifier modifierY = ModifierMaterializer.materialize(composer, modifierL);
                Layout2 layout2 = PreferenceKeys.constructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(layout2);
                } else {
                    composer.useNode();
                }
                StateWriter.set(composer, PreferenceKeys.setMeasurePolicy, boxSupportC);
                StateWriter.set(composer, PreferenceKeys.setLocalMap, densityL);
                ContextKey2 contextKey23 = PreferenceKeys.setCompositeKeyHash;
                if (composer.inserting || !ObjectsUtil.sameValue(composer.rememberedValue(), hashCodeN)) {
                    ThemeApplyTask.applyCompositeKeyHash(hashCodeN, composer, hashCodeN, contextKey23);
                }
                StateWriter.set(composer, PreferenceKeys.setModifier, modifierY);
                String label = "\u5355\u72ec\u00b7" + overrideCount + "\u672c";
                long fontSize = TextUnits.sp(11);
                LabelText.show(label, null, ((TextStyle) composer.consume(textLayout)).onBadgeColor, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                composer.end(true);
                ActionButton.spacer(composer, PaddingModifier.width(colorPalette, 6.0F));
                composer.end(false);
            } else {
                composer.startReplaceGroup(-317342985);
                composer.end(false);
            }
            Modifier modifierK2 = ButtonColors.clip(colorPalette, Dp2.roundedCorner(6.0F));
            long colors;
            if (bookScope) {
                composer.startReplaceGroup(1652334971);
                colors = Theme.colors(composer).selectedColor;
            } else {
                composer.startReplaceGroup(1652336505);
                colors = Theme.colors(composer).unselectedColor;
            }
            composer.end(false);
            Modifier modifierJ = BoxModifiers.background(modifierK2, colors, edgeOverscrollShape);
            int invalid = ((dirty & 0xe) != 4 ? 0 : 1) | ((dirty & 0x1c00) == 2048 ? 1 : 0);
            Object value = composer.rememberedValue();
            if (invalid != 0 || value == empty) {
                value = new ScopeClickAction(labelClick, payload, (byte) 29);
                composer.updateRememberedValue(value);
            }
            Modifier modifierL2 = IconBuilder.padding(ModifierMaterializer.clickable(modifierJ, false, null, (ActionCallback) value, 15), 8.0F, 3.0F);
            BoxMeasurePolicy boxSupportC2 = BoxSupport.measurePolicy(center, false);
            int hashCodeN2 = Long.hashCode(composer.compoundKeyHash);
            Density densityL2 = composer.currentCompositionLocalMap();
            Modifier modifierY2 = ModifierMaterializer.materialize(composer, modifierL2);
            Layout2 layout22 = PreferenceKeys.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(layout22);
            } else {
                composer.useNode();
            }
            StateWriter.set(composer, PreferenceKeys.setMeasurePolicy, boxSupportC2);
            StateWriter.set(composer, PreferenceKeys.setLocalMap, densityL2);
            ContextKey2 contextKey27 = PreferenceKeys.setCompositeKeyHash;
            if (composer.inserting || !ObjectsUtil.sameValue(composer.rememberedValue(), hashCodeN2)) {
                ThemeApplyTask.applyCompositeKeyHash(hashCodeN2, composer, hashCodeN2, contextKey27);
            }
            StateWriter.set(composer, PreferenceKeys.setModifier, modifierY2);
            String str = bookScope ? "\u672c\u4e66" : "\u5168\u5c40";
            long fontSize = TextUnits.sp(11);
            long textColor;
            if (bookScope) {
                composer.startReplaceGroup(1898616183);
                textColor = Theme.colors(composer).onSelectedColor;
            } else {
                composer.startReplaceGroup(1898617781);
                textColor = Theme.colors(composer).secondaryTextColor;
            }
            composer.end(false);
            LabelText.show(str, null, textColor, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RepeatableContentHost t = composer.endRestartGroup();
        if (t != null) {
            t.block = new ReaderSettingsPanelLambda7(payload, bookScope, overrideCount, labelClick, onCountClick, changed);
        }
    }

    /**
     * This renders a titled slider row. The value text and the optional trailing slot sit to the
     * right of the title, and the slider sits below it. It is disabled, not hidden, when enabled
     * is false.
     */
    public static final void showSliderSetting(String title, String key, SliderContent content, Map meta, boolean enabled, ComposeInvoker onChange, ComposeInvoker trailing, ComposerScope scopeArg, int changed, int defaults) {
        ComposerImpl composer = (ComposerImpl) scopeArg;
        composer.startRestartGroup(652640710);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(key) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(content) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= ((changed & 0x1000) == 0 ? composer.changed(meta) : composer.changedInstance(meta)) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedBoolean(enabled) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onChange) ? 131072 : 65536;
        }
        // Bit 0x40 of defaults means the trailing slot was omitted. That case marks the slot as
        // static and later substitutes an empty slot, so callers may pass null.
        int trailingDefault = defaults & 0x40;
        ComposeInvoker trailingSlot;
        if (trailingDefault != 0) {
            dirty |= 0x180000;
            trailingSlot = trailing;
        } else if ((0x180000 & changed) == 0) {
            trailingSlot = trailing;
            dirty |= composer.changedInstance(trailing) ? 1048576 : 524288;
        } else {
            trailingSlot = trailing;
        }
        if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            trailingSlot = trailingDefault != 0 ? DimensionKeys.emptySlot : trailingSlot;
            int keyBits = dirty & 0x70;
            int keyChanged = keyBits == 32 ? 1 : 0;
            Object rememberedSlider = composer.rememberedValue();
            EmptySentinel empty = ComposerSentinels.EMPTY;
            // The local slider state is seeded from the stored value, then the default, then
            // content.min. It is re-seeded only when key changes, so a new meta map with the same
            // key keeps the value being dragged.
            if (keyChanged != 0 || rememberedSlider == empty) {
                Object settingValue = getSettingValue(key, meta);
                Number number;
                if (settingValue instanceof Number) {
                    number = (Number) settingValue;
                } else {
                    number = null;
                }
                // A non-numeric stored value counts as missing and falls back to min rather than
                // to the default.
                rememberedSlider = StateWriter.mutableStateOf(number != null ? number.floatValue() : content.min);
                composer.updateRememberedValue(rememberedSlider);
            }
            MutableState loMutableState = (MutableState) rememberedSlider;
            ColorPalette colorPalette = ColorPalette.BASE;
            Modifier modifier = IconBuilder.paddingWithDefaults(colorPalette, 0.0F, 4.0F, 1);
            HorizontalAlignment startAlign = TextStyles.startAlign;
            VerticalArrangement top = ColorTokens.TOP;
            StateValue stateValueA = StateValueFactory.measurePolicy(top, startAlign, composer, 0);
            int hashCodeN = Long.hashCode(composer.compoundKeyHash);
            Density densityL = composer.currentCompositionLocalMap();
            Modifier modifierY = ModifierMaterializer.materialize(composer, modifier);
            Layout2 layout2 = PreferenceKeys.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(layout2);
            } else {
                composer.useNode();
            }
            ContextKey2 contextKey2 = PreferenceKeys.setMeasurePolicy;
            StateWriter.set(composer, contextKey2, stateValueA);
            ContextKey2 contextKey22 = PreferenceKeys.setLocalMap;
            StateWriter.set(composer, contextKey22, densityL);
            ContextKey2 contextKey23 = PreferenceKeys.setCompositeKeyHash;
            if (composer.inserting || !ObjectsUtil.sameValue(composer.rememberedValue(), hashCodeN)) {
                ThemeApplyTask.applyCompositeKeyHash(hashCodeN, composer, hashCodeN, contextKey23);
            }
            ContextKey2 contextKey24 = PreferenceKeys.setModifier;
            StateWriter.set(composer, contextKey24, modifierY);
            Modifier modifier2 = PaddingModifier.fillMaxWidth(colorPalette, 1.0F);
            VerticalAlignment centerVertically = TextStyles.centerVertically;
            AlignmentBox alignmentBoxA = IconFactory.rowMeasurePolicy(ColorTokens.START, centerVertically, composer, 48);
            int hashCodeN2 = Long.hashCode(composer.compoundKeyHash);
            Density densityL2 = composer.currentCompositionLocalMap();
            Modifier modifierY2 = ModifierMaterializer.materialize(composer, modifier2);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(layout2);
            } else {
                composer.useNode();
            }
            StateWriter.set(composer, contextKey2, alignmentBoxA);
            StateWriter.set(composer, contextKey22, densityL2);
            if (composer.inserting || !ObjectsUtil.sameValue(composer.rememberedValue(), hashCodeN2)) {
                ThemeApplyTask.applyCompositeKeyHash(hashCodeN2, composer, hashCodeN2, contextKey23);
            }
            WeightModifier modifier3 = MeModifier.setModifierWithWeight(composer, modifierY2, contextKey24, 1.0F, true);
            StateValue stateValueA2 = StateValueFactory.measurePolicy(top, startAlign, composer, 0);
            int hashCodeN3 = Long.hashCode(composer.compoundKeyHash);
            Density densityL3 = composer.currentCompositionLocalMap();
            Modifier modifierY3 = ModifierMaterializer.materialize(composer, modifier3);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(layout2);
            } else {
                composer.useNode();
            }
            StateWriter.set(composer, contextKey2, stateValueA2);
            StateWriter.set(composer, contextKey22, densityL3);
            if (composer.inserting || !ObjectsUtil.sameValue(composer.rememberedValue(), hashCodeN3)) {
                ThemeApplyTask.applyCompositeKeyHash(hashCodeN3, composer, hashCodeN3, contextKey23);
            }
            StateWriter.set(composer, contextKey24, modifierY3);
            LabelText.show(title, null, 0L, TextUnits.sp(14), null, 0L, null, 0L, 0, false, 0, 0, null, composer, dirty & 0xe | 0xc00, 0, 131062);
            String summary = content.summary;
            if (summary == null) {
                composer.startReplaceGroup(273434613);
            } else {
                composer.startReplaceGroup(273434614);
                long fontSize = TextUnits.sp(11);
                LabelText.show(summary, null, ((TextStyle) composer.consume(LocalTextSize.current)).secondaryTextColor, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            }
            composer.end(false);
            composer.end(true);
            // The label shows the live dragged value through the formatter, not the stored one, so
            // it tracks the thumb before the change is committed.
            String strInvoke = (String) content.formatter.invoke(((Number) loMutableState.getValue()).floatValue());
            long valueFontSize = TextUnits.sp(13);
            FontWeight fontWeight = FontWeight.medium;
            LabelText.show(strInvoke, null, ((TextStyle) composer.consume(LocalTextSize.current)).primaryColor, valueFontSize, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
            ActionButton.spacer(composer, PaddingModifier.width(colorPalette, 8.0F));
            trailingSlot.invoke(composer, dirty >> 18 & 0xe);
            composer.end(true);
            float finite = ((Number) loMutableState.getValue()).floatValue();
            float min = content.min;
            float max = content.max;
            Range range = new Range(min, max);
            short steps = content.steps;
            Modifier modifier4 = PaddingModifier.fillMaxWidth(colorPalette, 1.0F);
            boolean stateChanged = composer.changed(loMutableState);
            Object rememberedOnChange = composer.rememberedValue();
            if (stateChanged || rememberedOnChange == empty) {
                // While dragging, only the local state is updated. Nothing is written out until
                // the finish callback runs.
                rememberedOnChange = new ObjectPairLambda(loMutableState, (byte) 8);
                composer.updateRememberedValue(rememberedOnChange);
            }
            Function1 onValueChange = (Function1) rememberedOnChange;
            // The finish callback captures onChange, key, content and the state. It is rebuilt
            // when any of them changes so that it never writes to a stale key.
            boolean invalid = keyBits == 32 | (0x70000 & dirty) == 131072 | (dirty & 0x380) == 256 | composer.changed(loMutableState);
            Object rememberedFinished = composer.rememberedValue();
            if (invalid || rememberedFinished == empty) {
                SliderSetting onFinished = new SliderSetting(onChange, key, content, loMutableState, (byte) 10);
                composer.updateRememberedValue(onFinished);
                rememberedFinished = onFinished;
            }
            // The range comes straight from min and max, and steps from content.steps. For
            // example, imageMarginH spans -20 to 50 with 70 steps.
            Slider.show(finite, onValueChange, modifier4, enabled, range, steps, (ActionCallback) rememberedFinished, null, null, composer, dirty >> 3 & 0x1c00 | 0x180, 384);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RepeatableContentHost t = composer.endRestartGroup();
        if (t != null) {
            t.block = new ReaderSettingsPanelLambda8(title, key, content, meta, enabled, onChange, trailingSlot, changed, defaults);
        }
    }

    /**
     * Returns the stored value for key, or the entry in defaultSettings when the stored map has no
     * non-null value for it. If neither map has the key, the result is null, so every caller
     * applies its own fallback: false for toggles, content.min for sliders, "" for the ambience
     * sound, and no selection for choices.
     */
    public static final Object getSettingValue(String key, Map settings) {
        Object value = settings.get(key);
        return value == null ? defaultSettings.get(key) : value;
    }
}
