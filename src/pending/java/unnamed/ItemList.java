package unnamed;

import java.util.List;

/**
 * A List that also carries the ListMarker type.
 */
public interface ItemList extends List, ListMarker {
}
