package unnamed

/**
 * Text sizes as packed TextUnit values (the unit type in bits 32-39, the Float value below) for the
 * Kotlin helpers that hand a Long to Java callers: TextUnit's packed value is internal to Compose,
 * so Kotlin cannot get it from 14.sp (Java calls TextUnitKt.getSp directly).
 */
object TextUnits {
    private const val SP = 0x100000000L

    @JvmStatic fun sp(value: Int): Long = pack(value.toFloat(), SP)

    /** Packs [value] with the unit [type]. */
    @JvmStatic fun pack(value: Float, type: Long): Long = type or (value.toRawBits().toLong() and 0xFFFFFFFFL)
}
