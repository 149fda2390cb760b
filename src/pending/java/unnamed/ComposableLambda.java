/*
 * Wraps a composable block of two to five arguments and runs it inside its own restart group keyed
 * by key. Each typed invoke opens the group, records the current recompose scope, ORs a changed
 * bit for this lambda into the caller's flags, checks the block's arity, calls it, and then points
 * the scope returned by endRestartGroup back at the same invoke with the same arguments so a later
 * recomposition can re-run it. The untyped invoke overloads unbox the flags and forward to these.
 * When tracked, recordScope remembers which scopes read this lambda, and setBlock invalidates
 * those scopes when the block is swapped.
 */
package unnamed;

import java.util.ArrayList;

public final class ComposableLambda implements ComposeInvoker, SuspendFunction3, ComposeFunction4, FiveArgFunction, Markable, ExtendedMarker, ComposeFunction8, ComposeFunction9, ComposeFunction10, PluginMarker, ComposeFunction12, ComposeFunction13, ComposeFunction14, Marker, BaseMarker, ViewportTarget, ComposeFunction18, ComposeFunction20, ComposeFunction21 {
    /**
     * When false, no scopes are recorded and swapping the block invalidates nothing.
     */
    public final boolean tracked;
    public final int key;
    /**
     * Most recent scope that read this lambda. A new scope with a different anchor goes to
     * pendingScopes while this one stays valid.
     */
    public RecomposeScope lastScope;
    public Object block;
    /**
     * Created lazily on the first conflicting scope and emptied by setBlock.
     */
    public ArrayList pendingScopes;

