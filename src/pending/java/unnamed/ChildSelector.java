package unnamed;

/**
 * Interface that returns an int choice for two nodes and bounds, plus a count.
 */
public interface ChildSelector {
    int getCount();

    int selectChild(Node first, Node second, Bounds bounds);
}
