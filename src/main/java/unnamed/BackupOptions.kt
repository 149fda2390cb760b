package unnamed

/** What a backup export takes in; the defaults give a full backup. */
class BackupOptions
