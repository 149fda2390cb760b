package unnamed

import androidx.compose.runtime.Composer

/** The composite key hash update of an emitted layout node, under the names the app's Java screens call it by. */
object CompositeKeyHelper {
    @JvmStatic fun <T> update(hash: Int, composer: Composer, value: Int, setter: Function2<T, Int, Unit>) =
        NodeUpdater.updateKeyHash(hash, composer, value, setter)

    @JvmStatic fun <T> applyKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<T, Int, Unit>) =
        NodeUpdater.updateKeyHash(hash, composer, value, setter)
}
