package unnamed

import android.content.Context
import com.sydedex.elroro.library.LocalLibrary
import com.sydedex.elroro.library.startupMaintenance
import kotlinx.coroutines.runBlocking

/**
 * Body of the "bg-maint" thread that App starts: the local library's startup maintenance, which
 * rescans or cleans the library roots (it holds the scan lock, so it never overlaps a user scan).
 */
class MaintenanceRunnable(private val kind: Byte, private val app: Context) : Runnable {
    override fun run() {
        runBlocking { LocalLibrary.startupMaintenance() }
    }
}
