package com.sydedex.elroro.gallery

import java.util.function.IntUnaryOperator
import kotlin.math.max

/**
 * Bump `extractTarget` to at least the requested idx. Idempotent
 * (max-on-write), so it never decreases.
 */
fun ExtractLoader.bumpTarget(idx: Int) {
    // updateAndGet retries on contention, so concurrent bumps keep the largest index.
    extractTarget.updateAndGet(BumpTarget(idx))
}

private class BumpTarget(private val index: Int) : IntUnaryOperator {
    /**
     * For example, a target of 7 bumped with 3 stays 7, and bumped with 9 becomes 9.
     */
    override fun applyAsInt(t: Int): Int = max(t, index)
}
