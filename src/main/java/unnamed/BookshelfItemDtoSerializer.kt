package unnamed

import kotlinx.serialization.KSerializer

/** The serializer ShelfPayload lists its bookshelf items with: BookshelfItemDto's generated one. */
object BookshelfItemDtoSerializer : KSerializer<BookshelfItemDto> by BookshelfItemDto.serializer()
