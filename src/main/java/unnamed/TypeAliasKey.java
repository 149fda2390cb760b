/*
 * Key identified only by its name: equality and hashing use the name alone, and toString gives
 * TypeAlias(name=...).
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TypeAliasKey extends ClassifierBase {
    public final String name;

    public TypeAliasKey(String name) {
        super();
        // A null name throws NullPointerException here, so equals and hashCode always work on a
        // non-null name.
        name.getClass();
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TypeAliasKey)) return false;

        TypeAliasKey alias = (TypeAliasKey) other;
        if (!Intrinsics.areEqual(this.name, alias.name)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return MiscHelpersKt.appendStringAndChar(new StringBuilder("TypeAlias(name="), this.name, ')');
    }
}
