package com.dorvatix.native_

import unnamed.FileEntry

/**
 * Null when there is no engine or loading throws; any failure is swallowed here.
 */
internal suspend fun loadAnimRaw(view: PagerReaderView, meta: FileEntry): Any? = try { view.engine?.loadAnimationRaw(meta, view.treePath) } catch (e: Throwable) { null }
