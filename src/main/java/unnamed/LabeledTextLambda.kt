/*
 * Gives Java callers a card body as a plain Function2 of Composer and change flags: labeled builds
 * a composable lambda that stacks the label over a smaller value, and the class casts it once and
 * forwards each invoke to it.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The card content of ReaderPagesKt.LabeledText, which no file holds: [label] over [value]. */
class LabeledTextLambda(label: String, value: String) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    private val content = labeled(label, value) as Function2<Composer, Int, Unit>

    /**
     * The lambda is built once per instance, so every call draws the same label and value.
     */
    override fun invoke(composer: Composer, changed: Int) = content(composer, changed)
}

private fun labeled(label: String, value: String): @Composable () -> Unit = {
    Column(Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
        Text(label, fontSize = 15.sp)
        Text(value, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
