/*
 * Builds the rows of a lazy list when invoked with a LazyListScope, adding each row as an item
 * with no key and no content type. Some rows are prebuilt static values taken from
 * ComparatorFactory. Others are composable lambdas that wrap content objects built from the
 * states, preferences, context and scope stored by the constructor. The constructor only stores
 * its arguments, and invoke reads them once per call. Invoke returns Unit after the last row.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Fills the action queue in a fixed order, so the order of the calls below sets the order of the
 * rows. Each ComposableLambda key is a fixed integer and each must stay paired with its content.
 */
public final class AppModuleInitializer implements Function1 {
    /**
     * Used together, and only by the ContentLambda2 row.
     */
    public final MutableState ioDispatcher;
    public final MutableState defaultDispatcher;

    /**
     * The preferences go only to the ComposeLambdaBlock row, together with context.
     */
    public final SharedPreferences preferences;
    /**
     * Each setting state feeds one row, except setting10, which feeds two. setting8 is the only
     * one wrapped in StatusPanelLambda rather than DebugPanelContent.
     */
    public final MutableState setting1;
    public final MutableState setting2;
    public final MutableState setting3;
    public final MutableState setting4;
    public final MutableState setting5;
    public final MutableState setting6;
    public final MutableState setting7;
    public final MutableState setting8;
    public final MutableState setting9;
    public final MutableState setting10;
    /**
     * Read only by the bookshelf row at the end.
     */
    public final CoroutineScope scope;
    public final Context context;

    /**
     * Argument order differs from field order: context comes fourth, before the ten settings, and
     * scope comes last, so callers must pass them in this order.
     */
    public AppModuleInitializer(MutableState ioDispatcher, MutableState defaultDispatcher, SharedPreferences preferences, Context context, MutableState setting1, MutableState setting2, MutableState setting3, MutableState setting4, MutableState setting5, MutableState setting6, MutableState setting7, MutableState setting8, MutableState setting9, MutableState setting10, CoroutineScope scope) {
        this.ioDispatcher = ioDispatcher;
        this.defaultDispatcher = defaultDispatcher;
        this.preferences = preferences;
        this.context = context;
        this.setting1 = setting1;
        this.setting2 = setting2;
        this.setting3 = setting3;
        this.setting4 = setting4;
        this.setting5 = setting5;
        this.setting6 = setting6;
        this.setting7 = setting7;
        this.setting8 = setting8;
        this.setting9 = setting9;
        this.setting10 = setting10;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object object) {
        // Any argument that is not a LazyListScope throws ClassCastException here.
        LazyListScope actionQueue = (LazyListScope) object;
        // Fails fast on a null queue before anything is enqueued.
        actionQueue.getClass();

        // A null key means each row is identified by its position, so inserting or removing a row
        // shifts the identity of every row after it.
        actionQueue.item(null, null, ComparatorFactory.firstRow);

        // Each content object gets a trailing byte that must stay paired with it. The
        // DebugPanelContent rows use 22, 24 to 29, 20 and 21, which are not in row order.
        ContentLambda2 contentLambda = new ContentLambda2(ioDispatcher, defaultDispatcher, (byte) 7);
        actionQueue.item(null, null, ComposableLambdaKt.composableLambdaInstance(-623628718, true, contentLambda));

        // These prebuilt rows are shared static values, so they carry no state from this instance.
        actionQueue.item(null, null, ComparatorFactory.thirdRow);
        actionQueue.item(null, null, ComparatorFactory.fourthRow);
        actionQueue.item(null, null, ComparatorFactory.fifthRow);

        ComposeLambdaBlock composeBlock = new ComposeLambdaBlock(preferences, context, (byte) 8);
        actionQueue.item(null, null, ComposableLambdaKt.composableLambdaInstance(1935483854, true, composeBlock));

        // setting1 pairs with byte 22. The run from 24 to 29 below skips 23.
        DebugPanelContent panel = new DebugPanelContent(setting1, (byte) 22);
        actionQueue.item(null, null, ComposableLambdaKt.composableLambdaInstance(1501520173, true, panel));


        actionQueue.item(null, null, ComparatorFactory.eighthRow);

        actionQueue.item(null, null, ComparatorFactory.ninthRow);

        actionQueue.item(null, null, ComparatorFactory.tenthRow);

        DebugPanelContent panel2 = new DebugPanelContent(setting2, (byte) 24);
        actionQueue.item(null, null, ComposableLambdaKt.composableLambdaInstance(1497738192, true, panel2));

        actionQueue.item(null, null, ComparatorFactory.twelfthRow);

        actionQueue.item(null, null, ComparatorFactory.thirteenthRow);

        actionQueue.item(null, null, ComparatorFactory.fourteenthRow);

        DebugPanelContent panel3 = new DebugPanelContent(setting3, (byte) 25);
        actionQueue.item(null, null, ComposableLambdaKt.composableLambdaInstance(-238116532, true, panel3));

        DebugPanelContent panel4 = new DebugPanelContent(setting4, (byte) 26);
        actionQueue.item(null, null, ComposableLambdaKt.composableLambdaInstance(-672080213, true, panel4));

        DebugPanelContent panel5 = new DebugPanelContent(setting5, (byte) 27);
        actionQueue.item(null, null, ComposableLambdaKt.composableLambdaInstance(-1106043894, true, panel5));

        DebugPanelContent panel6 = new DebugPanelContent(setting6, (byte) 28);
        actionQueue.item(null, null, ComposableLambdaKt.composableLambdaInstance(-1540007575, true, panel6));

        DebugPanelContent panel7 = new DebugPanelContent(setting7, (byte) 29);
        actionQueue.item(null, null, ComposableLambdaKt.composableLambdaInstance(-1973971256, true, panel7));

        // setting8 is passed with byte 0 to a different content type than the panels around it.
        StatusPanelLambda sectionLambda = new StatusPanelLambda(setting8, (byte) 0);
        actionQueue.item(null, null, ComposableLambdaKt.composableLambdaInstance(1887032359, true, sectionLambda));

        // setting9 takes byte 20, which is lower than the bytes of the panels before it.
        DebugPanelContent panel8 = new DebugPanelContent(setting9, (byte) 20);
        actionQueue.item(null, null, ComposableLambdaKt.composableLambdaInstance(929765969, true, panel8));

        // This prebuilt row sits between the setting9 and setting10 panels.
        actionQueue.item(null, null, ComparatorFactory.twentySecondRow);

        DebugPanelContent panel9 = new DebugPanelContent(setting10, (byte) 21);
        actionQueue.item(null, null, ComposableLambdaKt.composableLambdaInstance(61838607, true, panel9));

        // setting10 feeds both the panel above and this bookshelf block.
        BookshelfContentLambda bookshelf = new BookshelfContentLambda(setting10, context, scope, (byte) 2);
        actionQueue.item(null, null, ComposableLambdaKt.composableLambdaInstance(-372125074, true, bookshelf));
        // Unit is the only result, and the rows are added as a side effect on the scope.
        return Unit.INSTANCE;
    }
}
