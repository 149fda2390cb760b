/*
 * Answers an HTTP request with the bundled wifi_transfer/index.html asset, sent as HTML text.
 */
package unnamed

import android.content.Context
import io.ktor.http.ContentType
import io.ktor.server.response.respondText
import io.ktor.server.routing.RoutingContext

class ServeIndexPageHandler(
    private val context: Context,
) {
    suspend fun handle(routingContext: RoutingContext) {
        // The whole file is read into memory on each request, and use closes the reader
        // afterwards.
        val html = context.assets.open("wifi_transfer/index.html")
            .bufferedReader()
            .use { it.readText() }

        val call = routingContext.call
        val contentType = ContentType.Text.Html
        call.respondText(html, contentType)
    }
}
