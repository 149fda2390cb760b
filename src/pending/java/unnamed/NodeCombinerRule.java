/*
 * NodeRule variant that tests a node with accepts and merges two nodes into one with combine.
 */
package unnamed;

public interface NodeCombinerRule extends NodeRule {
    boolean accepts(Node validatedNode);

    Node combine(Node left, Node right);
}
