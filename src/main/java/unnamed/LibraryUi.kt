/*
 * Adapts Compose layout, Material 3 and icon calls to signatures a Java caller can use. Sizes come
 * in as Float dp and become Dp inside, and theme colours leave as the raw bits of a Color packed
 * into a Long. Every slot lambda the caller passes returns Any?, so it is rewrapped to give the
 * Material component the Unit slot it expects. Nothing here keeps state: each function builds a
 * value or emits one component from its arguments, so the caller's own remembered state decides
 * what appears.
 */
package unnamed

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.sydedex.elroro.coil.CoverThumb

/**
 * The Compose calls of the library screen's content (LibraryContent) and of the download list
 * (DownloadUiUtils) in the forms their Java code can call: dp sizes as Floats, colours as packed
 * Longs, and the search field, buttons, lists, cards and dialogs with the arguments they give.
 */
object LibraryUi {
    /** The single-column list's width: centred, at most [maxWidth] dp wide. */
    @JvmStatic fun centeredMaxWidth(modifier: Modifier, maxWidth: Float): Modifier =
        modifier.wrapContentWidth().widthIn(max = maxWidth.dp)

    /**
     * The radius, like every Float size in this object, is read as dp, so 12f gives 12.dp corners.
     */
    @JvmStatic fun roundedShape(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
    /**
     * Start and end follow the layout direction, so in a right-to-left layout the start padding
     * lands on the right edge.
     */
    @JvmStatic fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
        PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
    /**
     * The result serves as either a horizontal or a vertical arrangement, which is why ShelfRow,
     * BookColumn and BookGrid can all take it.
     */
    @JvmStatic fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    /**
     * Color.value is an unsigned 64-bit packing. toLong keeps the same bits as a signed Long
     * because Java has no ULong, and Color(packed.toULong()), as ScanFigureDraw uses it, gives
     * back the same colour. The functions below pack their scheme colours the same way.
     */
    @JvmStatic fun onSurfaceVariant(colors: ColorScheme): Long = colors.onSurfaceVariant.value.toLong()
    @JvmStatic fun primary(colors: ColorScheme): Long = colors.primary.value.toLong()
    @JvmStatic fun outline(colors: ColorScheme): Long = colors.outline.value.toLong()
    @JvmStatic fun secondary(colors: ColorScheme): Long = colors.secondary.value.toLong()
    @JvmStatic fun tertiary(colors: ColorScheme): Long = colors.tertiary.value.toLong()
    @JvmStatic fun error(colors: ColorScheme): Long = colors.error.value.toLong()

    /**
     * The caller's content returns Any?, so it is called inside a fresh lambda that drops the
     * result, giving Card the Unit content it takes.
     */
    @Composable @JvmStatic
    fun Card(modifier: Modifier, shape: Shape, content: @Composable ColumnScope.() -> Any?) {
        androidx.compose.material3.Card(modifier = modifier, shape = shape) { content() }
    }

    /**
     * The content receives the PaddingValues that Scaffold computes for the top bar; the caller
     * must apply them, or its content lies under the bar.
     */
    @Composable @JvmStatic
    fun Scaffold(topBar: @Composable () -> Any?, content: @Composable (PaddingValues) -> Any?) {
        androidx.compose.material3.Scaffold(topBar = { topBar() }) { content(it) }
    }

    /** A dialog; [dismissButton] may be null for one with the confirm button alone. */
    @Composable @JvmStatic
    fun AlertDialog(
        onDismissRequest: () -> Unit,
        confirmButton: @Composable () -> Any?,
        dismissButton: (@Composable () -> Any?)?,
        title: @Composable () -> Any?,
        text: @Composable () -> Any?,
    ) {
        // A null dismissButton is passed on as null, so the dialog has no dismiss slot at all
        // rather than an empty one.
        androidx.compose.material3.AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = { confirmButton() },
            dismissButton = if (dismissButton == null) null else { { dismissButton() } },
            title = { title() },
            text = { text() },
        )
    }

    /** CoverThumb's decode width for the grid, the padding and spacing given in dp. */
    @Composable @JvmStatic
    fun gridDecodePx(screenWidthDp: Int, minCellWidthDp: Int, padding: Float, spacing: Float): Int =
        CoverThumb.gridDecodePx(screenWidthDp, minCellWidthDp, padding.dp, spacing.dp)

