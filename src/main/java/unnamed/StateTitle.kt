package unnamed

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer

/**
 * A dialog button bound to one state, by kind: 15 is the cancel button of the SMB source screen's
 * delete dialog, which clears the source to delete (SettingsSectionRenderer kind 0, "取消").
 */
class StateTitle(private val state: MutableState<Any?>, private val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = when (kind.toInt()) {
        15 -> composeWith(composer, changed) {
            TextButton(onClick = { state.value = null }) { SettingsSectionRenderer(0).invoke(this, currentComposer, 0) }
        }
        else -> throw IllegalStateException("StateTitle kind $kind is not built")
    }
}
