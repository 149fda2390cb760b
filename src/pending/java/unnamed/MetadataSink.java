/*
 * Receives class metadata: collect takes an owner together with a list of classes, and visit takes
 * single targets.
 */
package unnamed;

import java.util.ArrayList;

public interface MetadataSink {
  void collect(ClassRef owner, ArrayList classes);

  void visit(VisitTarget target);

  TaggedDispatcher DEFAULT = new TaggedDispatcher((byte) 28);
}
