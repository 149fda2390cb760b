package unnamed

/** A cover as a source hands it back: its bytes and their MIME type. */
data class CoverImage(val bytes: ByteArray, val mimeType: String)
