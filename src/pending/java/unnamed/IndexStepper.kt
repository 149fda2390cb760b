package unnamed

internal class IndexStepper<K, V>(
    private val tree: ObjectSetView<K, V>,
    private val cursor: Cursor2<K, V>,
) {
    // Walks the linked entries from the head and yields each value.
    suspend fun SequenceScope<V?>.run() {
        val delegate = tree.delegate
        val meta = delegate.meta
        var node = delegate.head
        while (node != 0x7fff_ffff) {
            val m = meta[node].toLong()
            // Bits 31 to 61 of the meta entry hold the next node, e.g. m = 5 shl 31 gives 5.
            val next = ((m shr 31) and 0x7fff_ffffL).toInt()
            // The cursor points at the node being yielded while the consumer handles it.
            cursor.node = node
            yield(tree.delegate.values[node])
            node = next
        }
    }
}
