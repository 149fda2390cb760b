package com.dorvatix.data

/** One dedup group: the surviving book and the ids of the rows merged into it and deleted. */
data class DedupOutcome(
    val survivorId: Long,
    val dupIds: List<Long>,
)
