/*
 * Focus node that registers a Disposable delegate wrapping a focus-state callback. On each focus
 * update it collects a FocusHandle through a read observer. While focused, it releases the handle
 * it held and acquires the new one.
 */
package unnamed;

public final class FocusTrackingNode
   extends BaseFocusNode
   implements FocusEventListener,
   FocusAware {
   public FocusHandle activeHandle;
   public final Disposable focusDelegate;

   public FocusTrackingNode() {
      Disposable delegate = new Disposable(0, new FocusStateCallback(2, this, FocusTrackingNode.class, "onFocusStateChange", "onFocusStateChange(Landroidx/compose/ui/focus/FocusState;Landroidx/compose/ui/focus/FocusState;)V", 0, (byte)0), 9);
      this.registerDelegate(delegate);
      this.focusDelegate = delegate;
   }

   @Override
   public final void onFocusUpdate() {
      ChangeStore observed = new ChangeStore();
      // The candidate handle is whatever observed.value holds once this call returns.
      UiHelpers.setReadObserver(this, new BookFilter(observed, this, (byte)7));
      FocusHandle handle = (FocusHandle)observed.value;
      // When not focused nothing happens: the current activeHandle is neither released nor
      // replaced.
      if (this.focusDelegate.getState().isFocused()) {
         FocusHandle previous = this.activeHandle;
         if (previous != null) {
            // The old handle is released before the new one is acquired, even if both are the same
            // object.
            previous.release();
         }

         if (handle != null) {
            handle.acquire();
         } else {
            handle = null;
         }

         this.activeHandle = handle;
      }
   }
}
