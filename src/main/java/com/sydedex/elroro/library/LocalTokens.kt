package com.sydedex.elroro.library

/**
 * These tokens are keyed by source (local, WebDAV, SMB) and by entry role (browse, archive,
 * folder, file).
 */
const val LOCAL_GALLERY_TOKEN: String = "local"
const val LOCAL_BROWSE_TOKEN: String = "local_browse"
const val LOCAL_ARCHIVE_TOKEN: String = "local_archive"
const val LOCAL_FOLDER_TOKEN: String = "local_folder"
const val LOCAL_FILE_TOKEN: String = "local_file"
const val WEBDAV_BROWSE_TOKEN: String = "webdav_browse"
const val WEBDAV_ARCHIVE_TOKEN: String = "webdav_archive"
const val WEBDAV_FOLDER_TOKEN: String = "webdav_folder"
const val WEBDAV_FILE_TOKEN: String = "webdav_file"
const val SMB_BROWSE_TOKEN: String = "smb_browse"
const val SMB_ARCHIVE_TOKEN: String = "smb_archive"
const val SMB_FOLDER_TOKEN: String = "smb_folder"
const val SMB_FILE_TOKEN: String = "smb_file"

/**
 * Returns the relative path of the directory containing the file at [remotePath],
 * or an empty string when the file sits at the root.
 */
fun parentRelativeOfFile(remotePath: String): String {
    // Leading and trailing slashes are stripped first, so "/a/b.zip/" yields "a".
    val p = remotePath.trim('/')
    // "." and any path with no slash count as sitting at the root, so the result is an empty
    // string.
    if (p == ".") return ""
    if (p.isEmpty() || !p.contains('/')) return ""
    return p.substringBeforeLast('/')
}
