package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Modifier
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.unit.dp

/** The Compose calls of the source cards (SourceCardContent) in forms their Java code can call. */
object SourceCardUi {
    /** A Material card of [content] (a composable ColumnScope lambda); shape, colours, elevation and border take their defaults. */
    @Suppress("UNCHECKED_CAST")
    @Composable @JvmStatic
    fun Card(modifier: Modifier = Modifier, shape: Any? = null, colors: Any? = null, elevation: Any? = null, border: Any? = null, content: Any) {
        androidx.compose.material3.Card(modifier, content = content as @Composable ColumnScope.() -> Unit)
    }

    /** The error colour of [colors], packed. */
    @JvmStatic fun error(colors: ColorScheme): Long = colors.error.value.toLong()

    /** A row of [content] that wraps to more lines, its items [spacing] dp apart. */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun flowRow(spacing: Float, content: Any) {
        FlowRow(horizontalArrangement = Arrangement.spacedBy(spacing.dp), content = content as @Composable FlowRowScope.() -> Unit)
    }

    /**
     * The same row under [modifier], for a [content] that Java code made (a ComposableLambda, which
     * Kotlin can't cast to a function type with a receiver: it takes it for a two-argument one).
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable @JvmStatic
    fun flowRow(modifier: Modifier, spacing: Float, content: Any) {
        FlowRow(modifier, horizontalArrangement = Arrangement.spacedBy(spacing.dp)) {
            (content as ComposableLambda).invoke(this, currentComposer, 0)
        }
    }
}
