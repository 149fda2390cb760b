package unnamed

/**
 * OPDS feed entries seen while browsing a catalog, keyed "<connection id>:<entry id>". Callers
 * that walk the keys lock on the store itself; deleting a connection drops its keys.
 */
object CatalogLinkStore {
    val cache = HashMap<String, OpdsEntry>()

    fun put(connectionId: String, entry: OpdsEntry) {
        synchronized(this) {
            cache["$connectionId:${entry.entryId}"] = entry
        }
    }

    fun record(connectionId: String, entry: OpdsEntry) = put(connectionId, entry)
}
