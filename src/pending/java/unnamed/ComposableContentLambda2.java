/*
 * Packs fourteen behaviours into one two-argument function object. The kind byte is fixed at
 * construction and selects a switch branch in invoke, and captured and extra are cast to whatever
 * types that branch needs. Most branches treat the first argument as a Composer and the second as
 * change flags. They skip when the flags show no change and the composer allows it, and otherwise
 * either emit a layout node step by step or delegate to another composable. Kind 1 stores two
 * floats, kind 3 adds a flattened node, and kind 11 sets up snapshot-observed drawing; every
 * branch returns the same unit value.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.dorvatix.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Two-argument lambda whose behaviour is chosen by kind; captured and extra are cast differently
 * for each kind.
 */
public final class ComposableContentLambda2 extends ArityLambda implements ComposeInvoker {
    /**
     * Cases 0 through 12 each have their own branch; any other value, including a negative byte,
     * falls to the default branch.
     */
    public final byte kind;

    /**
     * Its type depends on kind, for example a Modifier in kind 0, a FolderSource in kind 11 and an
     * fq1 in kind 12 and the default branch.
     */
    public final Object captured;
    /**
     * Its type also depends on kind, for example the child ComposeContent in kind 0, the
     * NotifyCallback handed to the snapshot observer in kind 11 and an ArrayList in the default
     * branch.
     */
    public final Object extra;

