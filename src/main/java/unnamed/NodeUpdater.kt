package unnamed

import androidx.compose.runtime.Composer

/**
 * Updater.set of the Compose runtime for the app's Java layout calls (its compiled name can't be
 * called from Java): stores [value] in the current slot and hands it to the node's [setter] when
 * the node is new or the value changed.
 */
object NodeUpdater {
    @JvmStatic
    fun <T, V> set(composer: Composer, setter: Function2<T, V, Unit>, value: V) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply<V, T>(value) { v -> setter(this, v) }
        }
    }

    /**
     * The composite key hash form, called once the caller has found [hash] new (the node inserted,
     * or the remembered hash, which it has just read, differs): stores it and hands [value] to the node.
     */
    @JvmStatic
    fun <T> updateKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<T, Int, Unit>) {
        composer.updateRememberedValue(hash)
        composer.apply<Int, T>(value) { v -> setter(this, v) }
    }
}
