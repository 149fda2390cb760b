/*
 * Writes the authentication choice its kind names into the shared state when clicked, then returns
 * Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action of an authentication choice: kind 2 selects no authentication, 3 the API key and 4
 * basic authentication.
 */
public final class RadioSelectLambda implements ActionCallback<Object> {
    /**
     * The selected authentication type, shared with the other choices' callbacks; each click
     * overwrites it.
     */
    public final MutableState state;
    public final byte kind;

    public RadioSelectLambda(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 2:
                this.state.setValue(AuthType.NONE);
                break;
            case 3:
                this.state.setValue(AuthType.API_KEY);
                break;
            // Every kind other than 2 or 3 lands here, so kind 4 and any other kind select basic
            // authentication.
            default:
                this.state.setValue(AuthType.BASIC);
                break;
        }
        return Unit.INSTANCE;
    }
}
