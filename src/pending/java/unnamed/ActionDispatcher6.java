/*
 * A no-argument action whose byte id picks one context-bound task. The tasks are: running a
 * background task, building the image disk cache, copying a fixed text to the clipboard, creating
 * a PagerSSIV, queuing a pending SMB download, or opening a web page. An instance runs the same
 * branch every time it is invoked. It returns that branch's result, or Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.sydedex.elroro.Settings;
import com.dorvatix.App;
import com.dorvatix.native_.PagerSSIV;
import com.dorvatix.sr.NpuModelDownload;

import java.io.File;
import java.util.Objects;

public final class ActionDispatcher6 implements Function0 {
    /**
     * Selects the branch in invoke. Values 0 to 4 have their own cases, and every other byte
     * value, including negative ones, falls to the default.
     */
    public final byte id;
    public final Context context;

    public ActionDispatcher6(Context context, byte id) {
        super();
        this.id = id;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        byte id = this.id;
        Context context = this.context;
        switch (id) {
            case 0: {
                App app = App.instance;
                // The runner is built with 8 and false, run against the context, and then its
                // result is returned.
                TaskRunner runner = new TaskRunner((byte) 8, false);
                TaskRunner.run(runner, context);
                return runner.result();
            }
            case 1: {
                App app = App.instance;
                FileSystem fileSystem = FileSystem.SYSTEM;
                String separator = Path.DIRECTORY_SEPARATOR;
                File cacheDir = context.getCacheDir();
                Objects.requireNonNull(cacheDir);
                // The cache lives in the app cache directory under image_cache, and Long.MAX_VALUE
                // is passed as the cache's first argument.
                Path imageCacheDir = OkioPaths.toPath(cacheDir).resolve("image_cache");
                return new ImageCache(Long.MAX_VALUE, fileSystem, imageCacheDir);
            }
            case 2: {
                // Toast duration 0 is the short length; the SMB branch uses 1, the long length,
                // when no save folder is set.
                Object service = context.getSystemService("clipboard");
                Objects.requireNonNull(service);
                ((ClipboardManager) service).setPrimaryClip(ClipData.newPlainText("QQ", "100000001"));
                Toast.makeText(context, "QQ \u53f7\u5df2\u590d\u5236", 0).show();
                return Unit.INSTANCE;
            }
            case 3: {
                return PagerSSIV.create(context);
            }
            case 4: {
                TaskEventBus state = SmbDownloadState.pending;
                Objects.requireNonNull(context);
                TaskEventBus pending = SmbDownloadState.pending;
                // Nothing happens unless a download is pending and no other enqueue is in
                // progress; both checks read the shared SmbDownloadState.
                DownloadEntry entry = (DownloadEntry) pending.getValue();
                if (entry != null) {
                    TaskEventBus busy = SmbDownloadState.busy;
                    if (!(((Boolean) busy.getValue()).booleanValue())) {
                        String treeUri = (String) Settings.INSTANCE.getSmbDownloadDirTreeUri().getValue();
                        // A null or empty tree URI means no save folder has been chosen. In that
                        // case the pending entry is dropped and a long toast is shown instead of
                        // queuing the download.
                        if (treeUri != null && treeUri.length() != 0) {
                            // Busy is raised and the pending slot is cleared before enqueuing, so
                            // a repeated invocation finds nothing pending. Busy drops back to
                            // false once enqueue returns.
                            busy.setValue(null, Boolean.TRUE);
                            pending.setState(null);
                            String name = entry.name;
                            // A blank display name falls back to the last path segment; for
                            // example, /share/a/b.zip gives b.zip.
                            if (StringUtils.isBlank(name)) {
                                String path = entry.path;
                                name = new File(path).getName();
                            }
                            ContextElement scope = DownloadLogger.scope;
                            DownloadLogger.enqueue(new DownloadTask(name, entry.server, entry.path, entry.size, 976));
                            busy.setValue(null, Boolean.FALSE);
                            Toast.makeText(context, "\u5df2\u52a0\u5165\u4e0b\u8f7d\u961f\u5217", 0).show();
                        } else {
                            pending.setState(null);
                            Toast.makeText(context, "\u8bf7\u5148\u5728 SMB \u6216 WebDAV \u8bbe\u7f6e \u2192 \u4e0b\u8f7d\u76ee\u5f55 \u4e2d\u8bbe\u7f6e\u4fdd\u5b58\u8def\u5f84", 1).show();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                NpuModelDownload.INSTANCE.openInBrowser(context, "https://releases.example/npu-model");
                return Unit.INSTANCE;
            }
        }
    }
}
