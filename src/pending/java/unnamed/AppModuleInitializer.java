package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Fills the action queue in a fixed order, so the order of the calls below sets the order of the
 * rows. Each ComposableLambda key is a fixed integer and each must stay paired with its content.
 */
public final class AppModuleInitializer implements Function1 {
    public final MutableState ioDispatcher;
    public final MutableState defaultDispatcher;

    public final SharedPreferences preferences;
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
    public final CoroutineContextOwner scope;
    public final Context context;

    public AppModuleInitializer(MutableState ioDispatcher, MutableState defaultDispatcher, SharedPreferences preferences, Context context, MutableState setting1, MutableState setting2, MutableState setting3, MutableState setting4, MutableState setting5, MutableState setting6, MutableState setting7, MutableState setting8, MutableState setting9, MutableState setting10, CoroutineContextOwner scope) {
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
        ActionQueue actionQueue = (ActionQueue) object;
        // Fails fast on a null queue before anything is enqueued.
        actionQueue.getClass();

        ActionQueue.enqueueDefault(
                actionQueue,
                null,
                ComparatorFactory.firstRow,
                3);

        ContentLambda2 contentLambda = new ContentLambda2(ioDispatcher, defaultDispatcher, (byte) 7);
        ActionQueue.enqueueDefault(
                actionQueue,
                null,
                new ComposableLambda(true, -623628718, contentLambda),
                3);

        ActionQueue.enqueueDefault(
                actionQueue,
                null,
                ComparatorFactory.thirdRow,
                3);
        ActionQueue.enqueueDefault(
                actionQueue,
                null,
                ComparatorFactory.fourthRow,
                3);
        ActionQueue.enqueueDefault(
                actionQueue,
                null,
                ComparatorFactory.fifthRow,
                3);

        ComposeLambdaBlock composeBlock = new ComposeLambdaBlock(preferences, context, (byte) 8);
        ActionQueue.enqueueDefault(
                actionQueue,
                null,
                new ComposableLambda(true, 1935483854, composeBlock),
                3);

        DebugPanelContent panel = new DebugPanelContent(setting1, (byte) 22);
        ActionQueue.enqueueDefault(
                actionQueue,
                null,
                new ComposableLambda(true, 1501520173, panel),
                3);


        ActionQueue.enqueueDefault(
                actionQueue,
                null,
                ComparatorFactory.eighthRow,
                3);

        ActionQueue.enqueueDefault(
                actionQueue,
                null,
                ComparatorFactory.ninthRow,
                3);

        ActionQueue.enqueueDefault(
                actionQueue,
                null,
                ComparatorFactory.tenthRow,
                3);

        DebugPanelContent panel2 = new DebugPanelContent(setting2, (byte) 24);
        ActionQueue.enqueueDefault(
                actionQueue,
                null,
                new ComposableLambda(true, 1497738192, panel2),
                3);

        ActionQueue.enqueueDefault(
                actionQueue,
                null,
                ComparatorFactory.twelfthRow,
                3);

        ActionQueue.enqueueDefault(
                actionQueue,
                null,
                ComparatorFactory.thirteenthRow,
                3);

        ActionQueue.enqueueDefault(
                actionQueue,
                null,
                ComparatorFactory.fourteenthRow,
                3);

        DebugPanelContent panel3 = new DebugPanelContent(setting3, (byte) 25);
        ActionQueue.enqueueDefault(
                actionQueue,
                null,
                new ComposableLambda(true, -238116532, panel3),
                3);

        DebugPanelContent panel4 = new DebugPanelContent(setting4, (byte) 26);
        ActionQueue.enqueueDefault(
                actionQueue,
                null,
                new ComposableLambda(true, -672080213, panel4),
                3);

        DebugPanelContent panel5 = new DebugPanelContent(setting5, (byte) 27);
        ActionQueue.enqueueDefault(
                actionQueue,
                null,
                new ComposableLambda(true, -1106043894, panel5),
                3);

        DebugPanelContent panel6 = new DebugPanelContent(setting6, (byte) 28);
        ActionQueue.enqueueDefault(
                actionQueue,
                null,
                new ComposableLambda(true, -1540007575, panel6),
                3);

        DebugPanelContent panel7 = new DebugPanelContent(setting7, (byte) 29);
        ActionQueue.enqueueDefault(
                actionQueue,
                null,
                new ComposableLambda(true, -1973971256, panel7),
                3);

        StatusPanelLambda sectionLambda = new StatusPanelLambda(setting8, (byte) 0);
        ActionQueue.enqueueDefault(
                actionQueue,
                null,
                new ComposableLambda(true, 1887032359, sectionLambda),
                3);

        DebugPanelContent panel8 = new DebugPanelContent(setting9, (byte) 20);
        ActionQueue.enqueueDefault(
                actionQueue,
                null,
                new ComposableLambda(true, 929765969, panel8),
                3);

        ActionQueue.enqueueDefault(
                actionQueue,
                null,
                ComparatorFactory.twentySecondRow,
                3);

        DebugPanelContent panel9 = new DebugPanelContent(setting10, (byte) 21);
        ActionQueue.enqueueDefault(
                actionQueue,
                null,
                new ComposableLambda(true, 61838607, panel9),
                3);

        // setting10 feeds both the panel above and this bookshelf block.
        BookshelfContentLambda bookshelf = new BookshelfContentLambda(setting10, context, scope, (byte) 2);
        ActionQueue.enqueueDefault(
                actionQueue,
                null,
                new ComposableLambda(true, -372125074, bookshelf),
                3);
        return Unit.INSTANCE;
    }
}
