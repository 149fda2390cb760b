/*
 * Tree-traversal visitor whose opcode selects one of two checks against a shared OrientationLock:
 * opcode 0 clears the right reference on enabled TreeNodes at the start of a drag and drop
 * session, and opcode 1 watches for a cancelled hover node. Each call returns a TraversalAction
 * telling the walker whether to continue, skip a subtree or stop.
 */
package unnamed;

public final class DragTargetFilter extends ArityLambda implements UnaryFunction
{
	public final byte opcode;
	public final OrientationLock context;
	
	@Override
	public final Object invoke(final Object o) {
		final byte opcode = this.opcode;
		final TraversalAction continueTraversal = TraversalAction.ContinueTraversal;
		final OrientationLock context = this.context;
		switch (opcode) {
			case 0: {
				final TreeNode treeNode = (TreeNode) o;
				// A disabled node is skipped together with its whole subtree, so its descendants
				// are never visited.
				if (!treeNode.enabled) {
					return TraversalAction.SkipSubtreeAndContinueTraversal;
				}
				if (treeNode.right != null) {
					Preconditions.illegalState("DragAndDropTarget self reference must be null at the start of a drag and drop session");
				}
				treeNode.right = null;
				context.locked = context.locked;
				return continueTraversal;
			}
			
			default: {
				final HoverIconNodeBase hoverIconNodeBase = (HoverIconNodeBase) o;
				if (!hoverIconNodeBase.cancelled) {
					return continueTraversal;
				}
				// A cancelled hover node clears the lock and stops the whole traversal at once.
				context.locked = false;
				return TraversalAction.CancelTraversal;
			}
		}
	}
	
	public DragTargetFilter(final DatabaseHolder databaseHolder, final TreeNode treeNode, final OrientationLock context) {
		super(1);
		this.opcode = 0;
		this.context = context;
	}
	
	public DragTargetFilter(final OrientationLock context) {
		super(1);
		this.opcode = 1;
		this.context = context;
	}
}
