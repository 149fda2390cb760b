/*
 * A list builder that collects path nodes in call order. Each add method appends one node object
 * to the single shared items list. addPathNode flattens element groups. addRaw and addAll append
 * arbitrary objects, and removeByTag treats the list as alternating name/value entries. No method
 * validates its coordinates.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public final class PathBuilder {
    /**
     * Holds nodes and raw objects in insertion order; the types can be mixed, and the list can be
     * empty.
     */
    public final ArrayList items;

    public void addArc(float f, float f2, boolean p) {
       // Builds the ArcNode from the constant 2.0059F for its first two values, then 0 and false,
       // then p, f and f2.
       ArcNode node = new ArcNode(2.0059F, 2.0059F, 0.0F, false, p, f, f2);
       this.items.add(node);
    }

    public void addArcTo(float f, float f2, float f3, float f4, float f5, float f6) {
       ArcToNode node = new ArcToNode(f, f2, f3, f4, f5, f6);
       this.items.add(node);
    }

    public void addClose() {
       // The same CloseNode instance is appended on every call.
       this.items.add(CloseNode.INSTANCE);
    }

    public void addCurveTo(float f, float f2, float f3, float f4, float f5, float f6) {
       CurveToNode node = new CurveToNode(f, f2, f3, f4, f5, f6);
       this.items.add(node);
    }

    public void addHorizontal(float f) {
       HorizontalToNode node = new HorizontalToNode(f);
       this.items.add(node);
    }

    /**
     * addHorizontal and addHorizontalLine append different node types for the same single value.
     */
    public void addHorizontalLine(float f) {
       HorizontalLineNode node = new HorizontalLineNode(f);
       this.items.add(node);
    }

    public void addLineTo(float f, float f2) {
       LineToNode node = new LineToNode(f, f2);
       this.items.add(node);
    }

    public void addMoveTo(float f, float f2) {
       MoveToNode node = new MoveToNode(f, f2);
       this.items.add(node);
    }

    public void addPathNode(PathElement element) {
        ArrayList items;
        Iterator iterator;
        // A single element is appended as is; each member of a group is appended in order and must
        // be a SingleElement, or the cast throws; any other element reaches throwNoValue.
        if (element instanceof SingleElement) {
            this.items.add(element);
        } else if (element instanceof ElementGroup) {
            items = this.items;
            iterator = ((ElementGroup)element).elements.iterator();

            while(iterator.hasNext()) {
                items.add((SingleElement)iterator.next());
            }

        } else {
            Logger2.throwNoValue();
        }
    }

    public void addQuadTo(float x1, float y1, float x2, float y2) {
       QuadToNode node = new QuadToNode(x1, y1, x2, y2);
       this.items.add(node);
    }

    public void addRelativeHorizontal(float dx) {
       RelativeHorizontalNode node = new RelativeHorizontalNode(dx);
       this.items.add(node);
    }

    public void addRelativeLine(float dx, float dy) {
       RelativeLineNode node = new RelativeLineNode(dx, dy);
       this.items.add(node);
    }

    public void addRelativeQuad(float dx1, float dy1, float dx2, float dy2) {
       RelativeQuadNode node = new RelativeQuadNode(dx1, dy1, dx2, dy2);
       this.items.add(node);
    }

    public void addRoundedArc(float arcLength, float chord, boolean largeArc, boolean sweep, float arcRadiusX, float arcRadiusY) {
       // The third constructor value is fixed at 0.
       RelativeArcNode node = new RelativeArcNode(arcLength, chord, 0.0F, largeArc, sweep, arcRadiusX, arcRadiusY);
       this.items.add(node);
    }

    public void addVertical(float y) {
       VerticalNode node = new VerticalNode(y);
       this.items.add(node);
    }

    // Entries are stored as name/value pairs; removes every pair whose name matches.
    public void removeByTag(String tag) {
       int index = 0;

       // Items must come in pairs with a String at every even index: a non-String there throws
       // ClassCastException, and a match on an unpaired last item throws on the second remove.
       // Worked example: ["a","1","B","2"] with tag "b" skips index 0, matches at 2 and leaves
       // ["a","1"]; the match ignores case.
       while(index < this.items.size()) {
          if (tag.equalsIgnoreCase((String)this.items.get(index))) {
             this.items.remove(index);
             this.items.remove(index);
             // The -2 and the +2 below cancel out, so index stays on the slot the next pair has
             // shifted into.
             index += -2;
          }

          index += 2;
       }

    }

    public PathBuilder(byte kind) {
       // Kind 1 reserves 20 slots, kind 3 reserves 32, and any other kind uses ArrayList's default
       // capacity.
       switch (kind) {
          case 1:
             this.items = new ArrayList(20);
             return;
          case 3:
             this.items = new ArrayList(32);
             return;
          default:
             this.items = new ArrayList();
             return;
       }
    }

    public PathBuilder(int capacity) {
       this.items = new ArrayList(capacity);
    }

    public PathBuilder(CallBehavior behavior) {
       this.items = new ArrayList(1);
    }

    public void addRaw(Object element) {
       this.items.add(element);
    }

    public void addAll(Object elements) {
       ArrayList list = this.items;
       Iterator iterator;
       // A null argument adds nothing and does not throw.
       if (elements == null) {
          return;
       }

       if (elements instanceof Object[]) {
          Object[] array = (Object[])elements;
          // An empty array adds nothing and returns through the fall-through; a non-empty one
          // grows the list once, then copies in order.
          if (array.length > 0) {
             list.ensureCapacity(this.items.size() + array.length);
             Collections.addAll(this.items, array);
             return;
          }
       } else {
          // Collection is tested before Iterable, so collections take the bulk addAll path.
          if (elements instanceof Collection) {
             this.items.addAll((Collection)elements);
             return;
          }

          if (elements instanceof Iterable) {
             iterator = ((Iterable)elements).iterator();

             while(iterator.hasNext()) {
                list.add(iterator.next());
             }

             return;
          }

          if (elements instanceof Iterator) {
             // The loop drains the given iterator, so the caller's iterator is exhausted
             // afterwards.
             for(iterator = (Iterator)elements; iterator.hasNext(); list.add(iterator.next())) {
             }

             return;
          }

          // Anything else, a Map for example, throws with its runtime class in the message.
          StringBuilder sb = new StringBuilder("Don't know how to spread ");
          sb.append(elements.getClass());
          throw new UnsupportedOperationException(sb.toString());
       }

    }
}
