/*
 * Mutable description of a type: its classifier, links to outer and inner types, attributes,
 * flags, annotations and argument slots. The constructor fills arguments with one fresh
 * ArgumentNode for each projection returned by TypeProjections.getAll(). equals and hashCode both
 * go through getClassifier, so they throw while the classifier is unset.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class TypeNode {
    public ClassifierBase classifier;
    public TypeNode outerType;
    public TypeNode innerType;
    public TypeAttributes attributes;
    public int flags;
    public final ArrayList annotations;
    public final ArrayList arguments;

    public TypeNode(int flags) {
        this.flags = flags;
        this.annotations = new ArrayList<>(0);
        TypeProjection.Companion.getClass();
        Iterable all = TypeProjections.getAll();
        // The list is sized from the projection collection, falling back to 10 when its size is
        // not known up front.
        ArrayList arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(all, 10));
        for (TypeProjection projection : (Iterable<TypeProjection>) all) {
            ((ProjectionType) projection).getClass();
            arrayList.add(new ArgumentNode());
        }
        this.arguments = arrayList;
    }

    public final ClassifierBase getClassifier() {
        ClassifierBase classifierBase = this.classifier;
        if (classifierBase == null) {
            // Reading an unset classifier goes to ObjectsUtil.throwUninitialized, naming the
            // property.
            ObjectsUtil.throwUninitialized("classifier");
            throw null;
        }
        return classifierBase;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an exact TypeNode class matches; a null argument gives a null class and compares
        // unequal.
        if (!TypeNode.class.equals(obj != null ? obj.getClass() : null)) {
            return false;
        }
        TypeNode typeNode = (TypeNode) obj;
        if (this.flags == typeNode.flags && getClassifier().equals(typeNode.getClassifier()) && Intrinsics.areEqual(this.annotations, typeNode.annotations) && Intrinsics.areEqual(this.innerType, typeNode.innerType) && Intrinsics.areEqual(this.outerType, typeNode.outerType) && Intrinsics.areEqual(this.attributes, typeNode.attributes) && Intrinsics.areEqual(this.arguments, typeNode.arguments)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes flags, classifier and annotations only, a subset of the equals fields, so equal
        // nodes hash alike. With flags 2: (classifierHash + 62) * 31 + annotationsHash.
        return this.annotations.hashCode() + ((getClassifier().hashCode() + (this.flags * 31)) * 31);
    }
}
