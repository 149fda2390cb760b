package unnamed

import androidx.compose.runtime.Composer

/** The on/off chips' labels of the display sheet's 排序方向 (ReaderKeyGuideContent kind 6): 升序 and 降序. */
object GroupUpdater {
    @JvmField val ENABLED_LABEL: (Composer, Int) -> Unit = MenuActionContent<Composer, Composer>(28) as (Composer, Int) -> Unit
    @JvmField val DISABLED_LABEL: (Composer, Int) -> Unit = MenuActionContent<Composer, Composer>(29) as (Composer, Int) -> Unit
}
