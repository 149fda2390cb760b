/*
 * Declares callbacks keyed by PropertyInfo; prepare returns another Visitor for a ClassName2 and
 * PropertyInfo pair.
 */
package unnamed;

public interface Visitor {
    void apply(PropertyInfo propertyInfo, Object obj);

    void move(PropertyInfo propertyInfo, ClassName2 className2, PropertyInfo propertyInfo2);

    Visitor prepare(ClassName2 className2, PropertyInfo propertyInfo);

    void reset();

    SessionHost resolve(PropertyInfo propertyInfo);

    void sync(PropertyInfo propertyInfo, ClassLiteral classLiteral);
}
