package com.sydedex.elroro.library

import android.os.ParcelFileDescriptor
import com.sydedex.elroro.jni.solidCurrentExtension
import com.sydedex.elroro.jni.solidExtractCurrentToFd
import com.sydedex.elroro.jni.solidNextPlayable
import java.io.File
import kotlinx.serialization.Serializable
import unnamed.appContext

/** Pages of solid archives (solid rar and 7z), which can only be read in order from the start. */
object SolidExtractCache : ExtractPageCache<SolidExtractCache.Index>("solid_extract", Index.serializer()) {
    @Serializable
    data class Member(override val i: Int, val name: String, override val ext: String, val uncSize: Long = 0L) : ExtractPage

    @Serializable
    data class Index(
        override val v: Int,
        override val cacheKey: String,
        override val remoteSize: Long,
        val format: String,
        override val complete: Boolean,
        override val members: List<Member>,
    ) : ExtractBook

    /**
     * Takes every image of the solid archive open in the native reader (see
     * [com.sydedex.elroro.jni.openSolidSequential]) into the cache, in archive order, and saves
     * the complete index.
     */
    fun extractSequential(cacheKey: String, remoteSize: Long = 0L): Index {
        val members = ArrayList<Member>()
        while (true) {
            val entry = solidNextPlayable()
            if (entry < 0) break
            val ext = solidCurrentExtension().ifBlank { "bin" }.take(8)
            val temp = File(appContext.cacheDir, "solid_page_${System.nanoTime()}.$ext")
            try {
                val ok = ParcelFileDescriptor.open(
                    temp,
                    ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_READ_WRITE or
                        ParcelFileDescriptor.MODE_TRUNCATE,
                ).use { solidExtractCurrentToFd(it.fd) }
                if (!ok || temp.length() == 0L) continue
                val page = members.size
                writePageFromFdCopy(cacheKey, page, ext, temp)
                members += Member(page, "member-$entry", ext, temp.length())
            } finally {
                temp.delete()
            }
        }
        if (members.isEmpty()) error("Archive has no images")
        return Index(INDEX_VERSION, cacheKey, remoteSize, "solid", true, members).also { saveIndex(it) }
    }
}
