package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.DocumentsContract;

import com.sydedex.elroro.Settings;
import com.dorvatix.native_.NativeReaderScreenKt;
import com.dorvatix.sr.SrBatchRunner;

/**
 * One handler per mode: enqueue results post a message on the UI thread, Uri modes store a
 * download folder, and mode 8 restarts the download.
 */
public final class DownloadActionHandler implements Function1 {
    public final byte mode;
    public final Context context;

    /**
     * The folder item is not stored; only mode and context are kept.
     */
    public DownloadActionHandler(FolderItem folderItem, Context context, byte b) {
        this.mode = b;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        byte mode = this.mode;
        Activity activity = null;
        Context context = this.context;
        switch (mode) {
            case 0:
                {
                    SrBatchRunner.EnqueueResult enqueueResult = (SrBatchRunner.EnqueueResult) obj;
                    enqueueResult.getClass();
                    // Without an Activity context the result is dropped silently, since there is
                    // no UI thread to post to.
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                    }
                    if (activity != null) {
                        // The byte passed on chooses the message variant; it differs for each
                        // enqueue mode.
                        activity.runOnUiThread(new EnqueueMessageRunnable(context, enqueueResult, (byte) 1));
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    SrBatchRunner.EnqueueResult enqueueResult = (SrBatchRunner.EnqueueResult) obj;
                    enqueueResult.getClass();
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                    }
                    if (activity != null) {
                        activity.runOnUiThread(new EnqueueMessageRunnable(context, enqueueResult, (byte) 2));
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    SrBatchRunner.EnqueueResult enqueueResult = (SrBatchRunner.EnqueueResult) obj;
                    enqueueResult.getClass();
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                    }
                    if (activity != null) {
                        activity.runOnUiThread(new EnqueueMessageRunnable(context, enqueueResult, (byte) 0));
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                return NativeReaderScreenKt.onReaderEvent(context, (ReaderEvent) obj);
            // Mode 4 and the other Uri modes handle folder selection; a null Uri means the picker
            // was cancelled and nothing changes.
            case 4:
                {
                    Uri uri = (Uri) obj;
                    if (uri != null) {
                        try {
                            // Flag 3 requests both read and write grants. Failure is ignored, so
                            // the folder is still saved even if the grant could not be kept.
                            context.getContentResolver().takePersistableUriPermission(uri, 3);
                        } catch (Throwable th) {
                        }
                        Settings settings = Settings.INSTANCE;
                        settings.getSmbDownloadDirTreeUri().setValue(uri.toString());
                        // Expects a tree Uri; getTreeDocumentId throws for other Uri kinds.
                        String treeDocumentId = DocumentsContract.getTreeDocumentId(uri);
                        treeDocumentId.getClass();
                        String path;
                        // Primary-volume ids become a filesystem path under external storage.
                        // Example: "primary:Books/x" becomes "<external>/Books/x". Other volumes
                        // keep the Uri string.
                        if (StringPredicates.startsWith(treeDocumentId, "primary:", false)) {
                            path = MiscHelpersKt.concat(Environment.getExternalStorageDirectory().getAbsolutePath(), "/", StringSlices.substringAfter(treeDocumentId, "primary:", treeDocumentId));
                        } else {
                            path = uri.toString();
                            path.getClass();
                        }
                        settings.getSmbDownloadDirPath().setValue(path);
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Uri uri = (Uri) obj;
                    if (uri != null) {
                        try {
                            context.getContentResolver().takePersistableUriPermission(uri, 3);
                        } catch (Throwable th) {
                        }
                        Settings settings = Settings.INSTANCE;
                        settings.getSmbDownloadDirTreeUri().setValue(uri.toString());
                        String treeDocumentId = DocumentsContract.getTreeDocumentId(uri);
                        treeDocumentId.getClass();
                        String path;
                        if (StringPredicates.startsWith(treeDocumentId, "primary:", false)) {
                            path = MiscHelpersKt.concat(Environment.getExternalStorageDirectory().getAbsolutePath(), "/", StringSlices.substringAfter(treeDocumentId, "primary:", treeDocumentId));
                        } else {
                            path = uri.toString();
                            path.getClass();
                        }
                        settings.getSmbDownloadDirPath().setValue(path);
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    SrBatchRunner.EnqueueResult enqueueResult = (SrBatchRunner.EnqueueResult) obj;
                    enqueueResult.getClass();
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                    }
                    if (activity != null) {
                        activity.runOnUiThread(new EnqueueMessageRunnable(context, enqueueResult, (byte) 4));
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    SrBatchRunner.EnqueueResult enqueueResult = (SrBatchRunner.EnqueueResult) obj;
                    enqueueResult.getClass();
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                    }
                    if (activity != null) {
                        activity.runOnUiThread(new EnqueueMessageRunnable(context, enqueueResult, (byte) 5));
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    // Mode 8 takes an int that is passed on to startDownload.
                    int intValue = ((Integer) obj).intValue();
                    TaskEventBus initialState = DownloadHelper.state;
                    context.getClass();
                    PageSource pageSource = DownloadHelper.job;
                    // The running job is cancelled before the restart so that two downloads never
                    // run at once.
                    if (pageSource != null) {
                        pageSource.cancel(null);
                    }
                    // Release errors are swallowed, and the field is cleared only if release did
                    // not throw.
                    try {
                        PowerManager.WakeLock wakeLock = DownloadHelper.wakeLock;
                        if (wakeLock != null) {
                            wakeLock.release();
                        }
                        DownloadHelper.wakeLock = null;
                    } catch (Exception unused) {
                    }
                    TaskEventBus taskEventBus = DownloadHelper.state;
                    DownloadInfo downloadInfo = ((DownloadState) taskEventBus.getValue()).currentInfo;
                    // The restart happens only when a current download exists; otherwise the
                    // cancel above just stops it.
                    if (downloadInfo != null) {
                        // The state is reset to IDLE with zero progress before restarting; the
                        // mask 28 keeps the remaining fields.
                        taskEventBus.updateState(null, DownloadState.copy$default((DownloadState) taskEventBus.getValue(), DownloadStatus.IDLE, 0.0f, null, 28));
                        DownloadHelper.startDownload(context, downloadInfo, intValue);
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    Uri uri = (Uri) obj;
                    if (uri != null) {
                        try {
                            context.getContentResolver().takePersistableUriPermission(uri, 3);
                        } catch (Throwable th) {
                        }
                        Settings settings = Settings.INSTANCE;
                        settings.getSmbDownloadDirTreeUri().setValue(uri.toString());
                        String treeDocumentId = DocumentsContract.getTreeDocumentId(uri);
                        treeDocumentId.getClass();
                        String path;
                        if (StringPredicates.startsWith(treeDocumentId, "primary:", false)) {
                            path = MiscHelpersKt.concat(Environment.getExternalStorageDirectory().getAbsolutePath(), "/", StringSlices.substringAfter(treeDocumentId, "primary:", treeDocumentId));
                        } else {
                            path = uri.toString();
                            path.getClass();
                        }
                        settings.getSmbDownloadDirPath().setValue(path);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Uri uri = (Uri) obj;
                    if (uri != null) {
                        try {
                            context.getContentResolver().takePersistableUriPermission(uri, 3);
                        } catch (Throwable th) {
                        }
                        Settings settings = Settings.INSTANCE;
                        settings.getSmbDownloadDirTreeUri().setValue(uri.toString());
                        String treeDocumentId = DocumentsContract.getTreeDocumentId(uri);
                        treeDocumentId.getClass();
                        String path;
                        if (StringPredicates.startsWith(treeDocumentId, "primary:", false)) {
                            path = MiscHelpersKt.concat(Environment.getExternalStorageDirectory().getAbsolutePath(), "/", StringSlices.substringAfter(treeDocumentId, "primary:", treeDocumentId));
                        } else {
                            path = uri.toString();
                            path.getClass();
                        }
                        settings.getSmbDownloadDirPath().setValue(path);
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    public DownloadActionHandler(Context context, byte b) {
        this.mode = b;
        this.context = context;
    }
}
