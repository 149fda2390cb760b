package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.List
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import io.ktor.client.HttpClient
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import org.xmlpull.v1.XmlPullParserFactory

// The pieces of the OPDS catalogue screen (OpdsCatalogScreenKt.OpdsCatalogScreen) that no file holds,
// written from its calls.

/** The icons an entry without a cover shows: a book to download, or a feed to open. */
fun bookIcon(): ImageVector = Icons.Filled.Add

fun folderIcon(): ImageVector = Icons.Filled.List

/** The namespace-aware factory the Atom parser uses, for the OpenSearch description too. */
val xmlPullParserFactory: XmlPullParserFactory
    get() = AtomFeedParser.factory.value as XmlPullParserFactory

/** The catalogue's HTTP client: one that trusts self-signed certificates when the server allows them. */
fun createClient(allowSelfSignedCert: Boolean): HttpClient = HttpClientProvider.createClient(allowSelfSignedCert)

val OpdsConnection.httpSettings: Boolean
    get() = allowSelfSignedCert

/** The feed a server's catalogue opens at: its address. */
val OpdsConnection.rootPath: String
    get() = baseUrl

val OpdsEntry.id: String
    get() = entryId

val OpdsEntry.coverUrl: String?
    get() = thumbnailLink ?: imageLink

val OpdsEntry.acquisitionLink: OpdsAcquisitionLink?
    get() = acquisitionLinks.firstOrNull() as OpdsAcquisitionLink?

/** An entry's author; the feed parsers keep none, so no entry lists any. */
class OpdsAuthor(val name: String)

val OpdsEntry.authors: List<OpdsAuthor>
    get() = emptyList()

/** The feed's own title; the Atom parser keeps none. */
val FeedParseResult.title: String?
    get() = null

/** A link of the feed itself, offered under its entries: the previous and next page and its facets. */
class OpdsLink(val title: String, val href: String)

val FeedParseResult.links: List<OpdsLink>
    get() = listOfNotNull(previous?.let { OpdsLink("上一页", it) }, next?.let { OpdsLink("下一页", it) }) +
        facets.map { facet -> (facet as OpdsFacet).let { OpdsLink(it.title, it.url) } }

/** The screen shown for a server id the store no longer holds. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MissingConnectionTopBar(onBack: () -> Unit) {
    TopAppBar(
        title = { ActionLabelContent(22).invoke(currentComposer, 0) },
        navigationIcon = { IconButton(onClick = onBack) { ActionLabelContent(23).invoke(currentComposer, 0) } },
    )
}

@Composable
fun MissingConnectionContent(padding: PaddingValues) {
    Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) { Text("服务器不存在") }
}

/**
 * Back on the catalogue screen: closes the download message, then the search, then the feed on
 * top of [pathStack]; on the server's first feed it leaves the screen.
 */
fun navigateBack(
    onBack: () -> Unit,
    downloadMessage: MutableState<String?>,
    searchOpen: MutableState<Boolean>,
    searchText: MutableState<String>,
    @Suppress("UNUSED_PARAMETER") searchTemplate: MutableState<String?>,
    pathStack: MutableState<ArrayDeque<String>>,
) {
    when {
        downloadMessage.value != null -> downloadMessage.value = null
        searchOpen.value -> {
            searchOpen.value = false
            searchText.value = ""
        }
        pathStack.value.size > 1 -> pathStack.value = ArrayDeque(pathStack.value).apply { removeLast() }
        else -> onBack()
    }
}

@Composable
fun DownloadMessageConfirmButton(downloadMessage: MutableState<String?>) {
    TextButton(onClick = { downloadMessage.value = null }) { Text("确定") }
}

@Composable
fun DownloadMessageTitle() {
    ActionLabelContent(24).invoke(currentComposer, 0)
}

