/*
 * Compose modifier element that carries two Float animation specs and one IntOffset spec into a
 * StateHolder3 node. create copies them into a new node and update copies them into an existing
 * one. Equality over the three specs lets Compose skip update when nothing changed.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.IntOffset

internal class LazyLayoutAnimateItemElement(
    val fadeInSpec: AnimationSpec<Float>,
    val placementSpec: AnimationSpec<IntOffset>,
    val fadeOutSpec: AnimationSpec<Float>,
) : ModifierNodeElement<StateHolder3>() {
    override fun create(): StateHolder3 {
        val pr = StateHolder3()
        pr.stateA = fadeInSpec
        pr.stateB = placementSpec
        pr.stateC = fadeOutSpec
        return pr
    }

    /**
     * Must assign in the same mapping as create: fadeInSpec to stateA, placementSpec to stateB,
     * fadeOutSpec to stateC.
     */
    override fun update(node: StateHolder3) {
        node.stateA = fadeInSpec
        node.stateB = placementSpec
        node.stateC = fadeOutSpec
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyLayoutAnimateItemElement) return false

        if (fadeInSpec != other.fadeInSpec) return false
        if (placementSpec != other.placementSpec) return false
        return fadeOutSpec == other.fadeOutSpec
    }

    /**
     * Hashes the same three specs that equals compares, so equal elements hash alike.
     */
    override fun hashCode(): Int {
        var result = fadeInSpec.hashCode()
        result = 31 * result + placementSpec.hashCode()
        result = 31 * result + fadeOutSpec.hashCode()
        return result
    }

    override fun toString(): String =
        "LazyLayoutAnimateItemElement(" +
            "fadeInSpec=$fadeInSpec, " +
            "placementSpec=$placementSpec, " +
            "fadeOutSpec=$fadeOutSpec" +
            ")"
}
