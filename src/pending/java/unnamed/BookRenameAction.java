/*
 * Builds one no-argument callback whose invoke runs one of three jobs, picked by the byte state
 * fixed at construction. With state 0 it opens a book: unless the mode flag is already set, it
 * sets it, resets several states, hands any pending RemotePageSupply to an IO coroutine, and
 * launches BookOpenCoroutine2. With state 1 it turns a list of books into (book id, new title)
 * pairs by find and replace, prefix and suffix, or a numbered template. It then passes those pairs
 * to a Function1 or writes an error text. Any other state launches ScanFoldersAction with the
 * stored states; because each field holds a different kind of value per state, constructor
 * arguments must match the branch invoke will take.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.content.Context;

import com.dorvatix.data.Book;
import com.dorvatix.data.MangaDao;
import com.dorvatix.native_.RemotePageSupply;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * One callback class whose behaviour is picked by state: 0 opens a book, 1 computes renames,
 * anything else launches a folder scan.
 */
public final class BookRenameAction implements Function0 {

    /**
     * Here payload and dao are later cast to MutableState, because invoke passes them to
     * ScanFoldersAction as its last two states.
     */
    public BookRenameAction(CoroutineScope coroutineContextOwner, Context context, MutableState mode, MutableState findText, MutableState replaceText, MutableState prefix, MutableState suffix, MutableState startIndexText, MutableState payload, MutableState dao) {
        // This constructor always selects the folder-scan branch.
        this.state = (byte)2;
        this.scope = coroutineContextOwner;
        this.context = context;
        this.mode = mode;
        this.findText = findText;
        this.replaceText = replaceText;
        this.prefix = prefix;
        this.suffix = suffix;
        this.startIndexText = startIndexText;
        this.payload = payload;
        this.dao = dao;
    }

    /**
     * Read once per invoke: 0 is the open branch, 1 the rename branch, and every other value
     * reaches the default scan branch.
     */
    public final byte state;

    public final Object context;

    /**
     * In state 0 this is a boolean busy flag set to true before the open; in state 1 it holds the
     * Integer rename mode.
     */
    public final MutableState mode;

    /**
     * Holds the Book to open in state 0 and the find string in state 1.
     */
    public final MutableState findText;

    /**
     * Cleared to null in state 0; holds the replacement string in state 1.
     */
    public final MutableState replaceText;

    /**
     * Set to false in state 0; holds the prefix string in state 1.
     */
    public final MutableState prefix;

    /**
     * Written false through writeFlag in state 0; holds the suffix string in state 1.
     */
    public final MutableState suffix;

    /**
     * Holds a pending RemotePageSupply in state 0 and the start index text in state 1.
     */
    public final MutableState startIndexText;

    /**
     * Its type depends on state: an ObjectPair of two Strings in state 0, an ArrayList of Book in
     * state 1, a MutableState otherwise.
     */
    public final Object payload;

    /**
     * A MangaDao in state 0, but in state 1 it is the MutableState that receives the error
     * message.
     */
    public final Object dao;

    /**
     * A CoroutineScope in states 0 and the default, but in state 1 the Function1 that receives the
     * rename list.
     */
    public final Object scope;


    /**
     * The byte b becomes state, so each caller must pass field values whose types match the casts
     * in that branch of invoke.
     */
    public BookRenameAction(Serializable payload, Object scope, MutableState mode, MutableState findText, MutableState replaceText, MutableState prefix, MutableState suffix, MutableState startIndexText, Object context, Object dao, byte b) {
        this.state = b;
        this.payload = payload;
        this.scope = scope;
        this.mode = mode;
        this.findText = findText;
        this.replaceText = replaceText;
        this.prefix = prefix;
        this.suffix = suffix;
        this.startIndexText = startIndexText;
        this.context = context;
        this.dao = dao;
    }


