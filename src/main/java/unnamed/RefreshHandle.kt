package unnamed

/** Reloads what the library shows, after a change such as a new cover. */
interface RefreshHandle {
    fun refresh()
}
