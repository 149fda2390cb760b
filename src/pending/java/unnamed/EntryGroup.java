/*
 * Named group with a mutable size, an item list that starts empty and head and tail TypeNode
 * links. Construction also loads every GroupExtension entry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class EntryGroup {
  public final String key;
  public int size;
  public final ArrayList items;
  public TypeNode head;
  public TypeNode tail;

  public EntryGroup(int init, String key) {
    // key must be non-null, or the constructor throws NullPointerException.
    key.getClass();
    this.size = init;
    this.key = key;
    this.items = new ArrayList(0);
    GroupExtension.Companion.getClass();
    Iterable list = GroupExtensions.loadAll();
    new ArrayList();
    // Touches every registered extension.
    Iterator iterator = list.iterator();
    // Each loaded extension is only checked for null; none is stored on the group.
    while (iterator.hasNext()) {
      GroupExtension it = (GroupExtension) iterator.next();
      it.getClass();
    }
  }
}
