package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.elroro.core.database.dao.SmbSourceDao_Impl;
import com.elroro.core.database.model.SmbSourceEntity;
import com.sydedex.elroro.library.BrowseEntryRemote;
import com.sydedex.elroro.library.SidecarSubtitles;
import com.sydedex.elroro.library.SolidExtractCache;
import com.sydedex.elroro.smb.MsSrvsShareEnum;
import com.sydedex.elroro.smb.SmbCache;
import com.sydedex.elroro.smb.SmbGateway;
import com.dorvatix.sr.SrBatchRunner;

import io.ktor.server.http.content.SPAConfig;
import io.ktor.server.http.content.SinglePageApplicationKt;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;

/**
 * One class stands in for many single-argument functions; classId picks which body invoke runs, so
 * each id must stay tied to the same behaviour wherever instances are built.
 */
public final class DispatchLambda3 implements Function1 {
    public final byte classId;

    public DispatchLambda3(byte b) {
        classId = b;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.classId;
        String str = "";
        switch (b) {
            case 0:
                return SidecarSubtitles.fromText((String) obj);
            case 1:
                // Formats one byte as two uppercase hex digits, for example a byte of 10 gives
                // "0A" and -1 gives "FF".
                return String.format("%02X", Arrays.copyOf(new Object[]{(Byte) obj}, 1));
            case 2:
                return String.format("%02X", Arrays.copyOf(new Object[]{(Byte) obj}, 1));
            case 3:
                return SinglePageApplicationKt.a((SPAConfig) obj);
            case 4:
                String value = (String) obj;
                // Fails fast with a NullPointerException on a null argument instead of passing
                // null on.
                value.getClass();
                return value;
            case 5:
                ((ReaderEvent) obj).getClass();
                // The event is only null-checked; every call yields a new releaser built with id
                // 9.
                return new ResourceReleaser((byte) 9);
            case 6:
                BrowseEntryRemote browseEntry = (BrowseEntryRemote) obj;
                browseEntry.getClass();
                String typeName = TypeReflector.factory.classOf(browseEntry.getClass()).typeName();
                String name = browseEntry.getName();
                if (browseEntry instanceof BrowseEntryRemote.Directory) {
                    str = ((BrowseEntryRemote.Directory) browseEntry).getRelativeName();
                } else if (browseEntry instanceof BrowseEntryRemote.ArchiveGallery) {
                    BrowseEntryRemote.ArchiveGallery archiveGallery = (BrowseEntryRemote.ArchiveGallery) browseEntry;
                    str = MiscHelpersKt.concatThree(archiveGallery.getParentRelativeName(), "/", archiveGallery.getFileName());
                } else if (browseEntry instanceof BrowseEntryRemote.FolderGallery) {
                    str = ((BrowseEntryRemote.FolderGallery) browseEntry).getRelativeName();
                } else if (browseEntry instanceof BrowseEntryRemote.VideoFile) {
                    str = ((BrowseEntryRemote.VideoFile) browseEntry).getFileName();
                } else if (browseEntry instanceof BrowseEntryRemote.RegularFile) {
                    str = ((BrowseEntryRemote.RegularFile) browseEntry).getFileName();
                }
                // Key has the form type@name@path, for example an archive gallery gives
                // type@name@parent/file; an entry of none of the listed kinds ends with an empty
                // path.
                return typeName + "@" + name + "@" + str;
            case 7:
                return SmbCache.toHexByte((Byte) obj);
            case 8:
                // Lowercased extension after the last dot; with no dot the fallback "" is
                // returned, and Locale.ROOT keeps the result the same in every locale.
                String lower = StringHelpers.substringAfterLast('.', (String) obj, "").toLowerCase(Locale.ROOT);
                lower.getClass();
                return lower;
            case 9:
                DownloadTask novelDownloadTask = (DownloadTask) obj;
                novelDownloadTask.getClass();
                // Copy of the task with status Paused; the final mask picks which copy arguments
                // are ignored in favour of the task's own values.
                return DownloadTask.copy(novelDownloadTask, 0L, null, DownloadStatus2.Paused, 0.0f, null, 2015);
            case 10:
                // Same copy as id 9 but to Downloading, with a different mask so a different set
                // of fields keeps its old values.
                return DownloadTask.copy((DownloadTask) obj, 0L, null, DownloadStatus2.Downloading, 0.0f, null, 1887);
            case 11:
                DownloadTask task = (DownloadTask) obj;
                task.getClass();
                return task.id;
            case 12:
                MsSrvsShareEnum.Share share = (MsSrvsShareEnum.Share) obj;
                return SmbGateway.shareTypeOf(share);
            case 13:
                MsSrvsShareEnum.Share share2 = (MsSrvsShareEnum.Share) obj;
                return SmbGateway.shareAliasOf(share2);
            case 14:
                return SmbGateway.firstSegmentOf((String) obj);
            case 15:
                return SmbGateway.shareNameOf((String) obj);
            case 16:
                String username = (String) obj;
                username.getClass();
                // Masks a username for display: blank gives "∅", "a" gives "a*", "ab" gives "a*b",
                // and "alice" gives "a***e".
                String trimBlank = StringHelpers.trim(username).toString();
                if (trimBlank.length() == 0) {
                    return "∅";
                }
                if (trimBlank.length() == 1) {
                    return trimBlank.charAt(0) + "*";
                }
                if (trimBlank.length() == 2) {
                    return trimBlank.charAt(0) + "*" + trimBlank.charAt(1);
                }
                return StringHelpers.first(trimBlank) + "***" + StringHelpers.last(trimBlank);
            case 17:
                BrowseEntryRemote p0 = (BrowseEntryRemote) obj;
                p0.getClass();
                return p0.getName();
            case 18:
                SmbSourceEntity e = (SmbSourceEntity) obj;
                e.getClass();
                return e.getId();
            case 19:
                // Boxed so the result fits the Object return type.
                return Boolean.valueOf(((File) obj).isFile());
            case 20:
                SnapshotStore snapshotStore = (SnapshotStore) obj;
                return SmbSourceDao_Impl.countRows(snapshotStore);
            case 21:
                SnapshotStore snapshotStore2 = (SnapshotStore) obj;
                return SmbSourceDao_Impl.readRows(snapshotStore2);
            case 22:
                return ((File) obj).getParentFile();
            case 23:
                return Unit.INSTANCE;
            case 24:
                return SolidExtractCache.sizeOf((ExtractSlots) obj);
            case 25:
                return SolidExtractCache.formatByte((Byte) obj);
            case 26:
                return SolidExtractCache.slotFor((String) obj);
            case 27:
                return Unit.INSTANCE;
            case 28:
                return SrBatchRunner.taskIdOf((SrBatchRunner.EnqueueResult) obj);
            default:
                return SrBatchRunner.isOk((SrBatchRunner.EnqueueResult) obj);
        }
    }
}
