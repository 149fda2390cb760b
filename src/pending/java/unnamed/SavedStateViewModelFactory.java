/*
 * Builds CacheEntry objects as LazyBinding instances, and takes the saved-state path through
 * SavedStateKt only when holder is set. create2 gets its key from the creation extras. create3
 * uses the class's canonical name as the key and requires savedStateRegistry to be set. attach
 * hands each entry, together with holder and registry, to SavedStateKt.g, but only when holder is
 * present.
 */
package unnamed;

public final class SavedStateViewModelFactory extends EventHandler implements AbstractFactory {
    public MultiHolder holder;
    public dz2 savedStateRegistry;

    @Override
    public final void attach(CacheEntry cacheEntry) {
        MultiHolder multiHolder = this.holder;
        if (multiHolder != null) {
            dz2 savedStateRegistry = this.savedStateRegistry;
            savedStateRegistry.getClass();
            SavedStateKt.g(cacheEntry, multiHolder, savedStateRegistry);
        }
    }

    @Override
    public final CacheEntry create2(Class cls, fd3 creationExtras) {
        // A missing key fails the call before any binding is built.
        String str = (String) creationExtras.a.get(j63.n);
        if (str == null) {
            TransferCurve.failState("VIEW_MODEL_KEY must always be provided by ViewModelProvider");
            return null;
        }
        MultiHolder multiHolder = this.holder;
        // With no holder the registry is not needed, and the binding is built from what the extras
        // provide.
        if (multiHolder == null) {
            ResourceRegistry registry = HandleFactoryKt.l(creationExtras);
            return new LazyBinding(registry);
        }
        multiHolder.getClass();
        dz2 savedStateRegistry = this.savedStateRegistry;
        savedStateRegistry.getClass();
        mw4 r = SavedStateKt.r(multiHolder, savedStateRegistry, str, null);
        ResourceRegistry resourceRegistry = r.k;
        LazyBinding lazyBinding = new LazyBinding(resourceRegistry);
        // The result of SavedStateKt.r is attached to the binding after the binding is built from
        // its k field.
        lazyBinding.a(r);
        return lazyBinding;
    }

    @Override
    public final CacheEntry create3(Class cls) {
        String canonicalName = cls.getCanonicalName();
        // Local and anonymous classes have a null canonical name in Java, so they cannot supply a
        // key.
        if (canonicalName == null) {
            TransferCurve.failArgument("Local and anonymous classes can not be ViewModels");
            return null;
        }
        dz2 savedStateRegistry = this.savedStateRegistry;
        // This path needs a registry, so a factory without one fails here.
        if (savedStateRegistry == null) {
            Logger3.failUnsupported("AbstractSavedStateViewModelFactory constructed with empty constructor supports only calls to create(modelClass: Class<T>, extras: CreationExtras).");
            return null;
        }
        MultiHolder multiHolder = this.holder;
        multiHolder.getClass();
        savedStateRegistry.getClass();
        mw4 r = SavedStateKt.r(multiHolder, savedStateRegistry, canonicalName, null);
        ResourceRegistry resourceRegistry = r.k;
        LazyBinding lazyBinding = new LazyBinding(resourceRegistry);
        lazyBinding.a(r);
        return lazyBinding;
    }
}
