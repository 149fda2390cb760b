/*
 * Holds two independent task queues and passes 8 to the AppHolder constructor.
 */
package unnamed;

public final class DualQueueState extends AppHolder {
   public final TaskQueue firstQueue = new TaskQueue();
   public final TaskQueue secondQueue = new TaskQueue();

   public DualQueueState() {
      super((byte) 8);
   }
}
