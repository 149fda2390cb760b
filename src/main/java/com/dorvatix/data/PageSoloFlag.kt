package com.dorvatix.data

/**
 * Identifies a page by its chapter path (chPath) and its index inside
 * that chapter (pageIdx).
 */
data class PageSoloFlag(val chPath: String, val pageIdx: Int)
