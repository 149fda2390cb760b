package unnamed

/**
 * Text sizes for the app's Java screens as packed TextUnit values (the unit type in bits 32-39,
 * the Float value below), under the names those screens use.
 */
object TextUnits {
    private const val SP = 0x100000000L

    @JvmStatic fun sp(value: Int): Long = pack(value.toFloat(), SP)

    @JvmStatic fun sp(value: Double): Long = pack(value.toFloat(), SP)

    @JvmStatic fun sp(value: Float): Long = pack(value.toFloat(), SP)

    @JvmStatic fun getSp(value: Int): Long = sp(value)

    @JvmStatic fun t(value: Int): Long = sp(value)

    @JvmStatic fun toSp(value: Int): Long = sp(value)

    @JvmStatic fun textSize(value: Int): Long = sp(value)

    @JvmStatic fun textUnit(value: Int): Long = sp(value)

    /** The unit type of a packed TextUnit (0x1_0000_0000 for sp, 0x2_0000_0000 for em). */
    @JvmStatic fun typeOf(packed: Long): Long = packed and 0xFF00000000L

    /** The Float value of a packed TextUnit. */
    @JvmStatic fun valueOf(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())

    /** Packs [value] with the unit [type]. */
    @JvmStatic fun pack(value: Float, type: Long): Long = type or (value.toRawBits().toLong() and 0xFFFFFFFFL)
}
