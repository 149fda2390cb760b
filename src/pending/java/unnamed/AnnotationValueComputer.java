/*
 * Lazily computes one of three annotation-related values for an AnnotationContext, chosen by the
 * kind byte: a constant built from the annotation's resolved class id, the type of the annotation
 * class, or a frozen list of argument name and value pairs. Kind 1 looks the class up in stages:
 * first the class resolver, then the resolver database, then a fallback built from the reference's
 * name. It returns an error type when the context has no delegate.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class AnnotationValueComputer implements Function0 {
    public final AnnotationContext context;
    /**
     * Selects the branch in invoke: 0 and 1 are handled explicitly, and every other value yields
     * the argument list.
     */
    public final byte kind;

    public AnnotationValueComputer(AnnotationContext annotationContext, byte b) {
        this.kind = b;
        this.context = annotationContext;
    }

    @Override
    public final Object invoke() {
        AnnotationContext annotationContext = this.context;
        switch (this.kind) {
            case (byte) 0:
                // Resolves the context's class id value and wraps the result in a constant,
                // returning that constant's value.
                return ConstantFactory.create(StateWriter.toClassId(StateWriter.resolve(annotationContext.classId.value))).value();
            case (byte) 1: {
                ClassReference classReference = annotationContext.getDelegate();
                ClassId classId2 = annotationContext.classId;
                CodepointTrieBuilder builder = annotationContext.builder;
                ErrorType classReference2;
                // Without a delegate class reference no lookup is attempted; the error type
                // carries the class id's text so the failure names the annotation.
                if (classReference == null) {
                    String[] strArr = {classId2.toString()};
                    classReference2 = ErrorTypes.createErrorType(ErrorKind.NOT_FOUND_FQNAME_FOR_JAVA_ANNOTATION, strArr);
                } else {
                    ResolutionComponents settings = (ResolutionComponents) builder.components;
                    ClassResolver classResolver = ((ResolutionModule) settings.module).classResolver;
                    // Calling getClass() on the resolver only forces a NullPointerException if it
                    // is null.
                    classResolver.getClass();
                    ClassName2 internalName = JvmClassMapping.mapToJava(classReference);
                    // A reference with no Java class mapping skips this lookup and falls through
                    // to the database search.
                    PropertyNode findProperty = internalName != null ? classResolver.findProperty(internalName.fullName()) : null;
                    if (findProperty == null) {
                        ClassRequest request = new ClassRequest(StateWriter.toClassId(StateWriter.resolve(classId2.value)));
                        DatabaseHolder databaseHolder = (DatabaseHolder) ((ResolverHolder) settings.resolverHolder).resolver;
                        // The resolver is assigned late; reaching here before it is set fails
                        // instead of continuing with null.
                        if (databaseHolder == null) {
                            ObjectsUtil.throwUninitialized("resolver");
                            throw null;
                        }
                        findProperty = databaseHolder.findClass(request);
                        if (findProperty == null) {
                            // no resolved class: build a fallback from the reference's own name
                            findProperty = MangaUiUtils.resolveClassOrFallback((ResolutionModule) settings.module, new ClassName2(classReference.packageName(), classReference.relativeName.toName()), ((ComponentProvider) settings.provider).getContext().fallbackSource);
                        }
                    }
                    classReference2 = findProperty.toType();
                }
                return classReference2;
            }
            default: {
                ArrayList annotations = annotationContext.classId.getAnnotations();
                ArrayList dataSource = new ArrayList<>();
                for (AnnotationAdapter annotationAdapter : (ArrayList<AnnotationAdapter>) annotations) {
                    ElementName argumentName = annotationAdapter.name;
                    // An argument with no name, as in the single-value form, is paired under the
                    // shared default name.
                    if (argumentName == null) {
                        argumentName = ClassReferences.DEFAULT_NAME;
                    }
                    ValueHolder valueHolder = annotationContext.valueFor(annotationAdapter);
                    ObjectPair objectPair;
                    if (valueHolder != null) {
                        objectPair = new ObjectPair(argumentName, valueHolder);
                    } else {
                        objectPair = null;
                    }
                    // Arguments whose value cannot be computed are dropped, so the result may be
                    // shorter than the annotation's argument list.
                    if (objectPair != null) {
                        dataSource.add(objectPair);
                    }
                }
                return MathUtils.freeze(dataSource);
            }
        }
    }
}
