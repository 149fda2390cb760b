package unnamed

import androidx.compose.runtime.Composer

/**
 * The restart block of DownloadUiUtils.DownloadDialogHost (created with kind 0): composes the
 * download dialog again with the arguments it was first called with when its scope is invalidated.
 */
class DownloadDialogRestart(
    private val onDismiss: Action<*>,
    private val snackbar: Function2<*, *, *>,
    private val changed: Int,
    private val kind: Byte,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        DownloadUiUtils.DownloadDialogHost(onDismiss, snackbar, composer, ClassifierBase.updateChangedFlags(changed or 1))
    }
}
