/*
 * Renders a Compose reader-settings screen backed by the "manga_reader" SharedPreferences, counts
 * how many per-book overrides each setting has, and wraps the main scaffold in confirmation
 * dialogs. showReaderSettings owns the shared state and hands it to builders in
 * ReaderSettingsSheet: a master flag, an int revision counter whose value keys every recount of
 * the preferences, and a flag for each dialog. Rows are drawn by showSettingItem, which dispatches
 * on the content type to the toggle, slider, choice, group and ambience composables and adds a
 * scope chip through showScopeLabel. Value lookups go through getSettingValue, which falls back to
 * defaultSettings.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SwitchKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import kotlin.enums.EnumEntries;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextStyle;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.dorvatix.data.ReaderScope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.NoSuchElementException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.compose.foundation.layout.SizeKt;

/**
 * Holds only static composables and helpers; settingItems and defaultSettings, used below without
 * qualification, come from the ReaderSettingItems supertype. Each composable takes a Composer and
 * an int of changed flags as trailing arguments. In those flags every argument has a three-bit
 * field starting at bit 1: for the first argument 2 means unchanged and 4 changed, for the second
 * 16 and 32, for the third 128 and 256, and so on in shifts of three.
 */
public abstract class ReaderSettingsPanel extends ReaderSettingItems {
    /**
     * Builds the whole settings screen and its dialogs. The skip test reads only the low two bits
     * of changed and never compares onDismiss itself: when those bits equal 2 (argument unchanged,
     * no forced run) the body is skipped and the previous output reused. Remembered slots are read
     * in a fixed order on every run, so a new remember call must not go inside a branch unless
     * that branch has its own replace group.
     */
    public static final void showReaderSettings(ActionCallback onDismiss, Composer scopeArg, int changed) {
        Composer composer = scopeArg;
        composer.startRestartGroup(-392074692);
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Remembered with no key, so the back callback is built once and keeps invoking the
            // onDismiss captured in the first composition.
            Object rememberedBack = composer.rememberedValue();
            Object empty = ComposerSentinels.EMPTY;
            if (rememberedBack == empty) {
                rememberedBack = (Function0) onDismiss::invoke;
                composer.updateRememberedValue(rememberedBack);
            }
            BackHandlerKt.BackHandler(false, (Function0) rememberedBack, composer, 0, 1);
            // The context is read on every run; it keys the toast effect factory below, while the
            // preferences opened next are obtained only once.
            Context value = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object rememberedPreferences = composer.rememberedValue();
            if (rememberedPreferences == empty) {
                // Mode 0 is Context.MODE_PRIVATE. The slot has no key, so later context changes do
                // not reopen the file, and every writer below shares this one instance.
                rememberedPreferences = value.getSharedPreferences("manga_reader", 0);
                composer.updateRememberedValue(rememberedPreferences);
            }
            SharedPreferences preferences = (SharedPreferences) rememberedPreferences;
            Object rememberedScope = composer.rememberedValue();
            if (rememberedScope == empty) {
                rememberedScope = ReaderSettingsSheet.rememberCoroutineScope(composer, 0);
                composer.updateRememberedValue(rememberedScope);
            }
            CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
            Object rememberedMaster = composer.rememberedValue();
            if (rememberedMaster == empty) {
                // Seeded once from ReaderScope.masterOn and never re-read from the preferences
                // here. Afterwards it changes only through code that holds this state: body, the
                // second master dialog and resetAll.
                rememberedMaster = SnapshotStateKt.mutableStateOf(ReaderScope.INSTANCE.masterOn(preferences), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedMaster);
            }
            MutableState isMasterOn = (MutableState) rememberedMaster;
            Object liveData = composer.rememberedValue();
            if (liveData == empty) {
                // Revision counter for the preferences. Its int value keys the recount of
                // overrides, the map of all values and the parsed scope registry, so any change to
                // it rebuilds all three on the next composition. It is handed to settingWriter,
                // scopeToggle, clearOverrides and resetAll together with the preferences.
                liveData = SnapshotIntStateKt.mutableIntStateOf(0);
                composer.updateRememberedValue(liveData);
            }
            MutableIntState current = (MutableIntState) liveData;
            Object value2 = composer.rememberedValue();
            if (value2 == empty) {
                // Page-count lambda for the pager; it always reports three pages. It is remembered
                // so that rememberPagerState receives the same lambda instance on every run.
                value2 = (Function0) () -> 3;
                composer.updateRememberedValue(value2);
            }
            PagerState asState = PagerStateKt.rememberPagerState(0, 0.0F, (Function0) value2, composer, 0, 3);
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == empty) {
                // Pending clear-overrides request. Null hides the dialog; otherwise it is an
                // ObjectPair whose first is the Payload to clear and whose second is an Integer
                // count. body and clearOverrides both receive this state.
                rememberedValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedValue);
            }
            MutableState loMutableState = (MutableState) rememberedValue;
            Object liveData2 = composer.rememberedValue();
            if (liveData2 == empty) {
                // Step of the two-stage master switch-off: 0 shows nothing, 1 the first
                // confirmation, 2 the second. Here the first dialog's confirm moves 1 to 2, and
                // every dismiss or cancel returns to 0. The value 1 can only come from body, the
                // only other holder of this state.
                liveData2 = SnapshotIntStateKt.mutableIntStateOf(0);
                composer.updateRememberedValue(liveData2);
            }
            MutableIntState current2 = (MutableIntState) liveData2;
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == empty) {
                // Opens the single-button dialog below. Besides this method, topBar is the only
                // code that receives it.
                rememberedValue2 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedValue2);
            }
            MutableState lastFilterApply = (MutableState) rememberedValue2;
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == empty) {
                rememberedValue3 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedValue3);
            }
            MutableState pendingIntent = (MutableState) rememberedValue3;
            Object rememberedValue4 = composer.rememberedValue();
            if (rememberedValue4 == empty) {
                // Opens the reset-to-defaults dialog. It is shared with topBar and resetAll, and
                // the cancel and dismiss actions clear it.
                rememberedValue4 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedValue4);
            }
            MutableState trailingContent = (MutableState) rememberedValue4;
            Object rememberedValue5 = composer.rememberedValue();
            if (rememberedValue5 == empty) {
                // Nullable string state. Its current value keys the LaunchedEffect below, and both
                // body and toastEffect receive the state itself.
                rememberedValue5 = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedValue5);
            }
            MutableState confirm = (MutableState) rememberedValue5;
            // The writer is rebuilt only when the preferences instance changes. That instance
            // comes from a keyless slot, so in practice the writer is built once and then reused.
            boolean preferencesChanged = composer.changedInstance(preferences);
            Object rememberedValue6 = composer.rememberedValue();
            if (preferencesChanged || rememberedValue6 == empty) {
                rememberedValue6 = ReaderSettingsSheet.settingWriter(preferences, current);
                composer.updateRememberedValue(rememberedValue6);
            }
            Function2 setReader = (Function2) rememberedValue6;
            String confirmValue = (String) confirm.getValue();
            boolean contextChanged = composer.changedInstance(value);
            Object rememberedEffect = composer.rememberedValue();
            if (contextChanged || rememberedEffect == empty) {
                rememberedEffect = ReaderSettingsSheet.toastEffect(confirm, value);
                composer.updateRememberedValue(rememberedEffect);
            }
            // Keyed on the string value, so each new value cancels the running effect and starts
            // it again; setting an equal value leaves the current run alone. The effect lambda
            // itself is rebuilt only when the context instance changes.
            EffectsKt.LaunchedEffect(confirmValue, (Function2) rememberedEffect, composer, 0);
            MutableIntState counter = current;
            // Reading getIntValue during composition feeds the change check and also subscribes
            // this scope to the counter. Bumping the counter therefore recomposes the screen, and
            // changed() then forces the recount.
            boolean g2 = composer.changed(counter.getIntValue());
            Object rememberedValue7 = composer.rememberedValue();
            if (g2 || rememberedValue7 == empty) {
                // Per-setting count of book overrides ("book_<id>_<key>" and "read_mode_<id>"), plus the distinct books
                LinkedHashMap meta = new LinkedHashMap<>();
                Set bookIds = new LinkedHashSet<>();
                // Matching is case-sensitive (false). Example: the keys book_42_brightness,
                // book_7_brightness and read_mode_42 give meta {brightness=2, readMode=1} and
                // bookIds {42, 7}, so n is 2. Keys with neither prefix are ignored.
                for (String key : preferences.getAll().keySet()) {
                    if (StringsKt.startsWith(key, "book_", false)) {
                        String suffix = StringsKt.substringAfter(key, "book_", key);
                        // The setting name is whatever follows the first underscore after the
                        // prefix, and the book id is what precedes that underscore. A key with no
                        // further underscore, such as book_42, falls back to the whole suffix for
                        // both, so it is counted under setting 42 and book 42.
                        String h1 = StringsKt.substringAfter(suffix, '_', suffix);
                        switch (h1) {
                            case "cropB":
                            case "cropL":
                            case "cropR":
                            case "cropT":
                                // The four crop keys are skipped for both the count and the book
                                // set, so a book whose only overrides are crop values does not add
                                // to n.
                                continue;
                            default:
                                break;
                        }
                        Integer num = (Integer) meta.get(h1);
                        meta.put(h1, (num != null ? num.intValue() : 0) + 1);
                        // A set, so a book that overrides several settings, or that also has a
                        // read_mode_ key, counts once.
                        bookIds.add(StringsKt.substringBefore(suffix, '_', suffix));
                    } else if (StringsKt.startsWith(key, "read_mode_", false)) {
                        Integer num2 = (Integer) meta.get("readMode");
                        meta.put("readMode", (num2 != null ? num2.intValue() : 0) + 1);
                        // Read-mode overrides use their own prefix and are filed under readMode.
                        // showSettingItem passes that same name as the key of the read-mode choice
                        // row.
                        bookIds.add(StringsKt.removePrefix(key, "read_mode_"));
                    }
                }
                Integer init = bookIds.size();
                // Cached as one pair so both values share the counter key. meta is a fresh map on
                // every recount, which also invalidates the scopeToggle slot keyed on its
                // instance.
                rememberedValue7 = new ObjectPair(meta, init);
                composer.updateRememberedValue(rememberedValue7);
            }
            ObjectPair one = (ObjectPair) rememberedValue7;
            Map meta2 = (Map) one.first;
            int n = ((Number) one.second).intValue();
            int n2 = 0;
            // n2 counts the setting items that have at least one override on their key or a linked
            // key, as decided by maxKeyCount. The ++n2 < 0 test only trips if the count wraps past
            // Integer.MAX_VALUE, where throwCountOverflow throws, so the throw null after it is
            // not reached.
            for (Object payload : settingItems) {
                if (maxKeyCount(meta2, (Payload) payload) > 0 && ++n2 < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
            boolean g3 = composer.changed(counter.getIntValue());
            Object rememberedValue8 = composer.rememberedValue();
            if (g3 || rememberedValue8 == empty) {
                // Rebuilt through MathUtils.toMap from getAll whenever the counter value changes;
                // otherwise the previous map is reused.
                Map all = preferences.getAll();
                rememberedValue8 = MathUtils.toMap(all);
                composer.updateRememberedValue(rememberedValue8);
            }
            Map allValues = (Map) rememberedValue8;
            boolean g4 = composer.changed(counter.getIntValue());
            Object rememberedValue9 = composer.rememberedValue();
            if (g4 || rememberedValue9 == empty) {
                // Parsed again from the preferences on each counter change, like the two values
                // above.
                rememberedValue9 = ReaderScope.INSTANCE.parseScopeReg(preferences);
                composer.updateRememberedValue(rememberedValue9);
            }
            Map scopeRegReader = (Map) rememberedValue9;
            // Keyed on the meta2 instance as well as the preferences, so each recount gives body a
            // new toggle function.
            boolean g5 = composer.changedInstance(preferences) | composer.changedInstance(meta2);
            Object rememberedValue10 = composer.rememberedValue();
            if (g5 || rememberedValue10 == empty) {
                rememberedValue10 = ReaderSettingsSheet.scopeToggle(preferences, current);
                composer.updateRememberedValue(rememberedValue10);
            }
            Function1 isScopeOn = (Function1) rememberedValue10;
            // The top bar gets only the dismiss callback and the two boolean dialog flags. The
            // counts, the value snapshots, the writers, the pager and the remaining state all go
            // to body. The dialogs are composed after the scaffold.
            LibraryUi.Scaffold(ComposableLambdaKt.rememberComposableLambda(-457296896, true, ReaderSettingsSheet.topBar(onDismiss, lastFilterApply, trailingContent), composer, 54),
                    ReaderSettingsSheet.body(asState, n2, n, preferences, isMasterOn, confirm, current2, allValues, scopeRegReader, setReader, isScopeOn, meta2, loMutableState), composer, 0);
            // Each dialog sits in its own replace group with a distinct key, and the empty else
            // groups keep the slot layout balanced whichever branch runs. Opening or closing a
            // dialog therefore does not shift the remembered slots that follow.
            if ((Boolean) lastFilterApply.getValue()) {
                composer.startReplaceGroup(2022085640);
                Object rememberedValue11 = composer.rememberedValue();
                if (rememberedValue11 == empty) {
                    // The dismiss action and the single button share this lambda, which only
                    // clears the flag and writes nothing to the preferences.
                    rememberedValue11 = (Function0) () -> { lastFilterApply.setValue(false); return Unit.INSTANCE; };
                    composer.updateRememberedValue(rememberedValue11);
                }
                LibraryUi.AlertDialog((Function0) rememberedValue11, ComposableLambdaKt.rememberComposableLambda(-2024388465, true, ReaderSettingsSheet.button("\u786e\u5b9a", (Function0) rememberedValue11), composer, 54), null, ReaderSettingsSheet.fixedBlock(4), ReaderSettingsSheet.fixedBlock(6),
                        composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2024789894);
                composer.endReplaceGroup();
            }
            MutableIntState dialogCounter = current2;
            // First stage: confirming only advances the step to 2, and cancelling or dismissing
            // drops it to 0. Neither action touches the preferences.
            if (dialogCounter.getIntValue() == 1) {
                composer.startReplaceGroup(2024881530);
                Object rememberedValue12 = composer.rememberedValue();
                if (rememberedValue12 == empty) {
                    rememberedValue12 = (Function0) () -> { current2.setIntValue(0); return Unit.INSTANCE; };
                    composer.updateRememberedValue(rememberedValue12);
                }
                LibraryUi.AlertDialog((Function0) rememberedValue12, ComposableLambdaKt.rememberComposableLambda(-1104719290, true, ReaderSettingsSheet.button("\u786e\u5b9a", () -> { current2.setIntValue(2); return Unit.INSTANCE; }), composer, 54),
                        ComposableLambdaKt.rememberComposableLambda(1347772292, true, ReaderSettingsSheet.button("\u53d6\u6d88", (Function0) rememberedValue12), composer, 54), ReaderSettingsSheet.fixedBlock(5), ReaderSettingsSheet.fixedBlock(7), composer,
                        0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2025415846);
                composer.endReplaceGroup();
            }
            if (dialogCounter.getIntValue() == 2) {
                composer.startReplaceGroup(2025469538);
                Object rememberedValue13 = composer.rememberedValue();
                if (rememberedValue13 == empty) {
                    rememberedValue13 = (Function0) () -> { current2.setIntValue(0); return Unit.INSTANCE; };
                    composer.updateRememberedValue(rememberedValue13);
                }
                Function0 dismiss = (Function0) rememberedValue13;
                // Second stage: confirming writes the master key as false at global scope and
                // mirrors it into isMasterOn, so the screen shows the new state without re-reading
                // the file. It then returns the step to 0.
                Function2 confirmButton = ComposableLambdaKt.rememberComposableLambda(-1490086073, true, ReaderSettingsSheet.button("\u786e\u5b9a", () -> { ReaderScope.INSTANCE.writeGlobal(preferences, ReaderScope.MASTER_KEY, false); isMasterOn.setValue(false); current2.setIntValue(0); return Unit.INSTANCE; }), composer, 54);
                Function2 dismissButton = ComposableLambdaKt.rememberComposableLambda(962405509, true, ReaderSettingsSheet.button("\u53d6\u6d88", dismiss), composer, 54);
                Function2 title = ReaderSettingsSheet.fixedBlock(8);
                Function2 text = ReaderSettingsSheet.fixedBlock(9);
                LibraryUi.AlertDialog(dismiss, confirmButton, dismissButton, title, text, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2026119174);
                composer.endReplaceGroup();
            }
            // Clear-overrides dialog, shown while the pair is set. The clear button's action comes
            // from clearOverrides, given the preferences, the payload, the counter and this state.
            // The title is built from the payload, and dismiss and cancel only reset the pair to
            // null.
            ObjectPair objectPair = (ObjectPair) loMutableState.getValue();
            if (objectPair == null) {
                composer.startReplaceGroup(2026215459);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2026215460);
                Payload payload2 = (Payload) objectPair.first;
                int n3 = ((Number) objectPair.second).intValue();
                Object rememberedValue14 = composer.rememberedValue();
                if (rememberedValue14 == empty) {
                    rememberedValue14 = (Function0) () -> { loMutableState.setValue(null); return Unit.INSTANCE; };
                    composer.updateRememberedValue(rememberedValue14);
                }
                LibraryUi.AlertDialog((Function0) rememberedValue14, ComposableLambdaKt.rememberComposableLambda(160420047, true, ReaderSettingsSheet.button("\u6e05\u9664", ReaderSettingsSheet.clearOverrides(preferences, payload2, current, loMutableState)), composer, 54),
                        ComposableLambdaKt.rememberComposableLambda(505248209, true, ReaderSettingsSheet.button("\u53d6\u6d88", (Function0) rememberedValue14), composer, 54), ComposableLambdaKt.rememberComposableLambda(850076371, true, new PageCallback((byte) 20, payload2), composer, 54),
                        ReaderSettingsSheet.fixedBlock(3), composer,
                        0);
                composer.endReplaceGroup();
            }
            // Reset dialog. The confirm action comes from resetAll, which receives the
            // preferences, the counter, the master state and this flag. Cancel and dismiss only
            // clear the flag.
            if ((Boolean) trailingContent.getValue()) {
                composer.startReplaceGroup(2027662137);
                Object rememberedValue15 = composer.rememberedValue();
                if (rememberedValue15 == empty) {
                    rememberedValue15 = (Function0) () -> { trailingContent.setValue(false); return Unit.INSTANCE; };
                    composer.updateRememberedValue(rememberedValue15);
                }
                LibraryUi.AlertDialog((Function0) rememberedValue15, ComposableLambdaKt.rememberComposableLambda(-1875452856, true, ReaderSettingsSheet.button("\u6062\u590d\u9ed8\u8ba4", ReaderSettingsSheet.resetAll(preferences, current, isMasterOn, trailingContent)), composer, 54),
                        ComposableLambdaKt.rememberComposableLambda(577038726, true, ReaderSettingsSheet.button("\u53d6\u6d88", (Function0) rememberedValue15), composer, 54), ReaderSettingsSheet.fixedBlock(12),
                        ReaderSettingsSheet.fixedBlock(13), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2029642758);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope means this group can be recomposed on its own. The registered lambda
        // reruns the function with changed | 1, and the low bit forces the body to execute instead
        // of skipping.
        ScopeUpdateScope t = composer.endRestartGroup();
        if (t != null) {
            t.updateScope((c, i) -> { showReaderSettings(onDismiss, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Returns the largest override count among payload.key and payload.linkedKeys, using 0 for
     * keys missing from map. Example: with {brightness=3, contrast=5}, key brightness and linked
     * key contrast, the result is 5, not 8. showReaderSettings treats any result above 0 as a
     * setting that has overrides.
     */
    public static final int maxKeyCount(Map map, Payload payload) {
        // The list always starts with payload.key, so the iterator has at least one element and
        // the NoSuchElementException below is not thrown.
        Iterator it = CollectionsKt.plus((Collection) CollectionsKt.listOf(payload.key), payload.linkedKeys).iterator();
        if (!it.hasNext()) {
            throw new NoSuchElementException();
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

    public static final void setStateInt(MutableIntState intProperty, int i) {
        intProperty.setIntValue(i);
    }

    /**
     * Shows the ambience sound picker as a wrapping row of chips backed by a document picker
     * launcher. The current choice is the ambienceSound value, read through getSettingValue so
     * that defaults apply. onChange goes to both the chips and the pick handler.
     */
    public static final void showAmbienceSection(Map settings, boolean enabled, Function2 onChange, Composer scopeArg, int changed) {
        Composer composerImpl = scopeArg;
        composerImpl.startRestartGroup(236644945);
        int dirty;
        if ((changed & 6) == 0) {
            // When bits 1-2 of changed are zero the caller has not decided, so settings is
            // compared here. Bit 8, the top bit of its field, selects an identity check with
            // changedInstance instead of an equals check with changed. The result adds 4 (changed)
            // or 2 (same) and keeps the caller's other bits.
            dirty = (((changed & 8) == 0 ? composerImpl.changed(settings) : composerImpl.changedInstance(settings)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(enabled) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(onChange) ? 256 : 128;
        }
        // 0x93 selects bit 0 and the low bit of each of the three fields; 146 is 2 | 16 | 128,
        // meaning all three arguments are unchanged and no run is forced. If settings changed
        // instead, dirty would be 148, and 148 & 0x93 is 144, which is not 146, so the body runs.
        if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object rememberedScope = composerImpl.rememberedValue();
            Object empty = ComposerSentinels.EMPTY;
            if (rememberedScope == empty) {
                rememberedScope = ReaderSettingsSheet.rememberCoroutineScope(composerImpl, 0);
                composerImpl.updateRememberedValue(rememberedScope);
            }
            CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
            Object rememberedSounds = composerImpl.rememberedValue();
            if (rememberedSounds == empty) {
                // The sound list is read from the context only on the first composition. After
                // that it changes only if code holding the state, ambiencePicked or ambienceChips,
                // sets it.
                rememberedSounds = SnapshotStateKt.mutableStateOf(ReaderSettingsSheet.ambienceFiles(context), SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(rememberedSounds);
            }
            MutableState loMutableState = (MutableState) rememberedSounds;
            Object value = getSettingValue("ambienceSound", settings);
            String setting;
            if (value instanceof String) {
                setting = (String) value;
            } else {
                setting = null;
            }
            // A missing or non-String value becomes an empty string, so the chips always get a
            // non-null selection.
            if (setting == null) {
                setting = "";
            }
            ActivityResultContracts.OpenDocument contract = new ActivityResultContracts.OpenDocument();
            // (dirty & 0x380) == 256 means onChange was reported changed. That, or a new scope or
            // context instance, forces a new result handler; otherwise the remembered handler is
            // reused.
            boolean invalid = (dirty & 0x380) == 256 | (composerImpl.changedInstance(coroutineScope) | composerImpl.changedInstance(context));
            Object rememberedValue = composerImpl.rememberedValue();
            if (invalid || rememberedValue == empty) {
                Function1 onPicked = ReaderSettingsSheet.ambiencePicked(coroutineScope, context, onChange, loMutableState);
                composerImpl.updateRememberedValue(onPicked);
                rememberedValue = onPicked;
            }
            // OpenDocument lets the user pick a document and returns its Uri, or null when the
            // user backs out. The remembered handler receives that result, and the launcher goes
            // to the chips.
            ManagedActivityResultLauncher derivedState = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, (Function1) rememberedValue, composerImpl, 0);
            // 1572918 (0x180036) marks the modifier, the arrangement and the content lambda as
            // static, so FlowRow does not compare them. 60 marks the four arguments passed as null
            // or 0 in between as defaulted.
            FlowLayoutKt.FlowRow(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), LibraryUi.spacedBy(8.0F), null, null, 0, 0,
                    ReaderSettingsSheet.ambienceChips(derivedState, enabled, setting, onChange, loMutableState), composerImpl, 1572918, 60);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope t = composerImpl.endRestartGroup();
        if (t != null) {
            t.updateScope((c, i) -> { showAmbienceSection(settings, enabled, onChange, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Lays out an optional caption above a wrapping row of choice chips, with a vertical padding
     * of 4. For the read-mode row, options are ObjectPair(label, value) entries. choiceChips
     * receives the options, the selected value, onChange, the key and enabled, so selection
     * handling lives there.
     */
    public static final void showChoiceRow(String title, Object selected, String key, List options, boolean enabled, Function2 onChange, Composer scopeArg, int changed) {
        Composer composer = scopeArg;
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
            // options carries a stability bit at 0x1000, like settings in showAmbienceSection:
            // when it is set, identity decides; otherwise equals decides.
            dirty |= ((changed & 0x1000) == 0 ? composer.changed(options) : composer.changedInstance(options)) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(enabled) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onChange) ? 131072 : 65536;
        }
        // 74898 is 2 | 16 | 128 | 1024 | 8192 | 65536, meaning all six arguments are unchanged.
        // The body is skipped only in that case and only when no run is forced.
        if (composer.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            Modifier colorPalette = Modifier.Companion;
            Modifier modifier = PaddingModifier.paddingSymmetric(colorPalette, 0.0F, 4.0F, 1);
            MeasurePolicy stateValueA = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int hashCodeN2 = composer.getCompoundKeyHash();
            CompositionLocalMap densityL = composer.getCurrentCompositionLocalMap();
            Modifier modifierY = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0 layout2 = ComposeUiNode.Companion.getConstructor();
            // Layout node setup: a node is created only while inserting; otherwise the existing
            // one is reused. The measure policy, the locals, the key hash and the modifier are
            // then pushed through NodeUpdater. The endNode after the chips must close this node.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layout2);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), stateValueA);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), densityL);
            Function2 contextKey23 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The compound key hash is cached in the next slot. It is applied only when inserting
            // or when it differs from the cached value, which avoids a node update on ordinary
            // recompositions.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCodeN2)) {
                composer.updateRememberedValue(hashCodeN2); composer.apply(hashCodeN2, contextKey23);
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), modifierY);
            // Callers that draw their own title pass null. That case opens only an empty group, so
            // both cases keep the group structure balanced.
            if (title == null) {
                composer.startReplaceGroup(-566368773);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-566368772);
                long fontSize = TextUnitKt.getSp(13);
                ActionButton.show(title, null, ReaderSettingsSheet.secondaryTextColor(composer, 0), fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                composer.endReplaceGroup();
            }
            // The caption, when present, is 13 sp in the secondary text colour, and the chips wrap
            // with 8 of spacing. The flags mark the modifier, the arrangement and the content as
            // static.
            FlowLayoutKt.FlowRow(SizeKt.fillMaxWidth(colorPalette, 1.0F), LibraryUi.spacedBy(8.0F), null, null, 0, 0,
                    ReaderSettingsSheet.choiceChips(options, selected, onChange, key, enabled), composer, 1572918, 60);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope t = composer.endRestartGroup();
        if (t != null) {
            t.updateScope((c, i) -> { showChoiceRow(title, selected, key, options, enabled, onChange, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Draws one child of a group setting. The first three fields of dirty are always recomputed
     * through the composer, whatever the caller passed; only onChange honours the caller's bits.
     * Toggle, slider and choice contents are drawn, and any other content draws nothing.
     */
    public static final void showSubSetting(SubSetting subSetting, Map meta, boolean enabled, Function2 onChange, Composer scopeArg, int changed) {
        Composer composer = scopeArg;
        composer.startRestartGroup(558624399);
        int dirty = (composer.changed(subSetting) ? 4 : 2) | changed | (composer.changed(meta) ? 32 : 16) | (composer.changed(enabled) ? 256 : 128);
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onChange) ? 2048 : 1024;
        }
        // 1170 is 2 | 16 | 128 | 1024, meaning subSetting, meta, enabled and onChange are all
        // unchanged and no run is forced.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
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
                // A missing or non-Boolean value shows the switch as off.
                boolean checked = stored != null ? stored.booleanValue() : false;
                Modifier rowModifier = PaddingModifier.paddingSymmetric(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 0.0F, 4.0F, 1);
                Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                int hashCode = composer.getCompoundKeyHash();
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                Function0 constructor = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
                Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                NodeUpdater.set(composer, setLocalMap, localMap);
                Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
                    composer.updateRememberedValue(hashCode); composer.apply(hashCode, setHash);
                }
                Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                NodeUpdater.set(composer, setModifier, materialized);
                // The callback is rebuilt when onChange is reported changed (2048 in its field) or
                // subSetting changed (4), so the switch never calls a stale handler or writes
                // under an old key.
                int invalid = ((dirty & 0x1c00) == 2048 ? 1 : 0) | ((dirty & 0xe) != 4 ? 0 : 1);
                Object rememberedToggle = composer.rememberedValue();
                if (invalid != 0 || rememberedToggle == ComposerSentinels.EMPTY) {
                    rememberedToggle = (Function1<Object, Object>) on -> { onChange.invoke(subSetting.key, on); return Unit.INSTANCE; };
                    composer.updateRememberedValue(rememberedToggle);
                }
                SwitchKt.Switch(checked, (Function1) rememberedToggle, null, null, enabled, null, null, composer, 0, 108);
                Modifier weight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                int hashCode1 = composer.getCompoundKeyHash();
                CompositionLocalMap localMap1 = composer.getCurrentCompositionLocalMap();
                Modifier materialized1 = ComposedModifierKt.materializeModifier(composer, weight);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                NodeUpdater.set(composer, setLocalMap, localMap1);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode1)) {
                    composer.updateRememberedValue(hashCode1); composer.apply(hashCode1, setHash);
                }
                NodeUpdater.set(composer, setModifier, materialized1);
                ActionButton.show(title, null, 0L, TextUnitKt.getSp(14), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
                String summary = ((ToggleContent) content).summary;
                // Both branches open a replace group, and the shared endReplaceGroup after the if
                // closes whichever one was opened. A null summary adds no text.
                if (summary == null) {
                    composer.startReplaceGroup(384199694);
                } else {
                    composer.startReplaceGroup(384199695);
                    long fontSize = TextUnitKt.getSp(11);
                    ActionButton.show(summary, null, ReaderSettingsSheet.secondaryTextColor(composer, 0), fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0,
                            131058);
                }
                composer.endReplaceGroup();
                composer.endNode();
                composer.endNode();
                composer.endReplaceGroup();
            } else if (content instanceof SliderContent) {
                composer.startReplaceGroup(-32840082);
                // dirty << 6 moves meta (0x70), enabled (0x380) and onChange (0x1c00) into the
                // slider's fourth, fifth and sixth fields (0x1c00, 0xe000, 0x70000). The title,
                // key and content fields are left at 0, so the slider compares those itself. The
                // default mask 64 makes the trailing slot fall back to fixedBlock(3).
                showSliderSetting(title, key, (SliderContent) content, meta, enabled, onChange, null, composer, dirty << 6 & 0x7fc00, 64);
                composer.endReplaceGroup();
            } else if (content instanceof ChoiceContent) {
                composer.startReplaceGroup(-32837015);
                // Same shift for the choice row, but 0x7e000 keeps only enabled and onChange,
                // which are that row's fifth and sixth arguments.
                showChoiceRow(title, getSettingValue(key, meta), key, ((ChoiceContent) content).options, enabled, onChange, composer, dirty << 6 & 0x7e000);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1017844047);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope t = composer.endRestartGroup();
        if (t != null) {
            // ContentLayerEffect receives the same arguments and the original flags for the
            // restart.
            t.updateScope(new ContentLayerEffect(subSetting, meta, enabled, onChange, changed));
        }
    }

    /**
     * Draws one top-level setting row with its scope chip. With bookScope set, it draws a compact
     * row with the title, a fixed explanatory line and the chip, then returns. Otherwise the
     * content type chooses the layout. overrideCount, labelClick and onChange2 are only forwarded
     * to showScopeLabel, while onChange receives every value change.
     */
    public static final void showSettingItem(Payload settingItem, Map meta, boolean bookScope, int overrideCount, Function2 onChange, Function1 labelClick, Function2 onChange2, Composer scopeArg, int changed) {
        String key = settingItem.key;
        Alignment.Horizontal startAlign = Alignment.Companion.getStart();
        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
        Composer composer = scopeArg;
        composer.startRestartGroup(1630401087);
        int dirty = changed | (composer.changed(settingItem) ? 4 : 2) | (composer.changed(meta) ? 32 : 16) | (composer.changed(bookScope) ? 256 : 128) | (composer.changed(overrideCount) ? 2048 : 1024)
                | (composer.changedInstance(onChange) ? 16384 : 8192) | (composer.changedInstance(labelClick) ? 131072 : 65536);
        // 599186 is the all-unchanged pattern for seven fields (2, 16, 128, 1024, 8192, 65536,
        // 524288). onChange2 is not compared above, so the last of these can only come from
        // changed.
        if (composer.shouldExecute((dirty & 0x92493) != 599186, dirty & 1)) {
            Modifier colorPalette = Modifier.Companion;
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
            // In book scope the row has no switch, slider or chip row, so nothing here edits a
            // value. Only the title, the explanatory text and the scope chip appear.
            if (bookScope) {
                composer.startReplaceGroup(-506014927);
                Modifier modifierM = PaddingModifier.paddingSymmetric(SizeKt.fillMaxWidth(colorPalette, 1.0F), 0.0F, 8.0F, 1);
                MeasurePolicy alignmentBoxA = RowKt.rowMeasurePolicy(start, centerVertically, composer, 48);
                int hashCodeN2 = composer.getCompoundKeyHash();
                CompositionLocalMap densityL = composer.getCurrentCompositionLocalMap();
                Modifier modifierY = ComposedModifierKt.materializeModifier(composer, modifierM);
                Function0 layout2 = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(layout2);
                } else {
                    composer.useNode();
                }
                Function2 contextKey2 = ComposeUiNode.Companion.getSetMeasurePolicy();
                NodeUpdater.set(composer, contextKey2, alignmentBoxA);
                Function2 contextKey22 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                NodeUpdater.set(composer, contextKey22, densityL);
                Function2 contextKey23 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCodeN2)) {
                    composer.updateRememberedValue(hashCodeN2); composer.apply(hashCodeN2, contextKey23);
                }
                Function2 contextKey24 = ComposeUiNode.Companion.getSetModifier();
                NodeUpdater.set(composer, contextKey24, modifierY); Modifier modifier2 = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
                MeasurePolicy stateValueA4 = ColumnKt.columnMeasurePolicy(top, startAlign, composer, 0);
                int hashCodeN3 = composer.getCompoundKeyHash();
                CompositionLocalMap densityL2 = composer.getCurrentCompositionLocalMap();
                Modifier modifierY2 = ComposedModifierKt.materializeModifier(composer, modifier2);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(layout2);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, contextKey2, stateValueA4);
                NodeUpdater.set(composer, contextKey22, densityL2);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCodeN3)) {
                    composer.updateRememberedValue(hashCodeN3); composer.apply(hashCodeN3, contextKey23);
                }
                NodeUpdater.set(composer, contextKey24, modifierY2);
                ActionButton.show(settingItem.title, null, 0L, TextUnitKt.getSp(15), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
                long fontSize = TextUnitKt.getSp(11);
                // Fixed explanatory text under the title. 3078 adds the static flag for the
                // literal text (6) to the static font-size flag 3072 used by the other text calls.
                ActionButton.show("\u53c2\u6570\u5728\u4e66\u91cc\u8c03\uff0c\u6539\u6210\u5565\u7b97\u5565\uff1b\u6ca1\u8c03\u8fc7\u7684\u4e66\u7528\u521d\u59cb\u9ed8\u8ba4\u503c",
                        null, ReaderSettingsSheet.secondaryTextColor(composer, 0), fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
                composer.endNode();
                int shifted = dirty >> 3;
                // Flag remap for showScopeLabel: payload stays in 0xe; bookScope (0x380) and
                // overrideCount (0x1c00) shift down by three into 0x70 and 0x380; labelClick
                // (0x70000) shifts by six into 0x1c00; 0x6000 marks the fifth argument, onChange2,
                // as static.
                showScopeLabel(settingItem, bookScope, overrideCount, labelClick, onChange2, composer, dirty & 0xe | shifted & 0x70 | shifted & 0x380 | dirty >> 6 & 0x1c00 | 0x6000);
                composer.endNode();
                composer.endReplaceGroup();
                // This branch returns early, so it must end the restart group and register its own
                // restart lambda here. The shared code at the end of the method is not reached
                // from this path.
                ScopeUpdateScope t = composer.endRestartGroup();
                if (t != null) {
                    t.updateScope((c, i) -> { showSettingItem(settingItem, meta, bookScope, overrideCount, onChange, labelClick, onChange2, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
                    return;
                }
                return;
            }
            // Past the early return, bookScope is false. Every !bookScope passed below is
            // therefore true, and the scope chip always shows its non-book state.
            composer.startReplaceGroup(-505536349);
            composer.endReplaceGroup();
            SettingContent content = settingItem.content;
            boolean isGroup = content instanceof GroupContent;
            Object empty = ComposerSentinels.EMPTY;
            Integer storedMode = null;
            Boolean bool = null;
            if (isGroup) {
                composer.startReplaceGroup(-505448898);
                // The first item of a group is its master switch and the rest are its children.
                // first throws NoSuchElementException on an empty list, so a group needs at least
                // one item.
                List groupItems = ((GroupContent) content).items;
                SubSetting master = (SubSetting) CollectionsKt.first(groupItems);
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
                Modifier modifierM2 = PaddingModifier.paddingSymmetric(SizeKt.fillMaxWidth(colorPalette, 1.0F), 0.0F, 6.0F, 1);
                MeasurePolicy alignmentBoxA2 = RowKt.rowMeasurePolicy(start, centerVertically, composer, 48);
                int hashCodeN4 = composer.getCompoundKeyHash();
                CompositionLocalMap densityL3 = composer.getCurrentCompositionLocalMap();
                Modifier modifierY3 = ComposedModifierKt.materializeModifier(composer, modifierM2);
                Function0 layout22 = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(layout22);
                } else {
                    composer.useNode();
                }
                Function2 contextKey25 = ComposeUiNode.Companion.getSetMeasurePolicy();
                NodeUpdater.set(composer, contextKey25, alignmentBoxA2);
                Function2 contextKey26 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                NodeUpdater.set(composer, contextKey26, densityL3);
                Function2 contextKey27 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCodeN4)) {
                    composer.updateRememberedValue(hashCodeN4); composer.apply(hashCodeN4, contextKey27);
                }
                Function2 contextKey28 = ComposeUiNode.Companion.getSetModifier();
                NodeUpdater.set(composer, contextKey28, modifierY3);
                // Rebuilt when onChange is reported changed or a different master instance is
                // seen.
                boolean invalid = (dirty & 0xe000) == 16384 | composer.changedInstance(master);
                Object value2 = composer.rememberedValue();
                if (invalid || value2 == empty) {
                    value2 = (Function1<Object, Object>) on -> { onChange.invoke(master.key, on); return Unit.INSTANCE; };
                    composer.updateRememberedValue(value2);
                }
                // The master switch gets a literal true for enabled, while the child controls take
                // !bookScope.
                SwitchKt.Switch(theme, (Function1) value2, null, null, true, null, null, composer, 0, 108);
                String masterTitle = master.title;
                long fontSize = TextUnitKt.getSp(15);
                ActionButton.show(masterTitle, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), 0L, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131060);
                int shifted = dirty >> 3;
                showScopeLabel(settingItem, bookScope, overrideCount, labelClick, onChange2, composer, dirty & 0xe | shifted & 0x70 | shifted & 0x380 | dirty >> 6 & 0x1c00 | 0x6000);
                composer.endNode();
                // Children appear only while the master value is true, indented by 16 on the start
                // side. Turning the master off removes their nodes along with any slider state
                // remembered inside them.
                if (theme) {
                    composer.startReplaceGroup(-504920658);
                    Modifier modifierO = PaddingModifier.paddingEdges(colorPalette, 16.0F, 0.0F, 0.0F, 0.0F, 14);
                    MeasurePolicy stateValueA5 = ColumnKt.columnMeasurePolicy(top, startAlign, composer, 0);
                    int hashCodeN5 = composer.getCompoundKeyHash();
                    CompositionLocalMap densityL4 = composer.getCurrentCompositionLocalMap();
                    Modifier modifierY4 = ComposedModifierKt.materializeModifier(composer, modifierO);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(layout22);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, contextKey25, stateValueA5);
                    NodeUpdater.set(composer, contextKey26, densityL4);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCodeN5)) {
                        composer.updateRememberedValue(hashCodeN5); composer.apply(hashCodeN5, contextKey27);
                    }
                    NodeUpdater.set(composer, contextKey28, modifierY4);
                    composer.startReplaceGroup(-762197092);
                    // drop(1) skips the master, so each remaining item is drawn once, in list
                    // order.
                    Iterator it = CollectionsKt.drop(groupItems, 1).iterator();
                    while (it.hasNext()) {
                        // Children get enabled = !bookScope. The flags keep meta in 0x70 and move
                        // onChange from 0xe000 down to showSubSetting's 0x1c00 through shifted.
                        showSubSetting((SubSetting) it.next(), meta, !bookScope, onChange, composer, dirty & 0x70 | shifted & 0x1c00);
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-504746717);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else if (content instanceof ToggleContent) {
                composer.startReplaceGroup(-504684903);
                Object rememberedPermission2 = getSettingValue(key, meta);
                if (rememberedPermission2 instanceof Boolean) {
                    bool = (Boolean) rememberedPermission2;
                }
                // As for the group master, a missing or non-Boolean value shows the toggle as off.
                // The shared bool local stays null unless a Boolean is found.
                boolean checked = bool != null ? bool.booleanValue() : false;
                Modifier modifierM3 = PaddingModifier.paddingSymmetric(SizeKt.fillMaxWidth(colorPalette, 1.0F), 0.0F, 6.0F, 1);
                MeasurePolicy alignmentBoxA3 = RowKt.rowMeasurePolicy(start, centerVertically, composer, 48);
                int hashCodeN6 = composer.getCompoundKeyHash();
                CompositionLocalMap densityL5 = composer.getCurrentCompositionLocalMap();
                Modifier modifierY5 = ComposedModifierKt.materializeModifier(composer, modifierM3);
                Function0 layout23 = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(layout23);
                } else {
                    composer.useNode();
                }
                Function2 contextKey29 = ComposeUiNode.Companion.getSetMeasurePolicy();
                NodeUpdater.set(composer, contextKey29, alignmentBoxA3);
                Function2 contextKey210 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                NodeUpdater.set(composer, contextKey210, densityL5);
                Function2 contextKey211 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCodeN6)) {
                    composer.updateRememberedValue(hashCodeN6); composer.apply(hashCodeN6, contextKey211);
                }
                Function2 contextKey212 = ComposeUiNode.Companion.getSetModifier();
                NodeUpdater.set(composer, contextKey212, modifierY5);
                int itemBits = dirty & 0xe;
                // Rebuilt when onChange (16384) or settingItem (4) is reported changed, so the
                // switch writes under the current item's key.
                int invalid = ((dirty & 0xe000) == 16384 ? 1 : 0) | (itemBits != 4 ? 0 : 1);
                Object value = composer.rememberedValue();
                if (invalid != 0 || value == empty) {
                    value = (Function1<Object, Object>) on -> { onChange.invoke(settingItem.key, on); return Unit.INSTANCE; };
                    composer.updateRememberedValue(value);
                }
                SwitchKt.Switch(checked, (Function1) value, null, null, !bookScope, null, null, composer, 0, 108);
                Modifier modifier6 = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
                MeasurePolicy stateValueA6 = ColumnKt.columnMeasurePolicy(top, startAlign, composer, 0);
                int hashCodeN7 = composer.getCompoundKeyHash();
                CompositionLocalMap densityZ = composer.getCurrentCompositionLocalMap();
                Modifier modifierY6 = ComposedModifierKt.materializeModifier(composer, modifier6);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(layout23);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, contextKey29, stateValueA6);
                NodeUpdater.set(composer, contextKey210, densityZ);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCodeN7)) {
                    composer.updateRememberedValue(hashCodeN7); composer.apply(hashCodeN7, contextKey211);
                }
                NodeUpdater.set(composer, contextKey212, modifierY6);
                ActionButton.show(settingItem.title, null, 0L, TextUnitKt.getSp(15), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
                String str5 = ((ToggleContent) content).summary;
                if (str5 == null) {
                    composer.startReplaceGroup(269626641);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(269626642);
                    long fontSize = TextUnitKt.getSp(11);
                    ActionButton.show(str5, null, ReaderSettingsSheet.secondaryTextColor(composer, 0), fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0,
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
                // The trailing slot is a remembered composable lambda that draws the scope chip
                // after the value, and 0x180000 marks it static for the slider. dirty << 6 &
                // 0x1c00 carries meta and dirty << 3 & 0x70000 carries onChange. The slider
                // compares title, key, content and enabled itself.
                showSliderSetting(settingItem.title, settingItem.key, (SliderContent) content, meta, !bookScope, onChange, ComposableLambdaKt.rememberComposableLambda(2127716154, true, (Function2<Composer, Integer, Unit>) (c, i) -> { showScopeLabel(settingItem, bookScope, overrideCount, labelClick, onChange2, c, 0); return Unit.INSTANCE; }, composer, 54), composer,
                        dirty << 6 & 0x1c00 | 0x180000 | dirty << 3 & 0x70000, 0);
                composer.endReplaceGroup();
            } else if (content instanceof ChoiceContent) {
                composer.startReplaceGroup(-503865418);
                Modifier modifier7 = PaddingModifier.paddingSymmetric(colorPalette, 0.0F, 6.0F, 1);
                MeasurePolicy stateValueA7 = ColumnKt.columnMeasurePolicy(top, startAlign, composer, 0);
                int hashCodeN8 = composer.getCompoundKeyHash();
                CompositionLocalMap densityZ3 = composer.getCurrentCompositionLocalMap();
                Modifier modifierY7 = ComposedModifierKt.materializeModifier(composer, modifier7);
                Function0 layout23 = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(layout23);
                } else {
                    composer.useNode();
                }
                Function2 contextKey213 = ComposeUiNode.Companion.getSetMeasurePolicy();
                NodeUpdater.set(composer, contextKey213, stateValueA7);
                Function2 contextKey214 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                NodeUpdater.set(composer, contextKey214, densityZ3);
                Function2 contextKey215 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCodeN8)) {
                    composer.updateRememberedValue(hashCodeN8); composer.apply(hashCodeN8, contextKey215);
                }
                Function2 contextKey216 = ComposeUiNode.Companion.getSetModifier();
                NodeUpdater.set(composer, contextKey216, modifierY7);
                Modifier modifier8 = SizeKt.fillMaxWidth(colorPalette, 1.0F);
                MeasurePolicy alignmentBoxA4 = RowKt.rowMeasurePolicy(start, centerVertically, composer, 48);
                int hashCodeN9 = composer.getCompoundKeyHash();
                CompositionLocalMap densityZ4 = composer.getCurrentCompositionLocalMap();
                Modifier modifierY8 = ComposedModifierKt.materializeModifier(composer, modifier8);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(layout23);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, contextKey213, alignmentBoxA4);
                NodeUpdater.set(composer, contextKey214, densityZ4);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCodeN9)) {
                    composer.updateRememberedValue(hashCodeN9); composer.apply(hashCodeN9, contextKey215);
                }
                NodeUpdater.set(composer, contextKey216, modifierY8); Modifier weight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, startAlign, composer, 0);
                int hashCodeN10 = composer.getCompoundKeyHash();
                CompositionLocalMap densityZ5 = composer.getCurrentCompositionLocalMap();
                Modifier modifierY9 = ComposedModifierKt.materializeModifier(composer, weight);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(layout23);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, contextKey213, columnPolicy);
                NodeUpdater.set(composer, contextKey214, densityZ5);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCodeN10)) {
                    composer.updateRememberedValue(hashCodeN10); composer.apply(hashCodeN10, contextKey215);
                }
                NodeUpdater.set(composer, contextKey216, modifierY9);
                ActionButton.show(settingItem.title, null, 0L, TextUnitKt.getSp(15), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
                ChoiceContent choice = (ChoiceContent) content;
                String str6 = choice.summary;
                if (str6 == null) {
                    composer.startReplaceGroup(1815777245);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1815777246);
                    long fontSize = TextUnitKt.getSp(11);
                    ActionButton.show(str6, null, ReaderSettingsSheet.secondaryTextColor(composer, 0), fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0,
                            131058);
                    composer.endReplaceGroup();
                }
                composer.endNode();
                int shifted = dirty >> 3;
                showScopeLabel(settingItem, bookScope, overrideCount, labelClick, onChange2, composer, dirty & 0xe | shifted & 0x70 | shifted & 0x380 | dirty >> 6 & 0x1c00 | 0x6000);
                composer.endNode();
                // The chips go under the title row with no caption. 6 marks the null title as
                // static, and dirty << 3 & 0x70000 moves onChange into the row's sixth field.
                showChoiceRow(null, getSettingValue(key, meta), settingItem.key, choice.options, !bookScope, onChange, composer, dirty << 3 & 0x70000 | 6);
                composer.endNode();
                composer.endReplaceGroup();
            } else if (content instanceof ReadModeContent) {
                composer.startReplaceGroup(-503209706);
                Modifier modifier9 = PaddingModifier.paddingSymmetric(colorPalette, 0.0F, 6.0F, 1);
                MeasurePolicy stateValueA8 = ColumnKt.columnMeasurePolicy(top, startAlign, composer, 0);
                int hashCodeN11 = composer.getCompoundKeyHash();
                CompositionLocalMap densityZ6 = composer.getCurrentCompositionLocalMap();
                Modifier modifierY9 = ComposedModifierKt.materializeModifier(composer, modifier9);
                Function0 layout23 = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(layout23);
                } else {
                    composer.useNode();
                }
                Function2 contextKey217 = ComposeUiNode.Companion.getSetMeasurePolicy();
                NodeUpdater.set(composer, contextKey217, stateValueA8);
                Function2 contextKey218 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                NodeUpdater.set(composer, contextKey218, densityZ6);
                Function2 contextKey219 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCodeN11)) {
                    composer.updateRememberedValue(hashCodeN11); composer.apply(hashCodeN11, contextKey219);
                }
                Function2 contextKey220 = ComposeUiNode.Companion.getSetModifier();
                NodeUpdater.set(composer, contextKey220, modifierY9);
                Modifier modifier10 = SizeKt.fillMaxWidth(colorPalette, 1.0F);
                MeasurePolicy alignmentBoxA5 = RowKt.rowMeasurePolicy(start, centerVertically, composer, 48);
                int hashCodeN12 = composer.getCompoundKeyHash();
                CompositionLocalMap densityZ7 = composer.getCurrentCompositionLocalMap();
                Modifier modifierY10 = ComposedModifierKt.materializeModifier(composer, modifier10);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(layout23);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, contextKey217, alignmentBoxA5);
                NodeUpdater.set(composer, contextKey218, densityZ7);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCodeN12)) {
                    composer.updateRememberedValue(hashCodeN12); composer.apply(hashCodeN12, contextKey219);
                }
                NodeUpdater.set(composer, contextKey220, modifierY10); Modifier weight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, startAlign, composer, 0);
                int hashCodeN13 = composer.getCompoundKeyHash();
                CompositionLocalMap densityZ8 = composer.getCurrentCompositionLocalMap();
                Modifier modifierY11 = ComposedModifierKt.materializeModifier(composer, weight);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(layout23);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, contextKey217, columnPolicy);
                NodeUpdater.set(composer, contextKey218, densityZ8);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCodeN13)) {
                    composer.updateRememberedValue(hashCodeN13); composer.apply(hashCodeN13, contextKey219);
                }
                NodeUpdater.set(composer, contextKey220, modifierY11);
                ActionButton.show("\u9605\u8bfb\u6a21\u5f0f", null, 0L, TextUnitKt.getSp(15), null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        3078, 0, 131062);
                long fontSize = TextUnitKt.getSp(11);
                ActionButton.show("\u65b0\u4e66\u7b2c\u4e00\u6b21\u6253\u5f00\u6309\u8fd9\u4e2a\u6a21\u5f0f\u8fdb\u5165", null,
                        ReaderSettingsSheet.secondaryTextColor(composer, 0), fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
                composer.endNode();
                int shifted = dirty >> 3;
                showScopeLabel(settingItem, bookScope, overrideCount, labelClick, onChange2, composer, dirty & 0xe | shifted & 0x70 | shifted & 0x380 | dirty >> 6 & 0x1c00 | 0x6000);
                composer.endNode();
                // Read straight from meta rather than through getSettingValue, so defaultSettings
                // does not apply. A missing or non-Integer value selects -1, the automatic option.
                Object value3 = meta.get("default_read_mode");
                if (value3 instanceof Integer) {
                    storedMode = (Integer) value3;
                }
                Integer defaultMode = storedMode != null ? storedMode.intValue() : -1;
                // The options are the automatic entry (-1) followed by one pair per ReaderState,
                // labelled with state.label and valued by its ordinal. Example: three states give
                // four chips valued -1, 0, 1 and 2, so stored modes depend on the enum order.
                List autoOption = CollectionsKt.listOf(new ObjectPair("\u6309\u4e66\u7c4d\u81ea\u52a8", -1));
                EnumEntries entries = ReaderState.getEntries();
                ArrayList modeOptions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
                Iterator iterator = entries.iterator();
                while (true) {
                    Iterator entryIterator = iterator;
                    if (!entryIterator.hasNext()) {
                        break;
                    }
                    ReaderState state = (ReaderState) entryIterator.next();
                    modeOptions.add(new ObjectPair(state.label, Integer.valueOf(state.ordinal())));
                }
                // Writes use the key readMode, the same name under which the override count files
                // read_mode_ keys. 0x186 marks the null title and the literal key as static.
                showChoiceRow(null, defaultMode, "readMode", CollectionsKt.plus((Collection) autoOption, modeOptions), !bookScope, onChange, composer, dirty << 3 & 0x70000 | 0x186);
                composer.endNode();
                composer.endReplaceGroup();
            } else if (content instanceof AmbienceContent) {
                composer.startReplaceGroup(-502406775);
                Modifier modifier11 = PaddingModifier.paddingSymmetric(colorPalette, 0.0F, 6.0F, 1);
                MeasurePolicy stateValueA9 = ColumnKt.columnMeasurePolicy(top, startAlign, composer, 0);
                int hashCodeN14 = composer.getCompoundKeyHash();
                CompositionLocalMap densityZ9 = composer.getCurrentCompositionLocalMap();
                Modifier modifierY12 = ComposedModifierKt.materializeModifier(composer, modifier11);
                Function0 layout24 = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(layout24);
                } else {
                    composer.useNode();
                }
                Function2 contextKey221 = ComposeUiNode.Companion.getSetMeasurePolicy();
                NodeUpdater.set(composer, contextKey221, stateValueA9);
                Function2 contextKey222 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                NodeUpdater.set(composer, contextKey222, densityZ9);
                Function2 contextKey223 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCodeN14)) {
                    composer.updateRememberedValue(hashCodeN14); composer.apply(hashCodeN14, contextKey223);
                }
                Function2 contextKey224 = ComposeUiNode.Companion.getSetModifier();
                NodeUpdater.set(composer, contextKey224, modifierY12);
                Modifier modifier12 = SizeKt.fillMaxWidth(colorPalette, 1.0F);
                MeasurePolicy alignmentBoxA6 = RowKt.rowMeasurePolicy(start, centerVertically, composer, 48);
                int hashCodeN15 = composer.getCompoundKeyHash();
                CompositionLocalMap densityZ10 = composer.getCurrentCompositionLocalMap();
                Modifier modifierY13 = ComposedModifierKt.materializeModifier(composer, modifier12);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(layout24);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, contextKey221, alignmentBoxA6);
                NodeUpdater.set(composer, contextKey222, densityZ10);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCodeN15)) {
                    composer.updateRememberedValue(hashCodeN15); composer.apply(hashCodeN15, contextKey223);
                }
                NodeUpdater.set(composer, contextKey224, modifierY13);
                long fontSize = TextUnitKt.getSp(15);
                ActionButton.show("\u6c1b\u56f4\u97f3", RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), 0L, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        3078, 0, 131060);
                int shifted = dirty >> 3;
                int shifted6 = dirty >> 6;
                showScopeLabel(settingItem, bookScope, overrideCount, labelClick, onChange2, composer, dirty & 0xe | shifted & 0x70 | shifted & 0x380 | shifted6 & 0x1c00 | 0x6000);
                composer.endNode();
                // dirty >> 3 & 0xe moves meta down into the first field, and dirty >> 6 & 0x380
                // moves onChange (0xe000) into the third. showAmbienceSection compares enabled
                // itself.
                showAmbienceSection(meta, !bookScope, onChange, composer, shifted & 0xe | shifted6 & 0x380);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-847587904);
                composer.endReplaceGroup();
                // Every content type must be handled above. An unknown type still closes its
                // replace group before the exception is thrown.
                throw new NoWhenBranchMatchedException();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope t = composer.endRestartGroup();
        if (t != null) {
            t.updateScope((c, i) -> { showSettingItem(settingItem, meta, bookScope, overrideCount, onChange, labelClick, onChange2, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Draws an optional override badge followed by the scope chip. The badge appears only when
     * overrideCount is above 0 and reports (payload, overrideCount) to onCountClick. The chip
     * always appears, reports payload to labelClick, and takes its colours and text from
     * bookScope.
     */
    public static final void showScopeLabel(Payload payload, boolean bookScope, int overrideCount, Function1 labelClick, Function2 onCountClick, Composer scopeArg, int changed) {
        Shape edgeOverscrollShape = RectangleShapeKt.getRectangleShape();
        Alignment center = Alignment.Companion.getCenter();
        Composer composer = scopeArg;
        composer.startRestartGroup(1606186859);
        // payload is always compared through the composer; the other four fields honour the
        // caller's bits when those are set.
        int dirty = (composer.changed(payload) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(bookScope) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(overrideCount) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(labelClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onCountClick) ? 16384 : 8192;
        }
        // 9362 is 2 | 16 | 128 | 1024 | 8192, meaning all five arguments are unchanged.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            Modifier colorPalette = Modifier.Companion;
            Object empty = ComposerSentinels.EMPTY;
            if (overrideCount > 0) {
                composer.startReplaceGroup(-317754293);
                Modifier modifierK = ClipKt.clip(colorPalette, LibraryUi.roundedShape(6.0F));
                Modifier boxModifierJ = ModifierBridgesKt.shapedBackground(modifierK, ReaderSettingsSheet.badgeColor(composer, 0), edgeOverscrollShape);
                // The click lambda is rebuilt when overrideCount (256), onCountClick (16384) or
                // payload (4) is reported changed, so the badge always reports the current count.
                int invalid = ((dirty & 0x380) == 256 ? 1 : 0) | (((0xe000 & dirty) == 16384 ? 1 : 0) | ((dirty & 0xe) != 4 ? 0 : 1));
                Object value = composer.rememberedValue();
                if (invalid != 0 || value == empty) {
                    value = (Function0) () -> { onCountClick.invoke(payload, overrideCount); return Unit.INSTANCE; };
                    composer.updateRememberedValue(value);
                }
                // The padding comes after the clickable in the chain, so the 6 by 3 padding is
                // part of the touch area.
                Modifier modifierL = PaddingModifier.paddingSymmetric(ModifierBridgesKt.labelledClickable(boxModifierJ, false, null, (Function0) value, 3), 6.0F, 3.0F);
                MeasurePolicy boxSupportC = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                int hashCodeN = composer.getCompoundKeyHash();
                CompositionLocalMap densityL = composer.getCurrentCompositionLocalMap();
                Modifier modifierY = ComposedModifierKt.materializeModifier(composer, modifierL);
                Function0 layout2 = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(layout2);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), boxSupportC);
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), densityL);
                Function2 contextKey23 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCodeN)) {
                    composer.updateRememberedValue(hashCodeN); composer.apply(hashCodeN, contextKey23);
                }
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), modifierY);
                // The label puts the count between a fixed prefix and suffix; for example, a count
                // of 3 appears as 3 between them.
                String label = "\u5355\u72ec\u00b7" + overrideCount + "\u672c";
                long fontSize = TextUnitKt.getSp(11);
                ActionButton.show(label, null, ReaderSettingsSheet.onBadgeColor(composer, 0), fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                composer.endNode();
                // A spacer of width 6 separates the badge from the scope chip. With no badge, the
                // chip starts flush.
                SpacerKt.Spacer(PaddingModifier.width(colorPalette, 6.0F), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-317342985);
                composer.endReplaceGroup();
            }
            Modifier modifierK2 = ClipKt.clip(colorPalette, LibraryUi.roundedShape(6.0F));
            long colors;
            // Each colour branch opens its own replace group, and the single endReplaceGroup after
            // the if closes it.
            if (bookScope) {
                composer.startReplaceGroup(1652334971);
                colors = ReaderSettingsSheet.selectedColor(composer, 0);
            } else {
                composer.startReplaceGroup(1652336505);
                colors = ReaderSettingsSheet.unselectedColor(composer, 0);
            }
            composer.endReplaceGroup();
            Modifier modifierJ = ModifierBridgesKt.shapedBackground(modifierK2, colors, edgeOverscrollShape);
            // Rebuilt when payload (4) or labelClick (2048) is reported changed.
            int invalid = ((dirty & 0xe) != 4 ? 0 : 1) | ((dirty & 0x1c00) == 2048 ? 1 : 0);
            Object value = composer.rememberedValue();
            if (invalid != 0 || value == empty) {
                value = (Function0) () -> { labelClick.invoke(payload); return Unit.INSTANCE; };
                composer.updateRememberedValue(value);
            }
            // Same ordering as the badge, with 8 by 3 padding inside the clickable area.
            Modifier modifierL2 = PaddingModifier.paddingSymmetric(ModifierBridgesKt.labelledClickable(modifierJ, false, null, (Function0) value, 3), 8.0F, 3.0F);
            MeasurePolicy boxSupportC2 = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int hashCodeN2 = composer.getCompoundKeyHash();
            CompositionLocalMap densityL2 = composer.getCurrentCompositionLocalMap();
            Modifier modifierY2 = ComposedModifierKt.materializeModifier(composer, modifierL2);
            Function0 layout22 = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layout22);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), boxSupportC2);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), densityL2);
            Function2 contextKey27 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCodeN2)) {
                composer.updateRememberedValue(hashCodeN2); composer.apply(hashCodeN2, contextKey27);
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), modifierY2);
            // One fixed label per scope. The text colour follows the same bookScope choice as the
            // background.
            String str = bookScope ? "\u672c\u4e66" : "\u5168\u5c40";
            long fontSize = TextUnitKt.getSp(11);
            long textColor;
            if (bookScope) {
                composer.startReplaceGroup(1898616183);
                textColor = ReaderSettingsSheet.onSelectedColor(composer, 0);
            } else {
                composer.startReplaceGroup(1898617781);
                textColor = ReaderSettingsSheet.secondaryTextColor(composer, 0);
            }
            composer.endReplaceGroup();
            ActionButton.show(str, null, textColor, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope t = composer.endRestartGroup();
        if (t != null) {
            t.updateScope(new RecomposeCallback(payload, bookScope, overrideCount, labelClick, onCountClick, changed));
        }
    }

    /**
     * Draws a title, an optional summary, the formatted value and a trailing slot above a Slider
     * that spans content.min to content.max. The thumb follows a local float state, and onChange
     * is handed only to sliderFinished. Bit 0x40 of defaults means trailing was not supplied.
     */
    public static final void showSliderSetting(String title, String key, SliderContent content, Map meta, boolean enabled, Function2 onChange, Function2 trailing, Composer scopeArg, int changed, int defaults) {
        Composer composer = scopeArg;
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
            dirty |= composer.changed(enabled) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onChange) ? 131072 : 65536;
        }
        // 0x40 is bit 6, the seventh argument. When it is set, trailing counts as defaulted, its
        // field is forced to static (0x180000), and the slot is replaced below. showSubSetting
        // passes 64 with a null trailing.
        int trailingDefault = defaults & 0x40;
        Function2 trailingSlot;
        if (trailingDefault != 0) {
            dirty |= 0x180000;
            trailingSlot = trailing;
        } else if ((0x180000 & changed) == 0) {
            trailingSlot = trailing;
            dirty |= composer.changedInstance(trailing) ? 1048576 : 524288;
        } else {
            trailingSlot = trailing;
        }
        if (composer.shouldExecute((0x92493 & dirty) != 599186, dirty & 1)) {
            // The default slot is resolved only inside the executing branch; a skipped run keeps
            // what the last run drew.
            trailingSlot = trailingDefault != 0 ? ReaderSettingsSheet.fixedBlock(3) : trailingSlot;
            int keyBits = dirty & 0x70;
            int keyChanged = keyBits == 32 ? 1 : 0;
            // composer.changed uses a slot, so this comparison runs on every executing pass before
            // the state slot is read, which keeps the slot order fixed.
            boolean storedChanged = composer.changed(getSettingValue(key, meta));
            Object rememberedSlider = composer.rememberedValue();
            Object empty = ComposerSentinels.EMPTY;
            // The local slider state is seeded from the stored value, then the default, then
            // content.min. It is re-seeded when key or the stored value changes, so a new meta map
            // with the same key and value keeps the value being dragged.
            if (keyChanged != 0 || storedChanged || rememberedSlider == empty) {
                Object settingValue = getSettingValue(key, meta);
                Number number;
                if (settingValue instanceof Number) {
                    number = (Number) settingValue;
                } else {
                    number = null;
                }
                // Number covers both Integer and Float values from meta; a stored 3 becomes 3.0.
                rememberedSlider = SnapshotStateKt.mutableStateOf(number != null ? number.floatValue() : content.min, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedSlider);
            }
            MutableState loMutableState = (MutableState) rememberedSlider;
            Modifier colorPalette = Modifier.Companion;
            Modifier modifier = PaddingModifier.paddingSymmetric(colorPalette, 0.0F, 4.0F, 1);
            Alignment.Horizontal startAlign = Alignment.Companion.getStart();
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            MeasurePolicy stateValueA = ColumnKt.columnMeasurePolicy(top, startAlign, composer, 0);
            int hashCodeN = composer.getCompoundKeyHash();
            CompositionLocalMap densityL = composer.getCurrentCompositionLocalMap();
            Modifier modifierY = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0 layout2 = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layout2);
            } else {
                composer.useNode();
            }
            Function2 contextKey2 = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, contextKey2, stateValueA);
            Function2 contextKey22 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, contextKey22, densityL);
            Function2 contextKey23 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCodeN)) {
                composer.updateRememberedValue(hashCodeN); composer.apply(hashCodeN, contextKey23);
            }
            Function2 contextKey24 = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, contextKey24, modifierY);
            Modifier modifier2 = SizeKt.fillMaxWidth(colorPalette, 1.0F);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy alignmentBoxA = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int hashCodeN2 = composer.getCompoundKeyHash();
            CompositionLocalMap densityL2 = composer.getCurrentCompositionLocalMap();
            Modifier modifierY2 = ComposedModifierKt.materializeModifier(composer, modifier2);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layout2);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, contextKey2, alignmentBoxA);
            NodeUpdater.set(composer, contextKey22, densityL2);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCodeN2)) {
                composer.updateRememberedValue(hashCodeN2); composer.apply(hashCodeN2, contextKey23);
            }
            NodeUpdater.set(composer, contextKey24, modifierY2); Modifier modifier3 = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
            MeasurePolicy stateValueA2 = ColumnKt.columnMeasurePolicy(top, startAlign, composer, 0);
            int hashCodeN3 = composer.getCompoundKeyHash();
            CompositionLocalMap densityL3 = composer.getCurrentCompositionLocalMap();
            Modifier modifierY3 = ComposedModifierKt.materializeModifier(composer, modifier3);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layout2);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, contextKey2, stateValueA2);
            NodeUpdater.set(composer, contextKey22, densityL3);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCodeN3)) {
                composer.updateRememberedValue(hashCodeN3); composer.apply(hashCodeN3, contextKey23);
            }
            NodeUpdater.set(composer, contextKey24, modifierY3);
            // dirty & 0xe passes the title's field on, and 0xc00 marks the font size as static.
            ActionButton.show(title, null, 0L, TextUnitKt.getSp(14), null, 0L, null, 0L, 0, false, 0, 0, null, composer, dirty & 0xe | 0xc00, 0, 131062);
            String summary = content.summary;
            if (summary == null) {
                composer.startReplaceGroup(273434613);
            } else {
                composer.startReplaceGroup(273434614);
                long fontSize = TextUnitKt.getSp(11);
                ActionButton.show(summary, null, ReaderSettingsSheet.secondaryTextColor(composer, 0), fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            }
            composer.endReplaceGroup();
            composer.endNode();
            // The shown value is the formatter applied to the local state, so it tracks that state
            // rather than meta.
            String strInvoke = (String) content.formatter.invoke(((Number) loMutableState.getValue()).floatValue());
            long valueFontSize = TextUnitKt.getSp(13);
            FontWeight fontWeight = FontWeight.Companion.getMedium();
            ActionButton.show(strInvoke, null, ReaderSettingsSheet.primaryColor(composer, 0), valueFontSize, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
            SpacerKt.Spacer(PaddingModifier.width(colorPalette, 8.0F), composer, 0);
            // dirty >> 18 & 0xe moves trailing's field (bits 19-21) into the first field, which is
            // the flag position for the slot's own call.
            trailingSlot.invoke(composer, dirty >> 18 & 0xe);
            composer.endNode();
            // The state is read again so the Slider gets the same value the text above just
            // showed.
            float finite = ((Number) loMutableState.getValue()).floatValue();
            float min = content.min;
            float max = content.max;
            ClosedFloatingPointRange range = RangesKt.rangeTo(min, max);
            // content.steps is a short widened for Slider. 0 gives a continuous track, and n gives
            // n discrete stops between the ends.
            short steps = content.steps;
            Modifier modifier4 = SizeKt.fillMaxWidth(colorPalette, 1.0F);
            boolean stateChanged = composer.changed(loMutableState);
            Object rememberedOnChange = composer.rememberedValue();
            if (stateChanged || rememberedOnChange == empty) {
                // Rebuilt only for a new state object, which appears when the state slot above is
                // re-seeded.
                rememberedOnChange = new ReaderSettingsSetter(loMutableState, (byte) 8);
                composer.updateRememberedValue(rememberedOnChange);
            }
            Function1 onValueChange = (Function1) rememberedOnChange;
            // Rebuilt when key (32), onChange (131072) or content (256) is reported changed, or
            // when the state object is new. The finished callback therefore never holds a stale
            // key, handler or state.
            boolean invalid = keyBits == 32 | (0x70000 & dirty) == 131072 | (dirty & 0x380) == 256 | composer.changed(loMutableState);
            Object rememberedFinished = composer.rememberedValue();
            if (invalid || rememberedFinished == empty) {
                Function0 onFinished = ReaderSettingsSheet.sliderFinished(onChange, key, loMutableState);
                composer.updateRememberedValue(onFinished);
                rememberedFinished = onFinished;
            }
            // dirty >> 3 & 0x1c00 moves enabled (0xe000) into Slider's fourth field, and 0x180
            // marks the modifier as static. 384 marks the two null arguments after the finished
            // callback as defaulted.
            SliderKt.Slider(finite, onValueChange, modifier4, enabled, range, steps, (Function0) rememberedFinished, null, null, composer, dirty >> 3 & 0x1c00 | 0x180, 384);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope t = composer.endRestartGroup();
        if (t != null) {
            // defaults is passed through unchanged, so a restarted run still resolves the trailing
            // default.
            t.updateScope((c, i) -> { showSliderSetting(title, key, content, meta, enabled, onChange, trailing, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults); return Unit.INSTANCE; });
        }
    }

    /**
     * Looks up key in settings and falls back to defaultSettings when the entry is null or absent.
     * Example: with settings {brightness=0.8}, brightness returns 0.8, while contrast returns
     * defaultSettings' contrast value, or null if that map lacks it too. A stored false or 0 is
     * returned as is, because only null triggers the fallback.
     */
    public static final Object getSettingValue(String key, Map settings) {
        Object value = settings.get(key);
        return value == null ? defaultSettings.get(key) : value;
    }
}
