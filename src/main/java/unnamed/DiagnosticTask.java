/*
 * Runs one of several short coroutine jobs, chosen by a mode byte, with every job sharing this
 * single SuspendLambda class and an Android Context. A caller builds an instance with a mode.
 * invoke then makes a fresh copy through create and runs that copy's invokeSuspend once with Unit.
 * No branch contains a suspension point, so each job runs to completion in that one call. The jobs
 * show toasts, initialise SrCore, scan NpuModelRegistry and probe QnnEngine, restore reader
 * preferences, build and export a diagnostic text log, or fetch release metadata and report a
 * newer APK. The only shared state is mode and context, and no branch depends on another having
 * run first.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.Json;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.widget.Toast;

import com.dorvatix.data.ReaderPrefMigration;
import com.dorvatix.sr.NpuModelRegistry;
import com.dorvatix.sr.QnnEngine;
import com.dorvatix.sr.SrCore;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

// 共用的协程体：mode 决定执行哪一段任务。
public final class DiagnosticTask extends SuspendLambda implements ComposeInvoker<Object, Object, Object> {
    /**
     * Selects the branch taken in create, invoke and invokeSuspend. create copies it unchanged
     * into each new instance.
     */
    public final byte mode;
    /**
     * Used for preferences, file directories, the content resolver, package info and toasts. It
     * must be able to show a Toast in the modes that call Toast.makeText.
     */
    public final Context context;

    /**
     * The arity 2 passed to SuspendLambda matches invoke's two arguments, the CoroutineScope and
     * the Continuation.
     */
    public DiagnosticTask(Context context, Continuation continuation, byte b) {
        super(2, continuation);
        this.mode = b;
        this.context = context;
    }

    /**
     * Builds a new instance with the same context and mode for the given continuation, and ignores
     * obj. Modes 0 to 18 are copied as they are. Any other byte becomes 19, so invokeSuspend later
     * takes its default branch for it.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                return new DiagnosticTask(this.context, continuation, (byte) 0);
            case 1:
                return new DiagnosticTask(this.context, continuation, (byte) 1);
            case 2:
                return new DiagnosticTask(this.context, continuation, (byte) 2);
            case 3:
                return new DiagnosticTask(this.context, continuation, (byte) 3);
            case 4:
                return new DiagnosticTask(this.context, continuation, (byte) 4);
            case 5:
                return new DiagnosticTask(this.context, continuation, (byte) 5);
            case 6:
                return new DiagnosticTask(this.context, continuation, (byte) 6);
            case 7:
                return new DiagnosticTask(this.context, continuation, (byte) 7);
            case 8:
                return new DiagnosticTask(this.context, continuation, (byte) 8);
            case 9:
                return new DiagnosticTask(this.context, continuation, (byte) 9);
            case 10:
                return new DiagnosticTask(this.context, continuation, (byte) 10);
            case 11:
                return new DiagnosticTask(this.context, continuation, (byte) 11);
            case 12:
                return new DiagnosticTask(this.context, continuation, (byte) 12);
            case 13:
                return new DiagnosticTask(this.context, continuation, (byte) 13);
            case 14:
                return new DiagnosticTask(this.context, continuation, (byte) 14);
            case 15:
                return new DiagnosticTask(this.context, continuation, (byte) 15);
            case 16:
                return new DiagnosticTask(this.context, continuation, (byte) 16);
            case 17:
                return new DiagnosticTask(this.context, continuation, (byte) 17);
            case 18:
                return new DiagnosticTask(this.context, continuation, (byte) 18);
            default:
                return new DiagnosticTask(this.context, continuation, (byte) 19);
        }
    }

    /**
     * Creates a fresh instance through create, so this object is never resumed itself, and runs
     * its invokeSuspend with Unit as a successful prior result. The branches differ in return
     * value. Modes 0, 1, 4, 5, 10, 11, 12 and 16 return invokeSuspend's value. The other modes
     * discard that value and return Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.mode) {
            case 0:
                return ((DiagnosticTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((DiagnosticTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            // The value is dropped here, and the caller only ever sees Unit for this mode.
            case 2:
                ((DiagnosticTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ((DiagnosticTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                return ((DiagnosticTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((DiagnosticTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 6:
                ((DiagnosticTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                ((DiagnosticTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                ((DiagnosticTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                ((DiagnosticTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                return ((DiagnosticTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((DiagnosticTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 12:
                return ((DiagnosticTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 13:
                ((DiagnosticTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                ((DiagnosticTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                ((DiagnosticTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                return ((DiagnosticTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 17:
                ((DiagnosticTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                ((DiagnosticTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((DiagnosticTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    /**
     * Each branch first rethrows any failure carried in obj, then does its work synchronously.
     * Results are Unit, a String message, a Pair, a DownloadInfo or null, depending on mode.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0:
                // With obj equal to Unit, as invoke always passes, this check never throws.
                ResultKt.throwOnFailure(obj);
                // Modes 0 and 1 do the same work and return whatever saveDonationQrCode returns.
                return DonationQr.saveDonationQrCode(this.context);
            case 1:
                ResultKt.throwOnFailure(obj);
                return DonationQr.saveDonationQrCode(this.context);
            case 3:
                ResultKt.throwOnFailure(obj);
                // getMappings is called only for its side effects, and its return value is
                // discarded.
                KeyBindings.INSTANCE.getMappings(this.context);
                return Unit.INSTANCE;
            case 4:
                ResultKt.throwOnFailure(obj);
                // The restore result is returned to invoke, which passes it on for mode 4.
                return ReaderPrefMigration.INSTANCE.restoreLatestSnapshot(this.context);
            case 5: {
                ResultKt.throwOnFailure(obj);
                // One timestamp is used for both the log header and the export file name, so the
                // two always match.
                String str = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                StringBuilder StringBuilder = new StringBuilder();
                StringBuilder.append("=== 漫读 诊断日志 " + str + " ===");
                StringBuilder.append('\n');
                StringBuilder.append("品牌: " + Build.BRAND + "  型号: " + Build.MODEL);
                StringBuilder.append('\n');
                String str2 = Build.VERSION.RELEASE;
                int i3 = Build.VERSION.SDK_INT;
                String[] strArr = Build.SUPPORTED_ABIS;
                StringBuilder.append("Android: " + str2 + " (API " + i3 + ")  ABI: " + String.join(", ", strArr));
                StringBuilder.append('\n');
                // If package info can't be read, the version line is left out and the rest of the
                // log is still built.
                try {
                    PackageInfo packageInfo = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                    String str3 = packageInfo.versionName;
                    StringBuilder.append("版本: " + str3 + " (" + packageInfo.getLongVersionCode() + ")  安装: " + simpleDateFormat.format(new Date(packageInfo.firstInstallTime)) + "  更新: " + simpleDateFormat.format(new Date(packageInfo.lastUpdateTime)));
                    StringBuilder.append('\n');
                } catch (Throwable ignored) {
                }

                // A blank line separates the device block from the settings snapshot.
                StringBuilder.append('\n');

                // A failure anywhere in this block drops the remaining settings lines but keeps
                // everything already appended.
                try {
                    SharedPreferences sharedPreferences = this.context.getSharedPreferences("manga_reader", 0);
                    StringBuilder.append("----- 设置快照（排障） -----");
                    StringBuilder.append('\n');
                    boolean z = false;

                    // A key stored with a different type makes SharedPreferences throw
                    // ClassCastException. That is caught here and the default value is kept.
                    try {
                        z = sharedPreferences.getBoolean("isPageCurlAnimation", false);
                    } catch (Exception ignored) {
                    }

                    float fFloatValue = 0.1f;

                    try {
                        fFloatValue = sharedPreferences.getFloat("curlBackContentAlpha", 0.1f);
                    } catch (Exception ignored) {
                    }

                    // Converts the alpha to a whole percent by truncation, not rounding. For
                    // example, 0.1f gives 10, and 0.155f gives 15.5, which is cut to 15.
                    int i2 = (int) (fFloatValue * 100.0f);
                    float fFloatValue2 = 0.2f;

                    try {
                        fFloatValue2 = sharedPreferences.getFloat("curlShadowAlpha", 0.2f);
                    } catch (Exception ignored) {
                    }

                    // The shadow alpha is truncated the same way, so the default 0.2f prints as
                    // 20%.
                    StringBuilder.append("curl动画=" + z + " 背面透出=" + i2 + "% 阴影=" + ((int) (fFloatValue2 * 100.0f)) + "%");
                    StringBuilder.append('\n');

                    boolean zBooleanValue = false;

                    try {
                        zBooleanValue = sharedPreferences.getBoolean("textureEnabled", false);
                    } catch (Exception ignored) {
                    }

                    int textureScope = 0;

                    try {
                        textureScope = sharedPreferences.getInt("textureScope", 0);
                    } catch (Exception ignored) {
                    }

                    int i4 = 100;

                    try {
                        i4 = sharedPreferences.getInt("textureConcentration", 100);
                    } catch (Exception ignored) {
                    }

                    // Texture scope and concentration are printed as raw ints, with no mapping to
                    // labels.
                    StringBuilder.append("纸张纹理=" + zBooleanValue + " 生效范围=" + textureScope + " 浓度=" + i4);
                    StringBuilder.append('\n');

                    int pageLayout = 0;

                    try {
                        pageLayout = sharedPreferences.getInt("pageLayout", 0);
                    } catch (Exception ignored) {
                    }

                    int i5 = 0;

                    try {
                        i5 = sharedPreferences.getInt("centerGapType", 0);
                    } catch (Exception ignored) {
                    }

                    // Page layout and gap type are also raw ints.
                    StringBuilder.append("双页=" + pageLayout + " 中缝=" + i5);
                    StringBuilder.append('\n');
                    StringBuilder.append('\n');
                } catch (Throwable ignored2) {
                }

                // Crash logs live under crash_logs in the external files dir, or in the internal
                // files dir when external storage is unavailable.
                try {
                    File externalFilesDir = this.context.getExternalFilesDir(null);
                    File logRoot = externalFilesDir == null ? this.context.getFilesDir() : externalFilesDir;
                    File[] fileArrListFiles = new File(logRoot, "crash_logs").listFiles();
                    List crashLogs;
                    // listFiles returns null when the folder is missing or can't be listed. That
                    // case is treated the same as an empty list.
                    if (fileArrListFiles != null) {
                        // Only names starting with crash_ are kept, and the match is
                        // case-sensitive. Sorting is lexical and descending. For example, from
                        // crash_1 through crash_7, the files crash_7 down to crash_3 are kept, and
                        // crash_9 would sort above crash_10.
                        ArrayList<File> crashFiles = new ArrayList<>();
                        for (File candidate : fileArrListFiles) {
                            if (StringsKt.startsWith(candidate.getName(), "crash_", false)) {
                                crashFiles.add(candidate);
                            }
                        }
                        // 排序后只保留前 5 个崩溃日志（按文件名倒序）
                        crashLogs = CollectionsKt.take(CollectionsKt.sortedWith(crashFiles, (File first, File second) -> ComparisonsKt.compareValues(second.getName(), first.getName())), 5);
                    } else {
                        crashLogs = null;
                    }

                    // A null or empty list produces a single placeholder line instead of per-file
                    // sections.
                    if (crashLogs != null && !crashLogs.isEmpty()) {
                        for (File file2 : (List<File>) crashLogs) {
                            StringBuilder.append("----- " + file2.getName() + " -----");
                            StringBuilder.append('\n');
                            Object readResult;
                            // Read errors are caught per file, so one unreadable log only adds an
                            // error line and the loop goes on to the next file.
                            try {
                                StringBuilder.append(MangaUiUtils.readLogTail(file2, 64));
                                StringBuilder.append('\n');
                                // The builder serves only as a success marker. What matters later
                                // is whether readResult is a Result.Failure.
                                readResult = StringBuilder;
                            } catch (Throwable th) {
                                readResult = ResultKt.createFailure(th);
                            }

                            // The failure's message is printed and may be null.
                            Throwable readError = readResult instanceof Result.Failure ? ((Result.Failure) readResult).exception : null;
                            if (readError != null) {
                                StringBuilder.append("<读取失败: " + readError.getMessage() + ">");
                                StringBuilder.append('\n');
                            }

                            // A blank line separates each crash section from the next.
                            StringBuilder.append('\n');
                        }
                    } else {
                        StringBuilder.append("[crash_logs] 无崩溃记录文件");
                        StringBuilder.append('\n');
                    }
                } catch (Throwable ignored3) {
                }

                // When the external files dir is null, this section adds nothing at all, not even
                // the no-record line.
                try {
                    File externalFilesDir2 = this.context.getExternalFilesDir(null);
                    if (externalFilesDir2 != null) {
                        File file3 = new File(externalFilesDir2, "anr_log.txt");
                        // A zero-length file counts as absent.
                        if (file3.exists() && file3.length() > 0) {
                            StringBuilder.append("----- anr_log.txt（末尾 8KB）-----");
                            StringBuilder.append('\n');
                            // Each file gets its own tail size: 64 for crash logs, 8 here, 256 for
                            // stage markers and 16 for the model-scan log.
                            StringBuilder.append(MangaUiUtils.readLogTail(file3, 8));
                            StringBuilder.append('\n');
                        } else {
                            StringBuilder.append("[anr_log] 无记录");
                            StringBuilder.append('\n');
                        }
                    }
                } catch (Throwable ignored4) {
                }

                try {
                    // This file is read from internal storage. It is checked only for existence,
                    // so an empty file still gets a header.
                    File file4 = new File(this.context.getFilesDir(), "diag_stages.txt");
                    if (file4.exists()) {
                        StringBuilder.append("----- diag_stages.txt（末尾 256KB）-----");
                        StringBuilder.append('\n');
                        StringBuilder.append(MangaUiUtils.readLogTail(file4, 256));
                        StringBuilder.append('\n');
                    } else {
                        StringBuilder.append("[diag_stages] 无（未到达任何启动标记点 = 崩溃极早期）");
                        StringBuilder.append('\n');
                    }
                } catch (Throwable ignored5) {
                }

                // Unlike the other sections, a missing or empty file adds no placeholder line.
                try {
                    File externalFilesDir3 = this.context.getExternalFilesDir(null);
                    if (externalFilesDir3 != null) {
                        File file5 = new File(externalFilesDir3, "npu-diag.txt");
                        if (file5.exists() && file5.length() > 0) {
                            StringBuilder.append("----- npu-diag.txt（模型包扫描失败原因）-----");
                            StringBuilder.append('\n');
                            StringBuilder.append(MangaUiUtils.readLogTail(file5, 16));
                            StringBuilder.append('\n');
                        }
                    }
                } catch (Throwable ignored6) {
                }

                // From here the finished log is exported. Up to three destinations are tried, each
                // only if the previous one fails.
                String string = StringBuilder.toString();
                String strConcat = "漫读_诊断日志_" + str + ".txt";
                // The same UTF-8 bytes are written to every destination that is tried.
                byte[] bytes = string.getBytes(Charsets.UTF_8);
                // The value is a document-tree URI string saved in the same preferences file. When
                // it is null, this step is skipped.
                String string2 = this.context.getSharedPreferences("manga_reader", 0).getString("diag_export_dir", null);
                // 优先写入用户选定的目录，失败则清除该设置
                if (string2 != null) {
                    Object exportResult;
                    try {
                        Uri uriParse = Uri.parse(string2);
                        // A document URI for the tree's root is built so that createDocument can
                        // add a new file inside it.
                        Uri uriBuildDocumentUriUsingTree = DocumentsContract.buildDocumentUriUsingTree(uriParse, DocumentsContract.getTreeDocumentId(uriParse));
                        Uri uriCreateDocument = DocumentsContract.createDocument(this.context.getContentResolver(), uriBuildDocumentUriUsingTree, "text/plain", strConcat);
                        if (uriCreateDocument == null) {
                            throw new IllegalStateException("createDocument 返回空");
                        }

                        OutputStream outputStream = this.context.getContentResolver().openOutputStream(uriCreateDocument);
                        if (outputStream == null) {
                            throw new IllegalStateException("输出流打开失败");
                        }

                        // On a write error the stream is closed with the error attached, then the
                        // error is rethrown into the outer catch.
                        try {
                            outputStream.write(bytes);
                        } catch (Throwable writeError) {
                            CloseableKt.closeFinally(outputStream, writeError);
                            throw writeError;
                        }

                        outputStream.close();
                        exportResult = Unit.INSTANCE;
                    } catch (Throwable th2) {
                        exportResult = ResultKt.createFailure(th2);
                    }

                    // On success the saved URI's display name is looked up for the message. A null
                    // name is shown as the generic directory label.
                    if (!(exportResult instanceof Result.Failure)) {
                        Uri uriParse2 = Uri.parse(string2);
                        String str5 = MangaUiUtils.queryDisplayName(this.context, uriParse2);
                        return "已导出到所选目录（" + (str5 == null ? "所选目录" : str5) + "）/" + strConcat;
                    }

                    // The bad tree URI is removed so later exports go straight to Downloads. apply
                    // writes asynchronously.
                    this.context.getSharedPreferences("manga_reader", 0).edit().remove("diag_export_dir").apply();
                }

                // Starts as a success value and is replaced only by a caught failure. The failed
                // flag is derived from it on both API paths.
                Object downloadResult = Unit.INSTANCE;
                boolean failed;
                // On API 29 and above the file goes through the MediaStore Downloads collection.
                // Older versions write to the public Downloads folder by path.
                if (Build.VERSION.SDK_INT >= 29) {
                    try {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("_display_name", strConcat);
                        contentValues.put("mime_type", "text/plain");
                        // MediaStore may adjust the display name when a file with the same name
                        // already exists.
                        Uri uriInsert = this.context.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
                        if (uriInsert == null) {
                            throw new IllegalStateException("MediaStore 插入失败");
                        }

                        OutputStream outputStream2 = this.context.getContentResolver().openOutputStream(uriInsert);
                        if (outputStream2 == null) {
                            throw new IllegalStateException("输出流打开失败");
                        }

                        try {
                            outputStream2.write(bytes);
                        } catch (Throwable writeError) {
                            CloseableKt.closeFinally(outputStream2, writeError);
                            throw writeError;
                        }

                        outputStream2.close();
                    } catch (Throwable th3) {
                        downloadResult = ResultKt.createFailure(th3);
                    }
                    failed = downloadResult instanceof Result.Failure;
                } else {
                    try {
                        // The mkdirs result is ignored. A write into a folder that doesn't exist
                        // then fails and is caught below.
                        File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                        downloadsDir.mkdirs();
                        // writeBytes replaces any existing file with the same name.
                        FilesKt.writeBytes(new File(downloadsDir, strConcat), bytes);
                    } catch (Throwable th4) {
                        downloadResult = ResultKt.createFailure(th4);
                    }
                    failed = downloadResult instanceof Result.Failure;
                }

                String message;
                // Shown only when the Downloads write succeeded.
                if (!failed) {
                    message = "已导出到 下载/" + strConcat + "（文件管理器可见，请把该文件发给开发者）";
                } else {
                    // 公共下载目录不可用时退回应用自己的目录
                    Object fallbackResult;
                    try {
                        // This mirrors the crash-log root choice: external files dir first, then
                        // internal files dir.
                        File externalFilesDir4 = this.context.getExternalFilesDir(null);
                        if (externalFilesDir4 == null) {
                            externalFilesDir4 = this.context.getFilesDir();
                        }

                        FilesKt.writeBytes(new File(externalFilesDir4, strConcat), bytes);
                        // On success the message string itself is the result value and is returned
                        // as is.
                        fallbackResult = "公共下载目录写入失败，已导出到应用目录：" + externalFilesDir4.getAbsolutePath() + "/" + strConcat;
                    } catch (Throwable th5) {
                        fallbackResult = ResultKt.createFailure(th5);
                    }

                    Throwable fallbackError = fallbackResult instanceof Result.Failure ? ((Result.Failure) fallbackResult).exception : null;
                    // Either a failure message or the fallback path message. Both are Strings,
                    // which makes the cast valid.
                    message = (String) (fallbackError != null ? "导出失败：" + fallbackError.getMessage() : fallbackResult);
                }

                return message;
            }
            case 6:
                ResultKt.throwOnFailure(obj);
                // Toast duration 0 is Toast.LENGTH_SHORT. Modes 6 and 17 show the same text.
                Toast.makeText(this.context, "已加入下载队列", 0).show();
                return Unit.INSTANCE;
            case 7:
                ResultKt.throwOnFailure(obj);
                Toast.makeText(this.context, "该文件夹不含图片", 0).show();
                return Unit.INSTANCE;
            case 8:
                ResultKt.throwOnFailure(obj);
                Toast.makeText(this.context, "已删除（含缓存）", 0).show();
                return Unit.INSTANCE;
            case 9:
                ResultKt.throwOnFailure(obj);
                // The check keeps repeated calls from initialising SrCore twice. Mode 13 does the
                // same.
                if (!SrCore.INSTANCE.getInitialized()) {
                    SrCore.INSTANCE.init(this.context);
                }

                return Unit.INSTANCE;
            case 10: {
                ResultKt.throwOnFailure(obj);
                // The registry scan has to run before hasPackageFor, so the lookup sees the
                // results of the scan.
                NpuModelRegistry.INSTANCE.ensureScanned(this.context);
                // The tier probed from the library dir is also the key used to look up a model
                // package.
                int tierFor = QnnEngine.INSTANCE.probe(QnnEngine.INSTANCE.libraryDir(this.context));
                Integer integer = new Integer(tierFor);
                Boolean hasPackage = NpuModelRegistry.INSTANCE.hasPackageFor(tierFor);
                // The result pairs the probed tier with whether a package exists for it.
                return new Pair(integer, hasPackage);
            }
            case 11:
                ResultKt.throwOnFailure(obj);
                // Returns the refresh result to invoke, which passes it on for mode 11.
                return NpuModelRegistry.INSTANCE.refresh(this.context);
            case 13:
                ResultKt.throwOnFailure(obj);
                if (!SrCore.INSTANCE.getInitialized()) {
                    SrCore.INSTANCE.init(this.context);
                }

                return Unit.INSTANCE;
            case 14:
                ResultKt.throwOnFailure(obj);
                Toast.makeText(this.context, "书架里的书都增强过或已在队列中", 0).show();
                return Unit.INSTANCE;
            case 15:
                ResultKt.throwOnFailure(obj);
                Toast.makeText(this.context, "扫描失败，请稍后再试", 0).show();
                return Unit.INSTANCE;
            case 16: {
                ResultKt.throwOnFailure(obj);
                // 查询最新发布版本，有更新且带 APK 时返回下载信息，否则返回 null
                HttpURLConnection connection = null;
                BufferedReader reader;
                try {
                    // A JVM system property can override the release endpoint. Otherwise the
                    // built-in address is used.
                    URLConnection rawConnection = new URL(System.getProperty("dorvatix.release_url", "https://api.github.com/repos/example-dev/example-reader/releases/latest")).openConnection();
                    connection = (HttpURLConnection) rawConnection;
                    // Connect and read timeouts are 30 s each, so an unreachable server returns
                    // null within those limits instead of hanging.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(30000);
                    connection.setRequestProperty("Accept", "application/vnd.github+json");
                    connection.setRequestProperty("User-Agent", "DorvaTix-UpdateChecker");
                    // Any status other than 200 disconnects and reports no update.
                    if (connection.getResponseCode() != 200) {
                        connection.disconnect();
                        return null;
                    }

                    InputStream inputStream = connection.getInputStream();
                    reader = new BufferedReader(new InputStreamReader(inputStream, Charsets.UTF_8), 8192);
                } catch (Exception e) {
                    if (connection != null) {
                        connection.disconnect();
                    }
                    return null;
                }

                String body;
                try {
                    // The whole response body is read into memory before parsing.
                    body = TextStreamsKt.readText(reader);
                } catch (Throwable readError) {
                    // On a read failure the connection is closed first, then the reader is closed
                    // with the error attached.
                    connection.disconnect();
                    try {
                        CloseableKt.closeFinally(reader, readError);
                    } catch (Exception closeError) {
                        return null;
                    }
                    // Errors such as OutOfMemoryError are rethrown. Exceptions just yield null.
                    if (readError instanceof Error) {
                        throw (Error) readError;
                    }
                    return null;
                }

                try {
                    // The reader and connection are released before parsing, so a parse failure
                    // below leaves nothing open.
                    reader.close();
                    connection.disconnect();
                    Json format = Updater.json;
                    // Uses the shared Json instance from Updater to decode release metadata.
                    ReleaseInfo releaseInfo = (ReleaseInfo) format.decodeFromString((DeserializationStrategy) ReleaseInfo.Companion.serializer(), body);
                    String installedVersion = "";
                    try {
                        // If the package can't be found, the installed version stays empty.
                        String str6 = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionName;
                        if (str6 != null) {
                            installedVersion = str6;
                        }
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }

                    // Trims the text and strips at most one leading v and then one leading V. For
                    // example, " v1.2.0 " becomes 1.2.0.
                    String currentVersion = StringsKt.removePrefix(StringsKt.removePrefix(StringsKt.trim((CharSequence) installedVersion).toString(), "v"), "V");
                    Json jsonFormat = Updater.json;
                    // The tag is normalised the same way. For example, tag v1.3.0 against
                    // installed 1.2.0 gives a positive comparison and counts as newer, while an
                    // equal or older tag skips to null.
                    if (Updater.compareVersions(StringsKt.removePrefix(StringsKt.removePrefix(StringsKt.trim((CharSequence) releaseInfo.tagName).toString(), "v"), "V"), currentVersion) > 0) {
                        // Finds the first asset whose name ends in .apk, matching
                        // case-sensitively, in the order the assets arrive.
                        Iterator it2 = releaseInfo.assets.iterator();
                        Object endsWith;
                        do {
                            if (!it2.hasNext()) {
                                endsWith = null;
                                break;
                            }

                            endsWith = it2.next();
                        } while (!StringsKt.endsWith(((GithubAsset) endsWith).name, ".apk", false));

                        GithubAsset asset = (GithubAsset) endsWith;
                        // A newer release with no matching asset still reports no update.
                        if (asset != null) {
                            String str3 = releaseInfo.tagName;
                            String name = releaseInfo.name;
                            // A blank release name is replaced by the tag.
                            String str7 = StringsKt.isBlank(name) ? releaseInfo.tagName : name;
                            String str8 = asset.downloadUrl;
                            long j = asset.size;
                            // The constructor arguments are, in order: tag, size, display name and
                            // download URL.
                            return new DownloadInfo(str3, j, str7, str8);
                        }
                    }
                } catch (Exception ignored) {
                }

                // Null means no newer release with an APK was found.
                return null;
            }
            case 17:
                ResultKt.throwOnFailure(obj);
                // Same toast as mode 6.
                Toast.makeText(this.context, "已加入下载队列", 0).show();
                return Unit.INSTANCE;
            case 18:
                ResultKt.throwOnFailure(obj);
                // Same toast as mode 7.
                Toast.makeText(this.context, "该文件夹不含图片", 0).show();
                return Unit.INSTANCE;
            // Taken by mode 19 and by any mode without its own case here, including 2 and 12.
            default:
                ResultKt.throwOnFailure(obj);
                Toast.makeText(this.context, "已删除（含缓存）", 0).show();
                return Unit.INSTANCE;
        }
    }
}
