/*
 * Derives bitmasks of node kinds for modifier elements and nodes, and turns those bits into
 * invalidation work. invalidateNode starts propagateChanges with every bit set. propagateChanges
 * hands a branch node only the bits in its own mask and passes the rest to its children.
 * dispatchNodeChanges then runs one action per requested bit the node's type supports: measure
 * invalidation, layout-node flags, reference counting with layout scheduling, pointer input,
 * semantics, coordinator dirtying, focus-target walks and event effects. computeNodeKindFlags
 * caches results per class in the shared kindCache, and computeAggregateKindFlags ORs them across
 * a branch's children.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;

import androidx.compose.runtime.Composer;

/**
 * Kind-flag computation and invalidation helpers for modifier nodes.
 */
public abstract class NodeChainUtil {
    /**
     * Class-to-flags cache used by computeNodeKindFlags; this class only adds entries and never
     * removes them.
     */
    public static final KindCache kindCache;

    static {
        // Reading the defaults holder initializes it before the cache is created.
        KindCache defaultCache = KindCacheDefaults.DEFAULT;
        kindCache = new KindCache();
    }

    /**
     * Recursive walk over a node and, for branch nodes, its child chain, splitting kindFlags so
     * each bit reaches only the node whose mask carries it.
     */
    public static final void propagateChanges(ModifierNode node, int kindFlags, int callbackState) {
        if (node instanceof BranchNode) {
            BranchNode branchNode = (BranchNode) node;
            // Example: kindFlags -1 with mask 0x2 gives the branch itself 0x2 and each child every
            // other bit, ~0x2.
            int selfKindFlags = kindFlags & branchNode.mask;
            NodeChainUtil.dispatchNodeChanges(node, selfKindFlags, callbackState);
            ModifierNode child = branchNode.firstChild;
            int childKindFlags = kindFlags & ~branchNode.mask;
            while (child != null) {
                NodeChainUtil.propagateChanges(child, childKindFlags, callbackState);
                child = child.next;
            }
        } else {
            // Non-branch nodes keep only the bits in their aggregate mask, so a node with 0x3
            // ignores a 0x100 request.
            int selfKindFlags = kindFlags & node.aggregateMask;
            NodeChainUtil.dispatchNodeChanges(node, selfKindFlags, callbackState);
        }
    }

