package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Switch
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/*
 * Material widgets that WebDavSourceScreen's Java calls reach through ColorRowButton,
 * SwitchRowHelper, SearchBarHelper and ReaderToastHelper: composable slots come as compiled
 * lambdas, and [mask] marks the arguments left at their defaults by their place.
 */

/** ColorRowButton.show: Button, or TextButton when [text] (showSecondary); mask bit 2 leaves enabled at its default. */
@Composable
fun ColorRowButtonContent(text: Boolean, onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, content: Function3<RowScope, Composer, Int, Unit>, mask: Int) {
    val on = enabled || mask and 4 != 0
    if (text) {
        TextButton({ onClick.invoke() }, modifier ?: Modifier, on) { content(this, currentComposer, 0) }
    } else {
        Button({ onClick.invoke() }, modifier ?: Modifier, on) { content(this, currentComposer, 0) }
    }
}

/** SwitchRowHelper.show: Switch; mask bit 3 leaves enabled at its default. */
@Composable
fun SwitchRowContent(checked: Boolean, onCheckedChange: Function1<Boolean, Unit>?, modifier: Modifier?, enabled: Boolean, mask: Int) {
    Switch(checked, onCheckedChange?.let { f -> { v: Boolean -> f(v) } }, modifier ?: Modifier, enabled = enabled || mask and 8 != 0)
}

/** SearchBarHelper.show: LazyColumn with [content] as its list. */
@Composable
fun SearchBarList(modifier: Modifier?, content: Function1<LazyListScope, Unit>) {
    LazyColumn(modifier ?: Modifier) { content(this) }
}

/** ReaderToastHelper.show: Card with [content] as its column. */
@Composable
fun ReaderToastCard(modifier: Modifier?, content: Function3<ColumnScope, Composer, Int, Unit>) {
    Card(modifier ?: Modifier) { content(this, currentComposer, 0) }
}
