/*
 * Raises an int to at least index; for example, operand 3 with index 7 gives 7.
 */
package com.sydedex.elroro.gallery

import java.util.function.IntUnaryOperator
import kotlin.math.max

internal class MaxIndexOperator(
    private val index: Int,
) : IntUnaryOperator {
    override fun applyAsInt(operand: Int): Int = max(operand, index)
}
