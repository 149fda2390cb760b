/*
 * Parent-data node whose applyParentData ignores its input and returns the node itself.
 */
package unnamed;

public final class SelfReturningNode extends NodeBase implements ParentDataNode {
	public Object value;
	@Override
	public final Object applyParentData(Object input) {
		return this;
	}
}
