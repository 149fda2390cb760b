package unnamed

/** Kind 19: a byte as two lower-case hex digits, for MangaAppSuspendTask.md5Hex's joinToString. */
class JoinLambdas(private val kind: Byte) : (Byte) -> CharSequence {
    override fun invoke(value: Byte): CharSequence = "%02x".format(value)
}
