/*
 * A one-argument callback whose action depends on kind, always working on the ViewHolder and
 * UiNode given at construction. Kind 0 attaches the holder to a NodeOwner and makes sure its
 * wrapped view is a child. Kind 1 lays the holder out for its node. Any other kind does the same
 * layout, sets the owner's needsLayout flag and re-sends window insets when the holder's screen
 * location or window position has changed. Every branch returns Unit.
 */
package unnamed;

import kotlin.Unit;

import android.view.WindowInsets;

public final class ViewHolderAction extends ArityLambda implements UnaryCallback {
    public final byte kind;
    public final ViewHolder factory;
    public final UiNode layoutNode;

    public ViewHolderAction(ViewHolder viewHolder, UiNode uiNode, byte b) {
        super(1);
        this.kind = b;
        this.factory = viewHolder;
        this.layoutNode = uiNode;
    }

    @Override // unnamed.UnaryCallback
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                NodeOwner owner = (NodeOwner) obj;
                ViewHolder viewHolder = this.factory;
                UiNode uiNode = this.layoutNode;
                // Only an OwnerView owner gets the handler's two lookup maps, the view add and the
                // accessibility setup; other owners go straight to the child check.
                OwnerView ownerView = owner instanceof OwnerView ? (OwnerView) owner : null;
                if (ownerView != null) {
                    ownerView.getAndroidViewsHandler$ui().getHolderToLayoutNode().put(viewHolder, uiNode);
                    ownerView.getAndroidViewsHandler$ui().addView(viewHolder);
                    ownerView.getAndroidViewsHandler$ui().getLayoutNodeToHolder().put(uiNode, viewHolder);
                    viewHolder.setImportantForAccessibility(1);
                    AccessibilityDelegates.setAccessibilityDelegateCompat(viewHolder, new AccessibilityCallback(ownerView, uiNode, ownerView));
                }
                // Adds the wrapped view only when the holder is not already its parent, so
                // repeated calls don't add it twice.
                if (viewHolder.getView().getParent() != viewHolder) {
                    viewHolder.addView(viewHolder.getView());
                }
                return Unit.INSTANCE;
            case 1:
                DrawArea drawArea = (DrawArea) obj;
                HolderLayouts.layoutAccordingTo(this.factory, this.layoutNode);
                return Unit.INSTANCE;
            default:
                PlacedCoordinates coordinates = (PlacedCoordinates) obj;
                UiNode uiNode2 = this.layoutNode;
                ViewHolder viewHolder2 = this.factory;
                HolderLayouts.layoutAccordingTo(viewHolder2, uiNode2);
                ((OwnerView) viewHolder2.owner).needsLayout = true;
                // Reads the old screen location from the array before getLocationOnScreen
                // overwrites that same array, so the old and new locations can be compared below.
                int[] iArr = viewHolder2.location;
                int i = iArr[0];
                int i2 = iArr[1];
                viewHolder2.getView().getLocationOnScreen(iArr);
                // Keeps the previous windowOffset in j before storing the new window position. For
                // example, a view still at screen (10, 20) whose window position changed still has
                // its insets re-sent.
                long j = viewHolder2.windowOffset;
                long position = coordinates.windowPosition();
                viewHolder2.windowOffset = position;
                InsetsState insetsState = viewHolder2.insetsState;
                // re-dispatch insets once the holder has moved on screen or in the window
                if (insetsState != null && (i != iArr[0] || i2 != iArr[1] || !FloatValue.sameValue(j, position))) {
                    WindowInsets windowInsets = viewHolder2.computeInsets(insetsState).toWindowInsets();
                    // If toWindowInsets yields null, nothing is dispatched even though the holder
                    // moved.
                    if (windowInsets != null) {
                        viewHolder2.getView().dispatchApplyWindowInsets(windowInsets);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
