/*
 * Streams each uploaded file part into the given folder through the service's writeFile, reading
 * on the IO dispatcher. A part that is written adds one to the shared uploaded counter, and any
 * exception adds one to failed instead. The caller reads both totals afterwards. Each part is
 * disposed once it has been handled.
 */
package unnamed

import android.util.Log
import androidx.documentfile.provider.DocumentFile
import com.dorvatix.wifitransfer.WifiTransferService
import io.ktor.http.content.PartData
import io.ktor.utils.io.jvm.javaio.toInputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Writes each uploaded file part into the shared folder, counting the files written and the ones that failed. */
class UploadPartJob(
    private val service: WifiTransferService,
    private val folder: DocumentFile,
    private val uploaded: Ref.IntRef,
    private val failed: Ref.IntRef,
) : suspend (PartData) -> Unit {

    override suspend fun invoke(part: PartData) {
        if (part is PartData.FileItem) {
            val name = part.originalFileName
            try {
                // A null or blank name throws here, so it is counted in failed just like a write
                // error.
                require(!name.isNullOrBlank()) { "no file name" }
                withContext(Dispatchers.IO) {
                    part.provider().toInputStream().use { input ->
                        service.writeFile(folder, name) { out -> input.copyTo(out) }
                    }
                }
                uploaded.element++
            } catch (e: Exception) {
                Log.w("WifiTransfer", "upload failed: $name", e)
                failed.element++
            }
        }
        // Runs for parts that are not files too, so they are also disposed.
        part.dispose()
    }
}
