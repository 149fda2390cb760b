/*
 * Starts a background sync job for each WebDAV and/or SMB source that is not already syncing,
 * depending on the two flags. WebDAV is handled first: the first list emitted by its repository
 * flow is awaited, and each source whose per-id lock can be taken without waiting is launched in
 * the manager's scope. SMB sources follow in the same way. Label 1 resumes after the WebDAV list
 * arrives and label 2 after the SMB list.
 */
package unnamed

import com.elroro.core.database.model.SmbSourceEntity
import com.elroro.core.database.model.WebDavSourceEntity
import com.sydedex.elroro.smb.SmbRepository
import com.sydedex.elroro.webdav.WebDavRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SyncSourcesCoroutine(
    val syncWebDav: Boolean,
    val syncSmb: Boolean,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Saves the SMB flag across the WebDAV suspension so that state 1 still knows whether SMB
     * comes next.
     */
    var resumeSmb: Boolean = false
    var label: Byte = 0
    /**
     * Receives the scope value from create and is cleared before each suspension.
     */
    var synthetic: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        val instance = SyncSourcesCoroutine(syncWebDav, syncSmb, completion)
        instance.synthetic = value
        return instance
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as Continuation<*>) as SyncSourcesCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val state = label.toInt()
        var smbPending = false
        // State 0 is a fresh start, 1 resumes with the WebDAV list and 2 resumes with the SMB
        // list.
        when (state) {
            0 -> {
                ResultHelper.throwOnFailure(outcome)
                smbPending = syncSmb
            }
            1 -> smbPending = resumeSmb
            2 -> {}
            else -> {
                ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        // Any failure while listing or locking sources ends the sync silently
        try {
            if (state != 2) {
                if (state == 1) {
                    ResultHelper.throwOnFailure(outcome)
                }
                // State 1 enters even though syncWebDav is not checked, because that state is only
                // reached after the WebDAV list was requested.
                if (state == 1 || syncWebDav) {
                    if (state == 0) {
                        val flow = WebDavRepository.sourcesFlow()
                        synthetic = null
                        resumeSmb = smbPending
                        label = 1
                        outcome = Settings2.first(flow, this)
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    val sources = outcome as Iterable<WebDavSourceEntity>
                    for (source in sources) {
                        val id = source.id
                        // Sources already marked active are skipped, so no second job starts for
                        // them.
                        if (id in WebDavSyncManager.activeIds) continue
                        val busyMap = WebDavSyncManager.locks
                        var mutex = busyMap[id]
                        if (mutex == null) {
                            mutex = SyncLockImpl()
                            // If another entry for this id was stored first, that existing lock is
                            // used, so callers for the same id contend on one lock.
                            val existing = busyMap.putIfAbsent(id, mutex)
                            mutex = existing ?: mutex
                        }
                        // tryLock does not wait; a lock that is already held means a job for this
                        // id is running, so the source is skipped. The held lock is passed to the
                        // launched job.
                        if (!mutex.tryLock(null)) continue
                        Launchers.launchDefault(WebDavSyncManager.scope, null, null, NetworkPermitRetry(
                            id,
                            mutex,
                            null,
                            1,
                        ), 3)
                    }
                }

                // When SMB was not requested, the coroutine ends after the WebDAV pass without
                // reading the SMB repository.
                if (!smbPending) {
                    return Unit
                }
                val flow2 = SmbRepository.sourcesFlow()
                synthetic = null
                label = 2
                outcome = Settings2.first(flow2, this)
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            } else {
                ResultHelper.throwOnFailure(outcome)
            }
            // Both a fresh SMB read and a state 2 resumption arrive here with the SMB source list
            // in outcome.
            val sources = outcome as Iterable<SmbSourceEntity>
            for (source in sources) {
                val id = source.id
                if (id in SmbSyncManager.activeIds) continue
                val busyMap = SmbSyncManager.locks
                var mutex = busyMap[id]
                if (mutex == null) {
                    mutex = SyncLockImpl()
                    val existing = busyMap.putIfAbsent(id, mutex)
                    mutex = existing ?: mutex
                }
                if (!mutex.tryLock(null)) continue
                Launchers.launchDefault(SmbSyncManager.scope, null, null, NetworkPermitRetry(
                    id,
                    mutex,
                    null,
                    0,
                ), 3)
            }
        } catch (e: Throwable) {
        }

        // Reached after the SMB pass or after any throwable was swallowed above, so callers always
        // see Unit.
        return Unit
    }
}
