package unnamed

/**
 * An SMB book as MiscUtils.parseSmbUri reads "<sourceId>:<share>/<path>": the source, the share,
 * the path inside the share, the whole path after the id, and the book's recognised extension
 * ("" when not recognised). All of them take part in equality.
 */
data class BookRef(
    val sourceId: Long,
    val share: String,
    val path: String,
    val fullPath: String,
    val extension: String,
) {
    /** The extension, under the name the book router reads. */
    val ext: String get() = extension

    /** The path inside the share, under the name the source removal reads. */
    val pathInShare: String get() = path
}