    /**
     * ImeAction.Search puts a search key on the keyboard, and pressing it calls onSearch with the
     * KeyboardActionScope. singleLine keeps Enter from adding a newline. The label and the leading
     * icon are fixed; only the trailing icon comes from the caller.
     */
    @Composable @JvmStatic
    fun SearchField(
        value: String,
        onValueChange: (String) -> Unit,
        modifier: Modifier,
        trailingIcon: @Composable () -> Any?,
        onSearch: (KeyboardActionScope) -> Unit,
        shape: RoundedCornerShape,
    ) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            label = { Text("搜索") },
            leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
            trailingIcon = { trailingIcon() },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { onSearch(this) }),
            singleLine = true,
            shape = shape,
        )
    }

    @Composable @JvmStatic
    fun TextButton(onClick: () -> Unit, contentPadding: PaddingValues?, content: @Composable RowScope.() -> Any?) {
        // With null padding, the material3 button is called without contentPadding and keeps its
        // own default. The else call resolves to the imported material3 TextButton, because this
        // wrapper needs three arguments.
        if (contentPadding != null) androidx.compose.material3.TextButton(onClick = onClick, contentPadding = contentPadding) { content() }
        else TextButton(onClick = onClick) { content() }
    }

    /**
     * content is a LazyListScope builder, not a composable, so items are added through item or
     * items and only those in view are composed.
     */
    @Composable @JvmStatic
    fun ShelfRow(contentPadding: PaddingValues, spacing: Arrangement.Horizontal, content: LazyListScope.() -> Unit) {
        LazyRow(contentPadding = contentPadding, horizontalArrangement = spacing, content = content)
    }

    /**
     * The LazyListState comes from the caller, so the scroll position lives there and survives
     * recomposition of this call.
     */
    @Composable @JvmStatic
    fun BookColumn(
        modifier: Modifier,
        state: LazyListState,
        contentPadding: PaddingValues,
        spacing: Arrangement.Vertical,
        content: LazyListScope.() -> Unit,
    ) {
        LazyColumn(modifier = modifier, state = state, contentPadding = contentPadding, verticalArrangement = spacing, content = content)
    }

    /**
     * rowSpacing separates rows and itemSpacing separates cells within a row. columns sets how
     * many cells fit in a row; GridCells.Adaptive, for example, fits as many cells of at least its
     * width as the screen allows.
     */
    @Composable @JvmStatic
    fun BookGrid(
        columns: GridCells,
        state: LazyGridState,
        contentPadding: PaddingValues,
        rowSpacing: Arrangement.Vertical,
        itemSpacing: Arrangement.Horizontal,
        content: LazyGridScope.() -> Unit,
    ) {
        LazyVerticalGrid(
            columns = columns,
            state = state,
            contentPadding = contentPadding,
            verticalArrangement = rowSpacing,
            horizontalArrangement = itemSpacing,
            content = content,
        )
    }

    /** The search history row's clear button. */
    @JvmField val clearHistoryLabel: @Composable RowScope.() -> Unit = { Text("清除") }

    /** The button that resets the library's filters. */
    @JvmField val resetFiltersLabel: @Composable RowScope.() -> Unit = { Text("重置筛选") }

    /** The recent-query icon of the search history rows. */
    @JvmStatic fun historyIcon(): ImageVector = Icons.Filled.Search

    /** The icon of the empty library. */
    @JvmStatic fun emptyLibraryIcon(): ImageVector = Icons.Filled.Info

    /** An ImageVector of one path filled black, as the 24 dp material icons are built. */
    @JvmStatic fun filledIcon(name: String, path: List<PathNode>): ImageVector =
        ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f).addPath(path, fill = SolidColor(Color.Black)).build()

    /**
     * Returns the builder after its first moveTo, so a caller can chain more commands and pass the
     * resulting nodes to filledIcon, whose viewport is 24 by 24.
     */
    @JvmStatic fun pathStart(x: Float, y: Float): PathBuilder = PathBuilder().moveTo(x, y)


    /** A FlowRow of [content] with [horizontalArrangement] between its items (the sheet's chips). */
    @Composable @JvmStatic
    fun FlowRow(horizontalArrangement: Arrangement.Horizontal, content: @Composable FlowRowScope.() -> Unit) {
        // FlowRow places chips left to right and starts a new line when the next chip no longer
        // fits, so a long row of chips wraps instead of scrolling.
        androidx.compose.foundation.layout.FlowRow(horizontalArrangement = horizontalArrangement, content = content)
    }

    /** The font size of the current LocalTextStyle, packed. */
    @Composable @JvmStatic fun localFontSize(): Long = LocalTextStyle.current.fontSize.let {
        // The value goes to TextUnits.pack with a type tag chosen by the unit: one tag for em,
        // another for sp, and 0 for any other unit, so the packed result keeps the unit apart from
        // the number.
        TextUnits.pack(it.value, if (it.isEm) 0x200000000L else if (it.isSp) 0x100000000L else 0L)
    }
}
