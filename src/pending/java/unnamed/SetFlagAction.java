/*
 * Zero-argument callback that sets the flag of the animation state it holds to false and returns
 * Unit, so it can serve wherever a Function0 action is expected.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetFlagAction implements Function0 {
    public final byte mode;
    /**
     * Held by reference, so the cleared flag is seen by every other holder of this same state
     * object.
     */
    public final AnimationState2 state;

    public SetFlagAction(AnimationState2 animationState2, byte b) {
        this.mode = b;
        this.state = animationState2;
    }

    /**
     * Both branches clear the flag, so every mode value has the same effect.
     */
    @Override
    public final Object invoke() {
        AnimationState2 animationState2;
        switch (this.mode) {
            case 0:
                animationState2 = this.state;
                // Repeated calls leave the flag false.
                animationState2.flag = false;
                return Unit.INSTANCE;
            default:
                animationState2 = this.state;
                animationState2.flag = false;
                return Unit.INSTANCE;
        }
    }
}