    /**
     * Runs the side effect for each requested bit the node's type supports. callbackState 0 always
     * runs, while any other value runs only when needsInvalidation is true. State 2 also skips the
     * layout-flag and queueing steps.
     */
    public static final void dispatchNodeChanges(ModifierNode node, int kindFlags, int callbackState) {
        if (callbackState == 0 || node.needsInvalidation()) {
            if ((kindFlags & 0x00000002) != 0 && (node instanceof MeasureNode)) {
                MeasureNode measureNode = (MeasureNode) node;
                ClassifierBase.invalidateMeasure(measureNode);
                // On state 2 the coordinator for kind 2 is also invalidated after the measure
                // invalidation.
                if (callbackState == 2) {
                    Composer.getCoordinator(node, 2).invalidate();
                }
            }

            if ((kindFlags & 0x00000080) != 0 && callbackState != 2) {
                LayoutNode2 layoutNode = Composer.getLayoutNode(node);
                layoutNode.markDirty();
            }

            // Clears the layout node's dirty flag, where the 0x80 case marks it.
            if ((kindFlags & 0x00400000) != 0 && callbackState != 2) {
                LayoutNode2 layoutNode = Composer.getLayoutNode(node);
                layoutNode.setDirty(false);
            }

            // Reference count: state 1 adds one, state 2 removes one, and state 0 leaves it
            // unchanged but still runs the queueing check below.
            if ((kindFlags & 0x00000100) != 0 && (node instanceof StateNode)) {
                if (callbackState != 1) {
                    if (callbackState == 2) {
                        LayoutNode2 layoutNode = Composer.getLayoutNode(node);
                        layoutNode.setRefCount(layoutNode.refCount - 1);
                    }
                } else {
                    LayoutNode2 layoutNode = Composer.getLayoutNode(node);
                    layoutNode.setRefCount(layoutNode.refCount + 1);
                }

                if (callbackState != 2) {
                    LayoutNode2 layoutNode = Composer.getLayoutNode(node);
                    // Queues the layout node at most once: it needs a non-zero count, must be
                    // neither detached nor deactivated, and must not already be queued. queued is
                    // then set, so a second call skips it. Example: with refCount 1 and queued
                    // false the node is added and flagged. A negative count skips the add but
                    // still schedules layout.
                    if (layoutNode.refCount != 0 && !layoutNode.isDetached() && !layoutNode.isDeactivated() && !layoutNode.queued) {
                        OwnerView ownerView = (OwnerView) StateAccess.getOwner(layoutNode);
                        AnnotationCache dispatcher = ownerView.layoutDelegate.dispatcher;
                        if (layoutNode.refCount > 0) {
                            ((SlotTable2) dispatcher.elementRef).add(layoutNode);
                            layoutNode.queued = true;
                        }

                        ownerView.scheduleLayout(null);
                    }
                }
            }

            if ((kindFlags & 0x00000004) != 0 && (node instanceof PointerInputNode)) {
                PointerInputNode pointerInputNode = (PointerInputNode) node;
                NodeInvalidator.invalidate(pointerInputNode);
            }

            if ((kindFlags & 0x00000008) != 0 && (node instanceof SemanticsNode)) {
                LayoutNode2 layoutNode = Composer.getLayoutNode(node);
                layoutNode.found = true;
            }

            // Marks the coordinator's modifier state dirty and, when a placeable exists, flags it
            // dirty too.
            if ((kindFlags & 0x00000040) != 0 && (node instanceof LayoutModifierNode)) {
                LayoutModifierNode layoutModifierNode = (LayoutModifierNode) node;
                LayoutNode2 layoutNode2 = Composer.getLayoutNode(layoutModifierNode);
                NodeCoordinator nodeCoordinator = layoutNode2.nodeCoordinator;
                nodeCoordinator.modifierState.dirty = true;
                Placeable placeable = nodeCoordinator.placeable;
                if (placeable != null) {
                    placeable.isDirty = true;
                }
            }

            // Focus walk: match is cleared first so a result from an earlier call cannot trigger
            // it. The walk runs only when traverseChildren leaves a non-null match.
            if ((kindFlags & 0x00000800) != 0 && (node instanceof TraversableNode)) {
                TraversableNode traversableNode = (TraversableNode) node;
                TraversalHolder.match = null;
                traversableNode.traverseChildren(TraversalHolder.visitor);

                if (TraversalHolder.match != null) {
                    ModifierNode modifierNode = (ModifierNode) traversableNode;
                    if (!modifierNode.headNode.isAttached) {
                        AssertUtil.fail("visitChildren called on an unattached node");
                    }

                    // Explicit stack starting at capacity 16, so deep chains are walked without
                    // recursion.
                    SlotTable2 stack = new SlotTable2(new ModifierNode[16]);
                    ModifierNode headNode = modifierNode.headNode;
                    ModifierNode child = headNode.next;
                    // Starts from the head's next node when there is one, otherwise from the
                    // head's collected children.
                    if (child == null) {
                        Composer.collectChildren(stack, headNode);
                    } else {
                        stack.add(child);
                    }

                    while (stack.size != 0) {
                        ModifierNode nodeToCheck = Composer.popNext(stack);
                        // A node whose childMask lacks 0x400 has its children pushed, and its own
                        // siblings are not scanned in this pass.
                        if ((nodeToCheck.childMask & 0x00000400) == 0) {
                            Composer.collectChildren(stack, nodeToCheck);
                            continue;
                        }

                        // Walk the siblings until the first node with the wanted kind.
                        for (; nodeToCheck != null; nodeToCheck = nodeToCheck.next) {
                            if ((nodeToCheck.aggregateMask & 0x00000400) != 0) {
                                ModifierNode current = nodeToCheck;
                                SlotTable2 subtreeStack = null;
                                // Depth-first walk of the matching subtree, using subtreeStack
                                // only when a branch has more than one matching child.
                                while (current != null) {
                                    if (current instanceof Disposable) {
                                        Disposable focusTarget = (Disposable) current;
                                        // Each Disposable found is offered to the focus
                                        // invalidator's pending nodes, and invalidation is
                                        // scheduled only when insert returns true.
                                        FocusInvalidationManager invalidator = ((FocusOwnerHolder) ((OwnerView) Composer.getOwnerView(focusTarget)).getFocusOwner()).invalidator;
                                        if (invalidator.pendingNodes.insert(focusTarget)) {
                                            invalidator.scheduleInvalidation();
                                        }
                                    } else if ((current.aggregateMask & 0x00000400) != 0 && current instanceof BranchNode) {
                                        // Branch with bit 0x400: a single matching child becomes
                                        // current directly, but with two or more, current and each
                                        // further match go onto subtreeStack. Example: matches A
                                        // and C give count 1 (current A), then count 2 pushes A
                                        // and C and clears current.
                                        ModifierNode branchChild = ((BranchNode) current).firstChild;
                                        int count = 0;
                                        for (; branchChild != null; branchChild = branchChild.next) {
                                            if ((branchChild.aggregateMask & 0x00000400) != 0) {
                                                if (++count == 1) {
                                                    current = branchChild;
                                                } else {
                                                    if (subtreeStack == null) {
                                                        subtreeStack = new SlotTable2(new ModifierNode[16]);
                                                    }
                                                    if (current != null) {
                                                        subtreeStack.add(current);
                                                        current = null;
                                                    }
                                                    subtreeStack.add(branchChild);
                                                }
                                            }
                                        }

                                        // A single match keeps descending without touching the
                                        // stack.
                                        if (count == 1) {
                                            continue;
                                        }
                                    }

                                    // Otherwise the next pending node comes from subtreeStack; the
                                    // walk ends once this yields null.
                                    current = Composer.popNext(subtreeStack);
                                }
                                // Only the first sibling carrying 0x400 is walked; the rest of
                                // that sibling chain is left.
                                break;
                            }
                        }
                    }
                }
            }

            // Event listeners go to the invalidator's pending effects, with the same
            // schedule-on-insert rule as focus targets.
            if ((kindFlags & 0x00001000) != 0 && (node instanceof UiEventListener)) {
                UiEventListener uiEventListener = (UiEventListener) node;
                FocusInvalidationManager invalidator = ((FocusOwnerHolder) ((OwnerView) Composer.getOwnerView(uiEventListener)).getFocusOwner()).invalidator;
                if (invalidator.pendingEffects.insert(uiEventListener)) {
                    invalidator.scheduleInvalidation();
                }
            }
        }
    }

