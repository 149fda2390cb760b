/*
 * Serves the application's own icon to a Ktor route as PNG bytes. The package manager's icon
 * drawable is drawn into a 96x96 bitmap, compressed to PNG, and the finished byte array is sent
 * with the image/png content type.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import io.ktor.http.ContentType
import io.ktor.server.response.respondBytes
import io.ktor.server.routing.RoutingContext
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Serves the app's icon as PNG for the Wi-Fi transfer page. */
class IconRoute(private val context: Context) : suspend (RoutingContext) -> Unit {
    override suspend fun invoke(routingContext: RoutingContext) {
        // Loading the drawable and compressing it run on Dispatchers.IO, and the call is answered
        // only after withContext returns; PNG is lossless, so the quality of 100 does not change
        // the output.
        val bytes = withContext(Dispatchers.IO) {
            val icon = context.packageManager.getApplicationIcon(context.applicationInfo).toBitmap(96, 96)
            ByteArrayOutputStream().also { icon.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        }
        routingContext.call.respondBytes(bytes, ContentType.Image.PNG)
    }
}
