/*
 * Turns a selection store and handlers into a clickable modifier, using the composer's remembered
 * slots so the coroutine scope, two states and two handlers last across recompositions. Invoke
 * opens an outer keyed group and remembers a scope directly inside it. It then opens four keyed
 * groups in a fixed order: a nullable state, a boolean flag starting false, the dismiss handler
 * and the click effect. Each group reads its slot, stores a new value only when the slot is empty
 * or a compared input changed, and closes before the next group opens. The dismiss handler is
 * attached to the store, and the effect is wrapped in a ClickableNodeElement appended to the
 * incoming modifier.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

/**
 * Builds a clickable modifier whose handler and state survive recomposition through remembered
 * slots.
 */
public final class ComposableEffectLambda extends ArityLambda implements fq1 {

    /**
     * Compared in both the dismiss and the effect groups, so replacing it rebuilds both handlers.
     */
    public final ActionCallback onDismiss;

    /**
     * Used both as the element's boolean argument and as a change key of the effect group.
     */
    public final boolean enabled;

    /**
     * A different instance rebuilds the remembered effect on the next pass.
     */
    public final Function1 onClick;

    public final ComposeInvoker onChange;

    /**
     * Passed to AppSettings.attach and used as the element's first argument.
     */
    public final SelectionStore state;

    /**
     * Passes arity 3 to ArityLambda, for the modifier, composer and flags arguments.
     */
    public ComposableEffectLambda(SelectionStore selectionStore, ActionCallback actionCallback, boolean z, Function1 function1, ComposeInvoker composeInvoker) {
        super(3);
        this.state = selectionStore;
        this.onDismiss = actionCallback;
        this.enabled = z;
        this.onClick = function1;
        this.onChange = composeInvoker;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        df0 composer2 = (df0) composer;
        // Each start key here must be matched by a closing call, in the same order.
        composer2.c0(1321786060);
        Object obj4 = composer2.Q();
        // The coroutine scope is created once and then kept for the lifetime of this slot.
        if (obj4 == ComposerSentinels.EMPTY) {
            CoroutineContextOwner coroutineContextOwner = AppSettings.createScope(composer2);
            ActionCallbackAdapter actionCallbackAdapter = new ActionCallbackAdapter(coroutineContextOwner);
            composer2.m0(actionCallbackAdapter);
            obj4 = actionCallbackAdapter;
        }
        CoroutineContextOwner coroutineScope = ((ActionCallbackAdapter) obj4).scope;
        composer2.c0(-98757340);
        // Starts as null; the dismiss handler and the effect both receive this same state object.
        Object stateHolder = composer2.Q();
        if (stateHolder == ComposerSentinels.EMPTY) {
            stateHolder = StateWriter.createState(null);
            composer2.m0(stateHolder);
        }
        MutableState mutableState = (MutableState) stateHolder;
        composer2.p(false);
        composer2.c0(-98754771);
        // Starts as Boolean.FALSE and is shared by both handlers in the same way.
        Object obj5 = composer2.Q();
        if (obj5 == ComposerSentinels.EMPTY) {
            obj5 = StateWriter.createState(Boolean.FALSE);
            composer2.m0(obj5);
        }
        MutableState mutableState2 = (MutableState) obj5;
        composer2.p(false);
        composer2.c0(-98752375);
        // The dismiss handler is rebuilt only when the scope or onDismiss changes.
        boolean changed = composer2.h(coroutineScope) | composer2.f(null);
        ActionCallback onDismiss = this.onDismiss;
        boolean changed2 = changed | composer2.f(onDismiss);
        Object obj6 = composer2.Q();
        if (changed2 || obj6 == ComposerSentinels.EMPTY) {
            // The handler captures onDismiss, both states and the scope, so it must be rebuilt
            // whenever the scope or onDismiss changes.
            BookmarkCounter bookmarkCounter = new BookmarkCounter(onDismiss, mutableState2, mutableState, coroutineScope, (byte) 0);
            composer2.m0(bookmarkCounter);
            obj6 = bookmarkCounter;
        }
        Function1 function1 = (Function1) obj6;
        composer2.p(false);
        SelectionStore interactionSource = this.state;
        // Attached on every composition with the current remembered handler, not only when that
        // handler changes.
        AppSettings.attach(interactionSource, function1, composer2);
        boolean valueOf = this.enabled;
        Boolean value = valueOf;
        composer2.c0(-98737076);
        // The click effect is rebuilt when any captured input changes, including enabled.
        boolean changed3 = composer2.g(valueOf) | composer2.h(Key2.sharedKey) | composer2.h(coroutineScope) | composer2.f(null) | composer2.f(this.onClick) | composer2.f(onDismiss) | composer2.f(this.onChange);
        boolean enabled = this.enabled;
        ComposeInvoker onChange = this.onChange;
        Function1 onClick = this.onClick;
        Object value2 = composer2.Q();
        if (changed3 || value2 == ComposerSentinels.EMPTY) {
            ActionCallbackAdapter2 actionCallbackAdapter2 = new ActionCallbackAdapter2(enabled, onChange, onClick, mutableState2, coroutineScope, mutableState, onDismiss, null);
            composer2.m0(actionCallbackAdapter2);
            value2 = actionCallbackAdapter2;
        }
        ComposeInvoker effect = (ComposeInvoker) value2;
        composer2.p(false);
        d24 nodeKey = LayoutNodeHolder.instance;
        // The element receives the store, the boxed enabled flag and the effect wrapped in
        // ClickHandler, with 4 as its last argument.
        ClickableNodeElement element = new ClickableNodeElement(interactionSource, value, null, new ClickHandler(effect), 4);
        Modifier result = modifier.e(element);
        // Closes the outer group opened with 1321786060.
        composer2.p(false);
        return result;
    }
}
