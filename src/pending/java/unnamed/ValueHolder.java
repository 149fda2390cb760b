/*
 * Wraps one value and makes equality, hashing and text all follow getValue, so subclasses that
 * override it change all three together. resolveType reads the type from the value and throws
 * ClassCastException when the value is not a Descriptor. A null value hashes to 0 and prints
 * "null".
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * 常量值包装器 — 相等性与哈希取决于所持有的值。
 */
public abstract class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }

    public AbstractKotlinType resolveType(TypeContext context) {
        return ((Descriptor)value).getType();
    }

    public Object getValue() {
        return value;
    }

    @Override public final boolean equals(Object value2) {
        if (this != value2) {
            ValueHolder other = value2 instanceof ValueHolder ? (ValueHolder) value2 : null;
            if (!Intrinsics.areEqual(getValue(), other != null ? other.getValue() : null)) {
                return false;
            }
        }
        return true;
    }

    @Override public final int hashCode() {
        Object value = getValue();
        return value != null ? value.hashCode() : 0;
    }

    @Override public String toString() {
        return String.valueOf(getValue());
    }
}
