package unnamed

import android.content.Context

/** The update checks of the settings screen, run through the app's own diagnostic tasks. */
object ReleaseVersions {
    /** Exports the diagnostic log and returns the message that tells where it went. */
    fun readMessage(context: Context): String? = DiagnosticTask(context, null, 5.toByte()).invokeSuspend(Unit) as? String

    /** The newest release when it is newer than the installed one and carries an APK, else null. */
    fun fetchUpdate(context: Context): DownloadInfo? = DiagnosticTask(context, null, 16.toByte()).invokeSuspend(Unit) as? DownloadInfo
}
