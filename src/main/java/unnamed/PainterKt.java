package unnamed;

import androidx.compose.runtime.Composer;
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
     * e62.F or e62.L. Otherwise id is forwarded to onClick and the selection is left alone.
     */
    public static final void toggleSelection(boolean selectionMode, Function1 onClick, MutableState selection, long id) {
        if (selectionMode) {
            selection.setValue(((Set) selection.getValue()).contains(Long.valueOf(id))
                    ? kotlin.collections.SetsKt.minus((Set) selection.getValue(), Long.valueOf(id))
                    : kotlin.collections.SetsKt.plus((Set) selection.getValue(), Long.valueOf(id)));
            return;
        }
        onClick.invoke(id);
    }

    /**
     * Shows at most one screen, in this priority: the browser for a selected source, the follow-up
     * screen, the confirm dialog, the source editor, and finally the source list with an optional
     * delete dialog. Each early branch registers its own restart lambda and returns.
     */
    public static final void RenderWebDavSettings(Function0 onBack, Function2 onOpen, Composer composer, int changed) {
        Function2 openCallback = onOpen;
        Composer composerImpl = (Composer) composer;
        composerImpl = composerImpl.startRestartGroup(1768452478);
        int dirty = (composerImpl.changedInstance(onBack) ? 4 : 2) | changed | (composerImpl.changedInstance(onOpen) ? 32 : 16);
        ScopeUpdateScope scopeUpdate;
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            LocalNetworkPermissionKt.LocalNetworkPermissionEffect(composerImpl, 0);
            boolean backChanged = (dirty & 0xe) == 4;
            Object backSlot = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (backChanged || backSlot == empty) {
                backSlot = new TaggedInvokeWrapper(onBack, (byte) 0);
                composerImpl.updateRememberedValue(backSlot);
            }
            BackHandlerKt.BackHandler(false, (Function0) backSlot, composerImpl, 0, 1);
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object scopeSlot = composerImpl.rememberedValue();
            if (scopeSlot == empty) {
                scopeSlot = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl);
                composerImpl.updateRememberedValue(scopeSlot);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeSlot;
            State sources = SnapshotStateKt.collectAsState(WebDavRepository.INSTANCE.sourcesFlow(), CollectionsKt.emptyList(), null, composerImpl, 48, 2);
            Object editingSlot = composerImpl.rememberedValue();
            if (editingSlot == empty) {
                editingSlot = StateWriter.F(null);
                composerImpl.updateRememberedValue(editingSlot);
            }
            MutableState editingSource = (MutableState) editingSlot;
            Object[] saveableInputs = new Object[0];
            Object selectedInitSlot = composerImpl.rememberedValue();
            if (selectedInitSlot == empty) {
                selectedInitSlot = new WebDavStateSwitch(null, null, (byte) 1);
                composerImpl.updateRememberedValue(selectedInitSlot);
            }
            MutableState selectedSourceId = (MutableState) FlowsUtil.rememberSaveable(saveableInputs, (Function0) selectedInitSlot, composerImpl);
            Object editorSlot = composerImpl.rememberedValue();
            if (editorSlot == empty) {
                editorSlot = StateWriter.F(Boolean.FALSE);
                composerImpl.updateRememberedValue(editorSlot);
            }
            MutableState showEditor = (MutableState) editorSlot;
            Object deletingSlot = composerImpl.rememberedValue();
            if (deletingSlot == empty) {
                deletingSlot = StateWriter.F(null);
                composerImpl.updateRememberedValue(deletingSlot);
            }
            MutableState deletingSource = (MutableState) deletingSlot;
            Object operationSlot = composerImpl.rememberedValue();
            if (operationSlot == empty) {
                operationSlot = StateWriter.F(null);
                composerImpl.updateRememberedValue(operationSlot);
            }
            MutableState operationState = (MutableState) operationSlot;
            Object confirmSlot = composerImpl.rememberedValue();
            if (confirmSlot == empty) {
                confirmSlot = StateWriter.F(Boolean.FALSE);
                composerImpl.updateRememberedValue(confirmSlot);
            }
            MutableState showConfirm = (MutableState) confirmSlot;
            Object followUpSlot = composerImpl.rememberedValue();
            if (followUpSlot == empty) {
                followUpSlot = StateWriter.F(Boolean.FALSE);
                composerImpl.updateRememberedValue(followUpSlot);
            }
            MutableState showFollowUp = (MutableState) followUpSlot;
            Number sourceId = (Long) selectedSourceId.getValue();
            if (sourceId != null) {
                composerImpl.startReplaceGroup(1899715444);
                long id = sourceId.longValue();
                boolean selectionChanged = composerImpl.changed(selectedSourceId);
                Object closeSlot = composerImpl.rememberedValue();
                if (selectionChanged || closeSlot == empty) {
                    closeSlot = new StateResetAction(selectedSourceId, (byte) 17);
                    composerImpl.updateRememberedValue(closeSlot);
                }
                Function0 onClose = (Function0) closeSlot;
                // With no onOpen, a remembered yi6 callback is passed to the browser, while onOpen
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
                    composerImpl.startReplaceGroup(-726926593);
                    composerImpl.endReplaceGroup();
                }
                boolean selectionChanged2 = composerImpl.changed(selectedSourceId);
                Object promptSlot = composerImpl.rememberedValue();
                if (selectionChanged2 || promptSlot == empty) {
                    promptSlot = new WebDavStateSwitch(selectedSourceId, showConfirm, (byte) 8);
                    composerImpl.updateRememberedValue(promptSlot);
                }
                WebDavBrowseKt.BrowseRemoteScreen(id, (Action) onClose, openCallback, (Action) promptSlot, composerImpl, 0);
                composerImpl.endReplaceGroup();
                scopeUpdate = composerImpl.endRestartGroup();
                if (scopeUpdate != null) {
                    scopeUpdate.updateScope(new WebDavSettingsRestart(onBack, onOpen, changed));
                    return;
                }
                return;
            }
            composerImpl.startReplaceGroup(1899715443);
            composerImpl.endReplaceGroup();
            if ((Boolean) showFollowUp.getValue()) {
                composerImpl.startReplaceGroup(1899947758);
                Object dismissSlot = composerImpl.rememberedValue();
                if (dismissSlot == empty) {
                    dismissSlot = new StateResetAction(showFollowUp, (byte) 11);
                    composerImpl.updateRememberedValue(dismissSlot);
                }
                DownloadUiUtils.DownloadDialogHost((Action) dismissSlot, onOpen, composerImpl,
                        dirty & 0x70 | 6);
                composerImpl.endReplaceGroup();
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
                    acceptSlot = new WebDavStateSwitch(showConfirm, showFollowUp, (byte) 9);
                    composerImpl.updateRememberedValue(acceptSlot);
                }
                WebDavConfirmDialogKt.WebDavConfirmDialog(onDismiss, (Function0) acceptSlot, composerImpl, 54);
                composerImpl.endReplaceGroup();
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
                    dismissSlot = new WebDavStateSwitch(showEditor, editingSource, (byte) 10);
                    composerImpl.updateRememberedValue(dismissSlot);
                }
                Function0 onDismiss = (Function0) dismissSlot;
                Object savedSlot = composerImpl.rememberedValue();
                if (savedSlot == empty) {
                    savedSlot = new WebDavStateSwitch(showEditor, editingSource, (byte) 11);
                    composerImpl.updateRememberedValue(savedSlot);
                }
                WebDavSourceDialogKt.WebDavSourceDialog(onDismiss, (Function0) savedSlot,
                        (WebDavSourceEntity) editingSource.getValue(), composerImpl,
                        WebDavSourceEntity.$stable << 6 | 0x36);
                composerImpl.endReplaceGroup();
                scopeUpdate = composerImpl.endRestartGroup();
                if (scopeUpdate != null) {
                    scopeUpdate.updateScope(new WebDavSettingsRestart(onBack, onOpen, changed));
                    return;
                }
                return;
            }
            composerImpl.startReplaceGroup(1900509540);
            composerImpl.endReplaceGroup();
            LibraryUi.Scaffold(WebDavSettingsUi.topBar(onBack, showFollowUp, showConfirm, showEditor),
                    WebDavSettingsUi.sourceList(coroutineScope, sources, selectedSourceId, operationState,
                            editingSource, showEditor, deletingSource, context),
                    composerImpl, 0);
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
                LibraryUi.AlertDialog((Function0) dismissSlot, WebDavSettingsUi.deleteButton(sourceToDelete, deletingSource, coroutineScope,
                        context),
                        WebDavSettingsUi.cancelButton(deletingSource),
                        ComposableLambdaKt.rememberComposableLambda(-1793398253, true, new WebDavDialogContent((byte) 28), composerImpl, 54),
                        ComposableLambdaKt.rememberComposableLambda(1227369814, true, new WebDavSourceAction(sourceToDelete, (byte) 2), composerImpl, 54),
                        composerImpl, 0);
                composerImpl.endReplaceGroup();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate == null) {
            return;
        }
        scopeUpdate.updateScope(new WebDavSettingsRestart(onBack, onOpen, changed));
    }
}
