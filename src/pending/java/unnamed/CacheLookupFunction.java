package unnamed;

import kotlin.jvm.functions.Function1;

import com.sydedex.elroro.library.SidecarSubtitles;
import com.sydedex.elroro.smb.SmbCache;
import com.sydedex.elroro.webdav.WebDavCache;
import com.dorvatix.sr.SRDiskCache;
import com.dorvatix.sr.SrBatchRunner;

import java.io.File;
import java.util.List;

/**
 * Applies one operation chosen by kind, using the fixed key against the argument.
 */
public final class CacheLookupFunction implements Function1 {
    public final byte kind;
    public final String key;

    public CacheLookupFunction(String str, byte kind) {
        this.kind = kind;
        this.key = str;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        String key = this.key;
        switch (kind) {
            case 0:
                File file = (File) obj;
                return SRDiskCache.matchFile(file, key);
            case 1:
                String str = (String) obj;
                return SidecarSubtitles.matchSubtitle(key, str);
            case 2:
                String str2 = (String) obj;
                return SmbCache.pathContainsSegment(key, str2);
            case 3:
                DownloadTask task = (DownloadTask) obj;
                task.getClass();
                // Marks a task completed with progress 1.0 and stores key in the slot given by the
                // mask; the failure branch keeps progress at 0.0 and puts key in the other slot.
                return DownloadTask.copy(task, 0L, this.key, DownloadTaskStatus.Completed, 1.0f, null, 1935);
            case 4:
                DownloadTask task2 = (DownloadTask) obj;
                task2.getClass();
                return DownloadTask.copy(task2, 0L, null, DownloadTaskStatus.Failed, 0.0f, this.key, 1887);
            case 5:
                List list = (List) obj;
                return SrBatchRunner.processList(key, list);
            case 6:
                String str3 = (String) obj;
                str3.getClass();
                if (pp5.J0(str3)) {
                    // When pp5.J0 holds, the longer of the two strings is kept; otherwise the key
                    // is added in front.
                    return str3.length() < key.length() ? key : str3;
                }
                return key + str3;
            default:
                String str4 = (String) obj;
                return WebDavCache.matchPath(key, str4);
        }
    }
}
