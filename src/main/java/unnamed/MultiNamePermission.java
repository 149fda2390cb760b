/*
 * Models a java.security.Permission whose identity is a set of name strings, seeded with the name
 * given to the constructor. Equality, hash code and the action text all come from that set.
 * implies accepts only another instance of this type, and grants it when the primary names match
 * or when this set contains every name of the other.
 */
package unnamed;

import java.security.Permission;
import java.util.HashSet;

public final class MultiNamePermission extends Permission {
    public final HashSet names = new HashSet();

    public MultiNamePermission(String str) {
        super(str);
        this.names.add(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof MultiNamePermission) {
            if (this.names.equals(((MultiNamePermission) obj).names)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String getActions() {
        return this.names.toString();
    }

    @Override
    public final int hashCode() {
        return this.names.hashCode();
    }

    @Override
    public final boolean implies(Permission permission) {
        if (!(permission instanceof MultiNamePermission)) {
            return false;
        }
        MultiNamePermission multiNamePermission = (MultiNamePermission) permission;
        // Compares only the names passed to the two constructors. Names added later through the
        // public set are covered by the containsAll check below.
        if (getName().equals(multiNamePermission.getName())) {
            return true;
        }
        HashSet hashSet = this.names;
        if (hashSet.containsAll(multiNamePermission.names)) {
            return true;
        }
        return false;
    }
}
