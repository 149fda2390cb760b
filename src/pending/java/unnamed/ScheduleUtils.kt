/*
 * Groups helpers for scheduling. One wraps flow settings in a ScheduledFlowModifier. Another runs
 * a reader load that fills a float holder, then measures that value. The object also keeps shared
 * constant instances.
 */
package unnamed

object ScheduleUtils {

    fun newFlow(
        flowSource: FlowSource,
        scrollOrientation: ScrollOrientation,
        isReversed: Boolean,
        isClipped: Boolean,
        channel: EventChannel
    ): Modifier2 {
        return ScheduledFlowModifier(flowSource, scrollOrientation, isReversed, isClipped, channel)
    }

    suspend fun awaitAndMeasure(dispatcher: ActionDispatcher2, key: Long): DurationUtils {
        val tempValue = FloatHolder()
        val block = ReaderLoadCoroutine(dispatcher, key, tempValue, null)
        dispatcher.dispatch(MutationAction.Default, block)
        // The holder is read only after dispatch returns, so a block that never stored a value
        // leaves its initial value to be measured.
        val measuredValue = dispatcher.measure(tempValue.value)
        return DurationUtils(measuredValue)
    }

    val byteEleven = ConfigMapper(11)
    val gzHelper = GzHelper()
    val byteTwo = ByteCarrier(2)
    val byteOne = ConstantScale(1)
}
