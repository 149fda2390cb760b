package unnamed

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/**
 * The rows of the Komga server list (ScreenContentLambda4 kind 0): the result of the last
 * connection test, then one card per saved server with its name and address; a tap on a card
 * opens it in [editing], and its buttons (KomgaConnectionScreen) test the connection and delete
 * the server (after the page asks: the server goes to [deleted], the state of that prompt).
 */
class LazyListContentLambda(
    private val scope: CoroutineScope,
    private val store: KomgaConnectionStore,
    private val connections: MutableState<Any?>,
    private val editing: MutableState<Any?>,
    private val checking: MutableState<Any?>,
    private val status: MutableState<Any?>,
    private val deleted: MutableState<Any?>,
    private val context: Context,
) : (LazyListScope) -> Unit {
    override fun invoke(list: LazyListScope) {
        (status.value as String?)?.let { message ->
            list.item { Text(message, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), color = MaterialTheme.colorScheme.primary) }
        }
        list.items((connections.value as List<*>).map { it as KomgaConnection }, key = { it.id }) { connection ->
            Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp).clickable { editing.value = connection }) {
                Column(Modifier.padding(16.dp)) {
                    Text(connection.name.ifEmpty { connection.baseUrl }, style = MaterialTheme.typography.titleMedium)
                    Text(connection.baseUrl, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    Row(Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        KomgaConnectionScreen(checking.value as Boolean, scope, connection, context, status, store, checking, deleted)
                            .invoke(this, currentComposer, 0)
                    }
                }
            }
        }
    }
}
