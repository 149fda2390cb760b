package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.ui.Modifier
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.unit.dp

/** The Compose calls of the source cards (SourceCardContent) in forms their Java code can call. */
object SourceCardUi {
    /**
     * A Material card of [content] (a composable ColumnScope lambda that Java code made, a
     * ComposableLambda: Kotlin can't cast it to a function type with a receiver, it takes it for a
     * two-argument one); shape, colours, elevation and border take their defaults.
     */
    @Composable @JvmStatic
    fun Card(modifier: Modifier = Modifier, shape: Any? = null, colors: Any? = null, elevation: Any? = null, border: Any? = null, content: Any) {
        androidx.compose.material3.Card(modifier) { (content as ComposableLambda).invoke(this, currentComposer, 0) }
    }

    /** The error colour of [colors], packed. */
    @JvmStatic fun error(colors: ColorScheme): Long = colors.error.value.toLong()

    /** A row of [content] that wraps to more lines, its items [spacing] dp apart. */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable @JvmStatic
    fun flowRow(spacing: Float, content: Any) = flowRow(Modifier, spacing, content)

    /** The same row under [modifier]. */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable @JvmStatic
    fun flowRow(modifier: Modifier, spacing: Float, content: Any) {
        FlowRow(modifier, horizontalArrangement = Arrangement.spacedBy(spacing.dp)) {
            (content as ComposableLambda).invoke(this, currentComposer, 0)
        }
    }
}
