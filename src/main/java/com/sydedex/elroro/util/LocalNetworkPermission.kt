package com.sydedex.elroro.util

import android.content.pm.PackageManager
import android.os.Build
import unnamed.appContext

/**
 * Access to hosts on the local network (SMB, WebDAV on a NAS). From Android 17 (API 37) it is a
 * runtime permission; earlier releases grant it with INTERNET.
 */
object LocalNetworkPermission {
    const val PERMISSION = "android.permission.ACCESS_LOCAL_NETWORK"

    fun isGranted(): Boolean =
        Build.VERSION.SDK_INT < 37 ||
            appContext.checkSelfPermission(PERMISSION) == PackageManager.PERMISSION_GRANTED

    /** Fails before any socket is opened when the permission is missing. */
    fun requireGranted() {
        if (!isGranted()) throw SecurityException("local network access not granted")
    }
}
