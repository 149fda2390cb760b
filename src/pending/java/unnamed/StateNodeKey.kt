/*
 * A modifier element that creates a ModifierLocalConsumer and hands it the state callback,
 * reassigning it on each update.
 */
package unnamed

class StateNodeKey internal constructor(
  val state: (Any?) -> Unit,
) : ModifierNodeElement<ModifierLocalConsumer>() {
  override fun create() = ModifierLocalConsumer().also { it.callback = state }

  override fun update(node: ModifierLocalConsumer) { node.callback = state }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StateNodeKey) return false
    // Equality is by lambda identity, so a new lambda instance makes the elements unequal.
    return state === other.state
  }

  override fun hashCode(): Int = state.hashCode()
}