    public ComposableLambda(boolean tracked, int key, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    public final Object invoke(ComposerScope composerScope, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composerScope;
        composerImpl.startRestartGroup(this.key);
        recordScope(composerImpl);
        // Passes 2 to bitsForSlot when the composer reports this lambda as changed and 1
        // otherwise. The slot index 0 is the number of arguments before the composer.
        int i = changed | (composerImpl.changed(this) ? ObjectsUtil.bitsForSlot(2, 0) : ObjectsUtil.bitsForSlot(1, 0));
        Object obj = this.block;
        obj.getClass();
        // The arity check runs before the cast so a block of the wrong shape is rejected at this
        // point rather than by a cast failure later.
        BuildersKt2.checkFunctionArity(2, obj);
        Object objInvoke = ((ComposeInvoker) obj).invoke(composerImpl, Integer.valueOf(i));
        RecomposeScope endScope = composerImpl.endRestartGroup();
        if (endScope != null) {
            // The restart reference carries no extra arguments, since this overload takes only the
            // composer and flags.
            endScope.block = new ReferenceLambda(2, this, ComposableLambda.class, "invoke", "invoke(Landroidx/compose/runtime/Composer;I)Ljava/lang/Object;", 8, (byte) 0);
        }
        return objInvoke;
    }

    public final Object invoke(Object obj, ComposerScope composerScope, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composerScope;
        composerImpl.startRestartGroup(this.key);
        recordScope(composerImpl);
        // Slot index 1 because one argument precedes the composer in this overload.
        int i = (composerImpl.changed(this) ? ObjectsUtil.bitsForSlot(2, 1) : ObjectsUtil.bitsForSlot(1, 1)) | changed;
        Object obj2 = this.block;
        obj2.getClass();
        BuildersKt2.checkFunctionArity(3, obj2);
        Object objInvoke = ((SuspendFunction3) obj2).invoke(obj, composerImpl, Integer.valueOf(i));
        RecomposeScope endScope = composerImpl.endRestartGroup();
        if (endScope != null) {
            // Captures the caller's original flags, not the combined value, so a restart
            // recomputes the changed bit afresh.
            endScope.block = new BlockCapture(this, obj, changed, (byte) 0);
        }
        return objInvoke;
    }

    public final Object invoke(Object obj, Object obj2, ComposerScope composerScope, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composerScope;
        composerImpl.startRestartGroup(this.key);
        recordScope(composerImpl);
        // Slot index 2, matching the two leading arguments.
        int i = (composerImpl.changed(this) ? ObjectsUtil.bitsForSlot(2, 2) : ObjectsUtil.bitsForSlot(1, 2)) | changed;
        Object obj3 = this.block;
        obj3.getClass();
        BuildersKt2.checkFunctionArity(4, obj3);
        Object objInvoke = ((ComposeFunction4) obj3).invoke(obj, obj2, composerImpl, Integer.valueOf(i));
        RecomposeScope endScope = composerImpl.endRestartGroup();
        if (endScope != null) {
            endScope.block = new MultiLambda(this, obj, obj2, changed);
        }
        return objInvoke;
    }

    public final Object invoke(Object obj, Object obj2, Object obj3, ComposerScope composerScope, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composerScope;
        composerImpl.startRestartGroup(this.key);
        recordScope(composerImpl);
        // Slot index 3, matching the three leading arguments.
        int i = (composerImpl.changed(this) ? ObjectsUtil.bitsForSlot(2, 3) : ObjectsUtil.bitsForSlot(1, 3)) | changed;
        Object obj4 = this.block;
        obj4.getClass();
        BuildersKt2.checkFunctionArity(5, obj4);
        Object objInvoke = ((FiveArgFunction) obj4).invoke(obj, obj2, obj3, composerImpl, Integer.valueOf(i));
        RecomposeScope endScope = composerImpl.endRestartGroup();
        if (endScope != null) {
            endScope.block = new ValueCapture((byte) 2, changed, this, obj, obj2, obj3);
        }
        return objInvoke;
    }

    /**
     * Only runs when tracked and a scope is active. It sets bit 1 on that scope, then either
     * replaces lastScope or files the scope in pendingScopes.
     */
    public final void recordScope(ComposerScope composerScope) {
        if (tracked) {
            ComposerImpl composerImpl = (ComposerImpl) composerScope;
            RecomposeScope currentScope = composerImpl.getRecomposeScope();
            if (currentScope != null) {
                // Sets bit 1 on every active scope that reaches this point, before it is stored
                // anywhere.
                currentScope.flags |= 1;
                RecomposeScope recomposeScope = this.lastScope;
                // A still valid scope with another anchor cannot be replaced; remember the new one separately
                if (recomposeScope != null && recomposeScope.isValid() && recomposeScope != currentScope && !ObjectsUtil.areEqual(recomposeScope.anchor, currentScope.anchor)) {
                    ArrayList arrayList = this.pendingScopes;
                    if (arrayList == null) {
                        ArrayList arrayList2 = new ArrayList();
                        arrayList2.add(currentScope);
                        this.pendingScopes = arrayList2;
                        return;
                    }
                    int size = arrayList.size();
                    int i = 0;
                    while (true) {
                        // No reusable entry was found, so the scope is appended.
                        if (i >= size) {
                            arrayList.add(currentScope);
                            return;
                        }
                        RecomposeScope recomposeScope2 = (RecomposeScope) arrayList.get(i);
                        if (recomposeScope2 != null && recomposeScope2.isValid() && recomposeScope2 != currentScope && !ObjectsUtil.areEqual(recomposeScope2.anchor, currentScope.anchor)) {
                            i++;
                        } else {
                            // Reuses the first entry that is null, invalid, the same scope, or
                            // shares the anchor. While such entries exist, the list does not grow.
                            arrayList.set(i, currentScope);
                            return;
                        }
                    }
                } else {
                    // Taken when lastScope is null, no longer valid, the same scope, or has the
                    // same anchor, so the newest scope simply takes over.
                    this.lastScope = currentScope;
                    return;
                }
            }
            return;
        }
    }

    /**
     * Swapping in a different block makes every remembered reader stale. Each recorded scope is
     * invalidated through its owner, and then both records are dropped.
     */
    public final void setBlock(Collectible collectible) {
        if (ObjectsUtil.areEqual(this.block, collectible)) {
            return;
        }
        boolean z = this.block == null;
        this.block = collectible;
        // The first assignment, when the block was still null, invalidates nothing, because no
        // scope could have read a block yet.
        if (z || !tracked) {
            return;
        }
        RecomposeScope recomposeScope = this.lastScope;
        if (recomposeScope != null) {
            RecomposeScopeOwner owner = recomposeScope.owner;
            if (owner != null) {
                owner.invalidate(recomposeScope, null);
            }
            this.lastScope = null;
        }
        ArrayList arrayList = this.pendingScopes;
        if (arrayList != null) {
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                RecomposeScope pendingScope = (RecomposeScope) arrayList.get(i);
                RecomposeScopeOwner owner = pendingScope.owner;
                if (owner != null) {
                    owner.invalidate(pendingScope, null);
                }
            }
            // Cleared after the loop, so each pending scope is invalidated once per swap.
            arrayList.clear();
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The flags arrive boxed as a Number and are unboxed with intValue before forwarding.
        return invoke((ComposerScope) obj, ((Number) obj2).intValue());
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return invoke(obj, (ComposerScope) obj2, ((Number) obj3).intValue());
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        return invoke(obj, obj2, (ComposerScope) obj3, ((Number) obj4).intValue());
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        return invoke(obj, obj2, obj3, (ComposerScope) obj4, ((Number) obj5).intValue());
    }
}