    /**
     * Passes arity 2 to ArityLambda. The caller must pair kind with captured and extra of the
     * types that branch casts to, or invoke fails with ClassCastException.
     */
    public ComposableContentLambda2(Object obj, Object obj2, byte b) {
        super(2);
        this.kind = b;
        this.captured = obj;
        this.extra = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte k = kind;
        // Serves as the base modifier in kinds 0 and 5.
        ModifierCompanion b = ModifierCompanion.INSTANCE;
        // Every branch returns this same value, whether it composes, skips or only updates state.
        e96 unit = e96.a;
        Object obj3 = extra;
        Object obj4 = captured;
        switch (k) {
            case 0: {
                Composer composer = (Composer) obj;
                // Low bits equal to 2 mean no inputs changed; if the composer can skip, the group
                // is skipped.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    df0 composer2 = (df0) composer;
                    if (composer2.E()) {
                        composer2.W();
                        return unit;
                    }
                }
                // The label is read from resources on each pass; it is the input that decides
                // whether the remembered action below is rebuilt.
                String v = MiscUtils.getString(composer, R.string.m3c_dialog);
                Modifier modifier2 = (Modifier) obj4;
                ct3 largeInsets = ReaderSurface.LargeInsets;
                // Limits the dialog width to the 280..560 range.
                Modifier sizedModifier = PaddingModifier.sizeIn(modifier2, 280.0F, 560.0F, 10);
                df0 composer2 = (df0) composer;
                boolean changed = composer2.f(v);
                // Q yields the value stored by m0 on an earlier pass, or the EMPTY sentinel when
                // nothing has been stored yet.
                Object semanticsAction = composer2.Q();
                // Reuses the remembered action unless the label string changed.
                if (changed || semanticsAction == ComposerSentinels.EMPTY) {
                    semanticsAction = new DocumentWriteAction(v, (byte) 0);
                    composer2.m0(semanticsAction);
                }
                // The remembered action goes to Clickable.create, so the handler keeps the same
                // identity across recompositions as long as the label does not change.
                Modifier modifier = sizedModifier.e(Clickable.create(b, false, (Function1) semanticsAction));
                ComposeContent content = (ComposeContent) obj3;
                LayoutPolicy policy = BoxSupport.policyFor(Key2.boxAlignment, true);
                // The hash, locals and materialized modifier are collected before the node group
                // opens and written into the node by the setters below.
                int hash = CompositeKeys.currentHash(composer2);
                LocalsMap locals = composer2.l();
                Modifier materialized = ModifierMaterializer.materialize(composer2, modifier);
                NodeFactory factory = NodeSetters.createNode;
                // Opens the node group that the p(true) call after the content closes; the only
                // earlier exit is the skip return above.
                composer2.g0();
                // While inserting, the node is created from the factory; otherwise the existing
                // node is reused.
                if (composer2.S) {
                    composer2.k(factory);
                } else {
                    composer2.p0();
                }
                // Writes the box policy and then the composition locals into the current node,
                // before the key hash and modifier.
                StateWriter.update(composer2, NodeSetters.setPolicy, policy);
                StateWriter.update(composer2, NodeSetters.setLocals, locals);
                KeyHashSetter setKeyHash = NodeSetters.setKeyHash;
                // The key hash is written only on insert or when the stored value differs.
                if (composer2.S || !ObjectChecks.same(composer2.Q(), hash)) {
                    NodeUpdates.applyKeyHash(hash, composer2, hash, setKeyHash);
                }
                // The modifier is written last of the four setters, after the key hash check.
                StateWriter.update(composer2, NodeSetters.setModifier, materialized);
                // Child content is composed inside the node group with change flags 0, so it
                // becomes the node's children.
                content.invoke(composer2, Integer.valueOf(0));
                // Closes the node group opened above; it must pair with the start or the slot
                // table becomes inconsistent.
                composer2.p(true);
                return unit;
            }
            case 1: {
                // Both floats are written to the view state, but only the first one is also copied
                // into the FloatHolder passed as extra.
                float floatValue = ((Number) obj).floatValue();
                float floatValue2 = ((Number) obj2).floatValue();
                ViewStateHolder viewStateHolder = ((ModifierMap) obj4).state;
                viewStateHolder.first.setValue(floatValue);
                viewStateHolder.second.setValue(floatValue2);
                ((FloatHolder) obj3).value = floatValue;
                return unit;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Delegates with captured as the ComposerScopeHost and extra as the content,
                // passing flags built by ComposeFlags.updateChanged(1) rather than the incoming
                // ones.
                AndroidCompositionLocals_androidKt.a((ComposerScopeHost) obj4, (ComposeContent) obj3, composer, ComposeFlags.updateChanged(1));
                return unit;
            }
            case 3: {
                // The first argument is the insertion position handed to TreeFlattener.add.
                int intValue = ((Number) obj).intValue();
                FlatNode node = (FlatNode) obj2;
                TreeFlattener treeFlattener = (TreeFlattener) obj3;
                // Nodes whose key is already seen are neither added nor announced.
                if (!((NodeFilter) obj4).seen.contains(node.key)) {
                    treeFlattener.add(intValue, node);
                    // For each node that is added, one unit event is offered to the events channel
                    // with trySend, which does not suspend.
                    treeFlattener.events.trySend_JP2dKIU(unit);
                }
                return unit;
            }
            case 4: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Renders with captured as the modifier and extra as the content, using flags from
                // updateChanged(1).
                ClickableHelper.render((Modifier) obj4, (ComposeInvoker) obj3, composer, ComposeFlags.updateChanged(1));
                return unit;
            }
            case 5: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    df0 composer2 = (df0) composer;
                    if (composer2.E()) {
                        composer2.W();
                        return unit;
                    }
                }
                // Applies the minimum width and height from Insets first, then the captured
                // InsetsValues on top of them.
                Modifier modifier = Defaults.withInsets(PaddingModifier.sizeAtLeast(b, Insets.minWidth, Insets.minHeight), (InsetsValues) obj4);
                VerticalAlignment alignment = Key2.rowAlignment;
                fq1 rowContent = (fq1) obj3;
                // The row policy is built from the center arrangement and row alignment, with 54
                // passed as the flags argument.
                RowPolicy policy = zu4.a(Arrangements.center, alignment, composer, 54);
                int hash = CompositeKeys.currentHash(composer);
                df0 composer2 = (df0) composer;
                LocalsMap locals = composer2.l();
                Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
                NodeFactory factory = NodeSetters.createNode;
                // Follows the same node-emission sequence as kind 0, but with a row policy instead
                // of the box policy and without a remembered click action.
                composer2.g0();
                if (composer2.S) {
                    composer2.k(factory);
                } else {
                    composer2.p0();
                }
                StateWriter.update(composer, NodeSetters.setPolicy, policy);
                StateWriter.update(composer, NodeSetters.setLocals, locals);
                KeyHashSetter setKeyHash = NodeSetters.setKeyHash;
                if (composer2.S || !ObjectChecks.same(composer2.Q(), hash)) {
                    NodeUpdates.applyKeyHash(hash, composer2, hash, setKeyHash);
                }
                StateWriter.update(composer, NodeSetters.setModifier, materialized);
                // The row content receives RowContentScope.INSTANCE as its receiver and flag value
                // 6.
                rowContent.invoke(RowContentScope.INSTANCE, composer, 6);
                composer2.p(true);
                return unit;
            }
            case 6: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                Defaults.itemList((List) obj4, (Collection) obj3, composer, ComposeFlags.updateChanged(65));
                return unit;
            }
            case 7: {
                Composer composer = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                // The bit test in the next call decides between composing and skipping the whole
                // group.
                boolean z = (intValue2 & 3) != 2;
                // Only the lowest flag bit is passed along, together with the changed test
                // computed above.
                int i = intValue2 & 1;
                df0 composer2 = (df0) composer;
                if (composer2.T(i, z)) {
                    Boolean value = (Boolean) ((VisibilityHolder) obj4).visible.getValue();
                    boolean booleanValue = value;
                    ComposeInvoker composableLambda3 = (ComposeInvoker) obj3;
                    composer2.f0(value);
                    boolean g = composer2.g(booleanValue);
                    // When visible, the content is composed with flags 0; when hidden, the group
                    // is deactivated and its content is not composed.
                    if (booleanValue) {
                        composableLambda3.invoke(composer2, 0);
                    } else {
                        if (composer2.l != 0) {
                            // Deactivation is invalid once nodes have been emitted in this group.
                            ComposerErrors.raise("No nodes can be emitted before calling deactivateToEndGroup");
                        }
                        // Nothing is deactivated while inserting. When g reports no change, V
                        // skips the group. Otherwise the reader range from start to end is
                        // recorded as a DEACTIVATE operation, its cached entries are cleared and
                        // the reader moves past the group.
                        if (!composer2.S) {
                            if (!g) {
                                composer2.V();
                            } else {
                                SlotReader2 slotReader2 = composer2.G;
                                int i2 = slotReader2.start;
                                int i3 = slotReader2.end;
                                ChangeRecorder recorder = composer2.M;
                                recorder.flush(false);
                                recorder.changes.ops.push(Operations.DEACTIVATE);
                                CacheFetcher.clearRange(composer2.s, i2, i3);
                                composer2.G.skipGroup();
                            }
                        }
                    }
                    // Clears the pending-reuse marker once the reader is back at the marked
                    // parent.
                    if (composer2.y && composer2.G.parent == composer2.z) {
                        composer2.z = -1;
                        composer2.y = false;
                    }
                    // Reached on both the visible and the hidden path; only the path where T
                    // returns false ends with W instead.
                    composer2.p(false);
                } else {
                    composer2.W();
                }
                return unit;
            }
            case 8: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    df0 composer2 = (df0) composer;
                    if (composer2.E()) {
                        composer2.W();
                        return unit;
                    }
                }
                // Passes the captured bias value and the content with flags 0.
                ActionButton.show(((VerticalBias) obj4).value, (ComposeContent) obj3, composer, 0);
                return unit;
            }
            case 9: {
                Composer composable = (Composer) obj;
                // This kind and the next test with mask 11 where the others use mask 3.
                if ((((Number) obj2).intValue() & 11) == 2) {
                    df0 composer2 = (df0) composable;
                    if (composer2.E()) {
                        composer2.W();
                        return unit;
                    }
                }
                // Delegates with captured as the renderer, extra as the content and flags 56.
                r12.e((ContentRenderer) obj4, (ComposeContent) obj3, composable, 56);
                return unit;
            }
            case 10: {
                Composer composable = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                BookItem item = (BookItem) obj4;
                if ((intValue3 & 11) == 2) {
                    df0 composer2 = (df0) composable;
                    if (composer2.E()) {
                        composer2.W();
                        return unit;
                    }
                }
                // The content comes from the item's navigator, which must be a StateValueSetter.
                // It is invoked with extra as the scope, the item itself and flags 72.
                NavigatorDelegate navigatorDelegate = item.navigator;
                ((StateValueSetter) navigatorDelegate).content.invoke((ActionScope) obj3, item, composable, Integer.valueOf(72));
                return unit;
            }
            case 11: {
                // In this branch the arguments are a canvas and a paging sink, not a composer and
                // flags.
                CanvasHolder canvas = (CanvasHolder) obj;
                PagingSink pagingSink = (PagingSink) obj2;
                FolderSource folders = (FolderSource) obj4;
                LayoutNode2 node = folders.layoutNode;
                // A detached node only sets pendingDraw, so the draw is redone after attaching.
                if (node.isAttached()) {
                    folders.canvas = canvas;
                    folders.sink = pagingSink;
                    // The owner's snapshot observer runs nj with folders as the scope key and
                    // LambdaKey.INVALIDATE as the change callback, so state reads made inside nj
                    // are tied to this source.
                    SnapshotObserver snapshotObserver = ((ComposerScopeHost) Owners.requireOwner(node)).getSnapshotObserver();
                    SnapshotKey os = FolderSource.SNAPSHOT_KEY;
                    LambdaKey la = LambdaKey.INVALIDATE;
                    NotifyCallback nj = (NotifyCallback) obj3;
                    snapshotObserver.observer.observe(folders, la, nj);
                    // Cleared only after observe returns, so pendingDraw stays set if observing
                    // throws.
                    folders.pendingDraw = false;
                } else {
                    folders.pendingDraw = true;
                }
                return unit;
            }
            // Skips in the same way as kind 0; otherwise it invokes captured with extra as the
            // HostHolder and flags 6.
            case 12: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    df0 composer2 = (df0) composer;
                    if (composer2.E()) {
                        composer2.W();
                        return unit;
                    }
                }
                ((fq1) obj4).invoke((HostHolder) obj3, composer, 6);
                return unit;
            }
            // Handles every kind outside 0 to 12. After the usual skip test it invokes captured
            // with the ArrayList from extra and flags 0.
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    df0 composer2 = (df0) composer;
                    if (composer2.E()) {
                        composer2.W();
                        return unit;
                    }
                }
                ((fq1) obj4).invoke((ArrayList) obj3, composer, 0);
                return unit;
            }
        }
    }

    /**
     * The int argument is ignored.
     */
    public ComposableContentLambda2(Object obj, Object obj2, int i, byte b) {
        // Sets the same three fields as the three-argument constructor and passes the same arity.
        super(2);
        this.kind = b;
        this.captured = obj;
        this.extra = obj2;
    }
}
