package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * The Compose calls of the SMB browser's body (SearchPanelContent) in forms its Java code can
 * call: the search field, the grid's cells, and the keyboard's search action.
 */
object BrowsePanelUi {
    /** The keyboard of the search field: its action key searches. */
    @JvmStatic fun searchKeyboard(): KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Search)

    /** The search key of the keyboard runs [onSearch]. */
    @JvmStatic fun onSearch(onSearch: (KeyboardActionScope) -> Unit): KeyboardActions = KeyboardActions(onSearch = { onSearch(this) })

    /** Adaptive cells at least [minSize] dp wide on a large screen, else [count] fixed columns. */
    @JvmStatic fun gridColumns(large: Boolean, minSize: Float, count: Int): GridCells =
        if (large) GridCells.Adaptive(minSize.dp) else GridCells.Fixed(count)

    /** A screen 600 dp wide or more. */
    @OptIn(InternalComposeApi::class)
    @JvmStatic fun isLargeScreen(composer: Composer): Boolean = composer.consume(LocalConfiguration).screenWidthDp >= 600

    /** A Material surface (the bar under the browser while selecting) around [content]. */
    @Suppress("UNCHECKED_CAST")
    @Composable @JvmStatic
    fun surface(content: Any) {
        androidx.compose.material3.Surface(tonalElevation = 3.dp, content = content as @Composable () -> Unit)
    }

    /** The single-line search field with its placeholder, icons, keyboard and shape. */
    @Suppress("UNCHECKED_CAST")
    @Composable @JvmStatic
    fun searchField(
        value: String,
        onValueChange: (String) -> Unit,
        modifier: Modifier,
        placeholder: Any,
        leadingIcon: Any,
        trailingIcon: Any,
        keyboardOptions: KeyboardOptions,
        keyboardActions: KeyboardActions,
        shape: Shape,
    ) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            placeholder = placeholder as @Composable () -> Unit,
            leadingIcon = leadingIcon as @Composable () -> Unit,
            trailingIcon = trailingIcon as @Composable () -> Unit,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            shape = shape,
        )
    }
}

/**
 * The icons and placeholder of the SMB browser's search row and error box: the placeholder and
 * search icon of the field (ToolbarButtonRenderer kinds 10 and 11), the search button's icon and
 * the icon of the button that lists the folder again.
 */
object ScrollHelper {
    @JvmField val leadingIcon: @Composable () -> Unit = { label(10) }
    @JvmField val trailingIcon: @Composable () -> Unit = { label(11) }
    @JvmField val clearAction: @Composable RowScope.() -> Unit = { label(7) }
    /** The icon of the search field's clear button (UiActionLambda kind 9). */
    @JvmField val clearFieldIcon: @Composable () -> Unit = { label(12) }
    @JvmField val CONTENT: @Composable RowScope.() -> Unit = { SettingsSectionLambda<RowScope, Composer>(2).invoke(this, currentComposer, 0) }
    @JvmField val deleteAction: @Composable RowScope.() -> Unit = { Icon(Icons.Filled.Refresh, contentDescription = null) }
}

/** The start alignment (kind 6) of the app's spaced arrangements: children placed from the start. */
class AlignmentLambda(private val kind: Byte) : (Int, LayoutDirection) -> Int {
    override fun invoke(size: Int, layoutDirection: LayoutDirection): Int =
        if (layoutDirection == LayoutDirection.Ltr) 0 else size
}
