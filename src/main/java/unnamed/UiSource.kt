package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The metadata of a Komga series (PageEntry.source, the server's SeriesMetadataDto). Absent
 * fields are "" or empty lists.
 */
@Serializable
data class UiSource(
    @JvmField val title: String = "",
    @JvmField val summary: String = "",
    @JvmField val status: String = "",
    @JvmField val authors: List<@Serializable(with = AuthorSerializer::class) AuthorDto> = emptyList(),
    @JvmField val tags: List<String> = emptyList(),
    @JvmField val genres: List<String> = emptyList(),
    @JvmField val readingDirection: String = "",
)

/** The serializer UiSource reads and writes its [AuthorDto] list elements with. */
@Suppress("UNCHECKED_CAST")
object AuthorSerializer : KSerializer<AuthorDto> by (AuthorDtoSerializer.INSTANCE as KSerializer<AuthorDto>)
