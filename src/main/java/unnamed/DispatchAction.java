/*
 * Stores the twenty-one arguments of one ShelfHelpers.ShelfContent call and replays them whenever
 * Compose invokes this object with a Composer. The fields are set once in the constructor and only
 * read by invoke, so every replay sees the values captured at construction.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Captures every argument of one ShelfHelpers.ShelfContent call so the composable can be invoked
 * again later with identical inputs (its restart lambda).
 */
public final class DispatchAction implements ComposeInvoker {
    public final List items;
    public final List otherItems;
    public final boolean flag;
    public final List moreItems;
    public final long value;
    public final Function0 action;
    public final Function1 firstHandler;
    public final Function1 secondHandler;
    public final List extraItems;
    public final Function1 thirdHandler;
    public final Function1 fourthHandler;
    public final int firstCount;
    public final int secondCount;
    public final Function1 fifthHandler;
    public final Function2 content;
    public final Set itemSet;
    public final boolean secondFlag;
    public final Function1 sixthHandler;
    public final Function0 secondAction;
    public final Map itemMap;
    public final Function1 seventhHandler;

    /**
     * Copies each argument into its field in the same order as ShelfContent's parameter list,
     * which invoke relies on when passing them back.
     */
    public DispatchAction(List items, List otherItems, boolean flag, List moreItems, long value, Function0 action, Function1 firstHandler, Function1 secondHandler, List extraItems, Function1 thirdHandler, Function1 fourthHandler, int firstCount, int secondCount, Function1 fifthHandler, Function2 content, Set itemSet, boolean secondFlag, Function1 sixthHandler, Function0 secondAction, Map itemMap, Function1 seventhHandler, int changed) {
        this.items = items;
        this.otherItems = otherItems;
        this.flag = flag;
        this.moreItems = moreItems;
        this.value = value;
        this.action = action;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
        this.extraItems = extraItems;
        this.thirdHandler = thirdHandler;
        this.fourthHandler = fourthHandler;
        this.firstCount = firstCount;
        this.secondCount = secondCount;
        this.fifthHandler = fifthHandler;
        this.content = content;
        this.itemSet = itemSet;
        this.secondFlag = secondFlag;
        this.sixthHandler = sixthHandler;
        this.secondAction = secondAction;
        this.itemMap = itemMap;
        this.seventhHandler = seventhHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Composer arrives as obj. The boxed Integer in obj2 is only null-checked through
        // getClass and does not feed the flags.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // 196609 is 0x30001, whose low bit is set: Compose uses that bit to force the restarted
        // call to recompose instead of skipping. updateChangedFlags adjusts the constant before it
        // is passed on.
        int flags = RecomposeScopeImplKt.updateChangedFlags(196609);
        // Argument order must match ShelfContent's parameter list exactly; many neighbours
        // share a type, so a swap would still compile.
        ShelfHelpers.ShelfContent(this.items, this.otherItems, this.flag, this.moreItems, this.value, this.action, this.firstHandler, this.secondHandler, this.extraItems, this.thirdHandler, this.fourthHandler, this.firstCount, this.secondCount, this.fifthHandler, this.content, this.itemSet, this.secondFlag, this.sixthHandler, this.secondAction, this.itemMap, this.seventhHandler, composer, flags);
        // Returns Unit; what ShelfContent draws reaches the composition through the Composer.
        return Unit.INSTANCE;
    }
}
