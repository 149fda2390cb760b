/*
 * Asks the view's engine to resolve the entry's real file; null without an engine.
 */
package com.dorvatix.native_

import unnamed.FileEntry

internal fun loadRealFile(view: PagerReaderView, meta: FileEntry) =
    view.engine?.resolveRealFile(meta, view.treePath)
