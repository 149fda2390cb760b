package unnamed

import com.dorvatix.sr.SrCore
import com.dorvatix.sr.SrPipeline
import com.dorvatix.sr.SrUiState

/**
 * A choice of the enhancement panel's 本次阅读处理哪些页 (kind 1): which pages the real-time
 * enhancement processes while reading, [mode] 0 关闭, 1 仅当前页, 2 当前整本 or 3 始终开启. It takes
 * effect at once on the page shown; 始终开启 is kept for other books and the next start.
 */
class ModeSelectAction(private val mode: Int, private val kind: Byte) : () -> Unit {
    /** A mode card of the WebDAV settings page's 远程阅读 (kind 2): 快速模式 ([fast]) or 标准模式 for remote PDFs. */
    constructor(fast: Boolean) : this(if (fast) 1 else 0, 2)

    override fun invoke() {
        if (kind.toInt() == 2) {
            com.sydedex.elroro.Settings.webDavPdfFastMode.value = mode == 1
            return
        }
        SrUiState.scope.intValue = mode
        SrCore.settings.setScopeAlways(mode == SrUiState.SCOPE_ALWAYS)
        SrPipeline.onScopeChanged(mode)
        SrUiState.bumpSrTick()
    }

    companion object {
        /** The modes' names, as the panel's chips show them. */
        @JvmField val MODES = listOf("关闭", "仅当前页", "当前整本", "始终开启")
    }
}
