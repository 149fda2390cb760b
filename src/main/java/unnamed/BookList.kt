package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One page of a Komga list answer (series of a library, books of a series): the page's items and
 * the number of pages there are.
 */
@Serializable
data class BookList<T>(
    @SerialName("content") val items: List<T> = emptyList(),
    val totalPages: Int = 0,
)
