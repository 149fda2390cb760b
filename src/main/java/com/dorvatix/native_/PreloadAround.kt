/*
 * Runs the batched page preload in a coroutine scope, returning once all launched loads finish.
 */
package com.dorvatix.native_

import kotlinx.coroutines.coroutineScope

class PreloadAround(
    private val loadList: List<Int>,
    private val view: WebtoonReaderView,
) {
    suspend fun run() {
        coroutineScope {
            PreloadAroundLoad(loadList, view).run(this)
        }
    }
}
