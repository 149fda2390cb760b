/*
 * Preloads only the entry at idx, by delegating to preloadOne.
 */
package com.dorvatix.native_

private suspend fun WebtoonReaderView.preloadAroundIndex(idx: Int) {
  preloadOne(idx)
}
