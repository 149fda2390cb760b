/*
 * Supplies a property setter when invoked, with the kind byte choosing how. Kind 0 returns the
 * setter from the owner's property descriptor or, when that is null, a default setter built by
 * TextStyles.defaultSetter with SharedKeys.setterAnnotations. Any other kind returns
 * AccessorFactory.create on the owner with false.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SetterResolver implements Function0 {
    public final byte kind;
    public final PropertyHolder owner;

    @Override // unnamed.Function0
    public final Object invoke() {
        PropertyAccessor propertyAccessor = this.owner;
        switch (this.kind) {
            case 0:
                PropertySetter setter = propertyAccessor.getProperty().getDescriptor().getSetter();
                return setter == null ? TextStyles.defaultSetter(propertyAccessor.getProperty().getDescriptor(), SharedKeys.setterAnnotations) : setter;
            default:
                return AccessorFactory.create(propertyAccessor, false);
        }
    }

    public SetterResolver(PropertyHolder propertyHolder, byte b) {
        this.kind = b;
        this.owner = propertyHolder;
    }
}
