package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A click on the selected ids, by kind. Kind 2 is the library selection bar's delete button
 * (BookMergeScreen): it hands the selected ids, as a list, to [targets] and raises [flag], on which
 * the library screen opens its delete dialog for them.
 */
public final class TripleStateAction implements Function0 {
    public final MutableState selectedIds;
    public final MutableState targets;
    public final MutableState flag;
    public final byte kind;

    public TripleStateAction(MutableState selectedIds, MutableState targets, MutableState flag, byte kind) {
        this.selectedIds = selectedIds;
        this.targets = targets;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 2) {
            throw new IllegalStateException("TripleStateAction kind " + kind + " is created by no built file");
        }
        targets.setValue(new ArrayList<>((Collection) selectedIds.getValue()));
        flag.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
