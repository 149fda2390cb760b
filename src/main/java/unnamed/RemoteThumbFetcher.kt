package unnamed

import android.content.Context
import coil3.ImageLoader
import coil3.decode.DataSource
import coil3.decode.ImageSource
import coil3.fetch.FetchResult
import coil3.fetch.Fetcher
import coil3.fetch.SourceFetchResult
import coil3.key.Keyer
import coil3.request.Options
import java.io.File

/**
 * The image loader's fetcher for the thumbnails of remote browse entries ([ImageFolderRef]): the
 * file RemoteThumbs brings into the thumbnail cache.
 */
class RemoteThumbFetcher(private val ref: ImageFolderRef, private val options: Options) : Fetcher {
    override suspend fun fetch(): FetchResult? {
        val path = RemoteThumbs.loadThumbForSource(ref) ?: return null
        return SourceFetchResult(ImageSource(path as okio.Path, okio.FileSystem.SYSTEM), null, DataSource.DISK)
    }

    class Factory : Fetcher.Factory<ImageFolderRef> {
        override fun create(data: ImageFolderRef, options: Options, imageLoader: ImageLoader): Fetcher = RemoteThumbFetcher(data, options)
    }

    /** A thumbnail is cached under its reference's text, which names the source and the path. */
    class Key : Keyer<ImageFolderRef> {
        override fun key(data: ImageFolderRef, options: Options): String = data.toString()
    }
}
