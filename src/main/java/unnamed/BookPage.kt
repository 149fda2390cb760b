package unnamed

import kotlinx.serialization.Serializable

/** One page of a Komga book as /api/v1/books/{id}/pages lists it; the reader uses its file name. */
@Serializable
data class BookPage(val fileName: String = "")
