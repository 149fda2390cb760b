/*
 * Bundles many small helpers into one class that holds a kind byte and two untyped slots, primary
 * and secondary, whose meaning is set by the constructor used. Each method casts the slots to the
 * types it needs, so it only works on an instance built by the matching constructor, for example
 * getOrAssignId after the byte constructor with 18 or mapToRoot after the float array constructor.
 * Some methods change the slots later: readChars keeps an unwritten surrogate in primary between
 * calls, and enableStateRecreation creates its recreator in secondary. Static helpers countWraps
 * and fromList use no instance state.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.database.Cursor;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewParent;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class MultiHolder implements MatrixCalculator, ActionListener, SavedStateHost, Equivalence, CharSource, Cancellable {
    /**
     * Set by every constructor; besides choosing slot contents in the byte constructor, only
     * toString reads it.
     */
    public final byte kind;
    /**
     * Contents depend on the constructor; a method that casts a slot to the wrong type throws
     * ClassCastException.
     */
    public Object primary;
    public Object secondary;

    /**
     * Kind 9 gets two empty lists, kind 18 gets the map and zero counter that getOrAssignId uses,
     * and any other kind gets two sparse int arrays.
     */
    public MultiHolder(final byte registryMatcher) {
        kind = registryMatcher;
        switch (registryMatcher) {
            case 9 -> {
                this.primary = new ArrayList(0);
                this.secondary = new ArrayList(0);
            }
            case 18 -> {
                this.primary = new ConcurrentHashMap();
                this.secondary = new AtomicInteger(0);
            }
            default -> {
                this.primary = new SparseIntArray();
                this.secondary = new SparseIntArray();
            }
        }
    }

    /**
     * An empty list maps to the shared EMPTY instance instead of a new wrapper.
     */
    public static ResultList fromList(final List diffResults) {
        if (diffResults.isEmpty()) {
            return ResultList.EMPTY;
        }
        return new ResultList(diffResults);
    }

    /**
     * For n2 of 1 or more the result is n / n2 rounded down, e.g. n = 5, n2 = 2 gives 2; for n2 of
     * 0 or less every step counts and the final check adds one, giving n + 1.
     */
    public static int countWraps(final int n, final int n2) {
        int i = 0;
        int n3 = 0;
        for (int j = 0; j < n; ++j) {
            if (++i == n2) {
                ++n3;
                i = 0;
            }
            else if (i > n2) {
                ++n3;
                i = 1;
            }
        }
        if (i + 1 > n2) {
            return n3 + 1;
        }
        return n3;
    }

    /**
     * Groups the tracked keys by the value the cache looks up for them and keeps at most seven
     * keys per value; each later key with the same value is removed. Counts are cleared first, so
     * limits do not carry over between calls.
     */
    @Override
    public void pruneExpired(final TrackedSet trackedSet) {
        ((ObjectIntMap)this.secondary).clear();
        final LinkedEntryTable table = (LinkedEntryTable) trackedSet.entries;
        final Object[] keys = table.keys;
        final long[] links = table.links;
        // The walk follows the link words from head until the Integer.MAX_VALUE end marker; the
        // next index is read before a removal, so removing the current key does not break the
        // walk.
        int index = table.head;
        while (index != Integer.MAX_VALUE) {
            // the next entry's index is packed into bits 31..61 of the link word
            final int next = (int)(links[index] >> 31 & 0x7FFFFFFFL);
            final Object key = keys[index];
            final Object lookupValue = ((MemoCache)this.primary).lookupValue(key);
            final ObjectIntMap counts = (ObjectIntMap)this.secondary;
            int count;
            // A non-negative slot means the value was counted before; an absent value counts as 0.
            if ((count = counts.findIndex(lookupValue)) >= 0) {
                count = counts.values[count];
            }
            else {
                count = 0;
            }
            if (count == 7) {
                trackedSet.remove(key);
            }
            else {
                counts.set(count + 1, lookupValue);
            }
            index = next;
        }
    }

    /**
     * Runs the input block through the item holder; a suspended marker is passed back so the
     * caller suspends, otherwise the result is Unit.
     */
    @Override
    public Object runUserInput(final MangaLibraryCoroutine mangaLibraryCoroutine, final BookNoteSaveTask bookNoteSaveTask) {
        final ItemHolder holder = (ItemHolder)this.secondary;
        final UserInputBlock block = new UserInputBlock(this, mangaLibraryCoroutine, null);
        final Object result = holder.launch(MutationAction.UserInput, block, bookNoteSaveTask);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Recurses to the outermost ancestor first, then folds in each view's negated scroll and its
     * left and top, so transforms accumulate from the root inward. The root view uses its window
     * location instead of left and top. Primary is a scratch matrix reset before every use and
     * secondary receives the window location.
     */
    public void mapToRoot(final View view, final float[] array) {
        final float[] temp = (float[])this.primary;
        final ViewParent parent = view.getParent();
        if (parent instanceof View) {
            mapToRoot((View) parent, array);
            final float scrollX = -(float) view.getScrollX();
            final float scrollY = -(float) view.getScrollY();
            Matrices.reset(temp);
            Matrices.translate(temp, scrollX, scrollY);
            MatrixMath.multiply(array, temp);
            final float left = view.getLeft();
            final float top = view.getTop();
            Matrices.reset(temp);
            Matrices.translate(temp, left, top);
            MatrixMath.multiply(array, temp);
        }
        else {
            final int[] location = (int[])this.secondary;
            view.getLocationInWindow(location);
            final float scrollX = -(float) view.getScrollX();
            final float scrollY = -(float) view.getScrollY();
            Matrices.reset(temp);
            Matrices.translate(temp, scrollX, scrollY);
            MatrixMath.multiply(array, temp);
            final float windowX = location[0];
            final float windowY = location[1];
            Matrices.reset(temp);
            Matrices.translate(temp, windowX, windowY);
            MatrixMath.multiply(array, temp);
        }
        // The view's own matrix is folded in only when it is not the identity.
        final Matrix matrix = view.getMatrix();
        if (!matrix.isIdentity()) {
            MatrixConversions.setFrom(matrix, temp);
            MatrixMath.multiply(array, temp);
        }
    }

    @Override
    public void mapPointsToWindow(final View view, final float[] array) {
        // Starting from a reset matrix makes the result hold only this view's chain of transforms.
        Matrices.reset(array);
        mapToRoot(view, array);
    }

    @Override
    public void cancel() {
        // compareAndSet(0, 1) succeeds only while the counter still holds 0, so the callback runs
        // only on the first call.
        if (((Counter)this.secondary).compareAndSet(0, 1)) {
            ((ChangeCallback)this.primary).invoke();
        }
    }

    @Override
    public boolean isEquivalent(final Object o, final Object o2) {
        // Two objects are equivalent when their looked-up values are equal, with two nulls
        // counting as equal.
        final MemoCache memoCache = (MemoCache)this.primary;
        return kotlin.jvm.internal.Intrinsics.areEqual(memoCache.lookupValue(o), memoCache.lookupValue(o2));
    }

    @Override
    public void onChanged(final DecodedImage decodedImage) {
        final RequestParams requestParams = (RequestParams)this.primary;
        final AsyncImagePainter asyncImagePainter = (AsyncImagePainter)this.secondary;
        ImageState state;
        // A null image gives a null state, which the placeholder fallback below may replace.
        if (decodedImage != null) {
            state = HandleFactoryKt.toImageState(decodedImage, requestParams.context);
        }
        else {
            state = null;
        }
        // With the fallback option on, the painter keeps its current state instead of a null one;
        // if it has none, a null state is still set.
        if (state == null && (Boolean) OptionReader.read(requestParams, IconCache.PLACEHOLDER_FALLBACK)) {
            final ImageState current = asyncImagePainter.currentState();
            if (current != null) {
                state = current;
            }
        }
        asyncImagePainter.setState(new LoadedState(state));
    }

    /**
     * Only works once the registry has restored. Each key's bundle can be taken once because it is
     * removed after reading, and an absent key returns null.
     */
    public Bundle consumeRestoredStateForKey(final String s) {
        final SavedStateRegistryImpl registry = (SavedStateRegistryImpl)this.primary;
        if (registry.restored) {
            final Bundle f = registry.restoredState;
            if (f == null) {
                return null;
            }
            Bundle q = null;
            if (f.containsKey(s)) {
                q = BundleHelper.getBundle(s, f);
            }
            final Bundle bundle = f;
            bundle.remove(s);
            // Clearing the emptied bundle makes later calls return null at once.
            if (bundle.isEmpty()) {
                registry.restoredState = null;
            }
            return q;
        }
        TransferCurve.throwIllegalState("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state");
        return null;
    }

    /**
     * Walks from fromIndex toward toIndex, excluding toIndex, in steps of 1 or -1. The first child
     * matching preferredFlags is returned at once; otherwise the last child matching
     * acceptableFlags wins, and a zero flag set skips that check. Equal indexes give null. The
     * shared flag object is overwritten on each step.
     */
    public View findMatchingView(int fromIndex, final int toIndex, final int preferredFlags, final int acceptableFlags) {
        final BoundFlags boundFlags = (BoundFlags)this.secondary;
        final BoundsCallback callback = (BoundsCallback)this.primary;
        final int parentStart = callback.parentStart();
        final int parentEnd = callback.parentEnd();
        int step;
        if (toIndex > fromIndex) {
            step = 1;
        }
        else {
            step = -1;
        }
        View acceptable = null;
        for (; fromIndex != toIndex; fromIndex += step) {
            final View child;
            switch (callback.orientation) {
                case 0:
                    child = callback.layoutManager.getChildAt(fromIndex);
                    break;
                default:
                    child = callback.layoutManager.getChildAt(fromIndex);
                    break;
            }
            final int childStart = callback.childStart(child);
            final int childEnd = callback.childEnd(child);
            boundFlags.rvStart = parentStart;
            boundFlags.rvEnd = parentEnd;
            boundFlags.childStart = childStart;
            boundFlags.childEnd = childEnd;
            if (preferredFlags != 0) {
                boundFlags.flags = preferredFlags;
                if (boundFlags.boundsMatch()) {
                    return child;
                }
            }
            if (acceptableFlags != 0) {
                boundFlags.flags = acceptableFlags;
                if (boundFlags.boundsMatch()) {
                    acceptable = child;
                }
            }
        }
        return acceptable;
    }

    /**
     * The initializer fills the builder, then the method is stored under its signature: name,
     * parameter descriptors joined with no separator, then the return descriptor. Parameters "I"
     * and "J" with return "V" give "name(IJ)V", joined with the owner. A second definition with
     * the same signature replaces the first.
     */
    public void defineMethod(final String s, final Function1 initializer, final String s2) {
        final Map methods = ((SignatureCollector)this.secondary).methods;
        final MethodBuilder builder = new MethodBuilder(this, s, s2);
        initializer.invoke(builder);
        final String owner = (String)this.primary;
        final ArrayList parameters = builder.parameters;
        final ArrayList descriptors = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(parameters, 10));
        for (ValuePair pair : (ArrayList<ValuePair>) parameters) {
            descriptors.add((String) pair.first);
        }
        final String returnType = (String) builder.returnType.first;
        returnType.getClass();
        // return types longer than one character are object types and get the "L...;" form
        final String signature = GroupUpdater.join('.', owner,
                new StringBuilder(s).append('(').append(CollectionJoins.joinToString(descriptors, "", null, null, Formatters.JOIN_TRANSFORM, 30)).append(')')
                .append(returnType.length() > 1 ? HttpRequests.concat(';', "L", returnType) : returnType).toString());
        final EntryMapHolder returnInfo = (EntryMapHolder) builder.returnType.second;
        // Parameter info is kept in the same order as the parameter descriptors in the signature.
        final ArrayList parameterInfo = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(parameters, 10));
        for (ValuePair pair : (ArrayList<ValuePair>) parameters) {
            parameterInfo.add((EntryMapHolder) pair.second);
        }
        methods.put(signature, new FallbackEntry(returnInfo, parameterInfo, builder.qualifiers));
    }

    @Override
    public int readChars(final char[] array, final int i, final int n) {
        final ByteSource b = (ByteSource)this.secondary;
        final Character c = (Character)this.primary;
        int n2;
        if (c != null) {
            array[i] = c;
            this.primary = null;
            n2 = 1;
        }
        else {
            n2 = 0;
        }
        while (n2 < n && !b.exhausted()) {
            int codePoint;
            if (b instanceof SegmentBuffer) {
                codePoint = Utf8Decoder.readCodePoint((SegmentBuffer)b);
            }
            else {
                // Without segment access, the lead byte's high bits decide how many bytes to
                // require: 110xxxxx needs 2, 1110xxxx needs 3, 11110xxx needs 4, anything else 1.
                b.require(1L);
                final byte lead = b.buffer().getByte(0L);
                if ((lead & 0xE0) == 0xC0) {
                    b.require(2L);
                }
                else if ((lead & 0xF0) == 0xE0) {
                    b.require(3L);
                }
                else if ((lead & 0xF8) == 0xF0) {
                    b.require(4L);
                }
                codePoint = Utf8Decoder.readCodePoint(b.buffer());
            }
            if (codePoint <= 65535) {
                array[i + n2] = (char)codePoint;
                n2++;
                continue;
            }
            // supplementary code point: write a surrogate pair, keeping the low half if there is no room
            final char low = (char)((codePoint & 0x3FF) + 56320);
            // U+1F600 gives high 0xD83D from (0x1F600 >>> 10) + 55232 and low 0xDE00 from (0x1F600
            // & 0x3FF) + 56320.
            array[i + n2] = (char)((codePoint >>> 10) + 55232);
            final int next = n2 + 1;
            if (next < n) {
                array[next + i] = low;
                n2 += 2;
                continue;
            }
            this.primary = low;
            n2 = next;
        }
        if (n2 > 0) {
            return n2;
        }
        return -1;
    }

    /**
     * The factory may run more than once under contention; putIfAbsent keeps the first stored
     * value, and every caller gets that value.
     */
    public Object getOrCreateInstance(final Class clazz) {
        clazz.getClass();
        final ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap)this.secondary;
        final Object value = concurrentHashMap.get(clazz);
        Object putIfAbsent;
        if (value == null) {
            final Object invoke = ((Function1)this.primary).invoke(clazz);
            putIfAbsent = concurrentHashMap.putIfAbsent(clazz, invoke);
            if (putIfAbsent == null) {
                return invoke;
            }
        }
        else {
            putIfAbsent = value;
        }
        return putIfAbsent;
    }

    /**
     * A lock-free read serves known names; the locked re-check makes each name get one id. Ids
     * come from the counter in order, so new names "a" then "b" get 0 and 1, and "a" again returns
     * 0.
     */
    public int getOrAssignId(final String s) {
        final ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap)this.primary;
        final Integer n = (Integer)concurrentHashMap.get(s);
        if (n != null) {
            return n;
        }
        synchronized (concurrentHashMap) {
            final Integer n2 = (Integer)concurrentHashMap.get(s);
            if (n2 != null) {
                return n2;
            }
            final int andIncrement = ((AtomicInteger)this.secondary).getAndIncrement();
            concurrentHashMap.putIfAbsent(s, andIncrement);
            return andIncrement;
        }
    }

    /**
     * Returns null when no row matches or its value is SQL NULL; the cursor and statement are
     * released in finally even if reading throws.
     */
    public Long getLongPreference(final String s) {
        final RoomDatabaseHolder roomDatabaseHolder = (RoomDatabaseHolder)this.primary;
        final QueryStatement statement = QueryStatement.acquire(1, "SELECT long_value FROM Preference where `key`=?");
        statement.bindString(1, s);
        roomDatabaseHolder.assertNotSuspendingTransaction();
        final Cursor query = roomDatabaseHolder.query(statement, null);
        try {
            Long value;
            if (query.moveToFirst() && !query.isNull(0)) {
                value = query.getLong(0);
            }
            else {
                value = null;
            }
            return value;
        }
        finally {
            query.close();
            statement.release();
        }
    }

    /**
     * Scans the providers under the registry lock for the exact saved-state-handles key and
     * returns null if it is not registered.
     */
    public StateProvider getSavedStateHandlesProvider() {
        final SavedStateRegistryImpl registry = (SavedStateRegistryImpl)this.primary;
        synchronized (registry.lock) {
            final Iterator iterator = registry.providers.entrySet().iterator();
            StateProvider provider;
            do {
                final boolean hasNext = iterator.hasNext();
                provider = null;
                if (!hasNext) {
                    return provider;
                }
                final Map.Entry entry = (Map.Entry) iterator.next();
                final String key = (String) entry.getKey();
                final StateProvider value = (StateProvider) entry.getValue();
                if (kotlin.jvm.internal.Intrinsics.areEqual(key, "androidx.lifecycle.internal.SavedStateHandlesProvider")) {
                    provider = value;
                }
            } while (provider == null);
            return provider;
        }
    }

    /**
     * The transaction is marked successful only if the insert returns without throwing;
     * endTransaction runs in every case.
     */
    public void insertItem(final PreferenceEntry entry) {
        final RoomDatabaseHolder roomDatabaseHolder = (RoomDatabaseHolder)this.primary;
        roomDatabaseHolder.assertNotSuspendingTransaction();
        roomDatabaseHolder.beginTransaction();
        try {
            ((DeleteAdapter)this.secondary).insert(entry);
            roomDatabaseHolder.setTransactionSuccessful();
        }
        finally {
            roomDatabaseHolder.endTransaction();
        }
    }

    public void clearAll() {
        ((SparseIntArray)this.primary).clear();
    }

    /**
     * Compares the view's start and end with the parent's using a fixed flag set, overwriting the
     * same flag object findMatchingView uses.
     */
    public boolean isViewVisible(final View view) {
        final BoundFlags boundFlags = (BoundFlags)this.secondary;
        final BoundsCallback callback = (BoundsCallback)this.primary;
        final int parentStart = callback.parentStart();
        final int parentEnd = callback.parentEnd();
        final int childStart = callback.childStart(view);
        final int childEnd = callback.childEnd(view);
        boundFlags.rvStart = parentStart;
        boundFlags.rvEnd = parentEnd;
        boundFlags.childStart = childStart;
        boundFlags.childEnd = childEnd;
        boundFlags.flags = 24579;
        return boundFlags.boundsMatch();
    }

    /**
     * A duplicate key throws IllegalArgumentException and leaves the existing provider in place;
     * the check and put happen under one lock.
     */
    public void registerSavedStateProvider(final String s, final StateProvider provider) {
        final SavedStateRegistryImpl registry = (SavedStateRegistryImpl)this.primary;
        synchronized (registry.lock) {
            if (registry.providers.containsKey(s)) {
                throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
            }
            registry.providers.put(s, provider);
        }
    }

    /**
     * Allowed only while the registry still accepts saving state. The recreator is created once
     * into secondary, the target class must have a no-argument constructor or
     * IllegalArgumentException is thrown, and its class name is then recorded.
     */
    public void enableStateRecreation() {
        if (((SavedStateRegistryImpl)this.primary).allowingSavingState) {
            final RecreatorProvider current = (RecreatorProvider)this.secondary;
            this.secondary = current == null ? new RecreatorProvider(this) : current;
            try {
                AutoRecreated.class.getDeclaredConstructor((Class<?>[]) null);
            }
            catch (final NoSuchMethodException ex) {
                throw new IllegalArgumentException("Class " + AutoRecreated.class.getSimpleName() + " must have default constructor in order to be automatically recreated", ex);
            }
            final RecreatorProvider recreator = (RecreatorProvider)this.secondary;
            if (recreator != null) {
                final String name = AutoRecreated.class.getName();
                recreator.classNames.add(name);
            }
            return;
        }
        TransferCurve.throwIllegalState("Can not perform this action after onSaveInstanceState");
    }

    @Override
    public String toString() {
        // Only kind 14 gets the result-and-path text; every other kind uses Object's form.
        switch (this.kind) {
            case 14 -> {
                return "ResultWithPath(result=" + this.primary + ", pathFromRoot=" + this.secondary + ")";
            }
            default -> {
                return super.toString();
            }
        }
    }

    /**
     * Wraps the processor and both arguments in a start task and hands it to the executor.
     */
    public void enqueue(final ScopeHolder3 scopeHolder3, final TypeExpander typeExpander) {
        ((CodepointTrieBuilder)this.secondary).execute2(new StartTask((WorkProcessor)this.primary, (ScopeHolder3)scopeHolder3, (TypeExpander)typeExpander));
    }

    /**
     * Throws NullPointerException on a null scope before creating the stop task, which carries
     * false and n.
     */
    public void enqueueWithDelay(final ScopeHolder3 scopeHolder3, final int n) {
        scopeHolder3.getClass();
        ((CodepointTrieBuilder)this.secondary).execute2(new StopTask((WorkProcessor)this.primary, (ScopeHolder3)scopeHolder3, false, n));
    }

    /**
     * Kind 4: primary is the factory and secondary the cache that getOrCreateInstance fills.
     */
    public MultiHolder(final Function1 factory) {
        kind = 4;
        this.primary = factory;
        this.secondary = new ConcurrentHashMap<>();
    }

    /**
     * Kind 15: secondary stays null until enableStateRecreation creates the recreator.
     */
    public MultiHolder(final SavedStateRegistryImpl registry) {
        kind = 15;
        this.primary = registry;
    }

    /**
     * Kind 17 records the thread that built the instance.
     */
    public MultiHolder(final Object value) {
        kind = 17;
        this.primary = value;
        this.secondary = Thread.currentThread();
    }

    /**
     * Kind 0: the adapter built on the same database is what insertItem uses inside its
     * transaction.
     */
    public MultiHolder(final WorkDatabase database) {
        kind = 0;
        this.primary = database;
        this.secondary = new DeleteAdapter(database);
    }

    /**
     * Kind 12: the counter starts at 0, so the first cancel runs the callback.
     */
    public MultiHolder(final ChangeCallback callback) {
        kind = 12;
        this.primary = callback;
        this.secondary = new Counter(0);
    }

    public MultiHolder(final String name, final Set values) {
        kind = 5;
        name.getClass();
        this.primary = name;
        this.secondary = values;
    }

    /**
     * Kind 8: primary starts null, meaning no surrogate is waiting for readChars.
     */
    public MultiHolder(final ByteSource source) {
        kind = 8;
        source.getClass();
        this.secondary = source;
    }

    public MultiHolder(final WorkProcessor processor, final CodepointTrieBuilder executor) {
        kind = 20;
        processor.getClass();
        executor.getClass();
        this.primary = processor;
        this.secondary = executor;
    }

    /**
     * Kind 19: one flag object, starting at 0, is reused as scratch by the bounds checks.
     */
    public MultiHolder(final BoundsCallback callback) {
        kind = 19;
        this.primary = callback;
        final BoundFlags boundFlags = new BoundFlags();
        boundFlags.flags = 0;
        this.secondary = boundFlags;
    }

    /**
     * Kind 10: pruneExpired gets its own count map, which it clears on each call.
     */
    public MultiHolder(final MemoCache cache) {
        kind = 10;
        this.primary = cache;
        final ObjectIntMap empty = ObjectIntMaps.EMPTY;
        this.secondary = new ObjectIntMap();
    }

    /**
     * Kind 1: secondary is the holder runUserInput launches through.
     */
    public MultiHolder(final ItemHolder holder) {
        kind = 1;
        this.secondary = holder;
        this.primary = new InputDispatcher((byte) 0, holder);
    }

    /**
     * Kind 16: primary is the owner name that defineMethod puts before each signature.
     */
    public MultiHolder(final SignatureCollector collector, final String owner) {
        kind = 16;
        this.secondary = collector;
        this.primary = owner;
    }

    /**
     * Lets the caller choose kind and both slots directly.
     */
    public MultiHolder(final Object first, final Object second, final byte kind) {
        this.kind = kind;
        this.primary = first;
        this.secondary = second;
    }

    /**
     * Kind 3: the caller's array becomes mapToRoot's scratch matrix, and a two-int array receives
     * the window location.
     */
    public MultiHolder(final float[] matrix) {
        kind = 3;
        this.primary = matrix;
        this.secondary = new int[2];
    }
}
