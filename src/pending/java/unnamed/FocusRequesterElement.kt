/*
 * Creates a gm1 node holding the requester. On update it removes the node from the old requester's
 * a before adding it to the new one's.
 */
package unnamed

internal data class FocusRequesterElement(
    val focusRequester: dm1
) : pb3() {
    override fun f(): ib3 = gm1().apply {
        x = focusRequester
    }

    override fun h(ib: ib3) {
        val node = ib as gm1
        node.x.a.j(node)
        node.x = focusRequester
        focusRequester.a.b(node)
    }
}
