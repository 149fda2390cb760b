/*
 * Record that holds a NodeState and a revision under an id. copyFrom takes both from another
 * record while holding SnapshotKt.LOCK. copyWithId carries over only the state, so the copy's
 * revision starts at 0.
 */
package unnamed;

public final class SnapshotNode extends RangeBase {
   public int revision;
   public NodeState state;

   public SnapshotNode(long id, NodeState state) {
      super(id);
      this.state = state;
   }

   @Override
   public final void copyFrom(RangeBase other) {
      SnapshotNode node = (SnapshotNode) other;
      synchronized (SnapshotKt.LOCK) {
         this.state = node.state;
         this.revision = node.revision;
      }
   }

   @Override
   public final RangeBase copyWithId(long id) {
      return new SnapshotNode(id, this.state);
   }
}
