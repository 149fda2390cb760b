package unnamed

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A backup's shelf section, as BackupExporter writes it, reads back into its bookshelves and items. */
@RunWith(RobolectricTestRunner::class)
class BookshelfDtoSerializerTest {

    @Test
    fun shelfSectionReadsBookshelvesAndItems() {
        val json = """{"bookshelves":[{"id":4,"name":"Read later","createdAt":1700000000000,"sortOrder":2,"isHidden":true},{"name":"New"}],""" +
            """"bookshelfItems":[{"id":9,"bookshelfId":4,"bookId":31}]}"""
        val shelf = Json.decodeFromString(ShelfPayloadSerializer.INSTANCE, json) as ShelfPayload

        assertEquals(listOf(BookshelfDto(4L, "Read later", 1700000000000L, 2, true), BookshelfDto(name = "New")), shelf.bookshelves)
        assertEquals(listOf(BookshelfItemDto(9L, 4L, 31L)), shelf.bookshelfItems)
        // Defaults are left out when written back.
        assertEquals("""{"name":"New"}""", Json.encodeToString(BookshelfDtoSerializer, BookshelfDto(name = "New")))
    }
}
