/*
 * Shows a browsable OPDS catalog for one stored connection, or a placeholder when no connection
 * matches the id. Navigation is a stack of paths held in remembered state. Its last element is the
 * visible path, and each change of it runs loadFeed, which fetches the path, parses JSON or Atom,
 * caches every entry in CatalogLinkStore and writes the result into shared state holders. Those
 * holders are passed as writable states to the top bar and content composables. discoverFeedUrl
 * reads an XML description at the search URL and stores the first non-empty Url template it finds.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsBytes
import io.ktor.http.ContentType
import io.ktor.http.contentType
import java.io.ByteArrayInputStream
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import org.xmlpull.v1.XmlPullParser

@Composable
fun OpdsCatalogScreen(
    connectionId: String,
    onBack: () -> Unit,
    onNavigate: (String) -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val folderSource = remember {
        OpdsConnectionStore(context)
    }
    val connection = remember {
        folderSource.findConnection(connectionId)
    }
    // When the lookup finds nothing, only the placeholder scaffold is shown, and none of the
    // client or state below is created.
    if (connection == null) {
        Scaffold(
            topBar = { MissingConnectionTopBar(onBack) },
            content = { padding -> MissingConnectionContent(padding) }
        )
        return
    }
    // The HTTP client is built from the connection's settings and kept across recompositions, so
    // every fetch on this screen shares it.
    val client = remember { createClient(connection.httpSettings) }
    val catalogClient = remember { OpdsCatalogClient(connection, client) }
    // The stack is seeded with the root path so that last() below has an element on first
    // composition; the stack must never be left empty.
    val pathStack = remember { mutableStateOf(ArrayDeque<String>().apply { addLast(connection.rootPath) }) }
    val feed = remember { mutableStateOf<List<OpdsEntry>>(emptyList()) }
    val title = remember { mutableStateOf<String?>(null) }
    val searchUrl = remember { mutableStateOf<String?>(null) }
    val links = remember { mutableStateOf<List<OpdsLink>>(emptyList()) }
    val loading = remember { mutableStateOf(false) }
    val refreshing = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val searchOpen = remember { mutableStateOf(false) }
    val searchText = remember { mutableStateOf("") }
    val searchTemplate = remember { mutableStateOf<String?>(null) }
    val downloading = remember { mutableStateOf(false) }
    val downloadMessage = remember { mutableStateOf<String?>(null) }
    // For example, a stack of [root, "/new"] gives "/new" as the current path.
    val currentPath = pathStack.value.last()
    // Reload the feed every time the visible path changes
    LaunchedEffect(currentPath) {
        // Because the effect is keyed on the path, changing the path cancels an unfinished load
        // for the old path before the new one starts.
        loadFeed(
            connectionId,
            refreshing,
            loading,
            errorMessage,
            catalogClient,
            feed,
            title,
            searchUrl,
            links,
            currentPath
        )
    }
    BackHandler {
        navigateBack(onBack, downloadMessage, searchOpen, searchText, searchTemplate, pathStack)
    }
    // While a download runs, the whole screen is replaced by a centred progress indicator.
    // Returning here skips both the message dialog and the scaffold, but the back handler above
    // stays registered.
    if (downloading.value) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                CircularProgressIndicator()
                Spacer(Modifier.height(8.dp))
                Text(
                    text = "正在下载…",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 14.sp
                )
            }
        }
        return
    }
    // The dialog is drawn on top of the scaffold whenever a message is set, and dismissing it
    // clears the message.
    val message = downloadMessage.value
    if (message != null) {
        AlertDialog(
            onDismissRequest = { downloadMessage.value = null },
            confirmButton = { DownloadMessageConfirmButton(downloadMessage) },
            title = { DownloadMessageTitle() },
            text = { Text(text = message) }
        )
    }
    // State holders, not their values, are passed down so the children can write search, path and
    // download state directly.
    Scaffold(
        topBar = {
            OpdsTopBar(
                connection,
                onBack,
                searchOpen,
                searchText,
                searchTemplate,
                pathStack,
                scope,
                catalogClient,
                searchUrl
            )
        },
        content = { padding ->
            OpdsBrowserContent(
                padding,
                currentPath,
                catalogClient,
                connectionId,
                scope,
                onNavigate,
                searchOpen,
                searchText,
                searchTemplate,
                pathStack,
                links,
                loading,
                errorMessage,
                refreshing,
                feed,
                title,
                searchUrl,
                downloading,
                downloadMessage
            )
        }
    )
}

/**
 * Writes through the state holder so that composables reading it recompose.
 */
