/*
 * Builds a scrollbar-style UiModifier inside one composer group, from objects remembered against
 * the ScheduleUtilsHolder state. Three remembered slots are read in a fixed order: a
 * DispatchLambda callback, a ReaderSettingsSetter used as a scroll handle, and a ThumbDragLogic.
 * The callback and drag logic are rebuilt when their inputs change, while the handle is created
 * only once. ScheduleUtils.build then combines them with the orientation, the enabled flag, the
 * layout direction and the shape.
 */
package unnamed;

public final class RtlAwareFactory implements SuspendTriFunction {
    public final ScheduleUtilsHolder state;
    public final boolean enabled;
    public final EventChannel shape;

    public RtlAwareFactory(ScheduleUtilsHolder state, boolean enabled, EventChannel shape) {
        this.state = state;
        this.enabled = enabled;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object modifier, Object composerArg, Object changed) {
        ((Number) changed).intValue();
        ScheduleUtilsHolder state = this.state;
        ObservableValue orientation = state.orientation;
        ComposerCore composer = (ComposerCore) composerArg;
        // The rememberedValue calls below are read in sequence within this group. Adding, removing
        // or reordering them changes which stored value each one receives.
        composer.startGroup(805428266);
        boolean rtl = composer.current(ComposerSentinels.layoutDirection) == LayoutDirectionKind.Rtl;
        // False only for horizontal scrolling in an RTL layout. For example, Horizontal with Rtl
        // gives false, while Vertical with Rtl gives true.
        boolean verticalOrLtr = (ScrollOrientation) orientation.getValue() == ScrollOrientation.Vertical || !rtl;
        boolean stateChanged = composer.changed(state);
        Object callback = composer.rememberedValue();
        EmptyMarker empty = ComposerDefaults.EMPTY;
        // The callback is recreated whenever state changes, so it always wraps the current state
        // object.
        if (stateChanged || callback == empty) {
            callback = new DispatchLambda((byte) 19, state);
            composer.updateRememberedValue(callback);
        }
        StateRef callbackState = StateWriter.rememberUpdated((Callback) callback, composer);
        Object scrollable = composer.rememberedValue();
        // The handle is created only once, when its slot is empty, so it holds callbackState
        // rather than a particular callback.
        if (scrollable == empty) {
            ScrollRestorerHolder holder = new ScrollRestorerHolder(callbackState, (byte) 20);
            ReaderSettingsSetter setter = new ReaderSettingsSetter(holder);
            composer.updateRememberedValue(setter);
            scrollable = setter;
        }
        ScrollableHandle scrollHandle = (ScrollableHandle) scrollable;
        // Uses | rather than || so that both changed checks run every time.
        boolean handleChanged = composer.changed(scrollHandle) | composer.changed(state);
        Object dragLogic = composer.rememberedValue();
        if (handleChanged || dragLogic == empty) {
            dragLogic = new ThumbDragLogic(scrollHandle, state);
            composer.updateRememberedValue(dragLogic);
        }
        // A visibility of exactly 0.0f disables the modifier even when enabled is true.
        UiModifier result = ScheduleUtils.build((ThumbDragLogic) dragLogic, (ScrollOrientation) orientation.getValue(),
                this.enabled && state.visibility.floatValue() != 0.0f, verticalOrLtr, this.shape);
        // Closes the group opened by startGroup and must pair with it.
        composer.endGroup(false);
        return result;
    }
}
