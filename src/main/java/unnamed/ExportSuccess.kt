package unnamed

import android.net.Uri

/** A backup written to [uri] (a document named [fileName]). */
data class ExportSuccess(val uri: Uri, val fileName: String)
