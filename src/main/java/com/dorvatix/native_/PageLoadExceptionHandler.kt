package com.dorvatix.native_

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** Logs page-load failures so a single bad page doesn't crash the reader. */
class PageLoadExceptionHandler(key: CoroutineExceptionHandler.Key, private val tag: String = "PagerView") :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Errors are only logged; the coroutine is not retried.
        // No stack trace is logged, and a null message prints as "null".
        Log.e(tag, "page load error: ${exception.message}")
    }
}
