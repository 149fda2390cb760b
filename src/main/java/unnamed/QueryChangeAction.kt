package unnamed

import androidx.compose.runtime.MutableState

/** The search field's typing: the field's text and the library's query both follow it. */
class QueryChangeAction(
    @JvmField val queryState: MutableState<String>,
    @JvmField val libraryQuery: MutableState<String>,
    @JvmField val kind: Byte,
) : (String) -> Unit {
    override fun invoke(text: String) {
        queryState.value = text
        libraryQuery.value = text
    }
}
