/*
 * Resolves the module's base type from its type provider and returns it made nullable.
 */
package unnamed;

public final class TypeResolverAction extends ValueHolder {
    @Override
    public final AbstractKotlinType resolveType(TypeModule typeModule) {
        // getClass raises a NullPointerException when the module is null.
        typeModule.getClass();
        SimpleKotlinType type = typeModule.getTypeProvider().getBaseType().withNullability(true);
        if (type == null) {
            NullChecks.reportNull(50);
            throw null;
        }
        return type;
    }

    public TypeResolverAction(Object obj) {
        super(obj);
    }
}
