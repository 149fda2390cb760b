/*
 * Tree node with a left child chosen by update, a right fallback, and a priority set by seeks.
 * update keeps the current left child if it matches the resolver's key, or else walks the tree for
 * a match. It then activates, updates or clears the affected subtrees. activate, deactivate and
 * hasDescendant descend right when present and otherwise left.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TreeNode extends ModifierNode implements Provider, ReaderListener {

    public long priority;

    public TreeNode left;
    public TreeNode right;

    public boolean hasDescendant() {
        // Returns false at a node with no children; otherwise the answer comes from the child it
        // descends into.
        return this.left == null ? this.right != null && this.right.hasDescendant() : this.left.hasDescendant() ;
    }

    public void activate() {
        if( this.right == null ) {
            if ((this.left != null)) {
                this.left.activate();
            }
        } else  {
            this.right.activate();
        }

    }

    public void clearChildren() {
        if( this.right != null) {
            this.right.clearChildren();
        }

        if( this.left != null) {
            this.left.clearChildren();
        }

        // Only left is dropped; right stays linked after its subtree is cleared.
        this.left = null;
    }

    public void update( ElementSetter resolver) {
        TreeNode current = this.left;
        TreeNode variant;
        if( current != null && AppSettings.same( current, TextStyles.keyOf( resolver ) ) ) {
            variant = current;
        }
        else {
            Provider found;
            // A detached head skips the walk and counts as no match.
            if( !this.headNode.isAttached ) {
                found = null;
            }
            else {
                // the walk stores the matching node in the holder
                ErrorMessage message = new ErrorMessage();
                NodeWalker.walk( this, new ResultAction( message, this, resolver, (byte)5));
                found = (Provider) message.variant;
            }
            // A Provider found by the walk that is not a TreeNode fails this cast.
            variant = (TreeNode) found;
        }
        if (variant != null && current == null) {
            variant.activate();
            variant.update( resolver);
            if( this.right != null) {
                this.right.clearChildren();
            }
        } else if (variant == null && current != null)  {
            if( this.right != null) {
                this.right.activate();
                this.right.update( resolver);
            }
            current.clearChildren();
        } else if (!Intrinsics.areEqual( variant, current)) {
            if ((variant != null) ) {
                variant.activate();
                variant.update( resolver);
            }


            if( current != null) {
                current.clearChildren();
            }

        } else if( variant!= null ) {
            variant.update( resolver);
        } else if (this.right!= null) {
            this.right.update( resolver);
        }

        // Storing the result, null included, gives the next update its current child.
        this.left = variant;
    }

    public void deactivate() {
        if( this.right == null ) {
            if( this.left != null )
                this.left.deactivate();
        }
        else {
            this.right.deactivate();
        }
    }
    
    @Override
    public void onSeek( long key ) {
        this.priority = key;
    }

    @Override
    public void onDetach() {
        this.right = null;
        this.left = null;
    }

    @Override
    public Object get(  ) {
        return Key2.PRIORITY_KEY;
    }

}
