package unnamed

/** Sentinels that flow collectors keep in their state holders. */
object FlowMarkers {
    /** No value has been seen yet. */
    @JvmField
    val NONE = Any()
}
