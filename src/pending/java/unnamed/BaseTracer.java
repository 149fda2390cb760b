/*
 * Abstract base combining no-op or fixed default hooks with abstract operations that each subclass
 * must supply. By default, paused, enabled and active all report false, the delay is 1000, the
 * dispatcher is a shared default map and the handler is null. Only isDebugEnabled reads shared
 * state.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.Composer;

import java.util.Set;

public abstract class BaseTracer {
    public void setFlags(Set set) {
    }

    public void onEvent(Composer composerImpl) {
    }

    public boolean isPaused() {
        return false;
    }

    public void onReset() {
    }

    public void onFrame(Composer composerScope) {
    }

    public void onStart() {
    }

    public boolean isDebugEnabled() {
        // Reads the global flag on every call rather than caching it, so a change to it is seen
        // immediately; the cast expects the holder to store a Boolean.
        return ((Boolean) ComposeHost.debugEnabled.get()).booleanValue();
    }

    public boolean isEnabled() {
        return false;
    }

    public boolean isActive() {
        return false;
    }

    public abstract ActionHandle getCallback(ByteSwitchAction byteSwitchAction);

    public abstract ElementContext getConfig();

    /**
     * Subclasses that do not override this get 1000.
     */
    public long getDelay() {
        return 1000L;
    }

    public abstract ContentState getRequest(ContentReference reference);

    public abstract void onAttach(DrawModifier drawModifier);

    public abstract ObjectSet merge(DrawModifier drawModifier, Logger3 logger3, ObjectSet objectSet);

    public abstract void onDetach(DrawModifier drawModifier);

    public abstract void onUpdate(ScopeUpdateScope scopeUpdateScope);

    public abstract ObjectSet createSession(
            DrawModifier drawModifier, Logger3 logger3, SuspendFunction2 block);

    public PersistentCompositionLocalMap getDispatcher() {
        return Defaults.defaultValue;
    }

    public abstract void finish(DrawModifier drawModifier);

    public abstract void start(DrawModifier drawModifier, SuspendFunction2 block);

    public TraceHandler getHandler() {
        return null;
    }
}
