package unnamed;

/**
 * Always reports non-empty, whatever the producer yields.
 */
public final class AlwaysNonEmptyFlow extends ChannelFlowBase {
   public AlwaysNonEmptyFlow(FlowProducer producer, ActionCallback block) {
      super(producer, block);
   }

   @Override
   public final boolean isEmpty() {
      return false;
   }
}
