package com.sydedex.elroro.webdav

import com.elroro.core.database.model.WebDavSourceEntity
import com.elroro.core.util.withIOContext
import com.sydedex.elroro.library.localLibraryDb
import kotlinx.coroutines.flow.Flow

/**
 * CRUD and bookkeeping for [WebDavSourceEntity], the WebDAV twin of SmbRepository.
 */
object WebDavRepository {
    private val dao get() = localLibraryDb.webDavSourceDao()

    fun sourcesFlow(): Flow<List<WebDavSourceEntity>> = dao.listFlow()

    suspend fun load(id: Long): WebDavSourceEntity? = dao.load(id)

    /**
     * Persist a new source and store its password under the generated id.
     * Returns the generated id.
     */
    suspend fun add(name: String, url: String, username: String?, password: String?, rootPath: String?): Long = withIOContext {
        val baseUrl = url.trim()
        val entity = WebDavSourceEntity(
            displayName = name.takeIf { it.isNotBlank() } ?: baseUrl,
            baseUrl = baseUrl,
            pathPrefix = rootPath.orEmpty().trim().trim('/'),
            username = username.orEmpty(),
            addedAt = System.currentTimeMillis(),
        )
        val id = dao.insert(entity)
        WebDavPasswordStore.set(id, password)
        id
    }

    /** A null [newRootPath] keeps the stored prefix, a null [password] the stored password. */
    suspend fun update(source: WebDavSourceEntity, newRootPath: String?, password: String? = null) {
        withIOContext {
            dao.update(if (newRootPath != null) source.copy(pathPrefix = newRootPath.trim().trim('/')) else source)
            if (password != null) WebDavPasswordStore.set(source.id, password)
        }
    }

    suspend fun delete(source: WebDavSourceEntity) {
        withIOContext {
            WebDavPasswordStore.remove(source.id)
            dao.delete(source)
        }
    }

    /** True when the source's root can be listed with [password]. */
    suspend fun test(source: WebDavSourceEntity, password: String?): Boolean =
        WebDavClient.testConnection(source, password).isSuccess

    suspend fun markOk(id: Long) {
        withIOContext {
            val old = dao.load(id) ?: return@withIOContext
            dao.update(old.copy(lastOkAt = System.currentTimeMillis(), lastError = null))
        }
    }

    suspend fun markError(id: Long, message: String) {
        withIOContext {
            val old = dao.load(id) ?: return@withIOContext
            dao.update(old.copy(lastError = message.take(500)))
        }
    }
}
