/*
 * Runs a search through Compose state. It raises the searching flag, lists the directory on the IO
 * dispatcher and publishes the results before lowering the flag. A listing failure becomes an
 * empty list, so the results are cleared.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun searchMangaCoroutine(
    isSearching: MutableState<Boolean>,
    searchQuery: MutableState<String>,
    searchResults: MutableState<List<DTO.BookDto>>,
    sourceType: MutableState<SourceType>,
    username: MutableState<String>,
    password: MutableState<String>,
) {
    isSearching.value = true
    // Read once before the IO switch, so edits made to the query during the search do not change
    // this request.
    val query = searchQuery.value
    val result: List<DTO.BookDto> =
        withContext(Dispatchers.IO) {
            directoryListCoroutine(
                serverType = sourceType.value,
                filePath = username.value,
                libraryCode = password.value,
                page = query,
            ).fold(
                onSuccess = { it },
                onFailure = { emptyList<DTO.BookDto>() },
            )
        }
    searchResults.value = result
    isSearching.value = false
}
