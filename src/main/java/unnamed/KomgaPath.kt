package unnamed

/** A Komga book path "komga:<server>:<book>" split into its server id and book id. */
data class KomgaPath(@JvmField val serverId: String, @JvmField val id: String)