    /**
     * Entry point for an updated node, which must be attached. Passing -1 with state 0 requests
     * every kind regardless of needsInvalidation.
     */
    public static final void invalidateNode(ModifierNode node) {
        if (!node.isAttached) {
            AssertUtil.fail("autoInvalidateUpdatedNode called on unattached node");
        }
        propagateChanges(node, -1, 0);
    }

    /**
     * Flags for a modifier element from the marker types it implements, with bit 0x1 always set.
     * Example: an element that is both MeasurePolicy3 and SemanticsMarker gives 0x1 | 0x2 | 0x8 =
     * 0xB.
     */
    public static final int computeElementKindFlags(DiffItem element) {
        int kindFlags = 0x00000001;
        if (element instanceof MeasurePolicy3) {
            kindFlags |= 0x00000002 | 0x00000001;
        }
        if (element instanceof DrawMarker) {
            kindFlags |= 0x00000004;
        }
        if (element instanceof SemanticsMarker) {
            kindFlags |= 0x00000008;
        }
        if (element instanceof MeasurePolicy2) {
            kindFlags |= 0x00000010;
        }
        if ((element instanceof ValueObserver) || (element instanceof ValueMarker)) {
            kindFlags |= 0x00000020;
        }
        if (element instanceof ContinuationQueue) {
            kindFlags |= 0x00000100;
        }
        if (element instanceof PointerMarker) {
            kindFlags |= 0x00000040;
        }
        if (element instanceof SuspendingHandler) {
            kindFlags |= 0x00080000;
        }
        return kindFlags;
    }

