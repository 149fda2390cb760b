package unnamed

/** Kind 23: a digest byte as two lower-case hex digits, for the cover thumbnail names. */
class DigestLambdas(private val kind: Byte) : (Byte) -> CharSequence {
    override fun invoke(value: Byte): CharSequence = "%02x".format(value)
}
