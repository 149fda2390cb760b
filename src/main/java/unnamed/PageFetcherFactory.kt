/*
 * Lets the image loader fetch PageData requests: create builds one fetcher per request, and fetch
 * finds the page in the registry's list for the book path, reads its bytes and returns them as an
 * in-memory buffer.
 */
package unnamed

import coil3.ImageLoader
import coil3.decode.DataSource
import coil3.decode.ImageSource
import coil3.fetch.FetchResult
import coil3.fetch.Fetcher
import coil3.fetch.SourceFetchResult
import coil3.request.Options
import java.io.FileNotFoundException
import okio.Buffer

/**
 * The image loader's fetcher for [PageData]: page [PageData.index] of the book at [PageData.path],
 * read through the registry App hands in.
 */
class PageFetcherFactory(private val registry: SourceRegistry) : Fetcher.Factory<PageData> {
    override fun create(data: PageData, options: Options, imageLoader: ImageLoader): Fetcher =
        PageFetcher(registry, data, options)

    private class PageFetcher(
        private val registry: SourceRegistry,
        private val data: PageData,
        private val options: Options,
    ) : Fetcher {
        override suspend fun fetch(): FetchResult {
            // getOrNull gives null for an index below 0 or past the end (index 5 of a five-page
            // book), which becomes a FileNotFoundException.
            val page = registry.listPages(data.path).getOrNull(data.index)
                ?: throw FileNotFoundException("no page ${data.index} in ${data.path}")
            val bytes = registry.readBytes(page, data.path)
                ?: throw FileNotFoundException("page ${data.index} of ${data.path} can't be read")
            // No MIME type is given.
            return SourceFetchResult(ImageSource(Buffer().write(bytes), options.fileSystem), null, DataSource.DISK)
        }
    }
}
