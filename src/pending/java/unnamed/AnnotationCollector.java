/*
 * Gathers the arguments of one annotation from visitor callbacks and, in visitEnd, records it as
 * AnnotationData unless the resolver says to skip it. Each visit method turns its callback into a
 * constant stored in the arguments map under the argument name, while arrays and nested
 * annotations go to helper visitors that receive this collector. visitEnd has to follow all
 * argument callbacks, since it hands over the map as collected so far.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class AnnotationCollector implements Visitor {
    /**
     * Fields are typed Object because the two constructors store different kinds of objects in
     * them; the visitor methods cast them to the types the first constructor stores.
     */
    public final Object reporter;
    public final Object annotationDesc;
    public final Object results;
    public final Object owner;
    public final Object processor;
    public final Object arguments;
    public final Object context;

    public AnnotationCollector(AnnotationResolver annotationResolver, AnnotationClassDescriptor annotationClass, ClassName2 annotationClassName, List list, SourceRef source) {
        this.processor = annotationResolver;
        this.reporter = annotationClass;
        this.annotationDesc = annotationClassName;
        this.results = list;
        this.owner = source;
        // The resolver is kept in both processor and context; the visit methods use context to
        // reach the module and to load nested annotations.
        this.context = annotationResolver;
        this.arguments = new HashMap<>();
    }

    @Override
    public void visitEnd() {
        AnnotationResolver annotationResolver = (AnnotationResolver) this.processor;
        ClassName2 annotationDesc = (ClassName2) this.annotationDesc;
        HashMap arguments = (HashMap) this.arguments;
        // For the default preset annotation, a class literal under the value argument decides
        // skipping: if the resolver skips that class, the annotation is dropped even when the
        // preset itself is not skipped.
        boolean isDefaultPreset = annotationDesc.equals(PresetRegistry.defaultPreset);
        boolean skip = false;
        if (isDefaultPreset) {
            Object value = arguments.get(ClassReference.identifier("value"));
            ConstantValue constant;
            if (value instanceof ClassLiteralConstant) {
                constant = (ClassLiteralConstant) value;
            } else {
                constant = null;
            }
            if (constant != null) {
                Object inner = constant.value;
                NormalClassValue classValue = null;
                if (inner instanceof NormalClassValue) {
                    classValue = (NormalClassValue) inner;
                }
                if (classValue != null) {
                    skip = annotationResolver.isSkipped(classValue.literal.className);
                }
            }
        }
        if (skip || annotationResolver.isSkipped(annotationDesc)) {
            return;
        }
        ((List) this.results).add(new AnnotationData(((AnnotationClassDescriptor) this.reporter).defaultType(), arguments, (SourceRef) this.owner));
    }

    @Override
    public void visit(ClassReference name, Object value) {
        ConstantValue constant = Key2.createConstantValue((ModuleContext) ((AnnotationResolver) this.context).module, value);
        // Values the module cannot convert are kept as an ErrorConstant naming the argument, so
        // collection goes on past one bad argument.
        if (constant == null) {
            String message = "Unsupported annotation argument: " + name;
            constant = new ErrorConstant(message);
        }
        ((HashMap) this.arguments).put(name, constant);
    }

    @Override
    public void visitClass(ClassReference name, ArrayTypeDescriptor value) {
        ClassLiteralConstant wrapper = new ClassLiteralConstant(new NormalClassValue(value));
        ((HashMap) this.arguments).put(name, wrapper);
    }

    @Override
    public SessionHost visitArray(ClassReference name) {
        return new CodepointTrieBuilder((AnnotationResolver) this.context, name, this);
    }

    @Override
    public void visitEnum(ClassReference name, ClassName2 enumClass, ClassReference enumEntry) {
        EnumConstant enumValue = new EnumConstant(enumClass, enumEntry);
        ((HashMap) this.arguments).put(name, enumValue);
    }

    @Override
    public Visitor visitAnnotation(ClassName2 annotationType, ClassReference name) {
        ArrayList collected = new ArrayList<>();
        // The nested annotation is collected into its own list through the resolver with
        // SourceRef.NONE; NestedVisitor receives that collector, this one, the argument name and
        // the list.
        AnnotationCollector nested = ((AnnotationResolver) this.context).loadAnnotation(annotationType, SourceRef.NONE, collected);
        return new NestedVisitor(nested, this, name, collected);
    }

    /**
     * The second constructor stores the application context and work-processing objects in the
     * same fields and puts the given array visitor in arguments.
     */
    public AnnotationCollector(Context context, NestedVisitor nestedVisitor, CodepointTrieBuilder arrayPropertyVisitor, WorkProcessor workProcessor, WorkDatabase workDatabase, WorkSpecRecord workSpec, ArrayList arrayList) {
        this.context = context.getApplicationContext();
        this.arguments = arrayPropertyVisitor;
        this.processor = workProcessor;
        this.reporter = nestedVisitor;
        this.annotationDesc = workDatabase;
        this.results = workSpec;
        this.owner = arrayList;
    }
}
