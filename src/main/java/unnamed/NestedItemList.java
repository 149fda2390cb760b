/*
 * A List that also gives access, through getBackingList, to the list it is built on.
 */
package unnamed;

import java.util.List;

public interface NestedItemList extends List {
    List getBackingList();
}
