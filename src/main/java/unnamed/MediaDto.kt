package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** The media part of a Komga book (BookDto.media): its analysis status, type, profile and page count. */
@Serializable
data class MediaDto(
    val status: String = "",
    val mediaType: String = "",
    val mediaProfile: String = "",
    val pagesCount: Int = 0,
)

/** The serializer BookDtoSerializer reads and writes [MediaDto] with. */
object MediaSerializer : KSerializer<MediaDto> by MediaDto.serializer()
