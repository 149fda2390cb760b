package unnamed

import kotlinx.serialization.Serializable

/** The body of the Wi-Fi transfer's delete route: the file to delete, relative to the shared root. */
@Serializable
data class DeleteRequest(val path: String)
