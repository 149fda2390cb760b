package com.sydedex.elroro.library

import android.content.Context
import unnamed.appContext

/**
 * The MediaStore version each root was last indexed at, kept in shared preferences.
 */
object MediaStoreIndexStamp {
    private val prefs get() = appContext.getSharedPreferences("mediastore_index_stamp", Context.MODE_PRIVATE)

    fun set(rootId: Long, version: String) {
        prefs.edit().putString(rootId.toString(), version).apply()
    }

    fun clear(rootId: Long) {
        prefs.edit().remove(rootId.toString()).apply()
    }
}
