package unnamed;

import androidx.compose.ui.unit.Density;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import java.util.List;

/**
 * One class holds four composable bodies, chosen by kind. first, second and third are typed Object
 * and cast per kind, so each constructor must fill them the way its kind reads them. A mismatch
 * fails with ClassCastException.
 */
public final class ModelDownloadLambda implements SuspendTriFunction {
    public final byte kind;
    public final Object first;
    public final MutableState state;
    public final Object second;
    public final Object third;

    /**
     * Builds kind 2: second is the progress state, third the downloaded flag and first the model
     * version.
     */
    public ModelDownloadLambda(MutableState state, MutableState second, MutableState third, MutableState first) {
        this.kind = (byte) 2;
        this.state = state;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte kind = this.kind;
        MutableState state = this.state;
        Object second = this.second;
        Object first = this.first;
        Object third = this.third;
        switch (kind) {
            case 0: {
                Context context = (Context) first;
                MutableState secondState = (MutableState) second;
                MutableState thirdState = (MutableState) third;
                int changed = (Integer) obj3;
                // This is false only when bit 4 is set and bit 0 is clear; bit 0 is the force
                // flag. No body uses obj.
                boolean parametersChanged = (changed & 0x11) != 16;
                int force = changed & 1;
                ComposerImpl composer = (ComposerImpl) obj2;
                if (composer.shouldExecute(force, parametersChanged)) {
                    // The action is rebuilt only when context changes; changes to the captured
                    // states alone keep the old one.
                    boolean contextChanged = composer.changedInstance(context);
                    Object onAction = composer.rememberedValue();
                    if (contextChanged || onAction == Composer.EMPTY) {
                        ContextStateAction action = new ContextStateAction(context, state, secondState, thirdState, (byte) 0);
                        composer.updateRememberedValue(action);
                        onAction = action;
                    }
                    Objects2.surface((Action) onAction, null, false, null, EmptyArrays.actionIconContent, composer, 196608, 30);
                    // Remembered slots are read in call order. Adding, removing or reordering
                    // rememberedValue calls in this body shifts what each read returns.
                    Object menuState = composer.rememberedValue();
                    if (menuState == Composer.EMPTY) {
                        // The menu starts closed, and its state survives recomposition.
                        menuState = TimeoutKt.mutableState(Boolean.FALSE);
                        composer.updateRememberedValue(menuState);
                    }
                    MutableState expanded = (MutableState) menuState;
                    // box node holding the menu button and its dropdown
                    BoxAlignment align = BoxSupport.lookupModifier(DimensionKeys.TopStart, false);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    Density localMap = composer.density();
                    Modifier2 modifier = BackgroundModifiers.materialize(composer, ColorPalette.DEFAULT);
                    Layout2 constructor = ComposeKeys.CONSTRUCTOR;
                    // The box node is created on first composition and reused afterwards.
                    // startNode must stay paired with endNode below.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    TimeoutKt.set(composer, ComposeKeys.ALIGNMENT, align);
                    TimeoutKt.set(composer, ComposeKeys.DENSITY, localMap);
                    Key hashKey = ComposeKeys.HASH;
                    // The hash is written on insert, or when it differs from the stored value.
                    if (composer.inserting || !Objects2.isEqual(composer.rememberedValue(), hashCode)) {
                        GroupUpdater.update(hashCode, composer, hashCode, hashKey);
                    }
                    TimeoutKt.set(composer, ComposeKeys.MODIFIER, modifier);
                    Object onExpand = composer.rememberedValue();
                    // Built once and never rebuilt. It closes over expanded, which is itself
                    // remembered, so it stays bound to the same state.
                    if (onExpand == Composer.EMPTY) {
                        onExpand = new StateCallback(expanded, (byte) 2);
                        composer.updateRememberedValue(onExpand);
                    }
                    Objects2.surface((Action) onExpand, null, false, null, EmptyArrays.moreIconContent, composer, 196614, 30);
                    boolean isExpanded = (Boolean) expanded.getValue();
                    Object onDismiss = composer.rememberedValue();
                    if (onDismiss == Composer.EMPTY) {
                        onDismiss = new StateCallback(expanded, (byte) 3);
                        composer.updateRememberedValue(onDismiss);
                    }
                    SwitchWidget.render(isExpanded, (Action) onDismiss, null, 0L, null, null, null, 0L, 0.0F,
                            Objects2.composableLambda(592108197, new CrosshairPositionLambda(context, state, secondState, expanded, thirdState), composer),
                            composer, 48);
                    composer.endNode(true);
                    Object onClick = composer.rememberedValue();
                    // Remembered once with the first secondState and state; later instances are
                    // not picked up.
                    if (onClick == Composer.EMPTY) {
                        onClick = new ActionHandler(secondState, state, (byte) 6);
                        composer.updateRememberedValue(onClick);
                    }
                    Objects2.surface((Action) onClick, null, false, null,
                            Objects2.composableLambda(-1225021682, new PageBlock(secondState, (byte) 19), composer), composer, 196614, 30);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                List events = (List) first;
                Callback callback = (Callback) second;
                String label = (String) third;
                int changed = (Integer) obj3;
                boolean parametersChanged = (changed & 0x11) != 16;
                int force = changed & 1;
                ComposerImpl composer = (ComposerImpl) obj2;
                if (composer.shouldExecute(force, parametersChanged)) {
                    // One menu item per event; an empty list renders nothing.
                    for (Event2 event : (Iterable<Event2>) events) {
                        ColorSource text = Objects2.composableLambda(156664985, new ComposeLambda2(event, label, (byte) 11), composer);
                        // Bitwise or, so both changed checks run on every pass and the composer's
                        // reads stay in step. The handler is rebuilt when either the callback or
                        // the event changes.
                        boolean inputsChanged = composer.changed(callback) | composer.changedInstance(event);
                        Object onClick = composer.rememberedValue();
                        if (inputsChanged || onClick == Composer.EMPTY) {
                            onClick = new ChangeCallback(callback, event, state, (byte) 18);
                            composer.updateRememberedValue(onClick);
                        }
                        SwitchWidget.renderItem(text, (Action) onClick, null, false, null, null, composer, 6);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                MutableState progress = (MutableState) second;
                MutableState downloaded = (MutableState) third;
                MutableState modelVersion = (MutableState) first;
                int changed = (Integer) obj3;
                boolean parametersChanged = (changed & 0x11) != 16;
                int force = changed & 1;
                ComposerImpl composer = (ComposerImpl) obj2;
                if (composer.shouldExecute(force, parametersChanged)) {
                    int number;
                    String prefix;
                    String suffix;
                    // state is checked first, so an active download shows progress even when
                    // downloaded is also true. The Boolean states must hold non-null Booleans, and
                    // the other states must hold Numbers.
                    if ((Boolean) state.getValue()) {
                        number = ((Number) progress.getValue()).intValue();
                        prefix = "下载中 ";
                        suffix = "%";
                    } else if ((Boolean) downloaded.getValue()) {
                        number = ((Number) modelVersion.getValue()).intValue();
                        prefix = "安装已下载的模型包（v";
                        suffix = "）";
                    } else {
                        number = ((Number) modelVersion.getValue()).intValue();
                        prefix = "下载 NPU 模型包（v";
                        suffix = "，约 11MB · 自动换加速线路）";
                    }
                    ReaderToast.show(ConcatBuilder.joinWithInt(number, prefix, suffix), null, 0L, CachedDatabaseHolder.sp(12), null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 3072, 0, 131062);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                List values = (List) third;
                Context context = (Context) first;
                MutableState secondState = (MutableState) second;
                int changed = (Integer) obj3;
                boolean parametersChanged = (changed & 0x11) != 16;
                int force = changed & 1;
                ComposerImpl composer = (ComposerImpl) obj2;
                if (composer.shouldExecute(force, parametersChanged)) {
                    // Each entry goes through intValue, so any Number works, and list order sets
                    // item order.
                    for (Number number : (Iterable<Number>) values) {
                        int value = number.intValue();
                        ColorSource text = Objects2.composableLambda(232198551, new IndexLambda(value, (byte) 15), composer);
                        // Rebuilt when value or context changes; state and secondState are
                        // captured at build time.
                        boolean inputsChanged = composer.changed(value) | composer.changedInstance(context);
                        Object onClick = composer.rememberedValue();
                        if (inputsChanged || onClick == Composer.EMPTY) {
                            onClick = new IndexSelectAction(state, value, context, secondState);
                            composer.updateRememberedValue(onClick);
                        }
                        SwitchWidget.renderItem(text, (Action) onClick, null, false, null, null, composer, 6);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 0: first is the context, and second and third are the extra states used by the menu and
     * buttons.
     */
    public ModelDownloadLambda(Context context, MutableState state, MutableState second, MutableState third) {
        this.kind = (byte) 0;
        this.first = context;
        this.state = state;
        this.second = second;
        this.third = third;
    }

    /**
     * Kind 1: first is the event list, second the callback and third the label.
     */
    public ModelDownloadLambda(List events, Callback callback, String label, MutableState state) {
        this.kind = (byte) 1;
        this.first = events;
        this.second = callback;
        this.third = label;
        this.state = state;
    }

    /**
     * Kind 3 runs the default body: third is the list of values and first the context.
     */
    public ModelDownloadLambda(List values, Context context, MutableState state, MutableState second) {
        this.kind = (byte) 3;
        this.third = values;
        this.first = context;
        this.state = state;
        this.second = second;
    }
}
