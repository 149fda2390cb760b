/*
 * Coalesces invalidation requests for a node tree. scheduleInvalidation queues one invalidateNodes
 * callback on the host's pending list, then sets a flag so that later calls return at once while
 * the flag stays set.
 */
package unnamed;

public final class NodeInvalidator {
    public boolean invalidated;
    public final NodeTree tree;
    public final HostView host;
    public final NodeSet primaryNodes;
    public final NodeSet secondaryNodes;

    public NodeInvalidator(NodeTree tree, HostView host) {
        this.tree = tree;
        this.host = host;
        NodeSet shared = NodeSets.DEFAULT;
        this.primaryNodes = new NodeSet();
        this.secondaryNodes = new NodeSet();
    }

    public final void scheduleInvalidation() {
        if (this.invalidated) {
            return;
        }
        MethodReference reference = new MethodReference(0, this, NodeInvalidator.class, "invalidateNodes", "invalidateNodes()V", 0, (byte) 2);
        CallbackList callbacks = this.host.pendingCallbacks;
        // The indexOf check skips adding the reference when an equal one is already queued.
        if (callbacks.indexOf(reference) < 0) {
            callbacks.add(reference);
        }
        this.invalidated = true;
    }
}
