/*
 * Holds a mutable property whose setter object is created on the first getSetter call, through a
 * lazy value set up in the constructor, and is then reused.
 */
package unnamed;

public final class SetterLazyProperty extends PropertyBase implements MutableProperty {
    public final LazyValue lazySetter;

    public SetterLazyProperty(ClassVisitorParent classVisitorParent, String name, Object data, PropertyInfo propertyInfo) {
        super(classVisitorParent, name, data, propertyInfo);
        Initializer initializer = new Initializer((byte) 29, this);
        this.lazySetter = LazyFactory.create(ThreadSafetyMode.PUBLICATION, initializer);
    }

    @Override
    public final PropertySetter getSetter() {
        // The cast relies on the initializer producing a SetterImpl.
        return (SetterImpl) this.lazySetter.getValue();
    }
}
