package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.dorvatix.data.Book;
import com.dorvatix.data.Folder;
import com.dorvatix.data.MangaDao;
import com.dorvatix.data.ReadingProgress;

import eu.belrabex.pagecurl.page.DragCommonGestureKt;

import java.util.Set;

/**
 * One object holds up to five captured values and a kind byte, and invoke runs the body for that
 * kind, so the same slot can mean different things per kind.
 */
public final class ReaderScreenLambda implements ComposeInvoker {
    public final byte kind;
    public final Object third;
    public final Object first;
    public final Object second;
    public final Object fourth;
    public final Object fifth;

    /**
     * Builds the kind 10 settings button, with the property in the second slot and the context in
     * the third.
     */
    public ReaderScreenLambda(CoroutineContextOwner first, Context third, IntProperty second, MutableState fourth, MutableState fifth) {
        kind = 10;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * The composer argument is the composer for every kind but 15, where it is the pointer change
     * and changed is the drag delta.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        // kind selects which of the merged lambda bodies runs
        byte kind = this.kind;
        // Marker the composer returns when nothing is remembered yet, so a task is built the first
        // time even if no input changed.
        WebDavTransfer empty = ComposerSentinels.EMPTY;
        boolean defaultFlag = false;
        Unit unit = Unit.INSTANCE;
        Object fifth = this.fifth;
        Object third = this.third;
        Object fourth = this.fourth;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    Book book = (Book) first;
                    ReaderSession session = (ReaderSession) second;
                    Context context = (Context) third;
                    Callback callback = (Callback) fourth;
                    ActionCallback action = (ActionCallback) fifth;
                    ComposerScope scope = (ComposerScope) composer;
                    ((Integer) changed).getClass();
                    // The fixed 24641 flag set is recomputed for the restarted call, so the
                    // changed bits passed in are read only to reject a null.
                    ReaderPagesKt.ReaderScreen(book, session, context, callback, action, scope, ClassifierBase.updateChangedFlags(24641));
                    return unit;
                }
            case 1:
                // Kind 1 forwards all seven values to the gesture helper and returns its result
                // unchanged.
                return DragCommonGestureKt.b((ErrorMessage) first, (VelocityTrackerHolder) second, (FolderRepo) third, (CoroutineContextOwner) fourth, (LongBox2) fifth, (DurationUtils) composer, (Boolean) changed);
            case 2:
                {
                    CoroutineContextOwner owner = (CoroutineContextOwner) first;
                    Folder folder = (Folder) second;
                    MangaDao dao = (MangaDao) fourth;
                    Context context = (Context) third;
                    MutableState state = (MutableState) fifth;
                    ComposerScope scope = (ComposerScope) composer;
                    int changedBits = (Integer) changed;
                    // Low bits equal to 2 mean nothing changed and the group may be skipped; any
                    // other value forces the body to run.
                    boolean shouldRun = (changedBits & 3) != 2 ? true : defaultFlag;
                    int flags = changedBits & 1;
                    ComposerImpl impl = (ComposerImpl) scope;
                    if (impl.shouldExecute(flags, shouldRun)) {
                        // Non-short-circuit OR so every changedInstance call runs and records its
                        // slot, keeping the composer's slot order stable.
                        boolean dirty = impl.changedInstance(owner) | impl.changedInstance(folder) | impl.changedInstance(dao) | impl.changedInstance(context);
                        Object cached = impl.rememberedValue();
                        // The remembered task is rebuilt only when a captured input changes, so
                        // the button keeps one callback identity across recompositions.
                        if (dirty || cached == empty) {
                            LibraryActionTask task = new LibraryActionTask(owner, context, folder, dao, state, (byte) 1);
                            impl.updateRememberedValue(task);
                            cached = task;
                        }
                        // The mask 805306368 and default mask 510 tell the button which parameters
                        // were passed explicitly.
                        ChannelFactory.button((ActionCallback) cached, null, false, null, null, null, DelayKt.folderButtonContent, impl, 805306368, 510);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    CoroutineContextOwner owner = (CoroutineContextOwner) first;
                    BookSyncProcessor processor = (BookSyncProcessor) second;
                    Uri uri = (Uri) fourth;
                    Context context = (Context) third;
                    MutableState state = (MutableState) fifth;
                    ComposerScope scope = (ComposerScope) composer;
                    int changedBits = (Integer) changed;
                    boolean shouldRun = (changedBits & 3) != 2 ? true : defaultFlag;
                    int flags = changedBits & 1;
                    ComposerImpl impl = (ComposerImpl) scope;
                    if (impl.shouldExecute(flags, shouldRun)) {
                        boolean dirty = impl.changedInstance(owner) | impl.changedInstance(processor) | impl.changedInstance(uri) | impl.changedInstance(context);
                        Object cached = impl.rememberedValue();
                        if (dirty || cached == empty) {
                            LibraryActionTask task = new LibraryActionTask(owner, context, processor, uri, state, (byte) 0);
                            impl.updateRememberedValue(task);
                            cached = task;
                        }
                        ChannelFactory.button((ActionCallback) cached, null, false, null, null, null, DelayKt.importButtonContent, impl, 805306368, 510);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    CoroutineContextOwner owner = (CoroutineContextOwner) first;
                    KomgaConnection connection = (KomgaConnection) second;
                    KomgaConnectionStore store = (KomgaConnectionStore) third;
                    MutableState firstState = (MutableState) fourth;
                    MutableState secondState = (MutableState) fifth;
                    ComposerScope scope = (ComposerScope) composer;
                    int changedBits = (Integer) changed;
                    boolean shouldRun = (changedBits & 3) != 2 ? true : defaultFlag;
                    int flags = changedBits & 1;
                    ComposerImpl impl = (ComposerImpl) scope;
                    if (impl.shouldExecute(flags, shouldRun)) {
                        // Neither state is compared, so a new state object alone does not rebuild
                        // the task.
                        boolean dirty = impl.changedInstance(owner) | impl.changedInstance(connection) | impl.changedInstance(store);
                        Object cached = impl.rememberedValue();
                        if (dirty || cached == empty) {
                            LibraryActionTask task = new LibraryActionTask(owner, store, connection, firstState, secondState, (byte) 3);
                            impl.updateRememberedValue(task);
                            cached = task;
                        }
                        ChannelFactory.button((ActionCallback) cached, null, false, null, null, null, TextStyles.komgaButtonContent, impl, 805306368, 510);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    Context context = (Context) third;
                    ComposeInvoker invoker = (ComposeInvoker) first;
                    ReadableState progressState = (MutableState) second;
                    ReadableState hiddenState = (MutableState) fourth;
                    ActionCallback2 extraCallback = (ActionCallback2) fifth;
                    ComposerScope scope = (ComposerScope) composer;
                    int changedBits = (Integer) changed;
                    // Kind 5 compares directly rather than through defaultFlag; the result is the
                    // same.
                    boolean shouldRun = (changedBits & 3) != 2;
                    int flags = changedBits & 1;
                    ComposerImpl impl = (ComposerImpl) scope;
                    if (impl.shouldExecute(flags, shouldRun)) {
                        // Both preferences are read on every composition, so a change shows up at
                        // the next recomposition without keying.
                        boolean hideGlobal = context.getSharedPreferences("manga_reader", 0).getBoolean("global_hide", false);
                        boolean continueRead = context.getSharedPreferences("manga_reader", 0)
                                .getBoolean("home_continue_read", true);
                        ReadingProgress value = (ReadingProgress) progressState.getValue();
                        // The card shows only when not hidden locally or globally,
                        // continue-reading is on, and progress exists; a null progress hides it.
                        if (!(Boolean) hiddenState.getValue() && !hideGlobal && continueRead && value != null) {
                            // The two branches use different group keys so the composer can tell
                            // the card from the empty group when the condition flips.
                            impl.startReplaceGroup(-1246457249);
                            boolean dirty = impl.changed(value) | impl.changed(invoker);
                            Object cached = impl.rememberedValue();
                            if (dirty || cached == empty) {
                                cached = new ChangeCallback(value, invoker, extraCallback, (byte) 14);
                                impl.updateRememberedValue(cached);
                            }
                            ActionCallback action = (ActionCallback) cached;
                            DebugFlag shape = DpUtils.roundedShape(20.0F);
                            ProvidableKey key = LocalTextSize.KEY;
                            TextComposable.card(action, null, false, shape, ((TextStyle) impl.consume(key)).containerColor, ((TextStyle) impl.consume(key)).contentColor, 0.0F, 6.0F, null, null,
                                    ChannelFactory.continueReadingContent, impl, 12582912, 838);
                            impl.endGroup(false);
                        } else {
                            // An empty group keeps the group structure balanced when the card is
                            // hidden.
                            impl.startReplaceGroup(-1245486639);
                            impl.endGroup(false);
                        }
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    ComposeInvoker firstInvoker = (ComposeInvoker) first;
                    ActionCallback action = (ActionCallback) fifth;
                    ActionCallback action2 = (ActionCallback) second;
                    ActionCallback action3 = (ActionCallback) third;
                    ComposeInvoker secondInvoker = (ComposeInvoker) fourth;
                    ComposerScope scope = (ComposerScope) composer;
                    ((Integer) changed).getClass();
                    LibraryHelpers.LibraryScreen(firstInvoker, action, action2, action3, secondInvoker, scope, ClassifierBase.updateChangedFlags(1));
                    return unit;
                }
            case 7:
                {
                    CoroutineContextOwner owner = (CoroutineContextOwner) third;
                    Book book = (Book) first;
                    ReaderSession session = (ReaderSession) second;
                    MangaDao dao = (MangaDao) fourth;
                    MutableState state = (MutableState) fifth;
                    ComposerScope scope = (ComposerScope) composer;
                    int changedBits = (Integer) changed;
                    boolean shouldRun = (changedBits & 3) != 2 ? true : defaultFlag;
                    int flags = changedBits & 1;
                    ComposerImpl impl = (ComposerImpl) scope;
                    if (impl.shouldExecute(flags, shouldRun)) {
                        // The book is compared by equality while the other inputs are compared by
                        // identity.
                        boolean dirty = impl.changedInstance(owner) | impl.changed(book) | impl.changedInstance(session) | impl.changedInstance(dao);
                        Object cached = impl.rememberedValue();
                        if (dirty || cached == empty) {
                            LibraryActionTask task = new LibraryActionTask(owner, book, dao, session, state, (byte) 5);
                            impl.updateRememberedValue(task);
                            cached = task;
                        }
                        ChannelFactory.button((ActionCallback) cached, null, false, null, null, null, ChannelFactory.bookButtonContent, impl, 805306368, 510);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                {
                    ActionCallback action = (ActionCallback) fifth;
                    MutableState firstState = (MutableState) first;
                    MutableState secondState = (MutableState) second;
                    MutableState thirdState = (MutableState) third;
                    MutableState fourthState = (MutableState) fourth;
                    ComposerScope scope = (ComposerScope) composer;
                    int changedBits = (Integer) changed;
                    boolean shouldRun = (changedBits & 3) != 2 ? true : defaultFlag;
                    int flags = changedBits & 1;
                    ComposerImpl impl = (ComposerImpl) scope;
                    if (impl.shouldExecute(flags, shouldRun)) {
                        // Only the action is keyed; the four states are captured the first time
                        // and reused while the action stays the same.
                        boolean rpChanged = impl.changed(action);
                        Object cached = impl.rememberedValue();
                        if (rpChanged || cached == empty) {
                            StateLambda stateLambda = new StateLambda(action, firstState, secondState, thirdState, fourthState, (byte) 0);
                            impl.updateRememberedValue(stateLambda);
                            cached = stateLambda;
                        }
                        ObjectsUtil.iconButton((ActionCallback) cached, null, false, null, ObjectsUtil.iconButtonContent, impl, 196608, 30);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 9:
                {
                    CoroutineContextOwner owner = (CoroutineContextOwner) first;
                    OpdsConnection opdsConnection = (OpdsConnection) second;
                    FolderSource2 folderSource = (FolderSource2) third;
                    MutableState firstState = (MutableState) fourth;
                    MutableState secondState = (MutableState) fifth;
                    ComposerScope scope = (ComposerScope) composer;
                    int changedBits = (Integer) changed;
                    boolean shouldRun = (changedBits & 3) != 2 ? true : defaultFlag;
                    int flags = changedBits & 1;
                    ComposerImpl impl = (ComposerImpl) scope;
                    if (impl.shouldExecute(flags, shouldRun)) {
                        boolean dirty = impl.changedInstance(owner) | impl.changedInstance(opdsConnection) | impl.changedInstance(folderSource);
                        Object cached = impl.rememberedValue();
                        if (dirty || cached == empty) {
                            LibraryActionTask task = new LibraryActionTask(owner, folderSource, opdsConnection, firstState, secondState, (byte) 11);
                            impl.updateRememberedValue(task);
                            cached = task;
                        }
                        ChannelFactory.button((ActionCallback) cached, null, false, null, null, null, MangaUiUtils.switchKey, impl, 805306368, 510);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 10:
                {
                    CoroutineContextOwner owner = (CoroutineContextOwner) first;
                    Context context = (Context) third;
                    IntProperty property = (IntProperty) second;
                    MutableState firstState = (MutableState) fourth;
                    MutableState secondState = (MutableState) fifth;
                    ComposerScope scope = (ComposerScope) composer;
                    int changedBits = (Integer) changed;
                    boolean shouldRun = (changedBits & 3) != 2 ? true : defaultFlag;
                    int flags = changedBits & 1;
                    ComposerImpl impl = (ComposerImpl) scope;
                    if (impl.shouldExecute(flags, shouldRun)) {
                        // The property and both states are not keyed, so changing only them keeps
                        // the earlier task.
                        boolean dirty = impl.changedInstance(owner) | impl.changedInstance(context);
                        Object cached = impl.rememberedValue();
                        if (dirty || cached == empty) {
                            LibraryActionTask task = new LibraryActionTask(owner, context, property, firstState, secondState, (byte) 13);
                            impl.updateRememberedValue(task);
                            cached = task;
                        }
                        ChannelFactory.button((ActionCallback) cached, null, false, null, null, null, SpacerComposable.settingsButtonContent, impl, 805306368, 510);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 11:
                {
                    Context context = (Context) third;
                    SharedPreferences preferences = (SharedPreferences) first;
                    MutableState firstState = (MutableState) second;
                    MutableState secondState = (MutableState) fourth;
                    MutableState thirdState = (MutableState) fifth;
                    ComposerScope scope = (ComposerScope) composer;
                    int changedBits = (Integer) changed;
                    boolean shouldRun = (changedBits & 3) != 2 ? true : defaultFlag;
                    int flags = changedBits & 1;
                    ComposerImpl impl = (ComposerImpl) scope;
                    if (impl.shouldExecute(flags, shouldRun)) {
                        boolean dirty = impl.changedInstance(context) | impl.changedInstance(preferences);
                        Object cached = impl.rememberedValue();
                        if (dirty || cached == empty) {
                            LibraryActionTask task = new LibraryActionTask(context, preferences, firstState, secondState, thirdState);
                            impl.updateRememberedValue(task);
                            cached = task;
                        }
                        ChannelFactory.button((ActionCallback) cached, null, false, null, null, null, BuildersKt2.preferencesButtonContent, impl, 805306368, 510);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 12:
                {
                    CoroutineContextOwner owner = (CoroutineContextOwner) first;
                    Set set = (Set) second;
                    MangaDao dao = (MangaDao) third;
                    ActionCallback action = (ActionCallback) fifth;
                    MutableState state = (MutableState) fourth;
                    ComposerScope scope = (ComposerScope) composer;
                    int changedBits = (Integer) changed;
                    boolean shouldRun = (changedBits & 3) != 2 ? true : defaultFlag;
                    int flags = changedBits & 1;
                    ComposerImpl impl = (ComposerImpl) scope;
                    if (impl.shouldExecute(flags, shouldRun)) {
                        // The action is compared by equality and the other inputs by identity; the
                        // state is not compared at all.
                        boolean dirty = impl.changedInstance(owner) | impl.changedInstance(set) | impl.changedInstance(dao) | impl.changed(action);
                        Object cached = impl.rememberedValue();
                        if (dirty || cached == empty) {
                            LibraryActionTask task = new LibraryActionTask(owner, set, action, dao, state, (byte) 16);
                            impl.updateRememberedValue(task);
                            cached = task;
                        }
                        ChannelFactory.button((ActionCallback) cached, null, false, null, null, null, TextStyles.selectionButtonContent, impl, 805306368, 510);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 13:
                {
                    ActionCallback action = (ActionCallback) fifth;
                    MangaDao dao = (MangaDao) first;
                    CoroutineContextOwner owner = (CoroutineContextOwner) second;
                    Set set = (Set) third;
                    ActionCallback action2 = (ActionCallback) fourth;
                    ComposerScope scope = (ComposerScope) composer;
                    ((Integer) changed).getClass();
                    TagDialogs.show(action, dao, owner, set, action2, scope, ClassifierBase.updateChangedFlags(7));
                    return unit;
                }
            case 14:
                {
                    DownloadTask task = (DownloadTask) first;
                    ActionCallback action = (ActionCallback) fifth;
                    ActionCallback action2 = (ActionCallback) second;
                    ActionCallback action3 = (ActionCallback) third;
                    ActionCallback action4 = (ActionCallback) fourth;
                    ComposerScope scope = (ComposerScope) composer;
                    ((Integer) changed).getClass();
                    DownloadUiUtils.DownloadStatusItem(task, action, action2, action3, action4, scope, ClassifierBase.updateChangedFlags(1));
                    return unit;
                }
            case 15:
                {
                    FolderRepo folderRepo = (FolderRepo) first;
                    MutableState dragStarted = (MutableState) second;
                    MutableState vertical = (MutableState) third;
                    FloatState2 verticalState = (FloatState2) fourth;
                    FloatState2 fractionState = (FloatState2) fifth;
                    // In kind 15 the two invoke arguments are a pointer change and a packed offset
                    // delta rather than a composer and flags.
                    PackedOffset change = (PackedOffset) composer;
                    DurationUtils delta = (DurationUtils) changed;
                    change.getClass();
                    // Lock the drag axis once either component passes the threshold
                    if (!(Boolean) dragStarted.getValue()) {
                        long offset = delta.packedValue;
                        int high = (int) (offset >> 32);
                        // The high 32 bits hold x and the low bits hold y as float bits; a move of
                        // over 0.6 on either axis locks the drag.
                        if (Math.abs(Float.intBitsToFloat(high)) > 0.6F
                                || Math.abs(Float.intBitsToFloat((int) (offset & 0xffffffffL))) > 0.6F) {
                            // The axis is vertical only if |y| is strictly greater than |x|, so a
                            // tie such as (1, 1) counts as horizontal.
                            vertical.setValue(Math.abs(Float.intBitsToFloat((int) (offset & 0xffffffffL)))
                                    > Math.abs(Float.intBitsToFloat(high)) ? true : defaultFlag);
                            dragStarted.setValue(Boolean.TRUE);
                        }
                    }
                    if ((Boolean) dragStarted.getValue()) {
                        if ((Boolean) vertical.getValue()) {
                            MutableFloatState floatState = (MutableFloatState) verticalState;
                            float g = floatState.getFloatValue();
                            // Vertical drags add the raw y delta with no bounds.
                            floatState.setFloatValue(Float.intBitsToFloat((int) (delta.packedValue & 0xffffffffL)) + g);
                        } else {
                            // Horizontal drag moves a fraction of the width, kept within 0.02..0.98
                            MutableFloatState floatState = (MutableFloatState) fractionState;
                            float g = floatState.getFloatValue();
                            // The x delta is divided by the width in the high half of the packed
                            // size, so a 50 px move on a 1000 px page adds 0.05.
                            floatState.setFloatValue(ResultKt.coerceIn(Float.intBitsToFloat((int) (delta.packedValue >> 32)) / (int) (((PackedSize) folderRepo).packedSize >> 32) + g, 0.02F,
                                    0.98F));
                        }
                    }
                    // The change is consumed on every call, even before an axis is chosen.
                    change.consume();
                    return unit;
                }
            default:
                {
                    CoroutineContextOwner owner = (CoroutineContextOwner) first;
                    MangaDao dao = (MangaDao) second;
                    Callback callback = (Callback) fourth;
                    MutableState firstState = (MutableState) third;
                    MutableState secondState = (MutableState) fifth;
                    ComposerScope scope = (ComposerScope) composer;
                    int changedBits = (Integer) changed;
                    boolean shouldRun = (changedBits & 3) != 2 ? true : defaultFlag;
                    int flags = changedBits & 1;
                    ComposerImpl impl = (ComposerImpl) scope;
                    if (impl.shouldExecute(flags, shouldRun)) {
                        boolean dirty = impl.changedInstance(owner) | impl.changedInstance(dao) | impl.changed(callback);
                        Object cached = impl.rememberedValue();
                        if (dirty || cached == empty) {
                            // The byte 20 is passed first here, unlike the other kinds where it
                            // comes last.
                            LibraryActionTask task = new LibraryActionTask((byte) 20, firstState, owner, dao, callback, secondState);
                            impl.updateRememberedValue(task);
                            cached = task;
                        }
                        ChannelFactory.button((ActionCallback) cached, null, false, null, null, null, BuildersKt2.libraryButtonContent, impl, 805306368, 510);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * The same six slots serve many kinds; which argument goes to which slot depends on the
     * constructor.
     */
    public ReaderScreenLambda(byte kind, MutableState fifth, Object third, Object first, Object second, Object fourth) {
        this.kind = kind;
        this.third = third;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    public ReaderScreenLambda(CoroutineContextOwner first, Object second, Object fourth, Object third, MutableState fifth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.fifth = fifth;
    }

    public ReaderScreenLambda(CoroutineContextOwner first, Set second, MangaDao third, ActionCallback fifth, MutableState fourth) {
        this.kind = 12;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.fourth = fourth;
    }

    public ReaderScreenLambda(ActionCallback fifth, MutableState first, MutableState second, MutableState third, MutableState fourth) {
        this.kind = 8;
        this.fifth = fifth;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * The index is ignored; kind is always 13.
     */
    public ReaderScreenLambda(ActionCallback fifth, MangaDao first, CoroutineContextOwner second, Set third, ActionCallback fourth, int index) {
        this.kind = 13;
        this.fifth = fifth;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * The index is ignored; kind is always 0.
     */
    public ReaderScreenLambda(Book first, ReaderSession second, Context third, Callback fourth, ActionCallback fifth, int index) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * The index is ignored, and the kind comes from the caller.
     */
    public ReaderScreenLambda(Object first, ActionCallback fifth, ActionCallback second, ActionCallback third, Collectible fourth, int index, byte kind) {
        this.kind = kind;
        this.first = first;
        this.fifth = fifth;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public ReaderScreenLambda(Object first, Object second, Object third, Object fourth, Object fifth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
