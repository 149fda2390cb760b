/*
 * Creates objects of requested classes. Constructors of BaseModifierNode subclasses get an
 * Application, and other classes go to MiscUtils.createInstance. The Application comes from the
 * constructor when one was given, otherwise from the extras map under factoryKey. create(Class)
 * works only with a constructor-supplied Application. create(Class, extras) falls back to the
 * extras, and then to plain creation for classes that are not BaseModifierNode subclasses.
 */
package unnamed;

import android.app.Application;

import java.lang.reflect.InvocationTargetException;

public final class AndroidViewModelFactory extends ViewModelFactory {
    public static AndroidViewModelFactory instance;
    /**
     * Key under which create(Class, extras) looks up the Application in the extras' values map.
     */
    public static final TypeExpander factoryKey = new TypeExpander((byte) 17);
    public final Application application;

    public AndroidViewModelFactory(Application application) {
        this.application = application;
    }

    public final CacheEntry createViewModel(Class cls, Application application) {
        CacheEntry create;
        // Classes outside BaseModifierNode never see the application argument.
        if (!BaseModifierNode.class.isAssignableFrom(cls)) {
            return MiscUtils.createInstance(cls);
        }
        try {
            // Requires a public constructor taking exactly one Application. Each of the four
            // reflective failures is reported with the class and the original exception as cause.
            create = (CacheEntry) cls.getConstructor(Application.class).newInstance(application);
        } catch (NoSuchMethodException e) {
            ThrowHelper.throwRuntimeWithCause("Cannot create an instance of ", cls, e);
            return null;
        } catch (IllegalAccessException e2) {
            ThrowHelper.throwRuntimeWithCause("Cannot create an instance of ", cls, e2);
            return null;
        } catch (InstantiationException e3) {
            ThrowHelper.throwRuntimeWithCause("Cannot create an instance of ", cls, e3);
            return null;
        } catch (InvocationTargetException e4) {
            ThrowHelper.throwRuntimeWithCause("Cannot create an instance of ", cls, e4);
            return null;
        }
        create.getClass();
        return create;
    }

    @Override // unnamed.ViewModelFactory
    public final CacheEntry create(Class cls) {
        Application application = this.application;
        if (application != null) {
            return createViewModel(cls, application);
        }
        Logger3.throwUnsupported("AndroidViewModelFactory constructed with empty constructor works only with create(modelClass: Class<T>, extras: CreationExtras).");
        return null;
    }

    @Override // unnamed.ViewModelFactory
    public final CacheEntry create(Class cls, ViewModelExtras creationExtras) {
        if (this.application != null) {
            return create(cls);
        }
        Application application = (Application) creationExtras.values.get(factoryKey);
        if (application != null) {
            return createViewModel(cls, application);
        }
        // Without any Application, classes that are not BaseModifierNode subclasses can still be
        // created; only BaseModifierNode subclasses reach the error below.
        if (!BaseModifierNode.class.isAssignableFrom(cls)) {
            return MiscUtils.createInstance(cls);
        }
        TransferCurve.throwIllegalArgumentMessage("CreationExtras must have an application by `APPLICATION_KEY`");
        return null;
    }
}