    /**
     * A non-zero aggregateMask is returned as is. Otherwise the class's flags come from kindCache,
     * or are computed from its types and stored so later calls for the same class hit the cache.
     */
    public static final int computeNodeKindFlags(ModifierNode node) {
        int kindFlags = node.aggregateMask;
        if (kindFlags != 0) {
            return kindFlags;
        }
        Class nodeClass = node.getClass();
        KindCache cache = kindCache;
        int index = cache.indexOf(nodeClass);
        if (index >= 0) {
            return cache.kinds[index];
        }
        int kindFlags2 = 0x00000001;
        if (node instanceof MeasureNode) {
            kindFlags2 |= 0x00000002 | 0x00000001;
        }
        if (node instanceof PointerInputNode) {
            kindFlags2 |= 0x00000004;
        }
        if (node instanceof SemanticsNode) {
            kindFlags2 |= 0x00000008;
        }
        if (node instanceof ElementMarker) {
            kindFlags2 |= 0x00000010;
        }
        if (node instanceof FocusMarker) {
            kindFlags2 |= 0x00000020;
        }
        if (node instanceof LayoutModifierNode) {
            kindFlags2 |= 0x00000040;
        }
        // ScrollMarker takes precedence: a node implementing both it and ReaderListener gets only
        // 0x80, while a ReaderListener alone gets 0x400080.
        if (node instanceof ScrollMarker) {
            kindFlags2 |= 0x00000080;
        } else if (node instanceof ReaderListener) {
            kindFlags2 |= 0x00400000 | 0x00000080;
        }
        if (node instanceof StateNode) {
            kindFlags2 |= 0x00000100;
        }
        if (node instanceof Disposable) {
            kindFlags2 |= 0x00000400;
        }
        if (node instanceof TraversableNode) {
            kindFlags2 |= 0x00000800;
        }
        if (node instanceof UiEventListener) {
            kindFlags2 |= 0x00001000;
        }
        if (node instanceof TouchMarker) {
            kindFlags2 |= 0x00002000;
        }
        if (node instanceof KeyMarker) {
            kindFlags2 |= 0x00004000;
        }
        if (node instanceof ReaderMarker) {
            kindFlags2 |= 0x00008000;
        }
        if (node instanceof Provider) {
            kindFlags2 |= 0x00040000;
        }
        if (node instanceof SuspendingHandler) {
            kindFlags2 |= 0x00080000;
        }
        cache.put(kindFlags2, nodeClass);
        return kindFlags2;
    }

    /**
     * Branch nodes OR their own mask with the aggregated flags of every child, recursing into
     * nested branches; other nodes use computeNodeKindFlags.
     */
    public static final int computeAggregateKindFlags(ModifierNode node) {
        if (!(node instanceof BranchNode)) {
            return computeNodeKindFlags(node);
        }
        int kindFlags = ((BranchNode) node).mask;
        ModifierNode child = ((BranchNode) node).firstChild;
        while (child != null) {
            kindFlags |= computeAggregateKindFlags(child);
            child = child.next;
        }
        return kindFlags;
    }

    /**
     * True when bit 0x80 or 0x400000 is set: 0x400080 and 0x80 give true, 0x100 gives false.
     */
    public static final boolean hasInvalidatingFlags(int kindFlags) {
        return (kindFlags & 0x00000080) != 0 ||
                (kindFlags & 0x00400000) != 0;
    }
}
