/*
 * Builds several Compose screens by driving an explicit Composer, plus one helper that toggles ids
 * in a selection set. Each render method opens a restart group and uses shouldExecute to decide
 * whether to run its body or skip to the group end. It then closes the group and, when a scope
 * comes back, registers a lambda that re-invokes the screen. Remembered state is read back slot by
 * slot, so every rememberedValue call and every replace group must stay in the same position
 * across compositions. The WebDAV settings screen picks one view by early return: a remote
 * browser, a dialog, or a source list. The update settings screen lays out a column of controls,
 * then may add an update dialog and download progress, which it hands to RenderUpdateInfo and
 * RenderDownloadProgress.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.SwitchKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.activity.compose.BackHandlerKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.BaseBundle;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.util.Base64;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.elroro.core.database.model.WebDavSourceEntity;
import com.sydedex.elroro.util.LocalNetworkPermissionKt;
import com.sydedex.elroro.webdav.WebDavRepository;
import com.dorvatix.data.TagWithCount;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.ProtocolException;
import java.nio.charset.Charset;
import java.security.Key;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.SizeKt;

/**
 * Static helpers: ZIP central directory parsing, keystore-backed string encryption, status line
 * parsing, text layout measurement and several composable screens. The two vz1 fields cache icons
 * built on first use.
 * Its library copies wait in PainterKtLibraryCopies.txt, and its screens that rest on classes no
 * file holds in PainterKtUnbuilt.txt.
 */
public abstract class PainterKt {
    /**
     * In selection mode a tap toggles id in the selection set and stores the new set returned by
     * SetsKt.minus or SetsKt.plus. Otherwise id is forwarded to onClick and the selection is left alone.
     */
    public static final void toggleSelection(boolean selectionMode, Function1 onClick, MutableState selection, long id) {
        // SetsKt.minus and SetsKt.plus return a new set, and that new set is written back, so the
        // set held in the state is never mutated in place. For example, with selection {1, 2}, a
        // tap on 2 stores {1} and a tap on 3 stores {1, 2, 3}. The id is boxed to Long before the
        // lookup, so the set must hold Long elements for contains to match.
        if (selectionMode) {
            selection.setValue(((Set) selection.getValue()).contains(Long.valueOf(id))
                    ? kotlin.collections.SetsKt.minus((Set) selection.getValue(), Long.valueOf(id))
                    : kotlin.collections.SetsKt.plus((Set) selection.getValue(), Long.valueOf(id)));
            return;
        }
        // Outside selection mode the id reaches onClick as a boxed Long through the generic
        // invoke.
        onClick.invoke(id);
    }

