/*
 * Expression part of kind 14 that holds an ordered list of sub-parts and an optional flag.
 * describe renders it as a ${...} group built from each part's own description.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ExpressionGroup extends ExpressionPart {
    public final boolean optional;
    public final ArrayList parts;

    public ExpressionGroup(Scope2 scope, boolean z, ArrayList arrayList) {
        super(14, scope, null, null);
        this.optional = z;
        this.parts = arrayList;
    }

    @Override
    public final boolean isSameKind(ExpressionPart part) {
        return part instanceof ExpressionGroup;
    }

    @Override
    public final String describe() {
        StringBuilder sb = new StringBuilder();
        sb.append("${");
        // For example, an optional group whose parts describe as a and b yields ${?ab}, and a
        // non-optional one yields ${ab}.
        sb.append(this.optional ? "?" : "");
        Iterator it = this.parts.iterator();
        StringBuilder sb2 = new StringBuilder();
        while (it.hasNext()) {
            sb2.append(((ExpressionPart) it.next()).describe());
        }
        sb.append(sb2.toString());
        sb.append("}");
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj) && ((ExpressionGroup) obj).parts.equals(this.parts);
    }

    @Override
    public int hashCode() {
        // optional does not enter the hash, so groups that differ only in that flag hash alike.
        return (((ComposerStore.hashOf(this.kind) + 41) * 41) + this.parts.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        Iterator it = this.parts.iterator();
        while (it.hasNext()) {
            sb.append(((ExpressionPart) it.next()).toString());
        }
        // Unlike describe, this form is wrapped in quotes and leaves out the optional marker.
        sb.insert(0, "'${");
        sb.append("}'");
        return sb.toString();
    }
}
