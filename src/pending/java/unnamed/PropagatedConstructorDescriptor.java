/*
 * A function descriptor always marked operator and named INVOKE, whose suspend flag comes from the
 * caller. substitute runs the base substitution and returns its result unchanged unless some value
 * parameter's type yields a name through extractParameterName. In that case it renames the
 * parameters from their types and runs the base substitution again on the renamed copy. createCopy
 * builds a new instance that keeps this instance's suspend flag.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PropagatedConstructorDescriptor extends FunctionDescriptorBase {
    /**
     * The base gets empty dimension keys, the INVOKE name, the caller's int and no source element.
     */
    public PropagatedConstructorDescriptor(KotlinType owner, PropagatedConstructorDescriptor original, int i, boolean isSuspend) {
        super(owner, original, DimensionKeys.EMPTY, OperatorNames.INVOKE, i, SourceElement.NO_SOURCE);
        this.isOperator = true;
        this.isSuspend = isSuspend;
        this.hasStableParameterNames = false;
    }

    @Override
    public final boolean getHasSynthesizedParameterNames() {
        return false;
    }

    @Override
    public final boolean isExternal() {
        return false;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final MethodNode createCopy(int kind, AnnotationSet annotations, KotlinType owner, FunctionMember original, ClassReference name, SourceElement source) {
        // getClass() serves as a null check here: a null owner or annotations throws
        // NullPointerException. kind 0 is rejected the same way.
        owner.getClass();
        if (kind == 0) {
            throw null;
        }
        annotations.getClass();
        return new PropagatedConstructorDescriptor(owner, (PropagatedConstructorDescriptor) original, kind, this.isSuspend);
    }

    @Override
    public final MethodNode substitute(CopyBuilder configuration) {
        // When the base substitution yields null, that null is returned as is.
        PropagatedConstructorDescriptor substituted = (PropagatedConstructorDescriptor) super.substitute(configuration);
        if (substituted == null) {
            return null;
        }
        List listB = substituted.getValueParameters();
        listB.getClass();
        if (!listB.isEmpty()) {
            Iterator it = listB.iterator();
            // The scan stops at the first parameter whose type yields a name, and the rename below
            // then returns. Later parameters are handled inside the rename, not by further passes
            // of this loop.
            while (it.hasNext()) {
                ParameterType type = ((ValueParameterDescriptorImpl) it.next()).getType();
                type.getClass();
                if (BuiltinSerializersKt.extractParameterName(type) != null) {
                    Iterable iterableB = substituted.getValueParameters();
                    iterableB.getClass();
                    // One entry is collected per parameter, holding the extracted name or null
                    // where the type yields none.
                    ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterableB, 10));
                    Iterator it2 = iterableB.iterator();
                    while (it2.hasNext()) {
                        ParameterType type2 = ((ValueParameterDescriptorImpl) it2.next()).getType();
                        type2.getClass();
                        arrayList.add(BuiltinSerializersKt.extractParameterName(type2));
                    }
                    // size is the parameter count minus the number of collected names. When it is
                    // zero, names and parameters are paired by position, and the rebuild is
                    // skipped if every extracted name already equals its parameter's name.
                    int size = substituted.getValueParameters().size() - arrayList.size();
                    if (size == 0) {
                        List listB2 = substituted.getValueParameters();
                        listB2.getClass();
                        List namePairs = CollectionsKt.zip(arrayList, listB2);
                        if (namePairs.isEmpty()) {
                            return substituted;
                        }
                        // Nothing to rename when every extracted name already matches the parameter.
                        boolean allNamesMatch = true;
                        Iterator it3 = namePairs.iterator();
                        while (it3.hasNext()) {
                            ObjectPair pair = (ObjectPair) it3.next();
                            if (!kotlin.jvm.internal.Intrinsics.areEqual((ClassReference) pair.first, ((ValueParameterDescriptorImpl) pair.second).getName())) {
                                allNamesMatch = false;
                                break;
                            }
                        }
                        if (allNamesMatch) {
                            return substituted;
                        }
                    }
                    // Rebuild the parameters with the names extracted from their types.
                    Iterable iterableB2 = substituted.getValueParameters();
                    iterableB2.getClass();
                    ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterableB2, 10));
                    Iterator it4 = iterableB2.iterator();
                    while (it4.hasNext()) {
                        ValueParameterDescriptorImpl parameter = (ValueParameterDescriptorImpl) it4.next();
                        ClassReference name = parameter.getName();
                        name.getClass();
                        int i = parameter.index;
                        // Parameter indexes are shifted by size into the name list. For example,
                        // with size 1, parameter 0 keeps its name and parameter 2 takes name slot
                        // 1. A null slot also leaves the current name in place.
                        int i2 = i - size;
                        if (i2 >= 0) {
                            ClassReference extractedName = (ClassReference) arrayList.get(i2);
                            if (extractedName != null) {
                                name = extractedName;
                            }
                        }
                        arrayList2.add(parameter.copy(substituted, name, i));
                    }
                    // The builder starts from the substituted descriptor with an empty
                    // substitutor. hasSynthesizedParameterNames becomes true if any parameter had
                    // no extracted name.
                    CopyBuilder clone = substituted.newCopyBuilder(Substitutor.EMPTY);
                    boolean hasMissingName = false;
                    for (Object extractedName : arrayList) {
                        if (extractedName == null) {
                            hasMissingName = true;
                            break;
                        }
                    }
                    clone.hasSynthesizedParameterNames = hasMissingName;
                    clone.newValueParameters = arrayList2;
                    clone.original = substituted.getOriginalDescriptor();
                    // The override is bypassed here, so the rename does not run again on its own
                    // output. A null result throws through the getClass() check on the next line.
                    MethodNode result = substituted.superSubstitute(clone);
                    result.getClass();
                    return result;
                }
            }
        }
        return substituted;
    }

    // Runs the base substitution on this instance, bypassing the override above.
    private MethodNode superSubstitute(CopyBuilder configuration) {
        return super.substitute(configuration);
    }
}
