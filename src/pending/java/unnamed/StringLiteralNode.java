/*
 * Abstract Node holding a fixed string. F() returns the text unchanged, b() always reports 6, and
 * w() appends the text as escaped by CollectionUtils.X, ignoring the indent, pretty flag and
 * options.
 */
package unnamed;

import java.io.Serializable;

public abstract class StringLiteralNode extends Node implements Serializable {
    public final String text;

    public StringLiteralNode(Scope2 scope, String text) {
        super(scope);
        this.text = text;
    }

    @Override
    public final String F() {
        return text;
    }

    @Override
    public final int b() {
        return 6;
    }

    @Override
    public final void w(StringBuilder sb, int indent, boolean pretty, TaggedDispatcher options) {
        String escaped = CollectionUtils.X(text);
        sb.append(escaped);
    }
}
