/*
 * Serves a drawable bundled with the app as a JPEG HTTP response, acting itself as the suspend
 * handler for a Ktor route: it opens the resource via the content resolver and replies with its
 * bytes, or with 404 when no stream comes back.
 */
package unnamed

import android.content.Context
import android.net.Uri

import com.dorvatix.R

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.response.respond
import io.ktor.server.response.respondBytes
import io.ktor.server.routing.RoutingContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DonationQrHandler(private val context: Context) : suspend (RoutingContext) -> Unit {

    override suspend fun invoke(routingContext: RoutingContext) = with(routingContext) {
        val stream = context.contentResolver.openInputStream(
            Uri.parse(
                "android.resource://${context.packageName}/${R.drawable.donation_qr}"
            )
        )
        if (stream != null) {
            // Reading is moved to the IO dispatcher and `use` closes the stream even if reading
            // fails.
            val bytes = withContext(Dispatchers.IO) { stream.use { it.readBytes() } }
            call.respondBytes(bytes, ContentType.Image.JPEG)
        } else call.respond(HttpStatusCode.NotFound)
    }
}