    /**
     * Composes exactly one primary view, chosen in this order: the remote browser when a source id
     * is selected, else the follow-up dialog, else the confirm dialog, else the source editor,
     * else the scaffolded list. A delete alert is layered over the list while a source is pending
     * deletion.
     */
    public static final void RenderWebDavSettings(Function0 onBack, Function2 onOpen, Composer composer, int changed) {
        Function2 openCallback = onOpen;
        Composer composerImpl = composer;
        composerImpl = composerImpl.startRestartGroup(1768452478);
        // Builds the dirty mask with three bits per parameter after bit 0. onBack occupies bits 1
        // to 3 (4 when its instance changed, 2 when not) and onOpen occupies bits 4 to 6 (32 or
        // 16); the caller's changed bits are OR-ed in.
        int dirty = (composerImpl.changedInstance(onBack) ? 4 : 2) | changed | (composerImpl.changedInstance(onOpen) ? 32 : 16);
        ScopeUpdateScope scopeUpdate;
        // The mask 0x13 keeps bit 0 and the low bit of each parameter group. The result equals 18
        // (2 | 16) only when both parameters are unchanged and bit 0 is clear, which is the one
        // case where the composer may skip. For example, a changed onBack gives 4 | 16 = 20, and
        // 20 & 0x13 = 16, so the body runs.
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // This effect is emitted on every executed pass before any branch, so its slot
            // position is the same whichever view is shown.
            LocalNetworkPermissionKt.LocalNetworkPermissionEffect(composerImpl, 0);
            // This is true when onBack's group in the mask is exactly 4, meaning its instance
            // changed. The back wrapper is then rebuilt around the new onBack; otherwise the
            // remembered wrapper is reused.
            boolean backChanged = (dirty & 0xe) == 4;
            Object backSlot = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (backChanged || backSlot == empty) {
                backSlot = new TaggedInvokeWrapper(onBack, (byte) 0);
                composerImpl.updateRememberedValue(backSlot);
            }
            // Default mask 1 marks the first argument as defaulted, so the false passed there is
            // replaced by BackHandler's own default. The remembered wrapper is the callback.
            BackHandlerKt.BackHandler(false, (Function0) backSlot, composerImpl, 0, 1);
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object scopeSlot = composerImpl.rememberedValue();
            if (scopeSlot == empty) {
                // The scope is created only on the first composition and is then read back from
                // the same slot, so list actions launched later share one scope.
                scopeSlot = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl);
                composerImpl.updateRememberedValue(scopeSlot);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeSlot;
            // Until sourcesFlow emits, sources holds the empty list passed here, so the list
            // renders empty instead of waiting.
            State sources = SnapshotStateKt.collectAsState(WebDavRepository.INSTANCE.sourcesFlow(), CollectionsKt.emptyList(), null, composerImpl, 48, 2);
            Object editingSlot = composerImpl.rememberedValue();
            if (editingSlot == empty) {
                editingSlot = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(editingSlot);
            }
            MutableState editingSource = (MutableState) editingSlot;
            // The selected source id goes through FlowsUtil.rememberSaveable with no inputs,
            // unlike the other flags, which are plain remembered mutable state. Its initializer is
            // itself remembered, so the same instance is passed on every pass.
            Object[] saveableInputs = new Object[0];
            Object selectedInitSlot = composerImpl.rememberedValue();
            if (selectedInitSlot == empty) {
                selectedInitSlot = new WebDavStateSwitch(null, null, (byte) 1);
                composerImpl.updateRememberedValue(selectedInitSlot);
            }
            MutableState selectedSourceId = (MutableState) FlowsUtil.rememberSaveable(saveableInputs, (Function0) selectedInitSlot, composerImpl);
            Object editorSlot = composerImpl.rememberedValue();
            if (editorSlot == empty) {
                editorSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(editorSlot);
            }
            MutableState showEditor = (MutableState) editorSlot;
            Object deletingSlot = composerImpl.rememberedValue();
            if (deletingSlot == empty) {
                deletingSlot = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(deletingSlot);
            }
            MutableState deletingSource = (MutableState) deletingSlot;
            Object operationSlot = composerImpl.rememberedValue();
            if (operationSlot == empty) {
                operationSlot = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(operationSlot);
            }
            MutableState operationState = (MutableState) operationSlot;
            Object confirmSlot = composerImpl.rememberedValue();
            if (confirmSlot == empty) {
                confirmSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(confirmSlot);
            }
            MutableState showConfirm = (MutableState) confirmSlot;
            Object followUpSlot = composerImpl.rememberedValue();
            if (followUpSlot == empty) {
                followUpSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(followUpSlot);
            }
            MutableState showFollowUp = (MutableState) followUpSlot;
            // The selected id is read as a Long. A non-null value replaces the whole screen with
            // the remote browser for that id, and nothing below it is composed on this pass.
            Number sourceId = (Long) selectedSourceId.getValue();
            if (sourceId != null) {
                // Each branch opens a replace group with its own key (1899715444 here, 1899715443
                // when nothing is selected). This keeps the slots remembered inside one branch
                // from being read by the other branch on a later pass.
                composerImpl.startReplaceGroup(1899715444);
                long id = sourceId.longValue();
                // The close action is rebuilt when the selectedSourceId holder changes identity,
                // so it is always built from the current holder.
                boolean selectionChanged = composerImpl.changed(selectedSourceId);
                Object closeSlot = composerImpl.rememberedValue();
                if (selectionChanged || closeSlot == empty) {
                    closeSlot = new StateResetAction(selectedSourceId, (byte) 17);
                    composerImpl.updateRememberedValue(closeSlot);
                }
                Function0 onClose = (Function0) closeSlot;
                // With no onOpen, a remembered WebDavStateSwitch callback is passed to the browser, while onOpen
                // itself stays null for the restart lambda.
                if (onOpen == null) {
                    composerImpl.startReplaceGroup(-1059874447);
                    Object fallbackSlot = composerImpl.rememberedValue();
                    if (fallbackSlot == empty) {
                        fallbackSlot = new WebDavStateSwitch(null, null, (byte) 2);
                        composerImpl.updateRememberedValue(fallbackSlot);
                    }
                    openCallback = (Function2) fallbackSlot;
                    composerImpl.endReplaceGroup();
                } else {
                    // The empty group with its own key keeps the slot table shaped the same
                    // whether or not the fallback branch ran.
                    composerImpl.startReplaceGroup(-726926593);
                    composerImpl.endReplaceGroup();
                }
                boolean selectionChanged2 = composerImpl.changed(selectedSourceId);
                Object promptSlot = composerImpl.rememberedValue();
                if (selectionChanged2 || promptSlot == empty) {
                    // This action is built from selectedSourceId and showConfirm and is rebuilt
                    // when selectedSourceId changes identity. It is passed to the browser as its
                    // last callback.
                    promptSlot = new WebDavStateSwitch(selectedSourceId, showConfirm, (byte) 8);
                    composerImpl.updateRememberedValue(promptSlot);
                }
                WebDavBrowseKt.BrowseRemoteScreen(id, (Action) onClose, openCallback, (Action) promptSlot, composerImpl, 0);
                composerImpl.endReplaceGroup();
                // This branch returns early, so it must close its replace group and the restart
                // group itself and register the restart before returning; the endRestartGroup at
                // the bottom is never reached from here.
                scopeUpdate = composerImpl.endRestartGroup();
                if (scopeUpdate != null) {
                    // The restart is given the caller's original changed value, not dirty, so the
                    // next run recomputes change bits from scratch.
                    scopeUpdate.updateScope(new WebDavSettingsRestart(onBack, onOpen, changed));
                    return;
                }
                return;
            }
            composerImpl.startReplaceGroup(1899715443);
            composerImpl.endReplaceGroup();
            // This is reached only when no source is selected. If several flags are true at once,
            // the follow-up dialog wins over the confirm dialog and the editor.
            if ((Boolean) showFollowUp.getValue()) {
                composerImpl.startReplaceGroup(1899947758);
                Object dismissSlot = composerImpl.rememberedValue();
                if (dismissSlot == empty) {
                    dismissSlot = new StateResetAction(showFollowUp, (byte) 11);
                    composerImpl.updateRememberedValue(dismissSlot);
                }
                // onOpen's three change bits (mask 0x70) are copied straight across, because
                // onOpen is the second parameter both here and in DownloadDialogHost. The 6 fills
                // the first group for the remembered dismiss action. With onOpen unchanged, dirty
                // & 0x70 is 16, so the flags are 22.
                DownloadUiUtils.DownloadDialogHost((Action) dismissSlot, onOpen, composerImpl,
                        dirty & 0x70 | 6);
                composerImpl.endReplaceGroup();
                // Same close-and-return pattern as the browser branch, so the trailing
                // endRestartGroup is not run twice.
                scopeUpdate = composerImpl.endRestartGroup();
                if (scopeUpdate != null) {
                    scopeUpdate.updateScope(new WebDavSettingsRestart(onBack, onOpen, changed));
                    return;
                }
                return;
            }
            composerImpl.startReplaceGroup(1900061156);
            composerImpl.endReplaceGroup();
            if ((Boolean) showConfirm.getValue()) {
                composerImpl.startReplaceGroup(1900089924);
                Object dismissSlot = composerImpl.rememberedValue();
                if (dismissSlot == empty) {
                    dismissSlot = new StateResetAction(showConfirm, (byte) 12);
                    composerImpl.updateRememberedValue(dismissSlot);
                }
                Function0 onDismiss = (Function0) dismissSlot;
                Object acceptSlot = composerImpl.rememberedValue();
                if (acceptSlot == empty) {
                    // The accept action receives both showConfirm and showFollowUp, the two flags
                    // that decide between this dialog and the follow-up dialog checked before it.
                    acceptSlot = new WebDavStateSwitch(showConfirm, showFollowUp, (byte) 9);
                    composerImpl.updateRememberedValue(acceptSlot);
                }
                // 54 is 6 | 48, the value 6 in each of the first two parameter groups (bits 1 to 3
                // and 4 to 6), one per remembered callback.
                WebDavConfirmDialogKt.WebDavConfirmDialog(onDismiss, (Function0) acceptSlot, composerImpl, 54);
                composerImpl.endReplaceGroup();
                // Same early close-and-return as above.
                scopeUpdate = composerImpl.endRestartGroup();
                if (scopeUpdate != null) {
                    scopeUpdate.updateScope(new WebDavSettingsRestart(onBack, onOpen, changed));
                    return;
                }
                return;
            }
            composerImpl.startReplaceGroup(1900243684);
            composerImpl.endReplaceGroup();
            if ((Boolean) showEditor.getValue()) {
                composerImpl.startReplaceGroup(1900273134);
                Object dismissSlot = composerImpl.rememberedValue();
                if (dismissSlot == empty) {
                    // The dismiss and save actions are built from the same two states and differ
                    // only in their tag byte. Each has its own slot, and both are created once.
                    dismissSlot = new WebDavStateSwitch(showEditor, editingSource, (byte) 10);
                    composerImpl.updateRememberedValue(dismissSlot);
                }
                Function0 onDismiss = (Function0) dismissSlot;
                Object savedSlot = composerImpl.rememberedValue();
                if (savedSlot == empty) {
                    savedSlot = new WebDavStateSwitch(showEditor, editingSource, (byte) 11);
                    composerImpl.updateRememberedValue(savedSlot);
                }
                // The editor receives whatever entity editingSource holds, which is null until
                // something sets it. The flags add 0x36 for the two callbacks to the entity's
                // stability value shifted left by 6.
                WebDavSourceDialogKt.WebDavSourceDialog(onDismiss, (Function0) savedSlot,
                        (WebDavSourceEntity) editingSource.getValue(), composerImpl,
                        WebDavSourceEntity.$stable << 6 | 0x36);
                composerImpl.endReplaceGroup();
                // Same early close-and-return as above.
                scopeUpdate = composerImpl.endRestartGroup();
                if (scopeUpdate != null) {
                    scopeUpdate.updateScope(new WebDavSettingsRestart(onBack, onOpen, changed));
                    return;
                }
                return;
            }
            composerImpl.startReplaceGroup(1900509540);
            composerImpl.endReplaceGroup();
            // Only the list view reaches here. The top bar gets onBack and the three flags tested
            // above, and the source list gets the scope, the collected sources, the context and
            // the remaining states.
            LibraryUi.Scaffold(WebDavSettingsUi.topBar(onBack, showFollowUp, showConfirm, showEditor),
                    WebDavSettingsUi.sourceList(coroutineScope, sources, selectedSourceId, operationState,
                            editingSource, showEditor, deletingSource, context),
                    composerImpl, 0);
            // The delete alert is composed after the scaffold on the same pass whenever
            // deletingSource holds an entity. Once deletingSource is null again, only an empty
            // group is emitted.
            WebDavSourceEntity sourceToDelete = (WebDavSourceEntity) deletingSource.getValue();
            if (sourceToDelete == null) {
                composerImpl.startReplaceGroup(1909800022);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1909800023);
                Object dismissSlot = composerImpl.rememberedValue();
                if (dismissSlot == empty) {
                    dismissSlot = new StateResetAction(deletingSource, (byte) 17);
                    composerImpl.updateRememberedValue(dismissSlot);
                }
                // The delete and cancel buttons both receive deletingSource; the delete button
                // also receives the entity, the scope and the context. The two content lambdas are
                // remembered under fixed keys, and the second one captures the entity.
                LibraryUi.AlertDialog((Function0) dismissSlot, WebDavSettingsUi.deleteButton(sourceToDelete, deletingSource, coroutineScope,
                        context),
                        WebDavSettingsUi.cancelButton(deletingSource),
                        ComposableLambdaKt.rememberComposableLambda(-1793398253, true, new WebDavDialogContent((byte) 28), composerImpl, 54),
                        ComposableLambdaKt.rememberComposableLambda(1227369814, true, new WebDavSourceAction(sourceToDelete, (byte) 2), composerImpl, 54),
                        composerImpl, 0);
                composerImpl.endReplaceGroup();
            }
        } else {
            // Skipping leaves every remembered slot and emitted node from the previous pass in
            // place.
            composerImpl.skipToGroupEnd();
        }
        // This is the normal exit for the list view and for the skip path. The early-return
        // branches above never reach it.
        scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate == null) {
            return;
        }
        scopeUpdate.updateScope(new WebDavSettingsRestart(onBack, onOpen, changed));
    }

    /**
     * Every startReusableNode that opens a layout node must be closed by endNode, and every
     * startReplaceGroup branch group by endReplaceGroup, in the same order; a missing or extra
     * close shifts every later slot. The "manga_reader" preference values are read on the first
     * composition only, with auto check defaulting to true and the interval to 7 days.
     */
    public static final void RenderUpdateSettings(Function0 onBack, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl = composerImpl.startRestartGroup(1662299087);
        // No parameters are compared, so only bit 0 of changed is passed. The restart at the end
        // sets that bit, so a restarted call passes true as the first argument.
        int forceFlag = changed & 1;
        if (composerImpl.shouldExecute(forceFlag != 0, forceFlag)) {
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object scopeSlot = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (scopeSlot == empty) {
                scopeSlot = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl);
                composerImpl.updateRememberedValue(scopeSlot);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeSlot;
            Object checkingSlot = composerImpl.rememberedValue();
            if (checkingSlot == empty) {
                checkingSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(checkingSlot);
            }
            MutableState checking = (MutableState) checkingSlot;
            Object updateInfoSlot = composerImpl.rememberedValue();
            if (updateInfoSlot == empty) {
                updateInfoSlot = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(updateInfoSlot);
            }
            MutableState updateInfo = (MutableState) updateInfoSlot;
            Object messageSlot = composerImpl.rememberedValue();
            if (messageSlot == empty) {
                messageSlot = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(messageSlot);
            }
            MutableState statusMessage = (MutableState) messageSlot;
            Object progressDialogSlot = composerImpl.rememberedValue();
            if (progressDialogSlot == empty) {
                progressDialogSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(progressDialogSlot);
            }
            MutableState showProgressDialog = (MutableState) progressDialogSlot;
            Object autoCheckSlot = composerImpl.rememberedValue();
            if (autoCheckSlot == empty) {
                // The 0 passed with the file name is Context.MODE_PRIVATE.
                autoCheckSlot = SnapshotStateKt.mutableStateOf(context.getSharedPreferences("manga_reader", 0)
                        .getBoolean("update_auto_check", true), SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(autoCheckSlot);
            }
            MutableState autoCheck = (MutableState) autoCheckSlot;
            Object intervalSlot = composerImpl.rememberedValue();
            if (intervalSlot == empty) {
                intervalSlot = SnapshotStateKt.mutableStateOf(context.getSharedPreferences("manga_reader", 0)
                        .getInt("update_interval_days", 7), SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(intervalSlot);
            }
            MutableState intervalDays = (MutableState) intervalSlot;
            Modifier modifierBase = Modifier.Companion;
            Modifier columnModifier = SizeKt.fillMaxWidth(modifierBase, 1.0F);
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment, composerImpl, 48);
            int hashCode = composerImpl.getCompoundKeyHash();
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializedColumn = ComposedModifierKt.materializeModifier(composerImpl, columnModifier);
            // This node constructor, together with the measure-policy, locals, key-hash and
            // modifier setters fetched just below, is reused for every row and box this method
            // emits.
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            // getInserting is true while inserting, in which case createNode creates the node;
            // otherwise useNode reuses the existing one.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            // The order is measure policy, composition locals, key hash, then modifier, and every
            // node block below repeats it exactly.
            NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composerImpl, setLocalMap, localMap);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The compound key hash is reapplied only on insert or when the remembered hash
            // differs, so an unchanged node skips that update.
            if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), hashCode)) {
                NodeUpdater.updateKeyHash(hashCode, composerImpl, hashCode, setCompositeKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composerImpl, setModifier, materializedColumn);
            SpacerDividerKt.SpacerDivider(PaddingModifier.paddingSymmetric(modifierBase, 0.0F, 8.0F, 1), 0.0F, 0L, 6, composerImpl, 6);
            TextStyle titleStyle = composerImpl.consume(TypographyKt.getLocalTypography()).getTitleMedium();
            // The title takes the theme's titleMedium style with a semi-bold weight override.
            ActionButton.Text("检查更新", null, 0L, 0L, FontWeight.Companion.getSemiBold(), 0L, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 196614, 0,
                    65502);
            SpacerKt.Spacer(PaddingModifier.height(modifierBase, 8.0F), composerImpl, 0);
            // Only the scope and the context are compared. The three states the action also
            // receives are remembered holders created above, so the action is not rebuilt for
            // them.
            boolean checkChanged = composerImpl.changedInstance(coroutineScope) | composerImpl.changedInstance(context);
            Object checkSlot = composerImpl.rememberedValue();
            if (checkChanged || checkSlot == empty) {
                checkSlot = UpdatePage.checkAction(coroutineScope, checking, statusMessage, context, updateInfo);
                composerImpl.updateRememberedValue(checkSlot);
            }
            // Enabled is the negation of checking, so the button is disabled while checking is
            // true. Its label lambda is built from the same flag.
            ButtonKt.Button((Function0) checkSlot, null, !(Boolean) checking.getValue(), null, null, null, null, null, null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(400682409, true, new StatusPanelLambda(checking, (byte) 13), composerImpl, 54), composerImpl, 805306368, 506);
            // A null message emits nothing, but it still opens an empty group with its own key so
            // later slots keep their positions.
            String message = (String) statusMessage.getValue();
            if (message == null) {
                composerImpl.startReplaceGroup(1682052404);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1682052405);
                SpacerKt.Spacer(PaddingModifier.height(modifierBase, 4.0F), composerImpl, 0);
                // Message text is drawn at 13 sp in the color scheme's onSurfaceVariant color.
                long messageFontSize = TextUnitKt.getSp(13);
                ActionButton.Text(message, null, ColorSchemeRoles.onSurfaceVariant(composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), messageFontSize, null, 0L, null, 0L, 0, false,
                        0, 0, null, composerImpl, 3072, 0, 131058);
                composerImpl.endReplaceGroup();
            }
            SpacerKt.Spacer(PaddingModifier.height(modifierBase, 8.0F), composerImpl, 0);
            Modifier autoCheckRowModifier = SizeKt.fillMaxWidth(modifierBase, 1.0F);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            Arrangement.Horizontal rowArrangement = Arrangement.INSTANCE.getStart();
            MeasurePolicy autoCheckRowPolicy = RowKt.rowMeasurePolicy(rowArrangement, verticalAlignment, composerImpl, 48);
            int autoCheckHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap autoCheckLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializedAutoCheckRow = ComposedModifierKt.materializeModifier(composerImpl, autoCheckRowModifier);
            // The auto-check row is its own node, closed by the endNode right after the switch and
            // before the interval row is considered.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, autoCheckRowPolicy);
            NodeUpdater.set(composerImpl, setLocalMap, autoCheckLocalMap);
            if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), autoCheckHash)) {
                NodeUpdater.updateKeyHash(autoCheckHash, composerImpl, autoCheckHash, setCompositeKeyHash);
            }
            NodeUpdater.set(composerImpl, setModifier, materializedAutoCheckRow);
            long labelFontSize = TextUnitKt.getSp(14);
            // Weight 1 with fill set to true lets the label take all the width the switch does not
            // use.
            ActionButton.Text("自动检查", RowScopeInstance.INSTANCE.weight(modifierBase, 1.0F, true), 0L, labelFontSize, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 3078, 0, 131060);
            boolean autoCheckValue = (Boolean) autoCheck.getValue();
            boolean contextChanged = composerImpl.changedInstance(context);
            Object autoCheckToggleSlot = composerImpl.rememberedValue();
            // The switch shows the autoCheck value read on this pass and reports changes through
            // the remembered toggle, which is rebuilt only when the context changes.
            if (contextChanged || autoCheckToggleSlot == empty) {
                autoCheckToggleSlot = UpdatePage.autoCheckToggle(autoCheck, context);
                composerImpl.updateRememberedValue(autoCheckToggleSlot);
            }
            SwitchKt.Switch(autoCheckValue, (Function1) autoCheckToggleSlot, null, null, false, null, null, composerImpl, 0, 124);
            composerImpl.endNode();
            // The interval row exists only while autoCheck is true. Because menuExpanded is
            // remembered inside this group, switching auto check off and on drops that slot, so
            // the menu starts closed again.
            if ((Boolean) autoCheck.getValue()) {
                composerImpl.startReplaceGroup(1682750246);
                Modifier intervalRowModifier = SizeKt.fillMaxWidth(modifierBase, 1.0F);
                MeasurePolicy intervalRowPolicy = RowKt.rowMeasurePolicy(rowArrangement, verticalAlignment, composerImpl, 48);
                int intervalHash = composerImpl.getCompoundKeyHash();
                CompositionLocalMap intervalLocalMap = composerImpl.getCurrentCompositionLocalMap();
                Modifier materializedIntervalRow = ComposedModifierKt.materializeModifier(composerImpl, intervalRowModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeConstructor);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, setMeasurePolicy, intervalRowPolicy);
                NodeUpdater.set(composerImpl, setLocalMap, intervalLocalMap);
                if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), intervalHash)) {
                    NodeUpdater.updateKeyHash(intervalHash, composerImpl, intervalHash, setCompositeKeyHash);
                }
                NodeUpdater.set(composerImpl, setModifier, materializedIntervalRow);
                long intervalFontSize = TextUnitKt.getSp(14);
                ActionButton.Text("检查间隔（天）", RowScopeInstance.INSTANCE.weight(modifierBase, 1.0F, true), 0L, intervalFontSize, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composerImpl, 3078, 0, 131060);
                // The offered choices are 1, 3, 7, 14 and 30 days, and the stored default of 7 is
                // among them. The list is rebuilt on every pass rather than remembered.
                List intervalOptions = CollectionsKt.listOf(new Integer[]{1, 3, 7, 14, 30});
                Object expandedSlot = composerImpl.rememberedValue();
                if (expandedSlot == empty) {
                    expandedSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                    composerImpl.updateRememberedValue(expandedSlot);
                }
                MutableState menuExpanded = (MutableState) expandedSlot;
                // The box sits inside the interval row and holds the button and the menu. It is
                // closed by the first of the two endNode calls below.
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                int boxHash = composerImpl.getCompoundKeyHash();
                CompositionLocalMap boxLocalMap = composerImpl.getCurrentCompositionLocalMap();
                Modifier materializedBox = ComposedModifierKt.materializeModifier(composerImpl, modifierBase);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeConstructor);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, setMeasurePolicy, boxPolicy);
                NodeUpdater.set(composerImpl, setLocalMap, boxLocalMap);
                if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), boxHash)) {
                    NodeUpdater.updateKeyHash(boxHash, composerImpl, boxHash, setCompositeKeyHash);
                }
                NodeUpdater.set(composerImpl, setModifier, materializedBox);
                Object openMenuSlot = composerImpl.rememberedValue();
                if (openMenuSlot == empty) {
                    // The open and close setters are separate remembered slots, each created once.
                    openMenuSlot = UpdatePage.setter(menuExpanded, Boolean.TRUE);
                    composerImpl.updateRememberedValue(openMenuSlot);
                }
                ButtonKt.TextButton((Function0) openMenuSlot, null, false, null, null, null, null, null, null,
                        (Function3) ComposableLambdaKt.rememberComposableLambda(538241559, true, new StatusPanelLambda(intervalDays, (byte) 14), composerImpl, 54), composerImpl, 805306374, 510);
                boolean expanded = (Boolean) menuExpanded.getValue();
                Object closeMenuSlot = composerImpl.rememberedValue();
                if (closeMenuSlot == empty) {
                    closeMenuSlot = UpdatePage.setter(menuExpanded, Boolean.FALSE);
                    composerImpl.updateRememberedValue(closeMenuSlot);
                }
                UpdatePage.IntervalMenu(expanded, (Function0) closeMenuSlot, intervalOptions, context, intervalDays, menuExpanded, composerImpl, 48);
                // The first endNode closes the box and the second closes the interval row; the
                // column stays open until after this group.
                composerImpl.endNode();
                composerImpl.endNode();
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1683860201);
                composerImpl.endReplaceGroup();
            }
            // This closes the column opened at the top. The update dialog, progress row and
            // progress dialog below are therefore emitted after the column, at the caller's level.
            composerImpl.endNode();
            // A non-null update info shows the info dialog. Its dismiss action is built from
            // updateInfo and null, and once updateInfo is null again this branch emits only an
            // empty group.
            DownloadInfo availableUpdate = (DownloadInfo) updateInfo.getValue();
            if (availableUpdate == null) {
                composerImpl.startReplaceGroup(582429032);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(582429033);
                // The download action is rebuilt when the context or the info instance changes, so
                // it is always built from the current info.
                boolean downloadChanged = composerImpl.changedInstance(context) | composerImpl.changedInstance(availableUpdate);
                Object downloadSlot = composerImpl.rememberedValue();
                if (downloadChanged || downloadSlot == empty) {
                    downloadSlot = UpdatePage.downloadAction(context, availableUpdate, updateInfo, showProgressDialog);
                    composerImpl.updateRememberedValue(downloadSlot);
                }
                Function0 onDownload = (Function0) downloadSlot;
                Object dismissSlot = composerImpl.rememberedValue();
                if (dismissSlot == empty) {
                    dismissSlot = UpdatePage.setter(updateInfo, null);
                    composerImpl.updateRememberedValue(dismissSlot);
                }
                // 384 is 6 shifted left by 6, which marks the third argument (the remembered
                // dismiss action) in bits 7 to 9.
                RenderUpdateInfo(availableUpdate, onDownload, (Function0) dismissSlot, composerImpl, 384);
                composerImpl.endReplaceGroup();
            }
            // The state is collected from DownloadHolder.state on every executed pass, so the
            // progress UI follows it without owning it.
            State downloadState = SnapshotStateKt.collectAsState(DownloadHolder.state, EmptyCoroutineContext.INSTANCE, composerImpl, 0, 1);
            // The inline progress row appears only while downloading and only when the progress
            // dialog is hidden, so the two never show at the same time.
            if (((DownloadState) downloadState.getValue()).status == DownloadStatus.DOWNLOADING
                    && !(Boolean) showProgressDialog.getValue()) {
                composerImpl.startReplaceGroup(582918957);
                SpacerKt.Spacer(PaddingModifier.height(modifierBase, 8.0F), composerImpl, 0);
                Modifier progressRowModifier = SizeKt.fillMaxWidth(modifierBase, 1.0F);
                // SpaceBetween pushes the text and the button to opposite ends of the full-width
                // row.
                MeasurePolicy progressRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), verticalAlignment, composerImpl, 54);
                int progressHash = composerImpl.getCompoundKeyHash();
                CompositionLocalMap progressLocalMap = composerImpl.getCurrentCompositionLocalMap();
                Modifier materializedProgressRow = ComposedModifierKt.materializeModifier(composerImpl, progressRowModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeConstructor);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, setMeasurePolicy, progressRowPolicy);
                NodeUpdater.set(composerImpl, setLocalMap, progressLocalMap);
                if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), progressHash)) {
                    NodeUpdater.updateKeyHash(progressHash, composerImpl, progressHash, setCompositeKeyHash);
                }
                NodeUpdater.set(composerImpl, setModifier, materializedProgressRow);
                // progress is multiplied by 100 and truncated by the int cast. For example, 0.456
                // becomes 45.6, then 45, and is shown as 45%.
                String progressText = "正在下载更新 " + (int) (((DownloadState) downloadState.getValue()).progress * 100.0F) + "%";
                long progressFontSize = TextUnitKt.getSp(13);
                ActionButton.Text(progressText, null, ColorSchemeRoles.primary(composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), progressFontSize, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composerImpl, 3072, 0, 131058);
                SpacerKt.Spacer(PaddingModifier.width(modifierBase, 8.0F), composerImpl, 0);
                Object showDialogSlot = composerImpl.rememberedValue();
                if (showDialogSlot == empty) {
                    showDialogSlot = UpdatePage.setter(showProgressDialog, Boolean.TRUE);
                    composerImpl.updateRememberedValue(showDialogSlot);
                }
                ButtonKt.TextButton((Function0) showDialogSlot, null, false, null, null, null, null, null, null,
                        (Function3) ComposableLambdaKt.rememberComposableLambda(-1431655766, true, new MenuItemRenderer((byte) 20), composerImpl, 54), composerImpl, 805306374, 510);
                composerImpl.endNode();
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(583447507);
                composerImpl.endReplaceGroup();
            }
            // The dialog needs both the flag and a status other than IDLE. Once the status is
            // IDLE, the dialog is not shown even if the flag is still true.
            if ((Boolean) showProgressDialog.getValue()
                    && ((DownloadState) downloadState.getValue()).status != DownloadStatus.IDLE) {
                composerImpl.startReplaceGroup(583541220);
                DownloadState currentProgress = (DownloadState) downloadState.getValue();
                Object hideSlot = composerImpl.rememberedValue();
                if (hideSlot == empty) {
                    hideSlot = UpdatePage.setter(showProgressDialog, Boolean.FALSE);
                    composerImpl.updateRememberedValue(hideSlot);
                }
                Function0 onHide = (Function0) hideSlot;
                boolean installContextChanged = composerImpl.changedInstance(context);
                Object installSlot = composerImpl.rememberedValue();
                if (installContextChanged || installSlot == empty) {
                    installSlot = UpdatePage.installAction(context);
                    composerImpl.updateRememberedValue(installSlot);
                }
                Function1 onInstall = (Function1) installSlot;
                // onHide and onClose come from the same setter call with false but occupy separate
                // slots, one for each dialog callback.
                Object closeSlot = composerImpl.rememberedValue();
                if (closeSlot == empty) {
                    closeSlot = UpdatePage.setter(showProgressDialog, Boolean.FALSE);
                    composerImpl.updateRememberedValue(closeSlot);
                }
                // 3120 is 2048 | 1024 | 32 | 16. It puts the value 6 in the groups of the second
                // and fourth arguments (bits 4 to 6 and 10 to 12), which are both remembered
                // setters.
                RenderDownloadProgress(currentProgress, onHide, onInstall, (Function0) closeSlot, composerImpl, 3120);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(583832403);
                composerImpl.endReplaceGroup();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            // updateChangedFlags on changed | 1 keeps bit 0 set, so the restarted call passes true
            // to shouldExecute.
            scopeUpdate.updateScope((c, i) -> { RenderUpdateSettings(onBack, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Shows the update info card in a dialog. onDismiss serves both as the dialog's dismiss
     * callback and as the card's own argument.
     */
    public static final void RenderUpdateInfo(DownloadInfo info, Function0 onDownload, Function0 onDismiss, Composer composer,
            int changed) {
        Composer composerImpl = composer;
        composerImpl = composerImpl.startRestartGroup(1649933316);
        // Only info (bits 1 to 3, compared by equality) and onDownload (bits 4 to 6, compared by
        // instance) are checked here. The group for onDismiss, bits 7 to 9, comes only from the
        // caller's changed.
        int dirty = (composerImpl.changed(info) ? 4 : 2) | changed | (composerImpl.changedInstance(onDownload) ? 32 : 16);
        // 0x93 keeps bit 0, the low bit of each of the first two groups, and bit 7. With the
        // caller's 384 and both checked values unchanged, dirty is 2 | 16 | 384 = 402, and 402 &
        // 0x93 = 146, so the composer may skip.
        if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // 390 is 6 for onDismiss plus 384 for the content lambda. Default mask 2 leaves the
            // second argument, passed as null, at Dialog's default.
            AndroidDialog_androidKt.Dialog(onDismiss, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-836664293, true,
                    (Function2<Composer, Integer, Unit>) (c, i) -> { UpdatePage.UpdateInfoCard(info, onDismiss, onDownload, c, 0); return Unit.INSTANCE; },
                    composerImpl, 54), composerImpl, 390, 2);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope((c, i) -> { RenderUpdateInfo(info, onDownload, onDismiss, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Shows the download progress card in a dialog and runs a disposable effect keyed on whether a
     * download is running.
     */
    public static final void RenderDownloadProgress(DownloadState progress, Function0 onDismiss, Function1 onInstall,
            Function0 onClose, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl = composerImpl.startRestartGroup(-1649460135);
        // progress takes bits 1 to 3 and onInstall takes bits 7 to 9. onDismiss and onClose are
        // not compared, so their groups come only from changed.
        int dirty = changed | (composerImpl.changed(progress) ? 4 : 2) | (composerImpl.changedInstance(onInstall) ? 256 : 128);
        boolean downloading = false;
        // With the caller's 3120 and nothing changed, dirty is 3120 | 2 | 128 = 3250, and 3250 &
        // 0x493 = 1170, so the composer may skip. A changed progress gives 3120 | 4 | 128 = 3252,
        // which masks to 1168, so the body runs.
        if (composerImpl.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            View view = composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalView());
            DownloadStatus status = progress.status;
            // All three flags are read from the single status value, so at most one of done,
            // failed and downloading is true.
            boolean done = status == DownloadStatus.DONE;
            boolean failed = status == DownloadStatus.FAILED;
            if (status == DownloadStatus.DOWNLOADING) {
                downloading = true;
            }
            DownloadInfo info = progress.info;
            Boolean effectKey = downloading;
            // A Java lambda can capture only effectively final locals. downloading is reassigned
            // above, so the dialog content captures this copy instead.
            boolean showsProgress = downloading;
            // The effect is keyed on downloading and rebuilt when the view changes; the effect
            // receives both.
            boolean keepScreenChanged = composerImpl.changed(downloading) | composerImpl.changedInstance(view);
            Object keepScreenSlot = composerImpl.rememberedValue();
            if (keepScreenChanged || keepScreenSlot == Composer.Companion.getEmpty()) {
                // The effect receives the current view and flag, and its callback is rebuilt only
                // when one of them changes.
                keepScreenSlot = UpdatePage.keepScreenOn(view, downloading);
                composerImpl.updateRememberedValue(keepScreenSlot);
            }
            EffectsKt.DisposableEffect(effectKey, (Function1) keepScreenSlot, composerImpl, 0);
            // The card gets the flags derived above, the download info, the context and all three
            // callbacks. The context is read from its composition local once per executed pass.
            AndroidDialog_androidKt.Dialog(onDismiss, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1162970974, true,
                    (Function2<Composer, Integer, Unit>) (c, i) -> { UpdatePage.DownloadProgressCard(showsProgress, progress, done, onInstall, info, context,
                            failed, onClose, onDismiss, c, 0); return Unit.INSTANCE; },
                    composerImpl, 54), composerImpl, 390, 2);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart reruns with the same four arguments and with bit 0 forced through
            // updateChangedFlags.
            scopeUpdate.updateScope((c, i) -> { RenderDownloadProgress(progress, onDismiss, onInstall, onClose, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }
}
