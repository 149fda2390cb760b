/*
 * Stores one value for a delegated property and lets subclasses watch writes. setValue passes the
 * old and new value to beforeChange, stores the new one only if that returns true, then calls
 * afterChange. By default nothing is vetoed and afterChange does nothing.
 */
package unnamed;

public abstract class ObservableProperty implements ReadWriteProperty {
    private Object value;

    public ObservableProperty(Object obj) {
        this.value = obj;
    }

    public void afterChange(PropertyRef property, Object obj, Object obj2) {
    }

    public boolean beforeChange(PropertyRef property, Object obj, Object obj2) {
        property.getClass();
        return true;
    }

    @Override
    public Object getValue(Object obj, PropertyRef property) {
        property.getClass();
        return this.value;
    }

    public String toString() {
        return "ObservableProperty(value=" + this.value + ')';
    }

    @Override
    public void setValue(Object obj, PropertyRef property, Object obj2) {
        property.getClass();
        Object obj3 = this.value;
        if (!beforeChange(property, obj3, obj2)) {
            return;
        }
        this.value = obj2;
        afterChange(property, obj3, obj2);
    }
}
