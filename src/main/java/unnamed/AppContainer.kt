package unnamed

/** The application as the holder of app-wide handles. */
interface AppContainer {
    /** The library's refresh handle, or null while no library screen is shown. */
    fun refreshHandle(): RefreshHandle?
}
