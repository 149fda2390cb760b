package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The Compose calls of the preference pages' Java pieces (ReaderKeyGuideContent and beside it) in
 * forms their Java code can call: dp sizes as Floats, colours as packed Longs.
 */
object PreferenceUi {
    @JvmStatic fun paddingValues(all: Float): PaddingValues = PaddingValues(all.dp)

    @Composable @JvmStatic
    fun cardColors(containerColor: Long): CardColors = CardDefaults.cardColors(containerColor = Color(containerColor.toULong()))

    @Composable @JvmStatic
    fun textButton(onClick: () -> Any?, content: @Composable RowScope.() -> Unit) {
        TextButton(onClick = { onClick() }, content = content)
    }

    /** The key guide's fold button: SettingsComposable2 kind 3, the 收起提示 icon. */
    @JvmField
    val collapseHint: @Composable RowScope.() -> Unit = {
        @Suppress("UNCHECKED_CAST")
        (SettingsComposable2(3) as Function2<Composer, Int, Any?>).invoke(currentComposer, 0)
    }

    /** The custom colour's swatch: [shape]-clipped, filled with [color], with a faint [borderColor] edge. */
    @JvmStatic fun swatch(modifier: Modifier, shape: Shape, color: Int, borderColor: Long): Modifier =
        modifier.clip(shape).background(Color(color)).border(1.dp, Color(borderColor.toULong()).copy(alpha = 0.4f), shape)

    @JvmStatic fun clipRounded(modifier: Modifier, radius: Float): Modifier = modifier.clip(RoundedCornerShape(radius.dp))

    /** A BoxWithConstraints of [modifier] drawing [content] (a piece that reads the box's width). */
    @Composable @JvmStatic
    fun boxWith(modifier: Modifier, content: ComposableLambda) {
        BoxWithConstraints(modifier) { content.invoke(this, currentComposer, 0) }
    }

    /** The hex colour field: six digits after [prefix], [placeholder] while empty. */
    @Composable @JvmStatic
    fun hexField(value: String, onValueChange: (String) -> Any?, modifier: Modifier, placeholder: ComposableLambda, prefix: ComposableLambda) {
        OutlinedTextField(
            value = value,
            onValueChange = { onValueChange(it) },
            modifier = modifier,
            singleLine = true,
            placeholder = { placeholder.invoke(currentComposer, 0) },
            prefix = { prefix.invoke(currentComposer, 0) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Ascii),
        )
    }
}
