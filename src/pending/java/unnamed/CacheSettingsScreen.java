package unnamed;

import kotlin.jvm.functions.Function1;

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

public abstract class CacheSettingsScreen {
    /**
     * Each entry pairs a label and description with a path relative to app storage; all but the
     * last live under cache/.
     */
    public static final List cacheEntries = p90.O(new CacheEntry[]{new CacheEntry("\u6d41\u5f0f\u9875\u7f13\u5b58", "ZIP/TAR \u5f52\u6863\u9875\u7f13\u5b58\uff08\u672c\u5730/SMB/WebDAV \u5171\u7528\uff09", "cache/archive_pages"), new CacheEntry("\u5f52\u6863\u5c01\u9762\u7f29\u7565\u56fe", "\u5f52\u6863\u7b2c\u4e00\u9875\u5c01\u9762\uff08\u672c\u5730/SMB/WebDAV \u5171\u4eab\uff09", "cache/archive_thumb"), new CacheEntry("RAR/7z \u63d0\u53d6\u7f13\u5b58", "RAR/CBR/7z \u5f52\u6863\u63d0\u53d6\u7684\u9875\u6587\u4ef6", "cache/solid_extract"), new CacheEntry("PDF/EPUB \u63d0\u53d6\u7f13\u5b58", "PDF/EPUB \u6587\u6863\u63d0\u53d6\u7684\u9875\u6587\u4ef6", "cache/document_extract"), new CacheEntry("ZIP \u6587\u4ef6\u5939\u9875\u7f13\u5b58", "Zip-as-dir \u89e3\u51fa\u7684\u6210\u5458\u9875\u6587\u4ef6", "cache/zip_folder_pages"), new CacheEntry("HDR/UltraHDR \u7f13\u5b58", "\u672c\u5730 HDR \u8f6c Ultra HDR \u6d3e\u751f\u6587\u4ef6", "cache/hdr_ultrahdr"), new CacheEntry("\u89c6\u9891\u7f29\u7565\u56fe\u7f13\u5b58", "\u89c6\u9891\u6587\u4ef6\u7f29\u7565\u56fe", "cache/video_thumb_cache"), new CacheEntry("SMB \u9875\u7f13\u5b58", "\u6574\u6863\u4e0b\u8f7d\u4e0e\u5355\u9875\u7f13\u5b58", "cache/smb_cache"), new CacheEntry("WebDAV \u9875\u7f13\u5b58", "\u6574\u6863\u4e0b\u8f7d\u4e0e\u5355\u9875\u7f13\u5b58", "cache/webdav_cache"), new CacheEntry("\u672c\u5730\u5c01\u9762\u7f13\u5b58", "\u672c\u5730\u5bfc\u5165\u4e66\u7c4d\u7684\u5c01\u9762\u7f29\u7565\u56fe", "files/covers")});
    public static final void setFlag(MutableState state, boolean value) {
        state.setValue(value);
    }
    public static final void setIndex(ld3 counter, int index) {
        ((tx3) counter).h(index);
    }
    /**
     * Remembers all screen state in composer slots; each slot is created once, when the slot holds
     * the sentinel, and reused on later recompositions.
     */
    public static final void CacheSettingsContent(Function0 onNavigateBack, Composer composer, int $changed) {
        onNavigateBack.getClass();
        int $dirty = $changed;
        df0 composer2 = (df0) composer;
        composer2.e0(1509745758);
        // Skips the body when the caller's change flags show nothing changed and the composer
        // allows skipping; W() then skips the group.
        if (composer2.T($dirty & 1, ($dirty & 3) != 2)) {
            Object showDialogValue = composer2.Q();
            tz5 sentinel = te0.a;
            if (showDialogValue == sentinel) {
                showDialogValue = n42.F(Boolean.FALSE);
                composer2.m0(showDialogValue);
            }
            MutableState showDialog = (MutableState) showDialogValue;
            Object passwordDialogValue = composer2.Q();
            if (passwordDialogValue == sentinel) {
                passwordDialogValue = n42.F(Boolean.FALSE);
                composer2.m0(passwordDialogValue);
            }
            MutableState showPasswordDialog = (MutableState) passwordDialogValue;
            Object passwordsValue = composer2.Q();
            if (passwordsValue == sentinel) {
                passwordsValue = n42.F(Settings.INSTANCE.getArchivePasswds());
                composer2.m0(passwordsValue);
            }
            MutableState archivePasswords = (MutableState) passwordsValue;
            Object backValue = composer2.Q();
            if (backValue == sentinel) {
                // The back handler is built once, so it keeps the first onNavigateBack and dialog
                // flags it saw.
                backValue = new ToggleChainAction(onNavigateBack, showPasswordDialog, showDialog);
                composer2.m0(backValue);
            }
            ed2.c(false, (Function0) backValue, composer2, 0, 1);
            Context context = (Context) composer2.j(AndroidCompositionLocals_androidKt.b);
            Context appContext = context.getApplicationContext();
            appContext.getClass();
            // Assumes the application context is App; any other Application type throws
            // ClassCastException here.
            App $this$db$iv = (App) appContext;
            Object daoValue = composer2.Q();
            if (daoValue == sentinel) {
                daoValue = $this$db$iv.getDatabase().mangaDao();
                composer2.m0(daoValue);
            }
            MangaDao dao = (MangaDao) daoValue;
            Object processorValue = composer2.Q();
            if (processorValue == sentinel) {
                // Built once from the first context and dao, so a later change of either does not
                // rebuild the processor.
                processorValue = new BookSyncProcessor(context, dao);
                composer2.m0(processorValue);
            }
            BookSyncProcessor processor = (BookSyncProcessor) processorValue;
            Object scopeValue = composer2.Q();
            if (scopeValue == sentinel) {
                scopeValue = i.w(composer2);
                composer2.m0(scopeValue);
            }
            vm0 scope = (vm0) scopeValue;
            Object prefsValue = composer2.Q();
            if (prefsValue == sentinel) {
                // Mode 0 is Context.MODE_PRIVATE.
                prefsValue = context.getSharedPreferences("manga_reader", 0);
                composer2.m0(prefsValue);
            }
            SharedPreferences prefs = (SharedPreferences) prefsValue;
            Object itemsValue = composer2.Q();
            o91 emptyList = o91.i;
            if (itemsValue == sentinel) {
                itemsValue = n42.F(emptyList);
                composer2.m0(itemsValue);
            }
            MutableState items = (MutableState) itemsValue;
            Object isLoadingValue = composer2.Q();
            if (isLoadingValue == sentinel) {
                isLoadingValue = n42.F(Boolean.FALSE);
                composer2.m0(isLoadingValue);
            }
            MutableState isLoading = (MutableState) isLoadingValue;
            Object filterTextValue = composer2.Q();
            if (filterTextValue == sentinel) {
                filterTextValue = n42.F("");
                composer2.m0(filterTextValue);
            }
            MutableState filterText = (MutableState) filterTextValue;
            Object currentIdxValue = composer2.Q();
            if (currentIdxValue == sentinel) {
                // Current progress index starts at 0.
                currentIdxValue = new tx3(0);
                composer2.m0(currentIdxValue);
            }
            ld3 currentIdx = (ld3) currentIdxValue;
            Object deleteFolderValue = composer2.Q();
            if (deleteFolderValue == sentinel) {
                deleteFolderValue = n42.F(null);
                composer2.m0(deleteFolderValue);
            }
            MutableState deleteFolderTarget = (MutableState) deleteFolderValue;
            Object renameFolderValue = composer2.Q();
            if (renameFolderValue == sentinel) {
                renameFolderValue = n42.F(null);
                composer2.m0(renameFolderValue);
            }
            MutableState renameFolderTarget = (MutableState) renameFolderValue;
            Object pendingNodeValue = composer2.Q();
            if (pendingNodeValue == sentinel) {
                pendingNodeValue = n42.F(null);
                composer2.m0(pendingNodeValue);
            }
            MutableState pendingDeleteNode = (MutableState) pendingNodeValue;
            Object cacheUsageValue = composer2.Q();
            if (cacheUsageValue == sentinel) {
                cacheUsageValue = n42.F(p91.i);
                composer2.m0(cacheUsageValue);
            }
            MutableState cacheUsage = (MutableState) cacheUsageValue;
            Object selectedIdsValue = composer2.Q();
            u91 emptySet = u91.i;
            if (selectedIdsValue == sentinel) {
                selectedIdsValue = n42.F(emptySet);
                composer2.m0(selectedIdsValue);
            }
            MutableState selectedIds = (MutableState) selectedIdsValue;
            Object bulkDeleteValue = composer2.Q();
            if (bulkDeleteValue == sentinel) {
                bulkDeleteValue = n42.F(Boolean.FALSE);
                composer2.m0(bulkDeleteValue);
            }
            MutableState showBulkDeleteConfirm = (MutableState) bulkDeleteValue;
            Object pendingIdsValue = composer2.Q();
            if (pendingIdsValue == sentinel) {
                pendingIdsValue = n42.F(emptySet);
                composer2.m0(pendingIdsValue);
            }
            MutableState pendingDeleteIds = (MutableState) pendingIdsValue;
            Object bulkSheetValue = composer2.Q();
            if (bulkSheetValue == sentinel) {
                bulkSheetValue = n42.F(Boolean.FALSE);
                composer2.m0(bulkSheetValue);
            }
            MutableState showBulkSheet = (MutableState) bulkSheetValue;
            Object bulkItemsValue = composer2.Q();
            if (bulkItemsValue == sentinel) {
                bulkItemsValue = n42.F(emptyList);
                composer2.m0(bulkItemsValue);
            }
            MutableState bulkSheetItems = (MutableState) bulkItemsValue;
            Object scanVerifyValue = composer2.Q();
            // These are read through the helper only on the first composition; later passes reuse
            // the stored slot value.
            MutableState scanVerifyZipEnabled = (MutableState) (scanVerifyValue == sentinel ? MiscHelpersKt.getBooleanState(prefs, "scan_verify_zip_content", false, composer2) : scanVerifyValue);
            Object autoRefreshValue = composer2.Q();
            MutableState autoRefreshEnabled = (MutableState) (autoRefreshValue == sentinel ? MiscHelpersKt.getBooleanState(prefs, "auto_refresh", false, composer2) : autoRefreshValue);
            List currentItems = (List) items.getValue();
            boolean daoChanged = composer2.h(dao);
            Object syncValue = composer2.Q();
            // Rebuilt when dao changes so the effect never captures a stale dao.
            if (daoChanged || syncValue == sentinel) {
                syncValue = new SyncAction(null, items, cacheUsage, dao);
                composer2.m0(syncValue);
            }
            // Keyed on the current items list, so the effect restarts each time the list is
            // replaced.
            i.f(composer2, (eq1) syncValue, currentItems);
            boolean daoChanged2 = composer2.h(dao);
            Object queryValue = composer2.Q();
            if (daoChanged2 || queryValue == sentinel) {
                queryValue = new MangaQueryTask(dao, items, null, (byte) 0);
                composer2.m0(queryValue);
            }
            // Keyed on a constant, so the query runs once per entry into composition unless the
            // task itself is replaced.
            i.f(composer2, (eq1) queryValue, e96.a);
            ComposableParts contract = new ComposableParts((byte) 3);
            // The launcher result handler is recreated when scope, context or processor changes so
            // it never uses a stale one.
            boolean launcherChanged = composer2.h(scope) | composer2.h(context) | composer2.h(processor);
            Object resultValue = composer2.Q();
            if (launcherChanged || resultValue == sentinel) {
                resultValue = new ReaderTask(scope, context, isLoading, filterText, currentIdx, processor, pendingDeleteNode, (byte) 1);
                composer2.m0(resultValue);
            }
            g53 launcher = on.t0(contract, (Function1) resultValue, composer2, 0);
            jc0 content = k52.N(1444523554, new DispatchLambda5(onNavigateBack, launcher, showDialog, (byte) 7), composer2);
            ContentBlock fab = new ContentBlock(scope, processor, context, items, isLoading, filterText, currentIdx, dao, cacheUsage, selectedIds, showBulkDeleteConfirm, pendingDeleteIds, bulkSheetItems, showBulkSheet, renameFolderTarget, deleteFolderTarget);
            do5 loadingState = isLoading;
            p22.d(null, content, null, null, null, 0, 0L, 0L, null, k52.N(1816685229, fab, composer2), composer2, 805306416, 509);
            // Each optional dialog opens its own group with a distinct key in both branches, so
            // slot positions stay stable whether the dialog shows or not.
            if (((Boolean) showBulkDeleteConfirm.getValue()).booleanValue()) {
                composer2.c0(-49839325);
                Object v13 = composer2.Q();
                if (v13 == sentinel) {
                    v13 = new DismissAction(showBulkDeleteConfirm, (byte) 13);
                    composer2.m0(v13);
                }
                Function0 onDismiss = (Function0) v13;
                Set set = (Set) selectedIds.getValue();
                boolean contextChanged = composer2.h(context);
                Object v14 = composer2.Q();
                if (contextChanged || v14 == sentinel) {
                    v14 = new SelectionConfirmAction(context, showBulkDeleteConfirm, selectedIds, (byte) 0);
                    composer2.m0(v14);
                }
                SelectionDialogs.BulkDeleteDialog(onDismiss, dao, scope, set, (Function0) v14, composer2, 6);
                composer2.p(false);
            } else {
                composer2.c0(-49469340);
                composer2.p(false);
            }
            if (((Boolean) showBulkSheet.getValue()).booleanValue()) {
                composer2.c0(-49348099);
                List list2 = (List) bulkSheetItems.getValue();
                Object v15 = composer2.Q();
                if (v15 == sentinel) {
                    v15 = new ListItemLambdas((byte) 7);
                    composer2.m0(v15);
                }
                Function1 function1 = (Function1) v15;
                boolean sheetChanged = composer2.h(scope) | composer2.h(dao) | composer2.h(context);
                Object v16 = composer2.Q();
                if (sheetChanged || v16 == sentinel) {
                    v16 = new SheetConfirmAction(scope, bulkSheetItems, pendingDeleteIds, context, dao, showBulkSheet);
                    composer2.m0(v16);
                }
                Function1 function12 = (Function1) v16;
                Object v17 = composer2.Q();
                if (v17 == sentinel) {
                    v17 = new ListItemLambdas((byte) 8);
                    composer2.m0(v17);
                }
                Function1 function13 = (Function1) v17;
                Object v18 = composer2.Q();
                if (v18 == sentinel) {
                    v18 = new ProgressRecord((byte) 25);
                    composer2.m0(v18);
                }
                Function0 callback3 = (Function0) v18;
                Object v19 = composer2.Q();
                if (v19 == sentinel) {
                    v19 = new DismissAction(showBulkSheet, (byte) 22);
                    composer2.m0(v19);
                }
                PickerDialogs.ItemPickerDialog(list2, emptySet, true, true, function1, function12, function13, callback3, (Function0) v19, composer2, 918777222, 0);
                composer2.p(false);
            } else {
                composer2.c0(-48443612);
                composer2.p(false);
            }
            // A non-null folder opens the delete confirmation; dismissing clears it back to null.
            if ((Folder) deleteFolderTarget.getValue() != null) {
                composer2.c0(-48335825);
                Folder deleteTarget = (Folder) deleteFolderTarget.getValue();
                deleteTarget.getClass();
                Object v20 = composer2.Q();
                if (v20 == sentinel) {
                    v20 = new DismissAction(deleteFolderTarget, (byte) 23);
                    composer2.m0(v20);
                }
                Function0 onDismissRequest = (Function0) v20;
                sr6.a(onDismissRequest, k52.N(411734377, new ReaderScreenLambda(scope, deleteTarget, dao, context, deleteFolderTarget, (byte) 2), composer2), null, k52.N(-1430741337, new ContentLambda4(deleteFolderTarget, (byte) 0), composer2), ComposableParts.deleteFolderTitle, k52.N(-2046971260, new DispatchLambda4((byte) 6, deleteTarget), composer2), null, 0L, 0L, 0L, 0L, null, composer2, 1772598, 16276);
                composer2.p(false);
            } else {
                composer2.c0(-46101500);
                composer2.p(false);
            }
            // A pending Uri opens the node delete confirmation; the non-null check makes the
            // following getClass() pass.
            if ((Uri) pendingDeleteNode.getValue() != null) {
                composer2.c0(-46041360);
                Uri deleteUri = (Uri) pendingDeleteNode.getValue();
                deleteUri.getClass();
                Object v21 = composer2.Q();
                if (v21 == sentinel) {
                    v21 = new DismissAction(pendingDeleteNode, (byte) 11);
                    composer2.m0(v21);
                }
                Function0 onDismissRequest2 = (Function0) v21;
                sr6.a(onDismissRequest2, k52.N(26367594, new ReaderScreenLambda(scope, processor, deleteUri, context, pendingDeleteNode, (byte) 3), composer2), null, k52.N(-1816108120, new ContentLambda4(pendingDeleteNode, (byte) 1), composer2), ComposableParts.uriDialogTitle, ComposableParts.uriDialogText, null, 0L, 0L, 0L, 0L, null, composer2, 1772598, 16276);
                composer2.p(false);
            } else {
                composer2.c0(-45314844);
                composer2.p(false);
            }
            if ((Folder) renameFolderTarget.getValue() != null) {
                composer2.c0(-45244257);
                Folder renameTarget = (Folder) renameFolderTarget.getValue();
                renameTarget.getClass();
                // Rename text is reseeded from the folder's display name only when a different
                // folder id is targeted, so edits survive recomposition.
                boolean idChanged = composer2.e(renameTarget.getId());
                Object tmp = composer2.Q();
                if (idChanged || tmp == sentinel) {
                    tmp = n42.F(renameTarget.getDisplayName());
                    composer2.m0(tmp);
                }
                MutableState renameText = (MutableState) tmp;
                Object tmp2 = composer2.Q();
                if (tmp2 == sentinel) {
                    tmp2 = new DismissAction(renameFolderTarget, (byte) 12);
                    composer2.m0(tmp2);
                }
                Function0 onDismissRequest3 = (Function0) tmp2;
                RenameConfirmLambda onConfirm = new RenameConfirmLambda(renameText, scope, dao, renameTarget, context, renameFolderTarget, (byte) 1);
                sr6.a(onDismissRequest3, k52.N(-358999189, onConfirm, composer2), null, k52.N(2093492393, new ContentLambda4(renameFolderTarget, (byte) 2), composer2), ComposableParts.renameFolderTitle, k52.N(1477262470, new ContentLambda4(renameText, (byte) 3), composer2), null, 0L, 0L, 0L, 0L, null, composer2, 1772598, 16276);
                composer2.p(false);
            } else {
                composer2.c0(-44163132);
                composer2.p(false);
            }
            if (((Boolean) loadingState.getValue()).booleanValue()) {
                composer2.c0(-44075061);
                // Progress animates toward 1.0 over 800 ms while loading.
                i12 progress = sr6.i(sr6.B0(composer2, 0), 1.0F, sr6.a0(sr6.I0(800, 0, x71.d, 2), 0L, 4), composer2, 29112, 0);
                Object progressValue = composer2.Q();
                if (progressValue == sentinel) {
                    progressValue = new ProgressRecord((byte) 24);
                    composer2.m0(progressValue);
                }
                sr6.a((Function0) progressValue, ComposableParts.progressConfirmButton, null, null, ComposableParts.progressTitle, k52.N(1091895687, new DispatchLambda5(progress, filterText, currentIdx, (byte) 6), composer2), null, 0L, 0L, 0L, 0L, null, composer2, 1769526, 16284);
                composer2.p(false);
            } else {
                composer2.c0(-41959900);
                composer2.p(false);
            }
            if (((Boolean) showDialog.getValue()).booleanValue()) {
                composer2.c0(-41680931);
                p22.d(null, k52.N(762608249, new ContentLambda4(showDialog, (byte) 4), composer2), null, null, null, 0, 0L, 0L, null, k52.N(680377988, new SettingsContentLambda(context, scope, prefs, scanVerifyZipEnabled, autoRefreshEnabled, showPasswordDialog, archivePasswords, (byte) 0), composer2), composer2, 805306416, 509);
                composer2.p(false);
            } else {
                composer2.c0(-33770940);
                composer2.p(false);
            }
            if (((Boolean) showPasswordDialog.getValue()).booleanValue()) {
                composer2.c0(-33737429);
                Object tmp3 = composer2.Q();
                if (tmp3 == sentinel) {
                    tmp3 = new PasswordDialogAction(showPasswordDialog, archivePasswords, (byte) 1);
                    composer2.m0(tmp3);
                }
                p90.g((Function0) tmp3, composer2, 6);
                composer2.p(false);
            } else {
                composer2.c0(-33621148);
                composer2.p(false);
            }
        } else {
            composer2.W();
        }
        // Registers a restart lambda so this screen can recompose alone with the same arguments.
        cl4 restartScope = composer2.t();
        if (restartScope != null) {
            restartScope.d = new RestartLambda(onNavigateBack, $dirty, (byte) 7);
        }
    }
}
