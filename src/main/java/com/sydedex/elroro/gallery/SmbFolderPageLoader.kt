/*
 * Opens an SMB folder as a page loader for the duration of a block. It checks that there are
 * images, reads the stored password for the source, and splits the per-host connection limit into
 * an interactive permit and prefetch permits. It then installs the loader so that it is closed
 * when the block returns or throws, and runs the block on it.
 */
package com.sydedex.elroro.gallery

import arrow.autoCloseScope
import com.elroro.core.database.model.SmbSourceEntity
import com.elroro.core.model.GalleryInfo
import com.sydedex.elroro.smb.SmbGateway
import com.sydedex.elroro.smb.SmbPasswordStore
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore

/** SMB 目录模式：按需下载图片至磁盘缓存，再交由现有解码流水线读取。 */
suspend inline fun <T> useSmbFolderPageLoader(
    source: SmbSourceEntity,
    remoteDir: String,
    imageFileNames: List<String>,
    info: GalleryInfo? = null,
    startPage: Int = 0,
    crossinline block: suspend SmbPageLoader.() -> T,
): T = coroutineScope {
    // The scope lets the loader launch download jobs, while autoCloseScope closes the installed
    // loader when the block ends, before this call waits on the remaining jobs.
    autoCloseScope {
        // This check must come before the loader is built, because with size 0 the call
        // coerceIn(0, -1) would throw on an empty range instead of giving this message.
        if (imageFileNames.isEmpty()) error("No images in SMB folder")
        val password = SmbPasswordStore.get(source.id)
        val size = imageFileNames.size
        // For example, a limit of 4 gives one interactive permit and three prefetch permits, while
        // a limit of 1 (or less, after coercion) makes prefetch share the single interactive
        // permit.
        val connections = SmbGateway.maxConcurrentOpsPerHost().coerceAtLeast(1)
        val interactiveSlots = Semaphore(1)
        // 只有一个连接时，预取与前台共用同一许可
        val prefetchSlots = if (connections > 1) {
            Semaphore(connections - 1)
        } else {
            interactiveSlots
        }
        val libHdrPrefetchSlots = Semaphore(2)
        val ramPrefetchSlots = Semaphore(2)
        val loader = install(
            SmbPageLoader(
                this@coroutineScope,
                info,
                size,
                remoteDir,
                source,
                password,
                imageFileNames,
                interactiveSlots,
                ramPrefetchSlots,
                libHdrPrefetchSlots,
                prefetchSlots,
                startPage.coerceIn(0, size - 1),
            ),
        )
        loader.block()
    }
}
