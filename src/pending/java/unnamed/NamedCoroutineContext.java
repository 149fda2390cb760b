/*
 * A coroutine context element that carries a name and is registered under one shared static key;
 * two elements are equal and hash alike when their names match, and they print as
 * CoroutineName(name).
 */
package unnamed;

public final class NamedCoroutineContext extends CoroutineContextElementBase {
    public static final TaggedDispatcher KEY = new TaggedDispatcher((byte) 11);
    public final String name;

    public NamedCoroutineContext(String str) {
        super(KEY);
        this.name = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof NamedCoroutineContext)) {
                return false;
            }
            // Equality looks only at the name, so a null name throws NullPointerException here and
            // in hashCode.
            return this.name.equals(((NamedCoroutineContext) obj).name);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return MiscHelpersKt.appendStringAndChar(new StringBuilder("CoroutineName("), this.name, ')');
    }
}
