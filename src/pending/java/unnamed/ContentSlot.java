/*
 * Renders a row of action buttons for the given action scope, driven by the visible state. When
 * visible is false it first shows an owner button and a submit button; then it shows either a
 * selection button or a toggle button, depending on visible. All action objects are kept in
 * composer slots and recreated only when empty or, for the owner action, when the owner changes,
 * so the order of rememberedValue calls ties each slot to its action. Kind 0 uses one set of group
 * keys and icons, and every other kind uses a second set.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * Composable content with two nearly identical kinds that use different group keys, action kinds
 * and icons.
 */
public final class ContentSlot implements SuspendFunction3 {
    /**
     * Chooses the branch in invoke. 0 takes the first case and any other value takes the default
     * case, because the switch only tests 0.
     */
    public final byte kind;
    /**
     * Given to both the owner action and the owner content lambda. The composer compares it on
     * each pass, and a different owner rebuilds the owner action.
     */
    public final BooleanState owner;
    /**
     * Read on every pass to choose which buttons appear. It is also captured by the selection and
     * toggle actions, which can change it and so switch the buttons on the next pass.
     */
    public final MutableState visible;
    /**
     * Progress, error, retry and scroll are only handed to the submit action when that action is
     * first created. The remembered action keeps the state objects it captured then.
     */
    public final MutableState progress;
    public final MutableState error;
    public final MutableState retry;
    public final MutableState scroll;
    /**
     * Only captured by the selection action, together with visible.
     */
    public final MutableState selected;

    /**
     * The last argument is stored as kind without a range check, so any value other than 0 behaves
     * like the default case.
     */
    public ContentSlot(BooleanState owner, MutableState visible, MutableState progress, MutableState error, MutableState retry, MutableState scroll, MutableState selected, byte b) {
        this.kind = b;
        this.owner = owner;
        this.visible = visible;
        this.progress = progress;
        this.error = error;
        this.retry = retry;
        this.scroll = scroll;
        this.selected = selected;
    }

