/*
 * Result filter that builds its FilterLambda of kind 1 from the given type and keeps that type as
 * its scope.
 */
package unnamed;

import java.util.List;

public final class ScopedList extends ResultTypeFilter {
    public final AbstractKotlinType scope;

    public ScopedList(List list, AbstractKotlinType abstractKotlinType) {
        super(list, new FilterLambda((byte) 1, abstractKotlinType));
        this.scope = abstractKotlinType;
    }
}
