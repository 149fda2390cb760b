/*
 * Draws the clear button only while queryState holds text, as a composable lambda that invoke runs
 * with the caller's Composer.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/** The search field's clear button, shown while the field holds text; it empties both queries. */
class SearchTrailingIcon(
    @JvmField val queryState: MutableState<String>,
    @JvmField val libraryQuery: MutableState<String>,
    @JvmField val kind: Byte,
) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        if (queryState.value.isNotEmpty()) {
            // Emptying queryState hides this button on the next recomposition. Emptying
            // libraryQuery too keeps the library filter in step with the field.
            IconButton(onClick = { queryState.value = ""; libraryQuery.value = "" }) { Icon(Icons.Filled.Clear, "清除") }
        }
    }

    /**
     * The lambda takes Composer and Int arguments at run time, as Compose compiles it, so the cast
     * holds.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
