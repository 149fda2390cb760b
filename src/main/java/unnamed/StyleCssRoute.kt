/*
 * Serves the bundled wifi_transfer/style.css asset as CSS, reading the whole file on every
 * request.
 */
package unnamed

import android.content.Context
import io.ktor.http.ContentType
import io.ktor.server.response.respondText
import io.ktor.server.routing.RoutingContext

suspend fun RoutingContext.StyleCssRoute(context: Context) = call.respondText(
    context.assets.open("wifi_transfer/style.css").bufferedReader().use { it.readText() },
    ContentType.Text.CSS
)
