/*
 * Applies a transform to the held data under a mutex, writing and storing the result only when it
 * differs from the current value, and refuses to run once the initializer flag is set.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex

class DataStoreWriter(
    val lock: Mutex,
    val initializer: Ref.BooleanRef,
    val dataHolder: Ref.ObjectRef<Any?>,
    val migrations: Resolver
) {
    suspend fun updateData(transform: OpenBookBlock): Any? {
        this.lock.lock(null)
        try {
            if (this.initializer.element) {
                throw IllegalStateException("InitializerApi.updateData should not be called after initialization is complete.")
            }
            val current = this.dataHolder.element
            val newValue = transform.invoke(current)
            // Comparison uses equals, so an equal new value skips the write.
            if (newValue != this.dataHolder.element) {
                this.migrations.write(newValue, false)
                this.dataHolder.element = newValue
            }
            return this.dataHolder.element
        } finally {
            this.lock.unlock(null)
        }
    }
}
