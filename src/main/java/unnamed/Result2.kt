package unnamed

import kotlinx.serialization.Serializable

/**
 * The answer of the Wi-Fi transfer's delete route, with the fields DeleteResponseSerializer names:
 * whether the file went, and why not.
 */
@Serializable
data class Result2(val success: Boolean, val error: String?)
