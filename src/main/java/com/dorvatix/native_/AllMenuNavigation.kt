/*
 * Navigation layout whose region list is empty, so no rectangle maps to any action.
 */
package com.dorvatix.native_

object AllMenuNavigation : ViewerNavigation() {
    override val regions: List<NavigationRegion> = emptyList()
}
