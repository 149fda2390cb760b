/*
 * Modifier element holding two optional callbacks: create and update copy both into a
 * PairedCallbackNode. equals compares them by identity, so a new lambda instance counts as a
 * change even if it behaves the same.
 */
package unnamed

internal class PairedCallbackElement(
    val first: Function1<Any?, Any?>?,
    val second: Function1<Any?, Any?>?
) : ModifierNodeElement<PairedCallbackNode>() {
    override fun create() = PairedCallbackNode().also { node ->
        node.first = first
        node.second = second
    }

    override fun update(node: PairedCallbackNode) {
        node.first = first
        node.second = second
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PairedCallbackElement) return false
        return first === other.first && second === other.second
    }

    override fun hashCode(): Int = 31 * (first?.hashCode() ?: 0) + (second?.hashCode() ?: 0)
}
