package unnamed

/**
 * The file path under which an SMB book is stored: "smb:<source id>:<share>/<path>", the form that
 * MiscUtils.parseSmbUri reads back (an empty share leaves just the path).
 */
fun smbBookPath(sourceId: Long, share: String, path: String): String {
    val base = share.trim('/')
    val child = path.trim('/')
    return "smb:$sourceId:" + if (base.isEmpty()) child else "$base/$child"
}

/** The cover path of the SMB file [path], which the cover fetcher hands to the SMB cover loader. */
fun smbCoverPath(sourceId: Long, share: String, path: String): String = "cv:" + smbBookPath(sourceId, share, path)
