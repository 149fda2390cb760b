package unnamed

/**
 * A picture member of an archive: its place among the archive's pictures ([archiveOrdinal]), the
 * reader page it shows as ([mangaImageIndex]), its [entryName] and its [size] in bytes.
 */
internal data class MangaArchiveMember(
    val archiveOrdinal: Int,
    val mangaImageIndex: Int,
    val entryName: String,
    val size: Long,
)

/** The members in the order the reader shows them: by page, then by place in the archive. */
internal fun selectDisplayArchiveMembers(members: List<MangaArchiveMember>): List<MangaArchiveMember> =
    members.sortedWith(compareBy({ it.mangaImageIndex }, { it.archiveOrdinal }))
