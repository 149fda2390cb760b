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

    @JvmStatic
    fun <T, V> N(composer: Composer, setter: Function2<T, V, Unit>, value: V) = set(composer, setter, value)

    /** The composite key hash form: [hash] is given twice by the compiled calls. */
    @JvmStatic
    fun <T> updateKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<T, Int, Unit>) = set(composer, setter, value)
}
