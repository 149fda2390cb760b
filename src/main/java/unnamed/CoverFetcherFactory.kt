package unnamed

import coil3.ImageLoader
import coil3.fetch.Fetcher
import coil3.request.Options

/**
 * The image loader's fetcher for [CoverData]: the cover at [CoverData.path], read by
 * [CoverFetcher2] through the registry App hands in.
 */
class CoverFetcherFactory(private val registry: SourceRegistry) : Fetcher.Factory<CoverData> {
    override fun create(data: CoverData, options: Options, imageLoader: ImageLoader): Fetcher =
        CoverFetcher2(registry, data, options)
}

/** Covers that must be decoded to a bitmap first take at most three threads of the IO pool. */
internal val coverDecodeDispatcher = kotlinx.coroutines.Dispatchers.IO.limitedParallelism(3)
