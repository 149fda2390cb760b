package unnamed

import androidx.compose.runtime.Composer

/** The same node updates under the other names the compiled calls use. */
object NodeUpdates {
    @JvmStatic
    fun <T, V> set(composer: Composer, setter: Function2<T, V, Unit>, value: V) = NodeUpdater.set(composer, setter, value)

    @JvmStatic
    fun <T> applyKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<T, Int, Unit>) = NodeUpdater.updateKeyHash(hash, composer, value, setter)

    @JvmStatic
    fun <T> updateKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<T, Int, Unit>) = NodeUpdater.updateKeyHash(hash, composer, value, setter)
}