    @Override // unnamed.SuspendFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // Sentinel meaning a slot has no remembered value yet. Each remembered lookup below
        // compares against it to decide whether to create the action.
        WebDavTransfer empty = ComposerSentinels.EMPTY;
        MutableState selected = this.selected;
        MutableState visible = this.visible;
        BooleanState owner = this.owner;
        switch (kind) {
            case 0: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope = (Composer) obj2;
                // Unboxes the third argument as an Integer, so a null argument throws here.
                int changedFlags = (Integer) obj3;
                // Fails fast if the action scope is null, even though the scope is not otherwise
                // used.
                actionScope.getClass();
                // Bits 0x11 equal to 16 mean nothing changed, so the body may be skipped unless
                // forced by bit 1.
                boolean shouldRun = (changedFlags & 0x11) != 16;
                Composer composer = (Composer) composerScope;
                // The low bit of the changed flags is passed as the force argument, so a forced
                // pass runs the body even when shouldRun is false.
                if (composer.shouldExecute(shouldRun, changedFlags & 1)) {
                    if (!SmbBrowseUi.getBooleanValue(visible)) {
                        // Both branches open a replace group, even when empty, so that group
                        // structure stays stable across recompositions.
                        composer.startReplaceGroup(-963484148);
                        boolean ownerChanged = composer.changed(owner);
                        Object ownerAction = composer.rememberedValue();
                        // The owner action is rebuilt when the owner changes, so it never keeps a
                        // stale owner.
                        if (ownerChanged || ownerAction == empty) {
                            ownerAction = new OwnerAction(owner, (byte) 5);
                            composer.updateRememberedValue(ownerAction);
                        }
                        // The owner button's content is a composable lambda over the owner,
                        // created under its own fixed key. It follows the owner action's slot, so
                        // the two stay in step.
                        ObjectsUtil.actionButton((ActionCallback) ownerAction, null, false, null, ObjectsUtil.composableLambda(775922108, new OwnerLambda(owner, (byte) 2), composer), composer, 196608, 30);
                        // The submit action is created only once per composition slot. Later
                        // changes to the captured states are seen through the same state objects.
                        Object submitAction = composer.rememberedValue();
                        if (submitAction == empty) {
                            SearchSubmitAction action = new SearchSubmitAction(this.progress, this.error, this.retry, this.scroll, (byte) 2);
                            composer.updateRememberedValue(action);
                            submitAction = action;
                        }
                        // Same button call as the owner button but with a fixed submit icon
                        // instead of composable content, and a different flags argument.
                        ObjectsUtil.actionButton((ActionCallback) submitAction, null, false, null, ScrollHelper.submitIcon, composer, 196614, 30);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-962944066);
                        // Opens and closes an empty group under its own key, so the other branch's
                        // slots are not reused when visible flips.
                        composer.endGroup(false);
                    }
                    // Shows the selection button when visible is true and the visibility toggle
                    // otherwise. Each button is remembered in its own group.
                    if (((Boolean) visible.getValue()).booleanValue()) {
                        composer.startReplaceGroup(-962892792);
                        Object selectionAction = composer.rememberedValue();
                        if (selectionAction == empty) {
                            selectionAction = new SelectionAction(visible, selected, (byte) 1);
                            composer.updateRememberedValue(selectionAction);
                        }
                        // The selection action is created once for this group, so it keeps the
                        // visible and selected states it first captured.
                        ObjectsUtil.actionButton((ActionCallback) selectionAction, null, false, null, ScrollHelper.selectedIcon, composer, 196614, 30);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-962644544);
                        Object visibilityAction = composer.rememberedValue();
                        if (visibilityAction == empty) {
                            visibilityAction = new VisibilityAction(visible, (byte) 8);
                            composer.updateRememberedValue(visibilityAction);
                        }
                        // The visibility action is also created once and only captures visible.
                        ObjectsUtil.actionButton((ActionCallback) visibilityAction, null, false, null, ScrollHelper.toggleIcon, composer, 196614, 30);
                        composer.endGroup(false);
                    }
                } else {
                    // Skips the whole body and keeps the earlier output when neither shouldRun nor
                    // the force bit applies.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Handles every kind except 0. It differs from case 0 in its group keys, action kind
            // bytes, icon set, the helper used to read visible, and the action class used for the
            // toggle.
            default: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope = (Composer) obj2;
                int changedFlags = (Integer) obj3;
                actionScope.getClass();
                boolean shouldRun = (changedFlags & 0x11) != 16;
                Composer composer = (Composer) composerScope;
                if (composer.shouldExecute(shouldRun, changedFlags & 1)) {
                    // Same flow as kind 0, with kind-specific group keys that must stay distinct
                    // from kind 0's.
                    if (!WebDavBrowseKt.readBoolean(visible)) {
                        composer.startReplaceGroup(1805609373);
                        boolean ownerChanged = composer.changed(owner);
                        Object ownerAction = composer.rememberedValue();
                        if (ownerChanged || ownerAction == empty) {
                            ownerAction = new OwnerAction(owner, (byte) 6);
                            composer.updateRememberedValue(ownerAction);
                        }
                        // A different composable lambda key than case 0, so the two kinds' content
                        // lambdas never share an identity.
                        ObjectsUtil.actionButton((ActionCallback) ownerAction, null, false, null, ObjectsUtil.composableLambda(-543885605, new OwnerLambda(owner, (byte) 3), composer), composer, 196608, 30);
                        Object submitAction = composer.rememberedValue();
                        if (submitAction == empty) {
                            SearchSubmitAction action = new SearchSubmitAction(this.progress, this.error, this.retry, this.scroll, (byte) 3);
                            composer.updateRememberedValue(action);
                            submitAction = action;
                        }
                        ObjectsUtil.actionButton((ActionCallback) submitAction, null, false, null, ActionIcons.submitIcon, composer, 196614, 30);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(1806149455);
                        composer.endGroup(false);
                    }
                    if (((Boolean) visible.getValue()).booleanValue()) {
                        composer.startReplaceGroup(1806200729);
                        Object selectionAction = composer.rememberedValue();
                        if (selectionAction == empty) {
                            selectionAction = new SelectionAction(visible, selected, (byte) 7);
                            composer.updateRememberedValue(selectionAction);
                        }
                        ObjectsUtil.actionButton((ActionCallback) selectionAction, null, false, null, ActionIcons.selectedIcon, composer, 196614, 30);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(1806448977);
                        Object toggleAction = composer.rememberedValue();
                        if (toggleAction == empty) {
                            // Uses ToggleAction here, where case 0 uses VisibilityAction. Both
                            // capture only visible.
                            toggleAction = new ToggleAction(visible, (byte) 9);
                            composer.updateRememberedValue(toggleAction);
                        }
                        ObjectsUtil.actionButton((ActionCallback) toggleAction, null, false, null, ActionIcons.toggleIcon, composer, 196614, 30);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                // Both cases return Unit, whether or not the body ran.
                return unit;
            }
        }
    }
}
