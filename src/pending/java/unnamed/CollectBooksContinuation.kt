package unnamed

import kotlinx.coroutines.CoroutineScope

/** Runs the processor's block for one value, or collects the processor's flow through a [ProducerAction]. */
class ProcessorBlock(
    private val label: Byte,
    private val p: ItemProcessor,
    private val collector: FlowCollector6,
    private val value: Any?,
) {
    suspend fun run() {
        if (label == 0.toByte()) {
            p.block(collector, value)
            return
        }
        // Any label other than 0 expects value to be a CoroutineScope; other values throw.
        val scope = value as CoroutineScope

        p.flow.collect(ProducerAction(ValueRef(), scope, p, collector, 1))
    }
}
