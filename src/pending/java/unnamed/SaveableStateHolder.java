/*
 * Gives each key its own saved-state registry in composition. render checks the key once with
 * keyChecker, builds a KeyedProviderRegistry from the map saved in bundleMap for that key, and
 * remembers it wrapped in a CacheValue. It provides that value to the content through two
 * composition locals and launches an effect built from this, the key and the cache. apply later
 * drops a key's saved map from bundleMap when registry holds nothing for that key.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Map;

public final class SaveableStateHolder implements ContentRenderer {
    public static final Resolver stateSaver;
    public Owner stateProvider;
    public final Map bundleMap;
    public final ObjectMap registry;
    public final DispatchLambda keyChecker;

    public SaveableStateHolder(Map map) {
        this.bundleMap = map;
        long[] values = LongArrayHolder.values;
        this.registry = new ObjectMap();
        this.keyChecker = new DispatchLambda((byte) 0, this);
    }

    static {
        ResolverFirst resolverFirst = new ResolverFirst((byte) 5);
        ResolverSecond resolverSecond = new ResolverSecond((byte) 28);
        stateSaver = new Resolver(resolverFirst, resolverSecond, (byte) 16);
    }

    @Override // unnamed.ContentRenderer
    public final void render(final Object obj, final PointerIconType pointerIconType, TimedCallContinuation timedCallContinuation, final int i) {
        final ComposerImpl composerImpl = (ComposerImpl) timedCallContinuation;
        composerImpl.startRestartGroup(533563200);
        // Record for each parameter whether it changed since the last composition
        int i2;
        if ((i & 6) == 0) {
            i2 = i | (composerImpl.changed(obj) ? 4 : 2);
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerImpl.changed(pointerIconType) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerImpl.changed(this) ? 256 : 128;
        }
        // In each parameter's pair of bits, the value 2 means unchanged, and bit 0 forces
        // execution. With i = 0 and all three parameters unchanged, i2 = 2 | 16 | 128 = 146, so
        // the body may be skipped; a changed obj gives 148, whose & 147 is 144, so the body runs.
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            composerImpl.rememberObject(obj);
            Object objRememberedValue = composerImpl.rememberedValue();
            WebDavTransfer webDavTransfer = ComposerSentinels.EMPTY;
            // On the first pass, an unsupported key type fails and returns before anything is
            // remembered; otherwise the saved map for the key, which may be null, seeds the
            // registry.
            if (objRememberedValue == webDavTransfer) {
                DispatchLambda dispatchLambda = this.keyChecker;
                if (!((Boolean) dispatchLambda.invoke(obj)).booleanValue()) {
                    ArgumentErrors.fail("Type of the key ", obj, " is not supported. On Android you can only use types which can be stored inside the Bundle.");
                    return;
                }
                Map map = (Map) this.bundleMap.get(obj);
                ProvidableLocal registryLocal = ThemeDefaults.LocalDefaultColors;
                final KeyedProviderRegistry keyedProviderRegistry = new KeyedProviderRegistry(map, dispatchLambda);
                final CacheValue cacheValue = new CacheValue(keyedProviderRegistry);
                composerImpl.updateRememberedValue(cacheValue);
                objRememberedValue = cacheValue;
            }
            CacheValue cacheValue2 = (CacheValue) objRememberedValue;
            // The content is pointerIconType, and only its change bits (mask 112) are passed on.
            ObjectsUtil.setProviders(new ComposeState[]{ThemeDefaults.LocalDefaultColors.provides(cacheValue2), SaveableProviders.LocalRegistry.provides(cacheValue2)}, pointerIconType, composerImpl, (i2 & 112) | 8);
            boolean zChanged = composerImpl.changed(this) | composerImpl.changed(obj) | composerImpl.changed(cacheValue2);
            Object objRememberedValue2 = composerImpl.rememberedValue();
            // The effect callback is rebuilt when this, obj or the cache has changed, or on first
            // use.
            if (zChanged || objRememberedValue2 == webDavTransfer) {
                objRememberedValue2 = new TripleArgLambda(this, obj, cacheValue2, (byte) 22);
                composerImpl.updateRememberedValue(objRememberedValue2);
            }
            AppSettings.launchedEffect(Unit.INSTANCE, (Function1) objRememberedValue2, composerImpl);
            // Leaving the group that is being reused ends reuse mode.
            if (composerImpl.reusing && composerImpl.reader.parent == composerImpl.reusingGroup) {
                composerImpl.reusingGroup = -1;
                composerImpl.reusing = false;
            }
            composerImpl.end(false);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeEndRestartGroup = composerImpl.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            // The restart scope's updater holds this, obj, pointerIconType and i, which are the
            // arguments needed to call render again.
            recomposeScopeEndRestartGroup.updater = new MultiLambda(this, obj, pointerIconType, i, (byte) 9);
        }
    }

    @Override // unnamed.ContentRenderer
    public final void apply(Object obj) {
        // A key that is still present in registry keeps its saved map.
        if (this.registry.get(obj) == null) {
            this.bundleMap.remove(obj);
        }
    }
}
