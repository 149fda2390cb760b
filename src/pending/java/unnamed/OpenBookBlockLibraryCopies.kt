package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.withLock

/**
 * Library copies that stood in OpenBookBlock.kt, moved here word for word and left out of the
 * build; nothing in the project calls them: runMigrations copies androidx.datastore.core's
 * DataMigrationInitializer.runMigrations (PrefsMigration for DataMigration), internalMutate and
 * mutate copy androidx.compose.foundation's MutatorMutex.mutate (MutationMutex, MutationOwner,
 * MutationPriority for MutatorMutex, Mutator, MutatePriority).
 */

suspend fun <T> runMigrations(
  migrations: List<PrefsMigration<T>>,
  cleanUps: MutableList<suspend () -> Unit>,
  initialData: T,
): T {
  var data = initialData
  for (migration in migrations) {
    // Migrations are applied in list order, each seeing the previous result; a cleanup is queued
    // only for the migrations that actually ran.
    if (migration.shouldMigrate(data)) {
      cleanUps.add { migration.cleanUp() }
      data = migration.migrate(data)
    }
  }
  return data
}

suspend fun <R> internalMutate(mutex: InternalMutationMutex, block: suspend () -> R): R = coroutineScope {
  val owner = InternalMutationOwner(InternalMutationPriority.Default, coroutineContext[Job]!!)
  // Cancels or yields to any running mutator before waiting on the lock, so the lock is taken only
  // after ownership is settled.
  mutex.tryMutateOrCancel(owner)
  mutex.mutex.withLock {
    try {
      block()
    } finally {
      // Compare-and-set rather than a plain reset: a later caller may already have replaced this
      // owner, and its claim must survive.
      mutex.currentMutator.compareAndSet(owner, null)
    }
  }
}

suspend fun <R> mutate(mutex: MutationMutex, block: suspend () -> R): R = coroutineScope {
  val owner = MutationOwner(coroutineContext[Job]!!)
  val current = mutex.currentMutator
  while (true) {
    val old = current.get()
    if (old != null && MutationPriority.Default < MutationPriority.Default) {
      throw CancellationException("Current mutation had a higher priority")
    }
    // Claims ownership by swapping in this owner; only after the swap wins is the previous
    // mutator's job cancelled, so a losing retry never cancels anyone.
    if (current.compareAndSet(old, owner)) {
      old?.job?.cancel(MutationInterruptedException("Mutation interrupted"))
      break
    }
  }
  mutex.mutex.withLock {
    try {
      block()
    } finally {
      // Clears the slot only if it still holds this owner, so a newer mutator that already took
      // over is not wiped out.
      current.compareAndSet(owner, null)
    }
  }
}
