package unnamed

import android.content.Context
import io.ktor.http.ContentType
import io.ktor.server.response.respondText
import io.ktor.server.routing.RoutingContext

/** Serves the script of the Wi-Fi transfer page from the app's assets. */
class ScriptJsRoute(private val context: Context) : suspend (RoutingContext) -> Unit {
    override suspend fun invoke(routingContext: RoutingContext) {
        routingContext.call.respondText(
            context.assets.open("wifi_transfer/script.js").bufferedReader().use { it.readText() },
            ContentType.Application.JavaScript,
        )
    }
}
