package com.sydedex.elroro.gallery

import com.sydedex.elroro.jni.closeArchive

/** Completion hook that closes the open archive. */
class CloseArchiveOnCancel(private val handle: Any) : (Throwable) -> Unit {
    /**
     * The error is ignored, so the archive is closed however the job ended; the handle must be a
     * Number or the cast throws.
     */
    override fun invoke(e: Throwable) {
        (handle as Number).toInt()
        closeArchive()
    }
}
