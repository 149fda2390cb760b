package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A Komga series as /api/v1/series lists it and /api/v1/series/{id} returns it: its id, its name
 * and its metadata (the JSON "metadata" object, read as [source]). Absent fields take "" and empty
 * metadata.
 */
@Serializable
data class PageEntry(
    @JvmField val id: String = "",
    @JvmField val name: String = "",
    @SerialName("metadata") @JvmField val source: UiSource = UiSource(),
)
