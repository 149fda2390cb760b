package unnamed

/** Told how far an archive book has loaded, from 0 to 1. */
typealias ZipLoadProgress = (Float) -> Unit
