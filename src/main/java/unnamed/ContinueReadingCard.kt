package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * The reader's continue-reading card (ContinueReadingComposable): the [title] in [color], the
 * [subtitle] (page and page name while a book shows, [bookOpen]), then 返回 ([onBack]), 收藏 or
 * 取消收藏 ([onToggleFavorite], by [favorite]), 跳页, 阅读完成 and, when the folder has a latest
 * chapter, 继续阅读 [continueText]. A hidden book ([hidden]) says 已隐藏.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ContinueReadingCard(
    title: String,
    subtitle: String,
    bookOpen: Boolean,
    color: Long,
    favorite: Boolean,
    hidden: Boolean,
    onBack: () -> Unit,
    onToggleFavorite: () -> Unit,
    onJumpToPage: () -> Unit,
    onMarkRead: () -> Unit,
    onContinue: (() -> Unit)?,
    continueText: String,
) {
    Card(Modifier.fillMaxWidth().padding(8.dp)) {
        Column(Modifier.padding(horizontal = 12.dp, vertical = 6.dp)) {
            Text(title, color = Color(color.toULong()), maxLines = 1, overflow = TextOverflow.Ellipsis)
            if (subtitle.isNotEmpty()) Text(subtitle, maxLines = 1, overflow = TextOverflow.Ellipsis)
            if (hidden) Text("已隐藏")
            FlowRow {
                TextButton(onClick = onBack) { Text("返回") }
                TextButton(onClick = onToggleFavorite) { Text(if (favorite) "取消收藏" else "收藏") }
                if (bookOpen) TextButton(onClick = onJumpToPage) { Text("跳页") }
                TextButton(onClick = onMarkRead) { Text("阅读完成") }
                if (onContinue != null) TextButton(onClick = onContinue) { Text("继续阅读 $continueText") }
            }
        }
    }
}
