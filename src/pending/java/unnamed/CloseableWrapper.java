/*
 * Adapts a ResourceHandle to AutoCloseable for try-with-resources; close() closes the handle.
 */
package unnamed;

public final class CloseableWrapper implements AutoCloseable {
   public final ResourceHandle resource;

   public CloseableWrapper(ResourceHandle resource) {
      this.resource = resource;
   }

   @Override
   public void close() {
      this.resource.close();
   }
}
