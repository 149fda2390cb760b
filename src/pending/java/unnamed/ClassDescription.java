/*
 * Describes one class to a k11 consumer. i() builds the label Class 'name' with the name in single
 * quotes, and toString shows this type's simple name together with klass.
 */
package unnamed;

/**
 * 提供关于特定类的信息。
 */
public final class ClassDescription implements k11 {

    /**
     * 此实例描述的类。
     */
    public final ho4 klass;

    public ClassDescription(ho4 klass, q34 typeInfo, j11 packageInfo) {
        this.klass = klass;
    }

    @Override
    public final String i() {
        return c53.m(new StringBuilder("Class '"), wm4.a(klass.a).a().a.a, '\'');
    }

    @Override
    public final String toString() {
        return ClassDescription.class.getSimpleName() + ": " + klass;
    }
}
