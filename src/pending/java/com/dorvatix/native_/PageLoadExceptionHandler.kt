package com.dorvatix.native_

import unnamed.ComposerStore
import unnamed.ContextElementBase
import unnamed.ContextKey
import unnamed.ElementContext
import unnamed.ErrorHandlerElement

internal class PageLoadExceptionHandler(key: ContextKey) : ContextElementBase(key), ErrorHandlerElement {
    override fun handleException(context: ElementContext, exception: Throwable) {
        // Errors are only logged; the coroutine is not retried.
        ComposerStore.logMessage("page load error: ", exception.message, "PagerView")
    }
}