/**
 * The catalogue's top bar: the server's name (OpdsServerDialogContent variant 1), or the search
 * field while the search is open; back; and, where the feed offers a search, the search button
 * (LibraryActionTask kind 10, which fetches the OpenSearch template the first time it opens).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OpdsTopBar(
    connection: OpdsConnection,
    onBack: () -> Unit,
    searchOpen: MutableState<Boolean>,
    searchText: MutableState<String>,
    searchTemplate: MutableState<String?>,
    pathStack: MutableState<ArrayDeque<String>>,
    scope: CoroutineScope,
    catalogClient: OpdsCatalogClient,
    searchUrl: MutableState<String?>,
) {
    val toggle = remember(scope, catalogClient) { LibraryActionTask(10.toByte(), searchOpen, scope, searchTemplate, searchUrl, catalogClient) }
    TopAppBar(
        title = {
            if (searchOpen.value) {
                TextField(searchText.value, { searchText.value = it }, singleLine = true, placeholder = { ActionLabelContent(27).invoke(currentComposer, 0) })
            } else {
                OpdsServerDialogContent(connection, 1).invoke(currentComposer, 0)
            }
        },
        navigationIcon = {
            IconButton(onClick = {
                if (pathStack.value.size > 1) pathStack.value = ArrayDeque(pathStack.value).apply { removeLast() } else onBack()
            }) { ActionLabelContent(25).invoke(currentComposer, 0) }
        },
        actions = {
            val template = searchTemplate.value
            if (searchOpen.value) {
                IconButton(
                    onClick = {
                        val terms = URLEncoder.encode(searchText.value.trim(), "UTF-8")
                        val url = AtomFeedParser.resolveUrl(searchUrl.value.orEmpty(), template!!.replace("{searchTerms}", terms))
                        pathStack.value = ArrayDeque(pathStack.value).apply { addLast(url) }
                        toggle.invoke()
                    },
                    enabled = template != null && searchText.value.isNotBlank(),
                ) { ActionLabelContent(28).invoke(currentComposer, 0) }
            }
            if (searchUrl.value != null) IconButton(onClick = { toggle.invoke() }) { ActionLabelContent(26).invoke(currentComposer, 0) }
        },
    )
}

/**
 * The catalogue's body: while [loading], a spinner; on an error, its message; else the feed's
 * entries (ItemBuilder kind 2, each tapped through ItemClickHandler) and under them the feed's
 * page and facet links, each opening its feed on top of [pathStack].
 */
@Composable
fun OpdsBrowserContent(
    padding: PaddingValues,
    @Suppress("UNUSED_PARAMETER") currentPath: String,
    @Suppress("UNUSED_PARAMETER") catalogClient: OpdsCatalogClient,
    connectionId: String,
    scope: CoroutineScope,
    onNavigate: (String) -> Unit,
    @Suppress("UNUSED_PARAMETER") searchOpen: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") searchText: MutableState<String>,
    @Suppress("UNUSED_PARAMETER") searchTemplate: MutableState<String?>,
    pathStack: MutableState<ArrayDeque<String>>,
    links: MutableState<List<OpdsLink>>,
    loading: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") refreshing: MutableState<Boolean>,
    feed: MutableState<List<OpdsEntry>>,
    title: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") searchUrl: MutableState<String?>,
    downloading: MutableState<Boolean>,
    downloadMessage: MutableState<String?>,
) {
    Box(Modifier.fillMaxSize().padding(padding)) {
        val error = errorMessage.value
        when {
            loading.value -> CircularProgressIndicator(Modifier.align(Alignment.Center))
            error != null -> Text(error, Modifier.align(Alignment.Center).padding(24.dp), color = MaterialTheme.colorScheme.error)
            else -> {
                val entries = feed.value
                val row = ItemBuilder(entries, connectionId, scope, onNavigate, pathStack, downloading, downloadMessage)
                LazyColumn(Modifier.fillMaxSize()) {
                    title.value?.let { item { Text(it, Modifier.padding(12.dp), style = MaterialTheme.typography.titleMedium) } }
                    items(entries.size) { index -> row.invoke(this, index, currentComposer, 0) }
                    items(links.value) { link ->
                        TextButton(onClick = { pathStack.value = ArrayDeque(pathStack.value).apply { addLast(link.href) } }) { Text(link.title) }
                    }
                }
            }
        }
    }
}
