/*
 * A mutable property whose setter object is built lazily and then reused: set and getSetter both
 * read the same lazy value, so whichever runs first creates it.
 */
package unnamed;

public final class LazySetterProperty extends PropertyImpl implements MutableProperty {
    public final ValueState setterLazy;

    public LazySetterProperty(ClassVisitorParent classVisitorParent, String str, Object obj, PropertyData propertyData) {
        super(classVisitorParent, str, obj, propertyData);
        classVisitorParent.getClass();
        // A null argument that gets through the super constructor fails here with a
        // NullPointerException from getClass.
        str.getClass();
        propertyData.getClass();
        // The setter is created on first use.
        PropertyLambda propertyLambda = new PropertyLambda((byte) 27, this);
        this.setterLazy = LazyUtils.lazy(LazySafetyMode.PUBLICATION, propertyLambda);
    }

    @Override
    public final void set(Object obj) {
        ((PropertySetter) this.setterLazy.getValue()).call(obj);
    }

    @Override
    public final CombinedListener getSetter() {
        return (PropertySetter) this.setterLazy.getValue();
    }
}
