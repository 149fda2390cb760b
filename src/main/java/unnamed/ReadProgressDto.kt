package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** The reading progress Komga keeps for a book (BookDto.readProgress): the page reached and whether it is read. */
@Serializable
data class ReadProgressDto(
    val page: Int = 0,
    val completed: Boolean = false,
)

/** The serializer BookDtoSerializer reads and writes [ReadProgressDto] with. */
object ReadProgressSerializer : KSerializer<ReadProgressDto> by ReadProgressDto.serializer()
