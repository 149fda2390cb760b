/*
 * Forwards each call to one SecretPrefs store named "webdav_passwords", with the source id as the
 * key.
 */
package com.sydedex.elroro.webdav

import com.sydedex.elroro.library.SecretPrefs

/** Passwords of the WebDAV sources, by source id. */
object WebDavPasswordStore {
    private val store = SecretPrefs("webdav_passwords")

    fun get(sourceId: Long): String? = store.get(sourceId)

    /**
     * WebDavRepository.add passes its possibly null password here unchanged.
     */
    fun set(sourceId: Long, password: String?) = store.set(sourceId, password)

    fun remove(sourceId: Long) = store.remove(sourceId)

    fun exportAllEncrypted(): Map<Long, String> = store.exportAll()
}
