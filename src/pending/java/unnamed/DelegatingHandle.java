/*
 * Holds one delegate; the getClass call rejects null at construction.
 */
package unnamed;

public final class DelegatingHandle implements Observer, Holder {
   public final Delegate delegate;

   public DelegatingHandle(Delegate delegate) {
      delegate.getClass();
      this.delegate = delegate;
   }
}
