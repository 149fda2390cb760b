/*
 * ChannelFlowBase over a producer and a block, whose isEmpty always returns false.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class AlwaysNonEmptyFlow extends ChannelFlowBase {
   public AlwaysNonEmptyFlow(FlowProducer producer, Function0 block) {
      super(producer, block);
   }

   @Override
   public final boolean isEmpty() {
      return false;
   }
}
