/*
 * Loads a cover image for Coil from a path that names either a ZIP member or a plain file. fetch
 * turns the path into a local file, using ZipMemberCover.ensureLocal for archive members and
 * HdrConvertCache.ensureCoilReady for HDR-candidate extensions. openAsSource then opens that file
 * through the content resolver as a disk stream. Missing files and non-image members throw
 * FileNotFoundException, and a resolver that gives no descriptor yields null.
 */
package com.sydedex.elroro.coil

import com.elroro.core.files.toUri
import com.sydedex.elroro.image.hdr.HdrConvertCache
import com.sydedex.elroro.image.hdr.isHdrConvertCandidateExtension
import com.sydedex.elroro.library.ZipMemberCover
import com.sydedex.elroro.library.ZipPaths
import com.sydedex.elroro.library.isImageFileName
import com.sydedex.elroro.util.FileUtils
import java.io.File
import java.io.FileNotFoundException
import java.util.Locale
import android.util.Log
import coil3.ImageLoader
import coil3.decode.DataSource
import coil3.decode.ImageSource
import coil3.fetch.Fetcher
import coil3.fetch.SourceFetchResult
import coil3.request.Options
import okio.buffer
import okio.source
import okio.Path
import okio.Path.Companion.toPath

class CoverPathFetcher(
    private val data: CoverPath,
    private val options: Options,
) : Fetcher {

    @Throws(FileNotFoundException::class)
    private fun openAsSource(openPath: Path): SourceFetchResult? {
        val uri = openPath.toUri()
        val contentResolver = options.context.contentResolver
        contentResolver.openAssetFileDescriptor(uri, "r")?.let { afd ->
            // The descriptor closes with the stream the image source reads, and an unknown MIME
            // type falls back to image/jpeg.
            return SourceFetchResult(
                source = ImageSource(
                    source = afd.createInputStream().source().buffer(),
                    fileSystem = options.fileSystem,
                ),
                mimeType = contentResolver.getType(uri) ?: "image/jpeg",
                dataSource = DataSource.DISK,
            )
        }
        Log.w("CoverPathFetcher", "Unable to open cover: ${data.path} → $uri")
        return null
    }

    override suspend fun fetch(): SourceFetchResult? {
        ZipPaths.parse(data.path)?.let { (archivePath, member) ->
            if (!isImageFileName(member)) {
                throw FileNotFoundException("ZIP member is not a cover: ${data.path}")
            }
            return openAsSource(
                ZipMemberCover.ensureLocal(archivePath, member, false)
                    ?: throw FileNotFoundException("ZIP cover missing: ${data.path}"),
            )
        }
        val src = data.path.toPath()
        // Only paths that contain a slash are checked on disk, so a missing or zero-byte file
        // fails here instead of at the resolver.
        if (data.path.contains('/')) {
            val f = File(data.path)
            if (!f.isFile || f.length() <= 0L) {
                throw FileNotFoundException("Cover missing: ${data.path}")
            }
        }
        // Lower-casing with Locale.ROOT lets an upper-case extension match its lower-case form
        // under any device locale.
        val extension = FileUtils.getExtensionFromFilename(src.name)?.lowercase(Locale.ROOT)
        val sourceFile =
            if (isHdrConvertCandidateExtension(extension)) {
                HdrConvertCache.ensureCoilReady(src, src.name)
            } else {
                src
            }
        return openAsSource(sourceFile)
    }

    /**
     * Builds a new fetcher for each CoverPath request and does not use the image loader.
     */
    class Factory : Fetcher.Factory<CoverPath> {
        override fun create(data: CoverPath, options: Options, imageLoader: ImageLoader): Fetcher {
            return CoverPathFetcher(data, options)
        }
    }
}
