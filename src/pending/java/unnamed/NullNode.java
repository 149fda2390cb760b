/*
 * A Node for null: text and render output are both "null", its raw value is null and its type code
 * is 5.
 */
package unnamed;

import java.io.Serializable;

public final class NullNode extends Node implements Serializable {
   @Override
   public final String toText() {
      return "null";
   }

   @Override
   public final int typeCode() {
      return 5;
   }

   @Override
   public final Object rawValue() {
      return null;
   }

   @Override
   public final void render(StringBuilder sb, int indent, boolean atRoot, Merger options) {
      // Indent, root position and options do not change the output.
      sb.append("null");
   }

   public NullNode(Scope2 providedAppScope) {
      super(providedAppScope);
   }
}
