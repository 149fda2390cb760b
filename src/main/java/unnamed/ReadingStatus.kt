package unnamed

/**
 * How far a listed book or folder has been read, as [ShelfHelpers.computeReadingStatus] derives it
 * from the stored reading progress.
 */
enum class ReadingStatus {
    UNREAD,
    READING,
    FINISHED,
}
