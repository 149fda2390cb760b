package unnamed

/** Animation kind of a page image; the reader views pick the drawable by name. */
enum class AnimKind { NONE, GIF, APNG, WEBP }