    @Override
    public final Object invoke() {
        final byte state = this.state;
        final MutableState startIndexText = this.startIndexText;
        final MutableState suffix = this.suffix;
        final MutableState prefix = this.prefix;
        final MutableState replaceText = this.replaceText;
        final MutableState findText = this.findText;
        Unit unit = Unit.INSTANCE;
        Object dao = this.dao;
        Object payload = this.payload;
        Object context = this.context;
        Object scope = this.scope;
        switch (state) {
            case 0:
                final ObjectPair pair = (ObjectPair) payload;
                CoroutineScope coroutineContextOwner = (CoroutineScope) scope;
                Context appContext = (Context) context;
                MangaDao mangaDao = (MangaDao) dao;
                String pairFirst = (String) pair.first;
                String pairSecond = (String) pair.second;
                MutableState modeState = this.mode;
                // The flag guards against starting a second open while one is in progress.
                if (!ReaderActionsKt.readFlag(modeState)) {
                    modeState.setValue(true);
                    final Book value = (Book) findText.getValue();
                    replaceText.setValue(null);
                    prefix.setValue(false);
                    ReaderActionsKt.writeFlag(suffix, false);
                    // A pending remote supply is taken and cleared before use, so it is handed off
                    // only once.
                    final RemotePageSupply value2 = (RemotePageSupply) startIndexText.getValue();
                    if (value2 != null) {
                        startIndexText.setValue(null);
                        Dispatchers dispatchers = Dispatchers.INSTANCE;
                        // Supply work runs on the IO dispatcher, separate from the open coroutine.
                        BuildersKt2.launch(coroutineContextOwner, IoDispatcher2.INSTANCE, null, new RemoteSupplyTask(value2, null, (byte)2), 2);
                    }
                    // The open is launched whether or not a supply was pending; note the pair's
                    // second element is passed before its first.
                    BuildersKt.launch(coroutineContextOwner, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BookOpenCoroutine2(appContext, value, pairSecond, pairFirst, modeState, mangaDao, null));
                }
                break;
            case 1:
                List result;
                // The payload must be an ArrayList, or this cast throws ClassCastException.
                ArrayList list = (ArrayList) payload;
                final Function1 function1 = (Function1) scope;
                MutableState templateState = (MutableState) context;
                final MutableState errorState = (MutableState) dao;
                // Mode 0 is find and replace, 1 is prefix and suffix, 2 is numbered template;
                // other values yield no renames.
                int intValue = ((Number) this.mode.getValue()).intValue();
                if (intValue == 0) {
                    ArrayList arrayList = new ArrayList();
                    // Each kept book yields a pair of its id and the title with the find text
                    // replaced.
                    for (Book book : (ArrayList<Book>) list) {
                        ObjectPair renamed = null;
                        // Books whose title lacks the find text are left out of the result.
                        if (StringUtils.contains(book.getDisplayTitle(), (String) findText.getValue(), false)) {
                            renamed = new ObjectPair(book.getId(), StringPredicates.replace(book.getDisplayTitle(), (String) findText.getValue(), (String) replaceText.getValue()));
                        }
                        if (renamed != null) {
                            arrayList.add(renamed);
                        }
                    }
                    result = arrayList;
                } else if (intValue == 1) {
                    // Every book gets a pair here, so this mode gives an empty result only when
                    // the list itself is empty.
                    result = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
                    for (Book book : (ArrayList<Book>) list) {
                        ((ArrayList)result).add(new ObjectPair(book.getId(), MiscHelpersKt.concatThree((String) prefix.getValue(), book.getDisplayTitle(), (String) suffix.getValue())));
                    }
                } else if (intValue != 2) {
                    // Any mode outside 0 to 2 produces an empty list and so lands on the error
                    // path below.
                    result = EmptyList.INSTANCE;
                } else {
                    Integer parsedStart = StringPredicates.toIntOrNull((String) startIndexText.getValue());
                    // An unparsable start index falls back to 1.
                    int startNumber = parsedStart != null ? parsedStart.intValue() : 1;
                    // a leading zero in the start index sets the padding width
                    int length = ((String) startIndexText.getValue()).length() > 1 && StringPredicates.startsWith((String) startIndexText.getValue(), "0", false) ? ((String) startIndexText.getValue()).length() : 0;
                    // A width written in the template, like {序号:3}, overrides the width from the
                    // start index.
                    final Pattern pattern = Pattern.compile("\\{序号:(\\d+)\\}");
                    // Calling getClass dereferences the value, so a null here fails at once with
                    // NullPointerException.
                    pattern.getClass();
                    String template = (String) templateState.getValue();
                    template.getClass();
                    // The search starts at index 0 and returns only the first width token, or null
                    // when the template has none.
                    final RegexMatch match = TextUnits.findMatch(pattern.matcher(template), 0, template);
                    if (match != null) {
                        String widthGroup = (String) ((GroupValues) match.groupValues()).get(1);
                        if (widthGroup != null) {
                            Integer parsedWidth = StringPredicates.toIntOrNullWithRadix(10, widthGroup);
                            if (parsedWidth != null) {
                                // For example a template "Ch {序号:4}" with start text "01" sets
                                // width 4, replacing the width 2 taken from the start text.
                                length = parsedWidth.intValue();
                            }
                        }
                    }
                    String templateText = (String) templateState.getValue();
                    if (match != null) {
                        // Only the first width token is rewritten to the plain token; later ones
                        // stay as written.
                        templateText = StringPredicates.replace((String) templateState.getValue(), match.value(), "{序号}");
                    }
                    ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
                    int i = 0;
                    for (Book book2 : (ArrayList<Book>) list) {
                        final int next = i + 1;
                        // Guards against the index wrapping past Integer.MAX_VALUE.
                        if (i < 0) {
                            CollectionUtils.throwIndexOverflow();
                            throw null;
                        }
                        // With start 5 and width 3 the first book gets "005", the next "006".
                        String number = String.valueOf(i + startNumber);
                        if (length > 0) {
                            number = StringUtils.padStart(length, number);
                        }
                        // The padded number fills the plain token; a template without the token
                        // leaves every book with the same unchanged text.
                        arrayList2.add(new ObjectPair(book2.getId(), StringPredicates.replace(templateText, "{序号}", number)));
                        i = next;
                    }
                    result = arrayList2;
                }
                // An empty result reports an error instead of calling back with nothing.
                if (result.isEmpty()) {
                    errorState.setValue("没有匹配的书");
                    break;
                } else {
                    // The callback gets the list of ObjectPair values, each pairing a book id with
                    // its new name.
                    function1.invoke(result);
                    break;
                }
            default:
                CoroutineScope coroutineContextOwner2 = (CoroutineScope) scope;
                // All seven states are passed in field order, followed by payload and dao cast to
                // MutableState.
                BuildersKt.launch(coroutineContextOwner2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScanFoldersAction((Context) context, this.mode, this.findText, this.replaceText, this.prefix, this.suffix, this.startIndexText, (MutableState) payload, (MutableState) dao, null));
                break;
        }
        // Every branch, including the error path, returns Unit.
        return unit;
    }
}
