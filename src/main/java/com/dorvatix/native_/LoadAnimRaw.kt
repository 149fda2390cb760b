package com.dorvatix.native_

import unnamed.FileEntry
import kotlin.coroutines.cancellation.CancellationException

/**
 * Null when there is no engine or loading throws; any failure other than cancellation is swallowed here.
 */
internal suspend fun loadAnimRaw(view: PagerReaderView, meta: FileEntry): Any? = try { view.engine?.loadAnimationRaw(meta, view.treePath) } catch (e: CancellationException) { throw e } catch (e: Throwable) { null }
