package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The supporting text under the Komga form's server address (kind 0): while an address is typed
 * that the form does not accept (it is valid when it starts with http:// or https://), it says so;
 * otherwise it shows nothing.
 */
public final class ApiKeyLabelContent implements Function2 {
    public final boolean valid;
    public final MutableState address;
    public final byte kind;

    public ApiKeyLabelContent(boolean valid, MutableState address, byte kind) {
        this.valid = valid;
        this.address = address;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (!valid && ((String) address.getValue()).length() > 0) {
                ActionButton.Text("地址需以 http:// 或 https:// 开头", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /** Whether the form takes [address] as a server address. */
    public static boolean isValid(String address) {
        String trimmed = address.trim();
        return trimmed.startsWith("http://") || trimmed.startsWith("https://");
    }
}
