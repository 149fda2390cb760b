package com.sydedex.elroro.gallery

enum class NavigationKind { Settled }

/** Where the reader is: the page it is anchored on and the pages on screen. */
data class ReaderNavigation(
    val anchor: Int,
    val visiblePages: IntRange,
    val kind: NavigationKind,
)

/**
 * What [PageLoader.navigate] wants kept: [decodedPages] (on screen and the anchor) and
 * [sourcePages] (those plus [sourceAhead] pages ahead and one behind).
 */
data class ReaderDemand(
    val navigation: ReaderNavigation,
    val sourcePages: Set<Int>,
    val decodedPages: Set<Int>,
    val sourceAhead: Int,
)

/** The last page that progressive listing should reach: [ahead] past what is on screen. */
fun ReaderDemand.progressiveDiscoveryTarget(ahead: Int): Int =
    maxOf(navigation.anchor, navigation.visiblePages.last) + ahead

@JvmName("progressiveDiscoveryTargetOf")
fun progressiveDiscoveryTarget(demand: ReaderDemand, ahead: Int): Int =
    demand.progressiveDiscoveryTarget(ahead)
