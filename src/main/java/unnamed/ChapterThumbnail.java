package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

/** The thumbnail of a finished chapter's book (SrUiHelpers.loadCachedFile), under the name its rows call. */
public final class ChapterThumbnail {
    private ChapterThumbnail() {
    }

    public static void show(SnapshotStateMap thumbnails, Context context, long bookId, String path, Composer composer) {
        SrUiHelpers.loadCachedFile(thumbnails, context, bookId, path, composer);
    }
}
