package unnamed

/** The reading-mode chooser's option (ComposeLambdaBlock kind 7): hands the option's [value], a ReaderState ordinal, to [onAction]. */
class ReadingModeAction(private val value: Int, private val onAction: (Int) -> Any?) : () -> Unit {
    override fun invoke() {
        onAction(value)
    }
}
