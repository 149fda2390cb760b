/*
 * Manages saved SMB sources: their database rows, the password kept beside each row, and the
 * cleanup of connections and caches tied to a source id. The generated row id is the key shared by
 * the password store, gateway, cache and folder index, so add must insert before storing the
 * password, and delete clears those id-keyed stores before the row. Status marks rewrite the
 * loaded row.
 */
package com.sydedex.elroro.smb

import com.elroro.core.database.model.SmbSourceEntity
import com.elroro.core.util.withIOContext
import com.sydedex.elroro.library.NetworkFolderIndexCache
import com.sydedex.elroro.library.localLibraryDb
import kotlinx.coroutines.flow.Flow

/**
 * CRUD and bookkeeping for [SmbSourceEntity].
 */
object SmbRepository {
    /**
     * The getter calls smbSourceDao() on every access rather than holding one instance.
     */
    private val dao get() = localLibraryDb.smbSourceDao()

    fun sourcesFlow(): Flow<List<SmbSourceEntity>> = dao.listFlow()

    suspend fun load(id: Long): SmbSourceEntity? = dao.load(id)

    /**
     * Persist a new source and store its password under the generated id.
     * Returns the generated id.
     */
    suspend fun add(
        displayName: String,
        host: String,
        port: Int,
        share: String,
        pathPrefix: String,
        username: String?,
        domain: String?,
        password: String?,
    ): Long = withIOContext {
        val entity = SmbSourceEntity(
            displayName = displayName.takeIf { it.isNotBlank() } ?: host,
            host = host.trim(),
            port = port,
            share = share.trim().trim('/'),
            pathPrefix = pathPrefix.trim().trim('/'),
            username = username.orEmpty(),
            domain = domain.orEmpty(),
            addedAt = System.currentTimeMillis(),
        )
        val id = dao.insert(entity)
        // Runs after insert because the password is keyed by the id the database generates.
        SmbPasswordStore.set(id, password)
        id
    }

    suspend fun update(source: SmbSourceEntity, password: String?) {
        withIOContext {
            dao.update(source)
            // Null keeps the stored password; an empty string still overwrites it.
            if (password != null) {
                SmbPasswordStore.set(source.id, password)
            }
            // A cached connection may still use the old settings or credentials; drop it.
            SmbGateway.disconnect(source.id)
        }
    }

    suspend fun delete(source: SmbSourceEntity) {
        withIOContext {
            // If any cleanup step throws, dao.delete is never reached and the row stays.
            SmbGateway.disconnect(source.id)
            SmbCache.deleteSourceCache(source.id)
            SmbPasswordStore.remove(source.id)
            NetworkFolderIndexCache.deleteSmb(source.id)
            dao.delete(source)
        }
    }

    /** True when the source's share can be listed with [password]. */
    suspend fun test(source: SmbSourceEntity, password: String?): Boolean =
        SmbGateway.testConnection(source, password).isSuccess

    suspend fun markOk(id: Long) {
        withIOContext {
            // An unknown id is a silent no-op.
            val old = dao.load(id) ?: return@withIOContext
            dao.update(old.copy(lastOkAt = System.currentTimeMillis(), lastError = null))
        }
    }

    suspend fun markError(id: Long, message: String) {
        withIOContext {
            val old = dao.load(id) ?: return@withIOContext
            // Keeps lastOkAt and caps the message at 500 characters; markOk later clears
            // lastError.
            dao.update(old.copy(lastError = message.take(500)))
        }
    }
}