fun setBoolean(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Sets loading, fetches and parses the path, then either replaces feed, title, search URL and
 * links together or sets an error message. The refreshing parameter is accepted but never read or
 * written.
 */
suspend fun loadFeed(
    connectionId: String,
    refreshing: MutableState<Boolean>,
    loading: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    catalogClient: OpdsCatalogClient,
    feed: MutableState<List<OpdsEntry>>,
    title: MutableState<String?>,
    searchUrl: MutableState<String?>,
    links: MutableState<List<OpdsLink>>,
    path: String
) {
    loading.value = true
    errorMessage.value = null
    try {
        // Both the request and the body read run on the IO dispatcher, off the main thread.
        val response:HttpResponse = withContext(Dispatchers.IO) {
            catalogClient.fetch(path)
        }
        val bodyBytes = withContext(Dispatchers.IO) {
            fetchBodyBytes(response)
        }
        val contentType:ContentType? = response.contentType()
        // On an empty body only the error is set, and the previous feed, title and links stay on
        // screen.
        if (bodyBytes.isEmpty()) {
            errorMessage.value = "服务器返回空响应"
        }else{
            // A JSON content type, such as "application/json; charset=utf-8", sends the body as
            // UTF-8 text to OpdsParser. Any other type, or a missing one, sends the raw bytes to
            // AtomFeedParser.
            val parsed = if(contentType != null && contentType.match(ContentType.Application.Json)){
                OpdsParser.parse(String(bodyBytes, Charsets.UTF_8), path)
            } else {
                AtomFeedParser.parse(ByteArrayInputStream(bodyBytes), path)
            }
            // Each entry is cached under the connection id before the state is replaced.
            for (entry in parsed.entries) {
                CatalogLinkStore.put(connectionId, entry)
            }
            feed.value = parsed.entries
            title.value = parsed.title
            searchUrl.value = parsed.searchUrl
            links.value = parsed.links
        }
    }catch (error: Throwable){
        // Cancellation is rethrown so that a restarted effect stops this load instead of showing
        // an error.
        if (error is CancellationException) throw error
        val errMsg = error.message ?: "加载失败"
        // A message containing either of the two parser phrases is replaced by a fixed hint about
        // the address not being a feed. Other messages are shown as they are, and a null message
        // falls back to the default failure text.
        errorMessage.value = if (errMsg.contains("非 Atom feed") || errMsg.contains("解析 feed")) {
            "该地址返回的不是 OPDS feed，请确认服务器地址指向 OPDS feed 根路径"
        } else errMsg
    } finally {
        // Loading is cleared in every outcome except cancellation, including an empty body or a
        // thrown error; refreshing is never touched here.
        if (currentCoroutineContext().isActive) loading.value = false
    }
}

suspend fun discoverFeedUrl(
    searchUrl: MutableState<String?>,
    catalogClient: OpdsCatalogClient,
    template: MutableState<String?>
) {
    // Does nothing while no search URL is known, and the current template is left as it is.
    // Otherwise the template ends up either as the found value or as null.
    val url = searchUrl.value ?: return
    try {
        val response: HttpResponse = withContext(Dispatchers.IO) {
            catalogClient.fetch(url)
        }
        val bytes = withContext(Dispatchers.IO) {
            fetchBodyBytes(response)
        }
        val description = ByteArrayInputStream(bytes)
        // runCatching turns malformed XML or parser errors into a null template rather than an
        // exception.
        val urlTemplate = runCatching {
            val parser = xmlPullParserFactory.newPullParser()
            parser.setInput(description, null)

            var foundUrl: String? = null
            var eventType = parser.eventType
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // Matches the first start tag named exactly "Url" whose template attribute is
                // present and non-empty. Tags with an empty or missing template are skipped.
                if (eventType == XmlPullParser.START_TAG && parser.name == "Url") {
                    parser.getAttributeValue(null, "template")
                        ?.takeIf { it.isNotEmpty() }
                        ?.let {
                            foundUrl = it
                            // This only leaves the let block, and the loop itself is ended by the
                            // break below.
                            return@let
                        }
                }
                if (foundUrl != null) break
                eventType = parser.next()
            }
            foundUrl
        }.getOrNull()

        template.value = urlTemplate
    } catch (error: Throwable) {
        template.value = null
    }
}

@Composable
fun OpdsCatalogItem(entry: OpdsEntry, prefix: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The cover key combines the prefix and the entry id; for example, prefix "abc" and id
        // "42" give "cv:opds:abc:42". Only this key is handed to CoverData, not coverUrl itself.
        val name = "cv:opds:" + prefix + ":" + entry.id
        if (entry.coverUrl != null) {
            AsyncImage(CoverData(name), null, Modifier.size(56.dp, 80.dp))
        } else {
            Box(Modifier.size(56.dp, 80.dp), contentAlignment = Alignment.Center) {
                // Entries with an acquisition link get a book icon, and all others a folder icon.
                Icon(
                    if (entry.acquisitionLink != null) bookIcon() else folderIcon(),
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
        Spacer(Modifier.width(12.dp))
        // The text column takes the width left after the 56 dp cover and the 12 dp spacer.
        Column(Modifier.weight(1f)) {
            Text(
                text = entry.title,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            if (entry.summary.length > 0) {
                Text(
                    text = entry.summary,
                    modifier = Modifier.padding(top = 2.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
            if (entry.authors.isNotEmpty()) {
                // Author names are joined with ", " on a single line.
                Text(
                    text = entry.authors.joinToString(", ") { it.name },
                    modifier = Modifier.padding(top = 2.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 11.sp
                )
            }
        }
    }
}

/**
 * Any failure while reading the body is passed on to the caller, so a broken read is not
 * mistaken for an empty response; loadFeed reports only an empty body as the
 * empty-response error.
 */
suspend fun fetchBodyBytes(response: HttpResponse): ByteArray {
    // getOrThrow rethrows the exact exception caught, so this behaves like calling bodyAsBytes
    // directly.
    return runCatching {
        response.bodyAsBytes()
    }.getOrThrow()
}
