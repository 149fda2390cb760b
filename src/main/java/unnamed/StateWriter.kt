package unnamed

import androidx.compose.runtime.Composer

/**
 * Compose runtime calls for the app's Java screens, under the names those screens use: the node
 * updater (write [value] into the node being emitted through [block] when it changed).
 */
object StateWriter {
    @JvmStatic
    fun set(composer: Composer, block: Function2<*, *, Unit>, value: Any?) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            @Suppress("UNCHECKED_CAST")
            composer.apply(value, block as Any?.(Any?) -> Unit)
        }
    }

    @JvmStatic fun write(composer: Composer, block: Function2<*, *, Unit>, value: Any?) = set(composer, block, value)

    @JvmStatic fun update(composer: Composer, block: Function2<*, *, Unit>, value: Any?) = set(composer, block, value)

    @JvmStatic fun updateNode(composer: Composer, block: Function2<*, *, Unit>, value: Any?) = set(composer, block, value)

    @JvmStatic fun setValue(composer: Composer, block: Function2<*, *, Unit>, value: Any?) = set(composer, block, value)

    @JvmStatic fun N(composer: Composer, block: Function2<*, *, Unit>, value: Any?) = set(composer, block, value)
}
