/*
 * Joins a keyed provider registry with a delegate renderer. register, isValid, peek and the final
 * snapshot all go to the registry, which is built from an initial map and a lambda around the
 * given owner. render hands content to the sink, then binds a remembered per-object lambda to the
 * object. snapshot first passes each element of disposables to the sink's apply, then returns the
 * registry's snapshot.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.Map;

public final class StateCache implements Owner, ContentRenderer {
    public final KeyedProviderRegistry mapStore;

    public final ContentRenderer sink;

    public final ObjectSet disposables;

    public StateCache(Owner scope, Map initialMap, ContentRenderer renderer) {
        this.mapStore = new KeyedProviderRegistry(initialMap, new SwitchedLambda((byte) 8, scope));
        this.sink = renderer;
        this.disposables = new ObjectSet();
    }

    @Override
    public KeyedProvider register(String str, Function0 actionCallback) {
        return this.mapStore.register(str, actionCallback);
    }

    @Override
    public void render(Object obj, ComposableLambda composableLambda, Composer composerScope, int $changed) {
        ComposerImpl $composer = (ComposerImpl) composerScope;
        $composer.startRestartGroup(-858296452);
        int i2;
        // Fill in the change flags for parameters the caller did not mark
        if (($changed & 6) == 0) {
            // Each parameter has a three-bit group in $changed. Masks 6, 48 and 384 test whether
            // the caller left the groups for obj, composableLambda and this unset; when a group is
            // unset, the composer compares the value itself. For example, $changed 0 with only obj
            // changed gives i2 = 4 | 16 | 128 = 148.
            i2 = (($composer.changed(obj) ? 4 : 2) | $changed);
        } else {
            i2 = $changed;
        }
        if (($changed & 48) == 0) {
            i2 |= $composer.changed(composableLambda) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            i2 |= $composer.changed(this) ? 256 : 128;
        }
        // (i2 & 147) != 146 is false only when all three parameters are marked unchanged (2 | 16 |
        // 128 = 146). For example, i2 = 148 gives 148 & 147 = 144, so the body runs.
        if ($composer.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            ContentRenderer contentRenderer = this.sink;
            // Mask 126 keeps the flag groups of obj and composableLambda and drops bit 0 and the
            // group for this.
            contentRenderer.render(obj, composableLambda, $composer, i2 & 126);
            boolean changed = $composer.changed(this) | $composer.changed(obj);
            Object rememberedValue = $composer.rememberedValue();
            // A new RenderLambda is remembered when this or obj changed, or when nothing is stored
            // yet. Otherwise the previous one is reused, so bindValue sees the same function
            // across recompositions.
            if (changed || rememberedValue == ComposerCompanion.EMPTY) {
                rememberedValue = new RenderLambda(this, obj, (byte) 21);
                $composer.updateRememberedValue(rememberedValue);
            }
            AppSettings.bindValue(obj, (Function1) rememberedValue, $composer);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Captures the same arguments and the original $changed, so a restart recomputes the
            // flags from scratch.
            endRestartGroup.updateBlock = new MultiLambda(this, obj, composableLambda, $changed, (byte) 7);
        }
    }

    public boolean isValid(Object obj) {
        return this.mapStore.isValid(obj);
    }

    public Map snapshot() {
        ObjectSet set = this.disposables;
        Object[] elements = set.elements;
        long[] metadata = set.metadata;
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int i = 0;
            while (true) {
                long slot = metadata[i];
                // Skip metadata groups that hold no occupied slot
                if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                    // count is 8 for every group before the last. When i equals lastIndex, ~0 >>>
                    // 31 is 1, so count is 7.
                    int count = 8 - (~(i - lastIndex) >>> 31);
                    for (int j = 0; j < count; j++) {
                        // A clear high bit marks an occupied slot
                        if ((0xffL & slot) < 128L) {
                            // Group i covers slots i*8 through i*8+7; for example, i = 2 and j = 3
                            // gives element index 19.
                            Object element = elements[(i << 3) + j];
                            sink.apply(element);
                        }
                        slot >>= 8;
                    }
                    // Only the last group has count 7, so this break ends the scan after it.
                    if (count != 8) {
                        break;
                    }
                }
                if (i == lastIndex) {
                    break;
                }
                i++;
            }
        }
        // Every occupied element has already been passed to sink.apply before the registry
        // snapshot is taken.
        return this.mapStore.snapshot();
    }

    public Object peek(String str) {
        return this.mapStore.peek(str);
    }

    public void apply(Object obj) {
        // Forwards to sink, the same target that snapshot feeds with elements of disposables.
        this.sink.apply(obj);
    }
}
