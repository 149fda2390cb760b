package com.sydedex.elroro.gallery

import kotlinx.coroutines.Job

/**
 * At most one live job per key (a page index, say). A job takes its key with [register] and
 * gives it back with [release]; a finished or replaced job can't free a key a newer one holds.
 */
class KeyedJobRegistry<K> {
    private val jobs = HashMap<K, Job>()

    /** False, leaving the holder in place, while another live job holds [key]. */
    @Synchronized
    fun register(key: K, job: Job): Boolean {
        val holder = jobs[key]
        if (holder != null && holder !== job && holder.isActive) return false
        jobs[key] = job
        return true
    }

    @Synchronized
    fun owner(key: K): Job? = jobs[key]

    @Synchronized
    fun owns(key: K, job: Job?): Boolean = jobs[key] === job

    @Synchronized
    fun release(key: K, job: Job?) {
        if (jobs[key] === job) jobs.remove(key)
    }

    /** Cancels the jobs whose key is not in [keep]. */
    fun cancelOutside(keep: Set<K>) {
        val stale = synchronized(this) {
            val gone = jobs.filterKeys { it !in keep }
            gone.keys.forEach { jobs.remove(it) }
            gone.values
        }
        stale.forEach { it.cancel() }
    }

    /** Cancels every job and hands them back, so a caller can wait for them to end. */
    fun cancelAll(): List<Job> {
        val all = synchronized(this) { jobs.values.toList().also { jobs.clear() } }
        all.forEach { it.cancel() }
        return all
    }
}
