package unnamed

import java.io.FileNotFoundException
import java.io.FileOutputStream

internal suspend fun FileStorage.writeFileCoroutine(value: Any?) {
    // A FileNotFoundException from opening, writing or closing is reported with the parent directory
    try {
        FileOutputStream(file).use { output ->
            writeValue(value, OutputStreamWrapper(output))
            // The descriptor is synced before closing, so the write reaches the storage device
            // before this returns.
            output.fd.sync()
        }
    } catch (e: FileNotFoundException) {
        throw fileNotFoundError(file.parent, e)
    }
}
