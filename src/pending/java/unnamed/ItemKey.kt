/*
 * Builds a modifier node that holds a composable lambda and delegates to a callback node wired to
 * that node. create sets this up once, and update only swaps the lambda.
 */
package unnamed

@Suppress("ModifierNodeInspectableProperties", "ModifierNodeElementNoInspectorInfo")
private class ItemKey(
    val content: ComposeLambda2
) : ModifierNodeElement<LambdaModifierNode>() {
    override fun create(): LambdaModifierNode {
        val node = LambdaModifierNode()
        node.content = content
        val callback = NodeCallback(2.toByte(), node)
        val callbackNode = CallbackNode()
        callbackNode.callback = callback
        node.delegate(callbackNode)
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality is by lambda identity, so passing a new lambda instance makes the element
        // unequal and triggers update.
        return other is ItemKey && content === other.content
    }

    override fun hashCode(): Int {
        return content.hashCode()
    }

    override fun update(node: LambdaModifierNode) {
        node.content = content
    }
}
