/*
 * Tracks modifier-tree nodes for an owner view and lets an invalidation pass be scheduled on the
 * owner's queue. Each of the four SlotTable2 fields starts with a 16-slot array of its element
 * type. scheduleInvalidation uses invalidationPending so that repeated calls enqueue at most one
 * action while it is set. visitSubtreeIf is a standalone walk that gathers observer nodes watching
 * a given value into a caller-supplied set.
 */
package unnamed;

import java.util.HashSet;

public final class SubtreeInvalidator {

    public final OwnerView owner;

    public final SlotTable2 boundsNodes;

    public final SlotTable2 detachedNodes;

    public final SlotTable2 ownerCallbacks;

    public final SlotTable2 lookaheadNodes;

    public boolean invalidationPending;

    public SubtreeInvalidator(OwnerView owner) {
        this.owner = owner;
        boundsNodes = new SlotTable2(new ScopeObserver[16]);
        detachedNodes = new SlotTable2(new SlotValue[16]);
        ownerCallbacks = new SlotTable2(new LayoutNode2[16]);
        lookaheadNodes = new SlotTable2(new SlotValue[16]);
    }

    public static void visitSubtreeIf(ModifierNode modifierNode, SlotValue value, HashSet set) {
        // Precondition: the node must be attached; otherwise Assertions.fail is called.
        if (!modifierNode.node.attached) {
            Assertions.fail("visitSubtreeIf called on an unattached node");
        }

        SlotTable2 subtreeStack = new SlotTable2(new ModifierNode[16]);
        ModifierNode parentNode = modifierNode.node;
        ModifierNode first = parentNode.parent;
        
        // Seeds the stack with the node's parent when it has one; otherwise it pushes the node
        // itself through SpacerComposable.push.
        if (first == null) {
            SpacerComposable.push(subtreeStack, parentNode);
        } else {
            subtreeStack.add(first);
        }

        nodes:
        while (true) {
            int size = subtreeStack.size;

            if (size == 0) {
                return;
            }

            // takes the last node off the stack
            ModifierNode node = (ModifierNode) SpacerComposable.popLast(subtreeStack);

            // Bit 32 of aggregateChildMask gates the whole scan of a popped node. Bit 32 of
            // kindMask picks which nodes along its parent chain are examined, stopping at null or
            // at the first unattached node.
            if ((node.aggregateChildMask & 32) != 0) {
                for (ModifierNode child = node; child != null && child.attached; child = child.parent) {
                    if ((child.kindMask & 32) != 0) {
                        ModifierNode current = child;
                        SlotTable2 pending = null;

                        while (current != null) {
                            if (current instanceof ObserverModifierNode) {
                                ObserverModifierNode observerNode = (ObserverModifierNode) current;
                                if (observerNode instanceof ScopeObserver) {
                                    ScopeObserver scopeObserver = (ScopeObserver) observerNode;
                                    // A ScopeObserver is collected only when its observer is a
                                    // ValueObserver and its observedValues contain the value; the
                                    // set ignores duplicates.
                                    if (scopeObserver.observer instanceof ValueObserver
                                            && scopeObserver.observedValues.contains(value)) {
                                        set.add(observerNode);
                                    }
                                }

                                // Once an observer's registry observes the value, the rest of this
                                // node's work is abandoned and the next node is popped, so the
                                // push at the bottom is skipped.
                                if (observerNode.getRegistry().observes(value)) {
                                    continue nodes;
                                }
                            } else if ((current.kindMask & 32) != 0
                                    && current instanceof DelegatingModifierNode) {
                                ModifierNode delegate = ((DelegatingModifierNode) current).delegate;
                                int found = 0;

                                // Counts delegates with bit 32 in their kindMask. With exactly
                                // one, that delegate becomes current and the inner loop continues
                                // with it. With more, the first and every later one are queued on
                                // pending.
                                for (; delegate != null; delegate = delegate.parent) {
                                    if ((delegate.kindMask & 32) != 0) {
                                        if (++found == 1) {
                                            current = delegate;
                                        } else {
                                            if (pending == null) {
                                                pending = new SlotTable2(new ModifierNode[16]);
                                            }

                                            if (current != null) {
                                                pending.add(current);
                                                current = null;
                                            }

                                            pending.add(delegate);
                                        }
                                    }
                                }

                                if (found == 1) {
                                    continue;
                                }
                            }

                            // Takes the next queued delegate from pending when the current node
                            // yields no single delegate to follow.
                            current = SpacerComposable.popLast(pending);
                        }
                    }
                }
            }

            SpacerComposable.push(subtreeStack, node);
        }
    }

    public final void scheduleInvalidation() {
        // While invalidationPending is true, further calls do nothing; it stays set until it is
        // set back to false.
        if (!invalidationPending) {
            invalidationPending = true;

            ByteSwitchAction action = new ByteSwitchAction((byte) 13, this);
            InvalidationQueue queue = owner.invalidationQueue;

            // The indexOf check avoids adding an action when an equal one is already queued.
            if (queue.indexOf(action) < 0) {
                queue.add(action);
            }
        }
    }
}
