/*
 * Navigator whose d hands each new entry to the state after updating the state's transition set,
 * and whose e passes a pop with its saveState flag to the state; c is set false after d and true
 * after e.
 */
package unnamed

@vh3("composable")
class ComposeNavigator : wh3() {
  val c: wx3 = n42.F(false)

  override fun a(): ah3 = be0(this, oc0.a)

  override fun d(entries: List<mg3>, options: lh3?) {
    for (entry in entries) {
      val state = b()
      val backStack = state.e.i
      val transitions = state.c
      // An entry that is already transitioning and already on the back stack is skipped
      if ((transitions.value as Iterable<*>).any { it === entry } &&
        (backStack.value as Iterable<*>).any { it === entry }
      ) continue
      val previous = n90.F0(backStack.value as List<*>) as mg3?
      if (previous != null) {
        // When the back stack yields an entry, the transition set is updated with it before the
        // new entry's own update.
        transitions.j(null, e62.L(transitions.value as Set<*>, previous))
      }
      transitions.j(null, e62.L(transitions.value as Set<*>, entry))
      state.f(entry)
    }
    c.setValue(false)
  }

  override fun e(entry: mg3, saveState: Boolean) {
    b().e(entry, saveState)
    c.setValue(true)
  }
}
