package unnamed;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import com.dorvatix.data.TagWithCount;

/**
 * Clears the flag and then sets the value; kind 0 stores the tag itself (改色's target), any other
 * kind its Tag (删除's target).
 */
public final class TagResetAction implements Function0 {
    public final MutableState flag;
    public final MutableState value;
    public final TagWithCount tag;
    public final byte kind;

    public TagResetAction(TagWithCount tag, MutableState flag, MutableState value, byte kind) {
        this.kind = kind;
        this.tag = tag;
        this.flag = flag;
        this.value = value;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                // The flag is cleared before the value is set, in every branch.
                flag.setValue(Boolean.FALSE);
                value.setValue(tag);
                break;
            default:
                flag.setValue(Boolean.FALSE);
                value.setValue(tag.getTag());
                break;
        }
        return Unit.INSTANCE;
    }
}
