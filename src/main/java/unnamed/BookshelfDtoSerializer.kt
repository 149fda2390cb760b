package unnamed

import kotlinx.serialization.KSerializer

/** The serializer ShelfPayload lists its bookshelves with: BookshelfDto's generated one. */
object BookshelfDtoSerializer : KSerializer<BookshelfDto> by BookshelfDto.serializer()
