/*
 * Exposes a property through a getter and its backing member, each resolved lazily on first use.
 * get and invoke both call the getter, getCaller and getGetter return that same object, and
 * getDelegate works from the member.
 */
package unnamed;

import java.lang.reflect.Member;

public class PropertyGetterImpl extends PropertyBase implements PropertyAccessor {
    public final ValueState getterLazy;
    public final ValueState memberLazy;

    @Override
    public final Caller getCaller() {
        return (GetterImpl) getterLazy.getValue();
    }

    public PropertyGetterImpl(ClassVisitorParent parent, String str, Object obj, Language language) {
        super(parent, str, obj, language);
        // Publication mode lets initialisers run at the same time on several threads while only
        // one result is kept. Init variant 0 produces the getter and variant 1 produces the
        // member.
        getterLazy = LazyFactory.create(LazyThreadSafetyMode.PUBLICATION, new GetterLazyInit(this, (byte) 0));
        memberLazy = LazyFactory.create(LazyThreadSafetyMode.PUBLICATION, new GetterLazyInit(this, (byte) 1));
    }

    @Override
    public final Object get(Object obj) {
        return ((GetterImpl) getterLazy.getValue()).call(obj);
    }

    @Override
    public final Object getDelegate(Object obj) {
        return ReflectionHelper.computeDelegate(this, (Member) memberLazy.getValue(), obj);
    }

    @Override
    public final Object invoke(Object obj) {
        return get(obj);
    }

    @Override
    public final PropertyGetter getGetter() {
        return (GetterImpl) getterLazy.getValue();
    }
}
