package unnamed

/**
 * One page of a chapter as the super-resolution pipeline sees it: its member index and file
 * extension, and for a tile of a page cut into a grid, the source page it came from and the grid.
 */
data class Request2(
    @JvmField val id: Int,
    val extension: String,
    /** Page of the source list this tile was cut from; -1 for a whole page. */
    val sourceIndex: Int = -1,
    /** Rows and columns of the grid the source page was cut into; both 0 for a whole page. */
    val tileRows: Int = 0,
    val tileCols: Int = 0,
)
