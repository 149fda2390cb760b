/*
 * Serializable binding of a key code to an action name and an optional label. findAction turns the
 * stored name into a ReaderAction constant and falls back to NONE. The bitmask constructor is the
 * deserialization path, and the three-argument constructor builds a mapping directly.
 */
package unnamed;

import java.util.Iterator;

import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class KeyMapping {
    public static final ErrorInfoFactory Companion = new ErrorInfoFactory();
    public final int keyCode;
    public final String action;
    public final String label;

    /**
     * seenFields is a bitmask of the fields found in the input: bits 1 and 2 mark the two required
     * fields and bit 4 the label. Mask 3 or 7 passes, while mask 5 or 6 lacks a required field and
     * throws.
     */
    public KeyMapping(int seenFields, int keyCode, String action, String label) {
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, KeyMappingSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.keyCode = keyCode;
        this.action = action;
        // A missing label defaults to the empty string instead of null, which keeps hashCode and
        // equals free of null checks.
        if ((seenFields & 4) == 0) {
            this.label = "";
        } else {
            this.label = label;
        }
    }

    /**
     * Scans every ReaderAction entry and compares name() exactly, case included, with action. The
     * first match wins, and an unknown or empty name yields NONE rather than null.
     */
    public final ReaderAction findAction() {
        Object next;
        EnumEntries enumArray = ReaderAction.getEntries();
        enumArray.getClass();
        Iterator entryIterator = enumArray.iterator();
        while (true) {
            if (entryIterator.hasNext()) {
                next = entryIterator.next();
                if (Intrinsics.areEqual(((ReaderAction) next).name(), this.action)) {
                    break;
                }
            } else {
                next = null;
                break;
            }
        }
        ReaderAction readerAction = (ReaderAction) next;
        return readerAction == null ? ReaderAction.NONE : readerAction;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyMapping)) {
            return false;
        }
        KeyMapping keyMapping = (KeyMapping) obj;
        if (this.keyCode != keyMapping.keyCode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.action, keyMapping.action)) {
            return false;
        }
        return Intrinsics.areEqual(this.label, keyMapping.label);
    }

    @Override
    public final int hashCode() {
        // Uses the same fields as equals, combined with multiplier 31, so mappings that are equal
        // hash alike.
        return this.label.hashCode() + (this.action.hashCode() + Integer.hashCode(this.keyCode) * 31) * 31;
    }

    @Override
    public final String toString() {
        return "KeyMapping(keyCode=" + this.keyCode + ", action=" + this.action + ", label=" + this.label + ")";
    }

    public KeyMapping(int keyCode, String action, String label) {
        // Null checks: a null action or label throws NullPointerException.
        action.getClass();
        label.getClass();
        this.keyCode = keyCode;
        this.action = action;
        this.label = label;
    }
}
