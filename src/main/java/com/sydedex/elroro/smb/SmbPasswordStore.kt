/*
 * Forwards each call to one SecretPrefs store named "smb_passwords", with the source id as the
 * key.
 */
package com.sydedex.elroro.smb

import com.sydedex.elroro.library.SecretPrefs

/** Passwords of the SMB sources, by source id. */
object SmbPasswordStore {
    private val store = SecretPrefs("smb_passwords")

    fun get(sourceId: Long): String? = store.get(sourceId)

    /**
     * A null password goes to the store unchanged.
     */
    fun set(sourceId: Long, password: String?) = store.set(sourceId, password)

    fun remove(sourceId: Long) = store.remove(sourceId)

    fun exportAllEncrypted(): Map<Long, String> = store.exportAll()
}
