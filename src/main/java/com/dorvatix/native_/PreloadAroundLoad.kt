package com.dorvatix.native_

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class PreloadAroundLoad(
    private val loadList: List<Int>,
    private val view: WebtoonReaderView,
) {
    // Limit concurrency to 4: each batch is launched and joined before
    // the next one starts, which caps the in-flight decode count.
    suspend fun run(scope: CoroutineScope) {
        // Ten indices run as batches of 4, 4 and 2; an empty list launches nothing.
        loadList.chunked(4).forEach { batch ->
            batch.map { i -> scope.launch { view.preloadOne(i) } }.joinAll()
        }
    }
}
