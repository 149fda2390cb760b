package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * One named group of the grouped sort: a chapter name that holds any of the keywords falls into
 * it.
 */
public final class SortGroup {
    public final String name;
    public final List keywords;

    public SortGroup(String name, List keywords) {
        this.name = name;
        this.keywords = keywords;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SortGroup)) return false;
        SortGroup other = (SortGroup) obj;
        return Intrinsics.areEqual(name, other.name) && Intrinsics.areEqual(keywords, other.keywords);
    }

    public int hashCode() {
        return name.hashCode() * 31 + keywords.hashCode();
    }

    public String toString() {
        return "SortGroup(name=" + name + ", keywords=" + keywords + ')';
    }
}
