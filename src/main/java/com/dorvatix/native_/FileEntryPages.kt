package com.dorvatix.native_

import unnamed.FileEntry

/**
 * Page of its document (from 1) for an entry that a document engine renders (a PDF page, or a
 * page of a format read through its own engine); 0 for an entry that is an image of its own.
 */
internal val FileEntry.pageNumber: Int
    get() = if (extension == "pdf" || format.isNotEmpty()) pageIndex + 1 else 0
