package unnamed

import androidx.compose.runtime.Composer

/** The composite key hash update of emitted nodes for the app's Java layout calls (see NodeUpdater.updateKeyHash). */
object NodeHelpers {
    @JvmStatic
    fun <T> updateHash(hash: Int, composer: Composer, value: Int, setter: Function2<T, Int, Unit>) = NodeUpdater.updateKeyHash(hash, composer, value, setter)

    @JvmStatic
    fun <T> updateCompositeHash(hash: Int, composer: Composer, value: Int, setter: Function2<T, Int, Unit>) = NodeUpdater.updateKeyHash(hash, composer, value, setter)

    @JvmStatic
    fun <T> setKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<T, Int, Unit>) = NodeUpdater.updateKeyHash(hash, composer, value, setter)
}
