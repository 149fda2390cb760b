/*
 * Keeps values by string key in two indexes: a fixed one copied from the map given to the
 * constructor, and one that register fills with callbacks. peek hands out the first stored value
 * for a key from the fixed index and writes the rest back, so the next peek gets the next one.
 * snapshot merges both indexes into a HashMap, copying fixed lists as they are and invoking each
 * registered callback, checking every non-null result with the validator. One failed check makes
 * the whole snapshot null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class KeyedProviderRegistry implements Owner
{
    public final Function1 validator;
    /**
     * Null when the constructor map was null or empty; never reassigned afterwards.
     */
    public final ObjectMap staticIndex;
    /**
     * Created by the first successful register call and reused after that.
     */
    public ObjectMap dynamicIndex;

    public KeyedProviderRegistry(final Map originalProviders, final Function1 validator) {

        this.validator = validator;
        Object index = null;
        // The labelled block leaves index null unless there is at least one entry to copy.
        buildIndex:
        {
            if (originalProviders != null) {
                final Map map = originalProviders;
                if (!map.isEmpty()) {
                    // Sized from the source map's entry count; each entry's key and value are
                    // passed to m in iteration order.
                    index = new ObjectMap(map.size());
                    for (final Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        ((ObjectMap) index).m(entry.getKey(), entry.getValue());
                    }
                    break buildIndex;
                }
            }
            index = null;
        }
        this.staticIndex = (ObjectMap)index;
    }

    @Override
    public final Object peek(final String s) {
        List list;
        if (this.staticIndex != null) {
            list = (List)this.staticIndex.k(s);
        }
        else {
            list = null;
        }
        // A missing key and an empty list both give null.
        if (list == null || list.isEmpty()) {
            return null;
        }
        // Put the remaining entries back under the same key
        if (list.size() > 1 && this.staticIndex != null) {
            // subList is a view over the original list: after peeking [a, b, c], the slot holds a
            // view of [b, c] and a is returned.
            final List rest = list.subList(1, list.size());
            final ObjectMap staticIndex = this.staticIndex;
            final int found = staticIndex.f(s);
            // A negative result from f is complemented into a slot index, since found ^ 0xFFFFFFFF
            // equals ~found; for example -4 becomes 3.
            final int slot = (found >= 0) ? found : (found ^ 0xFFFFFFFF);
            final Object[] keys = staticIndex.b;
            final Object[] values = staticIndex.c;
            final Object previous = values[slot];
            keys[slot] = s;
            values[slot] = rest;
            final List previousList = (List)previous;
        }
        // With exactly one element nothing is written back here, so what stays stored for the key
        // depends on k alone.
        return list.get(0);
    }

    @Override
    public final Registration register(final String str, final ActionCallback provider) {

        // Registration happens at the first character for which j52.G returns false; if none does,
        // an empty string included, the loop ends and the blank-key message is raised instead.
        for (int length = str.length(), i = 0; i < length; ++i) {
            final char ch = str.charAt(i);
            if (!j52.G(ch)) {
                if (this.dynamicIndex == null) {
                    final long[] emptyGroup = EmptyGroupHolder.a;
                    this.dynamicIndex = new ObjectMap();
                }
                final ObjectMap dynamicIndex = this.dynamicIndex;
                Object providers = dynamicIndex.g(str);
                // The first provider for a key gets a new list and later ones are appended,
                // duplicates included, so one key can hold several callbacks.
                if (providers == null) {
                    providers = new ArrayList();
                    dynamicIndex.m(str, providers);
                }
                ((List)providers).add(provider);
                // The returned Gate carries the index, the key and the provider, with tag 18.
                return new Gate(dynamicIndex, str, provider, (byte)18);
            }
        }
        TransferCurve.throwIllegalArgumentMessage("Registered key is empty or blank");
        return null;
    }

    @Override
    public final Map snapshot() {
        // With neither index present, the shared EmptyCache.i is returned rather than a new map.
        if (this.staticIndex == null && this.dynamicIndex == null) {
            return EmptyCache.i;
        }
        final int staticCount = (this.staticIndex != null) ? this.staticIndex.e : 0;
        final int dynamicCount = (this.dynamicIndex != null) ? this.dynamicIndex.e : 0;
        // Capacity is the sum of both e counts; static entries go in first, so a dynamic key equal
        // to a static one replaces it.
        final Map result = new HashMap<Object, Object>(staticCount + dynamicCount);
        if (this.staticIndex != null) {
            final ObjectMap staticIndex = this.staticIndex;
            final Object[] keys = staticIndex.b;
            final Object[] values = staticIndex.c;
            final long[] metadata = staticIndex.a;
            // Scan the control bytes group by group; a byte below 0x80 marks a filled slot
            for (int lastGroup = metadata.length - 2, group = 0; group <= lastGroup; ++group) {
                long word = metadata[group];
                if ((word & (~word << 7) & 0x8080808080808080L) != 0x8080808080808080L) {
                    // Example: with metadata.length 4, lastGroup is 2; groups 0 and 1 give 8 - 0 =
                    // 8 slots, while group 2 gives ~0 >>> 31 = 1, so 7 slots, and the break after
                    // it ends the scan.
                    final int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; ++slot) {
                        if ((word & 0xFFL) < 128L) {
                            final int index = (group << 3) + slot;
                            final String key = (String)keys[index];
                            final List list = (List)values[index];
                            // Static lists are put into the result as the stored list objects
                            // themselves.
                            result.put(key, list);
                        }
                        word >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
            }
        }
        if (this.dynamicIndex != null) {
            final ObjectMap dynamicIndex = this.dynamicIndex;
            final Object[] keys = dynamicIndex.b;
            final Object[] values = dynamicIndex.c;
            final long[] metadata = dynamicIndex.a;
            for (int lastGroup = metadata.length - 2, group = 0; group <= lastGroup; ++group) {
                long word = metadata[group];
                if ((word & (~word << 7) & 0x8080808080808080L) != 0x8080808080808080L) {
                    final int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; ++slot) {
                        if ((word & 0xFFL) < 128L) {
                            final int index = (group << 3) + slot;
                            final String key = (String)keys[index];
                            final List providers = (List)values[index];
                            // A single callback gives its value passed through CollectionUtils.t,
                            // and a null result leaves the key out; several callbacks give a list
                            // that keeps nulls in place.
                            if (providers.size() == 1) {
                                final Object value = ((ActionCallback)providers.get(0)).invoke();
                                if (value != null) {
                                    // One invalid value logs its message and drops the whole
                                    // snapshot, including entries already gathered.
                                    if (!this.isValid(value)) {
                                        Logger3.l(ReaderUtils2.unsavableMessage(value));
                                        return null;
                                    }
                                    result.put(key, CollectionUtils.t(value));
                                }
                            }
                            else {
                                final int size = providers.size();
                                final ArrayList<Object> valueList = new ArrayList<Object>(size);
                                for (int n = 0; n < size; ++n) {
                                    final Object value = ((ActionCallback)providers.get(n)).invoke();
                                    if (value != null && !this.isValid(value)) {
                                        Logger3.l(ReaderUtils2.unsavableMessage(value));
                                        return null;
                                    }
                                    valueList.add(value);
                                }
                                result.put(key, valueList);
                            }
                        }
                        word >>= 8;
                    }
                    if (slotCount != 8) {
                        return (Map)result;
                    }
                }
                // Also ends the scan after the last group when that group was skipped by the mask
                // test.
                if (group == lastGroup) {
                    return (Map)result;
                }
            }
        }
        return (Map)result;
    }

    @Override
    public final boolean isValid(final Object obj) {
        // The validator's result is cast to boolean, so a null result throws NullPointerException.
        return (boolean)this.validator.invoke(obj);
    }
}
