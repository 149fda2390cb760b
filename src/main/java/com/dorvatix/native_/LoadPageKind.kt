package com.dorvatix.native_

import unnamed.FileEntry
import unnamed.PageKind

/**
 * Falls back to PageKind.NONE both when the engine is absent and when detection throws.
 */
internal suspend fun loadPageKind(view: PagerReaderView, meta: FileEntry): PageKind = try { view.engine?.detectPageKind(view.treePath, meta) ?: PageKind.NONE } catch (e: Throwable) { PageKind.NONE }
