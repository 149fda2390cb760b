package unnamed

import android.content.Context
import com.dorvatix.App

/**
 * The source registry App builds and hands to its coil fetchers: the book repository under the
 * name App gives it (one repository serves pages and covers of every source), plus the per-source
 * cover switch the cover fetcher checks.
 */
class SourceRegistry(context: Context) : BookRepository(context) {
    companion object {
        /** True when the WebDAV source [sourceId] is set not to fetch covers it has not shown. */
        @JvmStatic
        suspend fun isCoverFetchDisabled(sourceId: Long): Boolean =
            App.instance?.database?.webDavSourceDao()?.load(sourceId)?.noCoverFetch == true
    }
}
