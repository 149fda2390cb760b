package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * The display sheet's 软件方向 chips (kind 0): follow the system, portrait or landscape, stored
 * under "app_orientation" as MainActivity reads it (0, 1, 2) and applied at once
 * (PreferenceActionTask kind 1).
 */
class SourceSettingsCallback(
    private val prefs: SharedPreferences,
    private val context: Context,
    private val setting: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : (FlowRowScope, Composer, Int) -> Unit {
    private val chips: @Composable () -> Unit = {
        listOf("跟随系统", "竖屏", "横屏").forEachIndexed { value, label ->
            FilterChip(selected = (setting.value as Number).toInt() == value,
                onClick = { PreferenceActionTask(value, prefs, context, setting).invoke() }, label = { Text(label) })
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: FlowRowScope, composer: Composer, changed: Int) = (chips as (Composer, Int) -> Unit).invoke(composer, 0)
}
