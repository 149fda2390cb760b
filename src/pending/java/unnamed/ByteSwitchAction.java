/*
 * Runs one of a set of small actions chosen by a byte code, so a single Function0 class can stand
 * in for many separate callbacks. The constructor fixes the kind and target, and invoke switches
 * on kind, casts target to the type that branch expects and acts on it. Cases 0 to 23 each handle
 * one kind, and any other value reaches the default branch. Some branches return Unit while others
 * return a value, such as a Boolean, a service or a new object, so callers must know which kind
 * they built.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.os.Trace;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import java.util.HashSet;

public final class ByteSwitchAction extends ArityLambda implements Function0 {
    /**
     * Selects the branch of invoke; any value outside 0 to 23 falls to the default branch, which
     * expects an array of SourceFlow.
     */
    public final byte kind;
    /**
     * Cast in each branch to the type that kind expects, so pairing a kind with a target of
     * another type throws ClassCastException when invoked.
     */
    public final Object target;

    @Override
    public final Object invoke() {
        byte b = this.kind;
        Object obj = this.target;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                ScopeHelpers.cancel(((ViewScopedCollector) obj).scope, null);
                return unit;
            case 1:
                ToggleOwner toggleOwner = (ToggleOwner) obj;
                ValueState mutableState = toggleOwner.state;
                // Flips the stored Boolean; the state must already hold a non-null Boolean or the
                // unboxing throws.
                mutableState.setValue(!(Boolean) mutableState.getValue());
                return unit;
            case 2:
                ScrollHelper.update((ScrollController) obj);
                return unit;
            case 3:
                // Kind 3 does nothing and only returns Unit.
                return unit;
            case 4:
                ExitStateSource exitStateSource = (ExitStateSource) obj;
                // True only when both the derived getState() and the stored exitState read
                // PostExit.
                return Boolean.valueOf(exitStateSource.getState() == ExitState.PostExit && exitStateSource.exitState.getValue() == ExitState.PostExit);
            case 5:
                // Returns the target itself, so the function just supplies a fixed FloatRect.
                return (FloatRect) obj;
            case 6:
                ((ArgCallback) obj).invoke(Boolean.FALSE);
                return unit;
            case 7:
                ((DeferredAction3) obj).invoke();
                // Unlike most branches, kind 7 returns TRUE instead of Unit after running the
                // action.
                return Boolean.TRUE;
            case 8:
                ((DisposableNode) obj).dispose();
                return unit;
            case 9:
                Object systemService = ((View) ((Gate) obj).view).getContext().getSystemService("input_method");
                // Throws NullPointerException here when the context returns no input method
                // service, before the cast is reached.
                systemService.getClass();
                return (InputMethodManager) systemService;
            case 10:
                final NodeLayoutState nodeCoordinator = ((LayoutNode2) obj).coordinator;
                // Marks the layout delegate dirty in every call; the placed flag is set only when
                // a placeable exists.
                nodeCoordinator.layoutDelegate.dirty = true;
                PlacementState placeable = nodeCoordinator.placeable;
                if (placeable != null) {
                    placeable.placed = true;
                }
                return unit;
            case 11:
                ViewStateHolder viewStateHolder = (ViewStateHolder) obj;
                // Invalidates the owner only while anchor reads false, and a null owner is
                // skipped.
                if (!(Boolean) viewStateHolder.anchor.getValue()) {
                    InvalidationTarget invalidationTarget = viewStateHolder.owner;
                    if (invalidationTarget != null) {
                        invalidationTarget.invalidate();
                    }
                }
                return unit;
            case 12:
                ManagedValues managedValues = (ManagedValues) ((ValuesHolder) obj).holder.store;
                // A released store is left alone; entering twice logs an error but still calls
                // enter again, and entered is set only after enter returns.
                if (!managedValues.released) {
                    if (managedValues.entered) {
                        Logger4.error("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                    }
                    managedValues.enter();
                    managedValues.entered = true;
                }
                return unit;
            case 13:
                final SubtreeInvalidator subtreeInvalidator = (SubtreeInvalidator) obj;
                final SlotTable2 slotTable2 = subtreeInvalidator.detachedNodes;
                final SlotTable2 slotTable22 = subtreeInvalidator.boundsNodes;
                final SlotTable2 slotTable23 = subtreeInvalidator.lookaheadNodes;
                subtreeInvalidator.invalidationPending = false;
                // Collects observers across both passes so each one is notified only once, even
                // when several subtrees reach it.
                final HashSet set = new HashSet<>();
                final SlotTable2 vector3 = subtreeInvalidator.ownerCallbacks;
                final Object[] array = vector3.slots;
                final int size = vector3.size;
                for (int i = 0; i < size; i++) {
                    final LayoutNode2 layoutNode2 = (LayoutNode2) array[i];
                    // lookaheadNodes is read by the same index as ownerCallbacks, so slot i of one
                    // belongs with slot i of the other.
                    final SlotValue locals = (SlotValue) slotTable23.slots[i];
                    final ModifierNode head = layoutNode2.nodeChain.head;
                    if (head.attached) {
                        SubtreeInvalidator.visitSubtreeIf(head, locals, set);
                    }
                }
                // Both lists are cleared together so the parallel indexing stays aligned for the
                // next run.
                vector3.clear();
                slotTable23.clear();
                final Object[] array2 = slotTable22.slots;
                final int size2 = slotTable22.size;
                for (int i = 0; i < size2; i++) {
                    final ModifierNode node = (ScopeObserver) array2[i];
                    // detachedNodes pairs with boundsNodes by index, in the same way as the first
                    // pass.
                    final SlotValue nodeLocals = (SlotValue) slotTable2.slots[i];
                    if (node.attached) {
                        SubtreeInvalidator.visitSubtreeIf(node, nodeLocals, set);
                    }
                }
                slotTable22.clear();
                slotTable2.clear();
                // Notification waits until both passes and all clears are done, so no observer
                // runs while the lists are still being read.
                for (ScopeObserver observer : (HashSet<ScopeObserver>) set) {
                    observer.notifyObserver();
                }
                return unit;

            case 14:
                return ContextUtils.getPrefs((Context) obj);
            case 15:
                return ((NestedScrollConnection2) obj).coroutineScope;
            case 16:
                return ((ContentHost) obj).getContent();
            case 17:
                PopupState popupState = (PopupState) obj;
                LayoutHandle layoutHandle = PopupState.findLayout(popupState);
                return Boolean.valueOf(layoutHandle != null && layoutHandle.isValid() && popupState.getPopupContentSize_bOM6tXw() != null);
            case 18:
                ((PositionedDispatch) obj).pendingCallback = null;
                Trace.beginSection("OnPositionedDispatch");
                try {
                    ((PositionedDispatch) obj).dispatch();
                } finally {
                    Trace.endSection();
                }
                return unit;
            case 19:
                return ((Config) obj).toPixels(125.0F);
            case 20:
                DisposeCallback disposeCallback = (DisposeCallback) obj;
                if (!(Boolean) disposeCallback.disposed.getValue()) {
                    Function0 actionCallback = disposeCallback.callback;
                    if (actionCallback != null) {
                        actionCallback.invoke();
                    }
                }
                return unit;
            case 21:
                SubcompositionState chain = ((SnapshotHolder) obj).getChain();
                LayoutNode2 layoutNode = chain.layoutNode;
                int slotsSize = ((SlotTable2) ((SlotReader) layoutNode.getSlotReader()).table).size;
                // Entries are marked and the node is dirtied only when the cached size differs
                // from the slot table's current size; an equal size does nothing.
                if (chain.cachedSize != slotsSize) {
                    NodeStateMap objectMap = chain.map;
                    Object[] objArr = objectMap.keys;
                    long[] jArr = objectMap.controls;
                    // Index of the last control word to scan; for example a controls array of
                    // length 4 gives 2, so words 0, 1 and 2 are read.
                    int length = jArr.length - 2;
                    // Mark the state of every occupied slot as enabled.
                    if (length >= 0) {
                        int i2 = 0;
                        while (true) {
                            long j = jArr[i2];
                            // A word that fails this mask test is skipped without checking its
                            // bytes.
                            if (((~j << 7) & j & -9187201950435737472L) != -9187201950435737472L) {
                                // Gives 8 for every word before the last and 7 for the last: with
                                // i2 equal to length, ~0 is -1 and its top bit adds 1.
                                int i3 = 8 - ((~(i2 - length)) >>> 31);
                                for (int i4 = 0; i4 < i3; i4++) {
                                    // Each byte is checked from the low end; a byte below 128
                                    // marks a live entry whose key sits at (i2 << 3) + i4, so word
                                    // 1, byte 3 reads key 11.
                                    if ((255 & j) < 128) {
                                        ((ViewStateHolder) objArr[(i2 << 3) + i4]).enabled = true;
                                    }
                                    j >>= 8;
                                }
                                // Only the last word scans fewer than 8 bytes, so this ends the
                                // loop once that word has been processed.
                                if (i3 != 8) {
                                    break;
                                }
                            }
                            if (i2 == length) {
                                break;
                            }
                            i2++;
                        }
                    }
                    // With a lookahead root the node is marked lookahead-dirty unless it already
                    // is; without one it is marked dirty only while detached.
                    LayoutNode2 layoutNode22 = layoutNode.lookaheadRoot;
                    if (layoutNode22 != null) {
                        if (!layoutNode.coordinator.lookaheadDirty) {
                            LayoutNode2.markLookaheadDirty(layoutNode, false, 7);
                        }
                    } else if (!layoutNode.isAttached()) {
                        LayoutNode2.markDirty(layoutNode, false, 7);
                    }
                }
                return unit;
            case 22:
                // Builds a plain connection over the holder's view with fullEditor false.
                return new BaseInputConnection(((InputConnectionHolder) obj).view, false);
            case 23:
                ResultState resultState = (ResultState) obj;
                // Writing Unit into the result state signals completion to whatever reads it.
                resultState.result.setValue(unit);
                return unit;
            default:
                // Allocates an ArrayFactory array as long as the SourceFlow array, with every
                // element null.
                return new ArrayFactory[((SourceFlow[]) obj).length];
        }
    }

    /**
     * Always builds kind 7, so invoke runs the deferred action and returns TRUE.
     */
    public ByteSwitchAction(final DeferredAction3 target, final Continuation2 continuation) {
        super(0);
        this.kind = (byte)7;
        this.target = target;
    }

    public ByteSwitchAction(final byte kind, final Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }
}
