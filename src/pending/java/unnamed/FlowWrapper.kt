package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowWrapper(private val source: Flow<Any?>, private val mode: Byte) : Flow<Any?> {
	override suspend fun collect(collector: FlowCollector<Any?>) {
		if (mode == 0.toByte()) {
			val c = IntCounter2()
			source.collect(FlowCollector3(c, collector, 0))
		} else {
			// A fresh owner per collection lets the catch tell this collector's abort apart from a
			// nested one.
			val owner = Any()
			val c = IntCounter2()
			try {
			source.collect(FlowCollector2(c, collector, owner, 4))
			} catch (ex: AbortFlowException) {
			// An abort raised by our own collector ends collection quietly; others propagate.
			if (ex.owner !== owner) {
				throw ex
			}
			}
		}
	}
}
