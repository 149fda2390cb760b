package com.dorvatix.native_

import java.util.concurrent.CopyOnWriteArraySet

/**
 * The memory trimmers of the open reader views (each view's trimMemory), to which
 * MainActivity.onTrimMemory hands every trim level. A view registers when it is set up and leaves
 * on release.
 */
object ReaderTrimRegistry {
    private val trimmers = CopyOnWriteArraySet<(Int) -> Unit>()

    fun register(trimmer: (Int) -> Unit) {
        trimmers.add(trimmer)
    }

    fun unregister(trimmer: (Int) -> Unit) {
        trimmers.remove(trimmer)
    }

    fun trimAll(level: Int) {
        trimmers.forEach { it(level) }
    }
}
