/*
 * Iterator over a chain of Node objects linked through next, starting from head.current. As a
 * NodeHead it is told of removals, so it can keep walking while the chain changes.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator extends NodeHead implements Iterator {
    public final NodeRoot head;
    public boolean atStart;
    public Node current;

    public NodeIterator(NodeRoot node) {
        this.head = node;
        this.atStart = true;
    }

    @Override
    public final void onNodeRemoved(Node node) {
        if (node == this.current) {
            // Stepping back to prev keeps the walk valid after current is removed: next then
            // follows prev.next, or restarts from head.current when there was no predecessor.
            this.current = this.current.prev;
            this.atStart = this.current == null;
        }
    }

    @Override
    public final boolean hasNext() {
        if (this.atStart) {
            return this.head.current != null;
        }
        if (this.current != null && this.current.next != null) {
            return true;
        }
        return false;
    }

    @Override
    public final Object next() {
        Node node;
        if (this.atStart) {
            this.atStart = false;
            this.current = this.head.current;
            return this.current;
        }
        if (this.current != null) {
            node = this.current.next;
        } else {
            node = null;
        }
        this.current = node;
        return this.current;
    }
}
