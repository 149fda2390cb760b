package com.sydedex.elroro.gallery

import com.sydedex.elroro.Settings
import com.sydedex.elroro.jni.providePassword

/**
 * Tries the passwords that opened archives before on the open native archive: the last one that
 * worked first, then the others. True when one of them opens it.
 */
fun archivePasswdTryKnown(): Boolean {
    val front = Settings.archivePasswdFront
    if (front != null && providePassword(front)) return true
    return Settings.archivePasswds.any { it != front && providePassword(it) }
}
