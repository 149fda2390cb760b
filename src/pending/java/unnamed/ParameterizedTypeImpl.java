/*
 * Describes a generic type as a raw class, an optional owner type and an argument array filled
 * from the list at construction. Equality accepts any ParameterizedType implementation and
 * compares the raw type, the owner (two nulls are equal) and the arguments element by element.
 * hashCode combines the arguments' hash, the raw type's hash and the owner's hash with XOR, using
 * 0 when there is no owner. getTypeName, which toString reuses, writes the owner's name, then $
 * and the simple name of the raw class, or just the raw class's name when there is no owner,
 * followed by any arguments.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

public final class ParameterizedTypeImpl implements ParameterizedType, Type {
    public final Type ownerType;
    public final Class rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Class cls, Type type, ArrayList arrayList) {
        this.rawType = cls;
        this.ownerType = type;
        // toArray copies the list into a new array, so later edits to the list do not change this
        // type.
        this.typeArguments = (Type[]) arrayList.toArray(new Type[0]);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof ParameterizedType)) {
            return false;
        }
        ParameterizedType parameterizedType = (ParameterizedType) obj;
        if (!this.rawType.equals(parameterizedType.getRawType()) || !kotlin.jvm.internal.Intrinsics.areEqual(this.ownerType, parameterizedType.getOwnerType()) || !Arrays.equals(this.typeArguments, parameterizedType.getActualTypeArguments())) {
            return false;
        }
        return true;
    }

    @Override // java.lang.reflect.ParameterizedType
    public final Type[] getActualTypeArguments() {
        return this.typeArguments;
    }

    @Override // java.lang.reflect.ParameterizedType
    public final Type getOwnerType() {
        return this.ownerType;
    }

    @Override // java.lang.reflect.ParameterizedType
    public final Type getRawType() {
        return this.rawType;
    }

    @Override // java.lang.reflect.Type
    public final String getTypeName() {
        StringBuilder sb = new StringBuilder();
        Class cls = this.rawType;
        Type type = this.ownerType;
        if (type != null) {
            sb.append(TypeNames.typeName(type));
            sb.append("$");
            sb.append(cls.getSimpleName());
        } else {
            sb.append(TypeNames.typeName(cls));
        }
        Type[] typeArr = this.typeArguments;
        // An empty argument array adds nothing, so no empty <> appears; otherwise the arguments
        // are joined with ", " between < and >.
        if (typeArr.length != 0) {
            SharedSingletons.joinTo(typeArr, sb, ", ", "<", ">", "...", TypeToStringFunction.TYPE_TO_STRING);
        }
        return sb.toString();
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Arrays.hashCode(this.typeArguments) ^ (this.rawType.hashCode() ^ (this.ownerType != null ? this.ownerType.hashCode() : 0));
    }

    @Override // java.lang.Object
    public final String toString() {
        return getTypeName();
    }
}
