/*
 * Wraps a SimpleTypeInfo and reports active for every variant except 0. create builds a fresh node
 * around another type info, keeping variant 0 as 0 and turning any other variant into 1, so the
 * active flag carries over.
 */
package unnamed;

public final class ToggleModifierNode extends ArrayTypeDescriptor {
    public final byte variant;

    public ToggleModifierNode(SimpleTypeInfo typeInfo, byte b) {
        super(typeInfo);
        this.variant = b;
    }

    @Override
    public final boolean isActive() {
        switch (this.variant) {
            case 0:
                return false;
            default:
                return true;
        }
    }

    @Override
    public final DelegatingTypeInfo create(SimpleTypeInfo typeInfo) {
        switch (this.variant) {
            case 0:
                return new ToggleModifierNode(typeInfo, (byte) 0);
            default:
                return new ToggleModifierNode(typeInfo, (byte) 1);
        }
    }
}
