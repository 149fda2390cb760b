/*
 * Outcome of an apply: success, failure with message, or partial counts.
 */
package com.dorvatix.data

/**
 * 应用结果
 */
sealed class ApplyResult {
    object Success : ApplyResult()
    data class Failed(val message: String) : ApplyResult()
    data class PartialFailure(val succeeded: Int, val failed: Int) : ApplyResult()
}
