/*
 * Iterator with two modes fixed by the constructor used. Mode 0 pulls elements from a
 * TransformingSequence's inner sequence and returns each passed through its transform. Mode 1
 * walks a view hierarchy depth-first, returning each view before its children, with source as a
 * stack of parent iterators to resume. Both modes reject remove.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

public final class ViewSequenceIterator implements Iterator, ContentSource {
  public final byte mode;
  public final Object source;
  public Iterator current;
  
  public ViewSequenceIterator(TransformingSequence sequence) {
    this.mode = (byte)0;
    source = sequence;
    current = ((TransformingSequence)source).sequence.iterator();
  }
  
  public ViewSequenceIterator(ViewChildrenIterator root) {
    this.mode = (byte)1;
    // source holds suspended parent iterators; current starts as the given root iterator.
    source = new ArrayList<Object>();
    current = root;
  }
  
  public boolean hasNext() {
    switch (this.mode) {
      default:
        return this.current.hasNext();
      case 0:
        break;
    } 
    return this.current.hasNext();
  }
  
  public Object next() {
    switch (this.mode) {
      case 0:
        return ((TransformingSequence)source).transform.invoke(current.next());
      default:
        break;
    } 
    // depth-first walk: descend into a view group, resume the parent iterator once children run out
    Object next = current.next();
    ArrayList stack = (ArrayList)source;
    View view = (View)next;
    ViewGroup viewGroup = (view instanceof ViewGroup) ? (ViewGroup)view : null;
    Iterator children = null;
    if (viewGroup != null)
      children = new ViewChildrenIterator((byte)8, viewGroup); 
    // Only a group with at least one child is entered, so current is never switched to an empty
    // child iterator.
    if (children != null && children.hasNext()) {
      stack.add(current);
      current = children;
    } else {
      // Pops as many levels as needed, so finishing the last child of a last child returns to the
      // nearest ancestor with views left.
      while (!current.hasNext() && !stack.isEmpty()) {
        current = (Iterator)CollectionsKt.getLast(stack);
        CollectionsKt.removeLast(stack);
      } 
    } 
    return next;
  }
  
  public void remove() {
    switch (this.mode) {
      default:
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      case 0:
        break;
    } 
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }
}
