package com.dorvatix.native_

import unnamed.FileEntry
import unnamed.PageKind
import kotlin.coroutines.cancellation.CancellationException

/**
 * Falls back to PageKind.NONE both when the engine is absent and when detection throws; cancellation is propagated.
 */
internal suspend fun loadPageKind(view: PagerReaderView, meta: FileEntry): PageKind = try { view.engine?.detectPageKind(view.treePath, meta) ?: PageKind.NONE } catch (e: Throwable) { if (e is CancellationException) throw e; PageKind.NONE }
