package unnamed

/**
 * One page of an opened book: which member of the source holds its image, and how it is cut for
 * display (left or right half of a double page, or one slice of a tall page).
 */
data class FileEntry(
    /** Index of the member in the source (archive entry, folder file or PDF page). */
    @JvmField val id: Int,
    /** Source type of the member: "zip", "rar", "7z", "tar", "dir", "pdf". */
    @JvmField val extension: String,
    /** Path of the member inside the source. */
    @JvmField val path: String,
    /** Page number in the book, the one bookmarks keep. */
    @JvmField val page: Int,
    @JvmField val size: Long = 0L,
    /** Document format read through its own engine (mobi, azw, ...); empty for images. */
    @JvmField val format: String = "",
    /** Page of the source's own page list, for engines that render by page. */
    @JvmField val pageIndex: Int = page,
    /** 0 shows the whole image, 1 its left half, 2 its right half. */
    @JvmField val splitMode: Int = 0,
    /** 1-based slice of a tall page, 0 when the page is not sliced. */
    @JvmField val splitIndex: Int = 0,
    @JvmField val splitCount: Int = 0,
) {
    val kind: Int get() = splitMode
    val slot: Int get() = splitIndex
    val sliceIndex: Int get() = splitIndex
    val sliceCount: Int get() = splitCount

    companion object {
        /** The entry at list position [index], cut as given; [mask] is not read. */
        @JvmStatic
        fun copyWith(entry: FileEntry, splitMode: Int, splitIndex: Int, splitCount: Int, index: Int, mask: Int): FileEntry =
            entry.copy(page = index, splitMode = splitMode, splitIndex = splitIndex, splitCount = splitCount)
    }
}
