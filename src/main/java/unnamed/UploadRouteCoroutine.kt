/*
 * Serves a multipart upload request for the Wi-Fi transfer server. The body is read as multipart,
 * each part goes to a single `UploadPartJob` that shares two counters, and the reply reports those
 * counters as JSON.
 */
package unnamed

import androidx.documentfile.provider.DocumentFile
import com.dorvatix.wifitransfer.WifiTransferService
import io.ktor.http.ContentType
import io.ktor.http.content.MultiPartData
import io.ktor.http.content.forEachPart
import io.ktor.server.plugins.CannotTransformContentToTypeException
import io.ktor.server.request.receiveNullable
import io.ktor.server.response.respondText
import io.ktor.server.routing.RoutingContext
import io.ktor.util.reflect.typeInfo
import kotlin.jvm.internal.Ref

/** Upload route: hands every part of the multipart body to [UploadPartJob] and answers with the counts as JSON. */
class UploadRouteCoroutine(
    val service: WifiTransferService,
    val documentUri: DocumentFile,
) : suspend (RoutingContext) -> Unit {

    override suspend fun invoke(routingContext: RoutingContext) {
        // `receiveNullable` returns null when the body cannot be read as multipart, and the
        // request then fails with a conversion exception.
        val data = routingContext.call.receiveNullable<MultiPartData>()
            ?: throw CannotTransformContentToTypeException(typeInfo<MultiPartData>().kotlinType!!)
        // Mutable references let the part handler raise the counts that are read after
        // `forEachPart` returns.
        val uploaded = Ref.IntRef()
        val failed = Ref.IntRef()
        val am = UploadPartJob(service, documentUri, uploaded, failed)
        data.forEachPart(am)
        // For example, three stored parts and one failed part produce {"uploaded":3,"failed":1}.
        val s1 = "{\"uploaded\":${uploaded.element},\"failed\":${failed.element}}"
        routingContext.call.respondText(s1, ContentType.Application.Json)
    }
}
