/*
 * Item content lambda for a lazy list. It remembers an ItemEffect tied to the book list, the key
 * and the registry, and registers it as a disposable effect. It then records the item scope's
 * content in registry.entries under the key. Finally it invokes the wrapped composable with a
 * remembered NoOpMarker and the key.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ChapterLoadContent extends ArityLambda implements SuspendFunction3 {

    public final MutableBookList bookList;
    public final Object key;
    public final ContentRegistry registry;
    public final ComposableLambda content;

    public ChapterLoadContent(MutableBookList bookList, Object key, ContentRegistry registry, ComposableLambda content) {
        super(3);
        this.bookList = bookList;
        this.key = key;
        this.registry = registry;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ItemScope scope = (ItemScope) obj;
        Composer cf = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        if ((changed & 6) == 0) {
            // With no caller information for the scope, bit 8 decides whether the scope is
            // compared by equality or by instance; the result sets 4 for changed or 2 for the
            // same.
            changed |= ((changed & 8) == 0 ? ((Composer) cf).changed(scope) : ((Composer) cf).changedInstance(scope)) ? 4 : 2;
        }
        Composer df = (Composer) cf;
        if (df.shouldExecute((changed & 19) != 18, changed & 1)) {
            // Non-short-circuit ORs make every input get checked and recorded by the composer. A
            // change in any of them, or an empty slot, rebuilds the effect.
            boolean changed4 = df.changed(this.bookList) | df.changedInstance(this.key) | df.changedInstance(this.registry);
            Object effect = df.rememberedValue();
            Any empty = ComposerSentinels.EMPTY;
            if (changed4 || effect == empty) {
                effect = new ItemEffect(this.bookList, this.key, this.registry, (byte)2);
                df.updateRememberedValue(effect);
            }
            UiCache.disposableEffect(scope, (Function1) effect, df);
            // Runs on every executed composition and overwrites any earlier entry for the same
            // key.
            this.registry.entries.set(this.key, ((ItemScopeImpl) scope).content);
            Object marker = df.rememberedValue();
            // The marker is created once per slot and never rebuilt, since no input is checked for
            // it.
            if (marker == empty) {
                marker = new NoOpMarker();
                df.updateRememberedValue(marker);
            }
            this.content.invoke((NoOpMarker) marker, this.key, df, Integer.valueOf(0));
        } else {
            df.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
