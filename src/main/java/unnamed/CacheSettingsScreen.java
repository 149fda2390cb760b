/*
 * Builds a Compose screen that lists items from the DAO, with folder delete and rename dialogs, a
 * settings sheet and an archive password dialog. On the first composition it remembers its state
 * holders, the DAO, a processor and a coroutine scope, then starts two effects over the item list
 * and lays out a scaffold whose body receives all that state. Six optional overlays follow, each
 * shown only while its state is non-null or true. Remembered values come back by slot position, so
 * the order of remember calls must stay fixed. A restart scope re-runs the function with the same
 * back callback.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.BackHandlerKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.sydedex.elroro.Settings;
import com.dorvatix.App;
import com.dorvatix.data.Folder;
import com.dorvatix.data.MangaDao;

import java.util.List;
import java.util.Set;

/**
 * Abstract holder for static members only; it is never instantiated.
 */
public abstract class CacheSettingsScreen {
    /**
     * Ten fixed entries, each with two escaped display strings and a relative directory path: nine
     * paths lie under cache/ and the last under files/.
     */
    public static final List cacheEntries = CollectionsKt.listOf(new CacheEntry[]{new CacheEntry("\u6d41\u5f0f\u9875\u7f13\u5b58", "ZIP/TAR \u5f52\u6863\u9875\u7f13\u5b58\uff08\u672c\u5730/SMB/WebDAV \u5171\u7528\uff09", "cache/archive_pages"), new CacheEntry("\u5f52\u6863\u5c01\u9762\u7f29\u7565\u56fe", "\u5f52\u6863\u7b2c\u4e00\u9875\u5c01\u9762\uff08\u672c\u5730/SMB/WebDAV \u5171\u4eab\uff09", "cache/archive_thumb"), new CacheEntry("RAR/7z \u63d0\u53d6\u7f13\u5b58", "RAR/CBR/7z \u5f52\u6863\u63d0\u53d6\u7684\u9875\u6587\u4ef6", "cache/solid_extract"), new CacheEntry("PDF/EPUB \u63d0\u53d6\u7f13\u5b58", "PDF/EPUB \u6587\u6863\u63d0\u53d6\u7684\u9875\u6587\u4ef6", "cache/document_extract"), new CacheEntry("ZIP \u6587\u4ef6\u5939\u9875\u7f13\u5b58", "Zip-as-dir \u89e3\u51fa\u7684\u6210\u5458\u9875\u6587\u4ef6", "cache/zip_folder_pages"), new CacheEntry("HDR/UltraHDR \u7f13\u5b58", "\u672c\u5730 HDR \u8f6c Ultra HDR \u6d3e\u751f\u6587\u4ef6", "cache/hdr_ultrahdr"), new CacheEntry("\u89c6\u9891\u7f29\u7565\u56fe\u7f13\u5b58", "\u89c6\u9891\u6587\u4ef6\u7f29\u7565\u56fe", "cache/video_thumb_cache"), new CacheEntry("SMB \u9875\u7f13\u5b58", "\u6574\u6863\u4e0b\u8f7d\u4e0e\u5355\u9875\u7f13\u5b58", "cache/smb_cache"), new CacheEntry("WebDAV \u9875\u7f13\u5b58", "\u6574\u6863\u4e0b\u8f7d\u4e0e\u5355\u9875\u7f13\u5b58", "cache/webdav_cache"), new CacheEntry("\u672c\u5730\u5c01\u9762\u7f13\u5b58", "\u672c\u5730\u5bfc\u5165\u4e66\u7c4d\u7684\u5c01\u9762\u7f29\u7565\u56fe", "files/covers")});
    /**
     * Boxes the boolean into the state; readers in composition are invalidated when the stored
     * value changes.
     */
    public static final void setFlag(MutableState state, boolean value) {
        state.setValue(value);
    }
    /**
     * Writes through the int-specialised state, so no Integer boxing takes place.
     */
    public static final void setIndex(MutableIntState counter, int index) {
        counter.setIntValue(index);
    }
    /**
     * onNavigateBack is the only caller-supplied argument; composer and $changed come from the
     * Compose runtime, and $changed carries the parameter flags used for the skip test below.
     */
    public static final void CacheSettingsContent(Function0 onNavigateBack, Composer composer, int $changed) {
        // Throws NullPointerException for a null callback before any group is opened.
        onNavigateBack.getClass();
        int $dirty = $changed;
        Composer composer2 = composer;
        // This restart group must be closed by endRestartGroup on both the executing and the
        // skipping path.
        composer2.startRestartGroup(1509745758);
        // Skips the body when the caller's change flags show nothing changed and the composer
        // allows skipping; skipToGroupEnd() then skips the group.
        if (composer2.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            // Each rememberedValue/updateRememberedValue pair acts as a remember: on the first
            // pass the slot holds the Empty sentinel, so a new state is created and stored, and on
            // later passes the same object comes back. Slots are matched by position, so every
            // unconditional remember below must run in the same order on every pass.
            Object showDialogValue = composer2.rememberedValue();
            Object sentinel = Composer.Companion.getEmpty();
            if (showDialogValue == sentinel) {
                // Under structuralEqualityPolicy, writing a value equal to the current one, such
                // as false over false, triggers no recomposition.
                showDialogValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer2.updateRememberedValue(showDialogValue);
            }
            MutableState showDialog = (MutableState) showDialogValue;
            Object passwordDialogValue = composer2.rememberedValue();
            if (passwordDialogValue == sentinel) {
                passwordDialogValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer2.updateRememberedValue(passwordDialogValue);
            }
            MutableState showPasswordDialog = (MutableState) passwordDialogValue;
            Object passwordsValue = composer2.rememberedValue();
            if (passwordsValue == sentinel) {
                // Settings is read only on the first composition; later changes in Settings are
                // not picked up by this state.
                passwordsValue = SnapshotStateKt.mutableStateOf(Settings.INSTANCE.getArchivePasswds(), SnapshotStateKt.structuralEqualityPolicy());
                composer2.updateRememberedValue(passwordsValue);
            }
            MutableState archivePasswords = (MutableState) passwordsValue;
            Object backValue = composer2.rememberedValue();
            if (backValue == sentinel) {
                // Remembered without keys, so it keeps the onNavigateBack passed on the first
                // composition even if a later call passes a different callback.
                backValue = new ToggleChainAction((Action) onNavigateBack::invoke, showPasswordDialog, showDialog);
                composer2.updateRememberedValue(backValue);
            }
            // The trailing 1 marks the first argument as omitted, so enabled takes its declared
            // default instead of the false given here.
            BackHandlerKt.BackHandler(false, (Function0) backValue, composer2, 0, 1);
            Context context = composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The application context is used because the cast below needs the App instance, not
            // the activity.
            Context appContext = context.getApplicationContext();
            appContext.getClass();
            // Throws ClassCastException if the application class is not App.
            App $this$db$iv = (App) appContext;
            Object daoValue = composer2.rememberedValue();
            if (daoValue == sentinel) {
                // The DAO is fetched once and reused on every recomposition.
                daoValue = $this$db$iv.getDatabase().mangaDao();
                composer2.updateRememberedValue(daoValue);
            }
            MangaDao dao = (MangaDao) daoValue;
            Object processorValue = composer2.rememberedValue();
            if (processorValue == sentinel) {
                // Built once with the context from the first composition; later context changes do
                // not replace it.
                processorValue = new BookSyncProcessor(context, dao);
                composer2.updateRememberedValue(processorValue);
            }
            BookSyncProcessor processor = (BookSyncProcessor) processorValue;
            Object scopeValue = composer2.rememberedValue();
            if (scopeValue == sentinel) {
                // Built once from the composer; the launcher callback, the content block and the
                // dialogs all start their work in this one scope.
                scopeValue = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer2);
                composer2.updateRememberedValue(scopeValue);
            }
            CoroutineScope scope = (CoroutineScope) scopeValue;
            Object prefsValue = composer2.rememberedValue();
            if (prefsValue == sentinel) {
                // Mode 0 is Context.MODE_PRIVATE.
                prefsValue = context.getSharedPreferences("manga_reader", 0);
                composer2.updateRememberedValue(prefsValue);
            }
            SharedPreferences prefs = (SharedPreferences) prefsValue;
            Object itemsValue = composer2.rememberedValue();
            // One immutable empty list seeds both items and bulkSheetItems.
            List emptyList = CollectionsKt.emptyList();
            if (itemsValue == sentinel) {
                itemsValue = SnapshotStateKt.mutableStateOf(emptyList, SnapshotStateKt.structuralEqualityPolicy());
                composer2.updateRememberedValue(itemsValue);
            }
            MutableState items = (MutableState) itemsValue;
            Object isLoadingValue = composer2.rememberedValue();
            if (isLoadingValue == sentinel) {
                isLoadingValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer2.updateRememberedValue(isLoadingValue);
            }
            MutableState isLoading = (MutableState) isLoadingValue;
            Object filterTextValue = composer2.rememberedValue();
            if (filterTextValue == sentinel) {
                filterTextValue = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composer2.updateRememberedValue(filterTextValue);
            }
            MutableState filterText = (MutableState) filterTextValue;
            Object currentIdxValue = composer2.rememberedValue();
            if (currentIdxValue == sentinel) {
                // The index starts at 0 and is stored without boxing.
                currentIdxValue = SnapshotIntStateKt.mutableIntStateOf(0);
                composer2.updateRememberedValue(currentIdxValue);
            }
            MutableIntState currentIdx = (MutableIntState) currentIdxValue;
            Object deleteFolderValue = composer2.rememberedValue();
            if (deleteFolderValue == sentinel) {
                // Stays null while no folder is chosen; a non-null Folder opens the delete
                // confirmation further down.
                deleteFolderValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer2.updateRememberedValue(deleteFolderValue);
            }
            MutableState deleteFolderTarget = (MutableState) deleteFolderValue;
            Object renameFolderValue = composer2.rememberedValue();
            if (renameFolderValue == sentinel) {
                // Stays null until a folder is picked for renaming; a non-null value opens the
                // rename dialog and also keys the text field's state.
                renameFolderValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer2.updateRememberedValue(renameFolderValue);
            }
            MutableState renameFolderTarget = (MutableState) renameFolderValue;
            Object pendingNodeValue = composer2.rememberedValue();
            if (pendingNodeValue == sentinel) {
                // Holds the Uri awaiting a delete confirmation; the ReaderTask callback receives
                // this state along with the loading and filter states.
                pendingNodeValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer2.updateRememberedValue(pendingNodeValue);
            }
            MutableState pendingDeleteNode = (MutableState) pendingNodeValue;
            Object cacheUsageValue = composer2.rememberedValue();
            if (cacheUsageValue == sentinel) {
                // Starts empty; SyncAction and the content block both get this same state object.
                cacheUsageValue = SnapshotStateKt.mutableStateOf(MapsKt.emptyMap(), SnapshotStateKt.structuralEqualityPolicy());
                composer2.updateRememberedValue(cacheUsageValue);
            }
            MutableState cacheUsage = (MutableState) cacheUsageValue;
            Object selectedIdsValue = composer2.rememberedValue();
            // One empty set seeds both selectedIds and pendingDeleteIds, so neither starts with a
            // selection.
            Set emptySet = SetsKt.emptySet();
            if (selectedIdsValue == sentinel) {
                selectedIdsValue = SnapshotStateKt.mutableStateOf(emptySet, SnapshotStateKt.structuralEqualityPolicy());
                composer2.updateRememberedValue(selectedIdsValue);
            }
            MutableState selectedIds = (MutableState) selectedIdsValue;
            Object bulkDeleteValue = composer2.rememberedValue();
            if (bulkDeleteValue == sentinel) {
                bulkDeleteValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer2.updateRememberedValue(bulkDeleteValue);
            }
            MutableState showBulkDeleteConfirm = (MutableState) bulkDeleteValue;
            Object pendingIdsValue = composer2.rememberedValue();
            if (pendingIdsValue == sentinel) {
                pendingIdsValue = SnapshotStateKt.mutableStateOf(emptySet, SnapshotStateKt.structuralEqualityPolicy());
                composer2.updateRememberedValue(pendingIdsValue);
            }
            MutableState pendingDeleteIds = (MutableState) pendingIdsValue;
            Object bulkSheetValue = composer2.rememberedValue();
            if (bulkSheetValue == sentinel) {
                bulkSheetValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer2.updateRememberedValue(bulkSheetValue);
            }
            MutableState showBulkSheet = (MutableState) bulkSheetValue;
            Object bulkItemsValue = composer2.rememberedValue();
            if (bulkItemsValue == sentinel) {
                bulkItemsValue = SnapshotStateKt.mutableStateOf(emptyList, SnapshotStateKt.structuralEqualityPolicy());
                composer2.updateRememberedValue(bulkItemsValue);
            }
            MutableState bulkSheetItems = (MutableState) bulkItemsValue;
            Object scanVerifyValue = composer2.rememberedValue();
            // Both toggles are backed by prefs keys that default to false, and both are handed to
            // the settings sheet.
            MutableState scanVerifyZipEnabled = (MutableState) (scanVerifyValue == sentinel ? MiscHelpersKt.getBooleanState(prefs, "scan_verify_zip_content", false, composer2) : scanVerifyValue);
            Object autoRefreshValue = composer2.rememberedValue();
            MutableState autoRefreshEnabled = (MutableState) (autoRefreshValue == sentinel ? MiscHelpersKt.getBooleanState(prefs, "auto_refresh", false, composer2) : autoRefreshValue);
            // Reading items here subscribes this function to it, so each new list causes a
            // recomposition and re-keys the effect below.
            List currentItems = (List) items.getValue();
            boolean daoChanged = composer2.changedInstance(dao);
            Object syncValue = composer2.rememberedValue();
            // Rebuilt only when the DAO instance changes; otherwise the same SyncAction object is
            // reused.
            if (daoChanged || syncValue == sentinel) {
                syncValue = new SyncAction(null, items, cacheUsage, dao);
                composer2.updateRememberedValue(syncValue);
            }
            // Keyed on the current list: whenever items holds a list not equal to the previous
            // key, the running effect is cancelled and started again.
            EffectsKt.LaunchedEffect(currentItems, (Function2) syncValue, composer2, 0);
            boolean daoChanged2 = composer2.changedInstance(dao);
            Object queryValue = composer2.rememberedValue();
            if (daoChanged2 || queryValue == sentinel) {
                queryValue = new MangaQueryTask(dao, items, null, (byte) 0);
                composer2.updateRememberedValue(queryValue);
            }
            // Keyed on Unit, so the task starts once when the screen enters composition. A new
            // task built after a DAO change is stored but never run, because the key does not
            // change.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) queryValue, composer2, 6);
            ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
            // Uses | rather than || so all three changedInstance calls run; each one reads a slot,
            // and short-circuiting would leave later slot reads out of step.
            boolean launcherChanged = composer2.changedInstance(scope) | composer2.changedInstance(context) | composer2.changedInstance(processor);
            Object resultValue = composer2.rememberedValue();
            if (launcherChanged || resultValue == sentinel) {
                resultValue = new ReaderTask(scope, context, isLoading, filterText, currentIdx, processor, pendingDeleteNode, (byte) 1);
                composer2.updateRememberedValue(resultValue);
            }
            // Results from launches of this launcher go to the ReaderTask above, which holds the
            // scope, context, processor and the loading, filter, index and pending-Uri states.
            ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, (Function1) resultValue, composer2, 0);
            // This lambda gets onNavigateBack, the launcher and the settings-sheet flag; it fills
            // the scaffold's first slot.
            ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(1444523554, true, new DispatchLambda5(onNavigateBack, launcher, showDialog, (byte) 7), composer2, 54);
            // Built fresh on each pass and not remembered; rememberComposableLambda keeps the same
            // wrapper and swaps in this instance, so the body always sees the current captured
            // values.
            ContentBlock fab = new ContentBlock(scope, processor, context, items, isLoading, filterText, currentIdx, dao, cacheUsage, selectedIds, showBulkDeleteConfirm, pendingDeleteIds, bulkSheetItems, showBulkSheet, renameFolderTarget, deleteFolderTarget);
            MutableState loadingState = isLoading;
            LibraryUi.Scaffold(content, ComposableLambdaKt.rememberComposableLambda(1816685229, true, fab, composer2, 54), composer2, 0);
            // Each optional dialog opens its own group with a distinct key in both branches, so
            // slot positions stay stable whether the dialog shows or not.
            // A non-null folder opens the delete confirmation; dismissing clears it back to null.
            if ((Folder) deleteFolderTarget.getValue() != null) {
                composer2.startReplaceGroup(-48335825);
                // Read into a local so the confirm and message lambdas capture this exact Folder
                // rather than the state, which may be cleared later.
                Folder deleteTarget = (Folder) deleteFolderTarget.getValue();
                deleteTarget.getClass();
                Object v20 = composer2.rememberedValue();
                if (v20 == sentinel) {
                    // Needs no keys, because the state it captures is itself remembered and never
                    // changes identity.
                    v20 = new DismissAction(deleteFolderTarget, (byte) 23);
                    composer2.updateRememberedValue(v20);
                }
                Function0 onDismissRequest = (Function0) v20;
                LibraryUi.AlertDialog(onDismissRequest, ComposableLambdaKt.rememberComposableLambda(411734377, true, new ReaderScreenLambda(scope, deleteTarget, context, dao, deleteFolderTarget, (byte) 2), composer2, 54), ComposableLambdaKt.rememberComposableLambda(-1430741337, true, new ContentLambda4(deleteFolderTarget, (byte) 0), composer2, 54), ComposableParts.deleteFolderTitle, ComposableLambdaKt.rememberComposableLambda(-2046971260, true, new DispatchLambda4((byte) 6, deleteTarget), composer2, 54), composer2, 0);
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceGroup(-46101500);
                composer2.endReplaceGroup();
            }
            if ((Uri) pendingDeleteNode.getValue() != null) {
                composer2.startReplaceGroup(-46041360);
                Uri deleteUri = (Uri) pendingDeleteNode.getValue();
                deleteUri.getClass();
                Object v21 = composer2.rememberedValue();
                if (v21 == sentinel) {
                    v21 = new DismissAction(pendingDeleteNode, (byte) 11);
                    composer2.updateRememberedValue(v21);
                }
                Function0 onDismissRequest2 = (Function0) v21;
                // Unlike the folder dialog, this confirm lambda gets the processor and the Uri
                // instead of the DAO, and both the title and the text are fixed ComposableParts
                // values.
                LibraryUi.AlertDialog(onDismissRequest2, ComposableLambdaKt.rememberComposableLambda(26367594, true, new ReaderScreenLambda(scope, processor, context, deleteUri, pendingDeleteNode, (byte) 3), composer2, 54), ComposableLambdaKt.rememberComposableLambda(-1816108120, true, new ContentLambda4(pendingDeleteNode, (byte) 1), composer2, 54), ComposableParts.uriDialogTitle, ComposableParts.uriDialogText, composer2, 0);
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceGroup(-45314844);
                composer2.endReplaceGroup();
            }
            if ((Folder) renameFolderTarget.getValue() != null) {
                composer2.startReplaceGroup(-45244257);
                Folder renameTarget = (Folder) renameFolderTarget.getValue();
                renameTarget.getClass();
                // Keyed on the folder id, so the field keeps typed text while the same folder
                // stays selected but resets when the target changes. For example, moving from
                // folder 3 to folder 7 reseeds the field with folder 7's display name.
                boolean idChanged = composer2.changed(renameTarget.getId());
                Object tmp = composer2.rememberedValue();
                if (idChanged || tmp == sentinel) {
                    tmp = SnapshotStateKt.mutableStateOf(renameTarget.getDisplayName(), SnapshotStateKt.structuralEqualityPolicy());
                    composer2.updateRememberedValue(tmp);
                }
                MutableState renameText = (MutableState) tmp;
                Object tmp2 = composer2.rememberedValue();
                if (tmp2 == sentinel) {
                    tmp2 = new DismissAction(renameFolderTarget, (byte) 12);
                    composer2.updateRememberedValue(tmp2);
                }
                Function0 onDismissRequest3 = (Function0) tmp2;
                // Not remembered, so each pass captures the current text state and target.
                RenameConfirmLambda onConfirm = new RenameConfirmLambda(renameText, scope, dao, renameTarget, context, renameFolderTarget, (byte) 1);
                LibraryUi.AlertDialog(onDismissRequest3, ComposableLambdaKt.rememberComposableLambda(-358999189, true, onConfirm, composer2, 54), ComposableLambdaKt.rememberComposableLambda(2093492393, true, new ContentLambda4(renameFolderTarget, (byte) 2), composer2, 54), ComposableParts.renameFolderTitle, ComposableLambdaKt.rememberComposableLambda(1477262470, true, new ContentLambda4(renameText, (byte) 3), composer2, 54), composer2, 0);
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceGroup(-44163132);
                composer2.endReplaceGroup();
            }
            if (((Boolean) loadingState.getValue()).booleanValue()) {
                composer2.startReplaceGroup(-44075061);
                // scanProgress is composed only inside this branch, so its state exists only while
                // loading is true and is dropped when the dialog leaves composition.
                State progress = LocalFolderBars.scanProgress(composer2, 0);
                Object progressValue = composer2.rememberedValue();
                if (progressValue == sentinel) {
                    // Remembered once, since it captures no state.
                    progressValue = new ProgressRecord((byte) 24);
                    composer2.updateRememberedValue(progressValue);
                }
                // Passes null where the other dialogs pass a composable, and hands the progress,
                // filterText and currentIdx to DispatchLambda5.
                LibraryUi.AlertDialog((Function0) progressValue, ComposableParts.progressConfirmButton, null, ComposableParts.progressTitle, ComposableLambdaKt.rememberComposableLambda(1091895687, true, new DispatchLambda5(progress, filterText, currentIdx, (byte) 6), composer2, 54), composer2, 0);
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceGroup(-41959900);
                composer2.endReplaceGroup();
            }
            if (((Boolean) showDialog.getValue()).booleanValue()) {
                composer2.startReplaceGroup(-41680931);
                // A second Scaffold composed while showDialog is true; its content gets the
                // context, scope, prefs, both toggle states, the password-dialog flag and the
                // password list.
                LibraryUi.Scaffold(ComposableLambdaKt.rememberComposableLambda(762608249, true, new ContentLambda4(showDialog, (byte) 4), composer2, 54), ComposableLambdaKt.rememberComposableLambda(680377988, true, new SettingsContentLambda(context, scope, prefs, scanVerifyZipEnabled, autoRefreshEnabled, showPasswordDialog, archivePasswords, (byte) 0), composer2, 54), composer2, 0);
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceGroup(-33770940);
                composer2.endReplaceGroup();
            }
            if (((Boolean) showPasswordDialog.getValue()).booleanValue()) {
                composer2.startReplaceGroup(-33737429);
                Object tmp3 = composer2.rememberedValue();
                if (tmp3 == sentinel) {
                    // Remembered without keys, because both captured states are remembered objects
                    // that keep their identity.
                    tmp3 = new PasswordDialogLambda(showPasswordDialog, archivePasswords, (byte) 4);
                    composer2.updateRememberedValue(tmp3);
                }
                PasswordDialogs.passwordDialog((Function0) tmp3, composer2, 6);
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceGroup(-33621148);
                composer2.endReplaceGroup();
            }
        } else {
            // Skipped pass: all slots from the previous composition stay as they were, including
            // any open dialog.
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer2.endRestartGroup();
        if (restartScope != null) {
            // Registers how to re-run this function alone when state it read changes; $dirty | 1
            // sets the force bit, so the re-run executes the body instead of skipping it.
            restartScope.updateScope((c, i) -> { CacheSettingsContent(onNavigateBack, c, RecomposeScopeImplKt.updateChangedFlags($dirty | 1)); return Unit.INSTANCE; });
        }
    }
}
