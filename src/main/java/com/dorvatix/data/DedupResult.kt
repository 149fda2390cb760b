/*
 * Bundles the dedup outcomes with counts of migrated rows per kind; the bookmark count defaults to
 * zero.
 */
package com.dorvatix.data

data class DedupResult(
    val outcomes: List<DedupOutcome>,
    val migratedProgress: Int,
    val migratedHistory: Int,
    val migratedShelf: Int,
    val migratedTags: Int,
    val migratedBookmarks: Int = 0,
)
