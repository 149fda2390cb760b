/*
 * Extracts an archive's pages into a disk cache and gives the caller a page loader that reads only
 * from that cache. The archive is opened as a solid sequential stream only when SolidExtractCache
 * has no index for cacheKey yet. A flag and mutex guard the open so it runs at most once per call,
 * and a password is requested only if one is needed and no remembered one is accepted. Once the
 * index exists, every page request, open and save reads the cached files.
 */
package com.sydedex.elroro.gallery

import com.elroro.core.model.GalleryInfo
import com.sydedex.elroro.Settings
import com.sydedex.elroro.image.ImageSource
import com.sydedex.elroro.image.PathSource
import com.sydedex.elroro.jni.needPassword
import com.sydedex.elroro.jni.openSolidSequential
import com.sydedex.elroro.jni.providePassword
import com.sydedex.elroro.library.ArchiveAccess
import com.sydedex.elroro.library.ArchiveByteSource
import com.sydedex.elroro.library.ArchiveStreamBridge
import com.sydedex.elroro.library.SolidExtractCache
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okio.Path

/**
 * 在 [ArchiveAccess.withArchive] 中以 solid 顺序流打开压缩包（必要时询问密码），
 * 提取到 [SolidExtractCache] 后用 [cachedSolidLoader] 建立加载器交给 [block]。
 */
inline suspend fun <reified T> useSolidExtractPageLoader(
    source: ArchiveByteSource,
    cacheKey: String,
    titleHint: String,
    info: GalleryInfo? = null,
    startPage: Int = 0,
    hasAds: Boolean = false,
    remoteSize: Long = 0L,
    noinline passwdProvider: suspend ((String) -> Boolean) -> String,
    crossinline block: suspend (PageLoader) -> T,
): T = ArchiveAccess.withArchive {
    // coroutineScope returns only after the coroutines launched in it finish, and the loader built
    // below runs in this scope.
    coroutineScope {
        val sizeHint = remoteSize
        val solidOpen = AtomicBoolean()
        val solidOpenMutex = Mutex()
        val solidBridgeRef = AtomicReference<ArchiveStreamBridge?>(null)

        // solid 顺序流只打开一次；需要密码且已知密码都不匹配时向用户询问并记住
        val openSolidStream: suspend () -> Unit = {
            if (!solidOpen.get()) {
                solidOpenMutex.withLock {
                    if (!solidOpen.get()) {
                        // Without a positive size the sequential open cannot start, so an uncached
                        // archive of unknown size fails here.
                        if (sizeHint <= 0L) error("离线不可用（未缓存且 size 未知）")
                        val bridge = ArchiveStreamBridge(source)
                        solidBridgeRef.set(bridge)
                        // A result of zero or below is treated as a failed open.
                        if (openSolidSequential(bridge, sizeHint, 0L) <= 0) error("Solid sequential open failed")
                        if (needPassword() && !archivePasswdTryKnown()) {
                            // The entered password is appended to the remembered list and stored
                            // as archivePasswdFront.
                            val passwd = passwdProvider(::providePassword)
                            Settings.archivePasswds = Settings.archivePasswds + passwd
                            Settings.archivePasswdFront = passwd
                        }
                        // The flag is set only after the open and password steps succeed, so an
                        // exception leaves it false and a later call retries.
                        solidOpen.set(true)
                    }
                }
            }
        }

        // When an index is already cached, the archive stream is never opened.
        val index = SolidExtractCache.index(cacheKey) ?: run {
            openSolidStream()
            SolidExtractCache.extractSequential(cacheKey)
        }
        block(cachedSolidLoader(this, cacheKey, index, titleHint, info, startPage, hasAds))
    }
}

/** 基于已完整提取的 [SolidExtractCache] 建立页面加载器：页面直接从磁盘缓存读取，无需解压。 */
fun cachedSolidLoader(
    scope: CoroutineScope,
    cacheKey: String,
    index: SolidExtractCache.Index,
    titleHint: String,
    info: GalleryInfo?,
    startPage: Int,
    hasAds: Boolean,
): PageLoader {
    // Page numbers are the members' i values, and exts maps each one to its file extension.
    val entries = index.members.sortedBy { it.i }
    val exts: Map<Int, String> = entries.associate { it.i to it.ext }
    // Clamps the start page, e.g. 10 with 5 entries gives 4, and no entries gives 0.
    val start = startPage.coerceIn(0, (entries.size - 1).coerceAtLeast(0))
    return object : PageLoader(scope, info, start, entries.size, hasAds, false) {
        override val title by lazy { info?.title ?: titleHint }
        override fun getImageExtension(index: Int) = exts[index]
        // Every page is already on disk, so each request is reported ready at once.
        override fun onRequest(index: Int, force: Boolean, orgImg: Boolean) = notifySourceReady(index, orgImg)

        override fun openSource(index: Int): ImageSource {
            val ext = exts[index] ?: "bin"
            val path = SolidExtractCache.pagePath(cacheKey, index, ext)
            return object : PathSource {
                override val source = path; override val type = ext; override fun close() = Unit
            }
        }

        // 所有页面都已在缓存中，无需预取
        override fun prefetchPages(pages: List<Int>, bounds: IntRange) = Unit

        // An unknown page returns false, and any copy error, such as an existing target file, also
        // gives false.
        override fun savePage(index: Int, file: Path): Boolean = runCatching {
            val ext = exts[index] ?: return false
            val src = SolidExtractCache.pagePath(cacheKey, index, ext)
            src.toFile().copyTo(file.toFile()); true
        }.getOrElse { false }
    }
}
