/*
 * Holds a class literal constant and resolves it in a module to a KClass type whose argument is
 * the named class, wrapped in as many array levels as its dimension count.
 */
package unnamed;

public final class ClassLiteralConstant extends ValueHolder {
    /**
     * i is the array dimension count; 0 leaves the element class itself as the KClass argument.
     */
    public ClassLiteralConstant(ClassIdentifier classId, int i) {
        super(new NormalClassValue(new ArrayTypeDescriptor(classId, i)));
    }

    @Override
    public final AbstractKotlinType resolveType(ModuleDescriptor module) {
        // Dereferences module so a null module throws NullPointerException right away.
        module.getClass();
        Annotations.Companion.getClass();
        Annotations annotations = Annotations.EMPTY;
        KotlinBuiltIns builtIns = module.getBuiltIns();
        builtIns.getClass();
        ClassDescriptor builtInClassByFqName = builtIns.getBuiltInClassByFqName(StandardFqNames.kClass.toSafe());
        Object obj = this.value;
        AbstractKotlinType abstractKotlinType;
        if (obj instanceof LocalClassType) {
            abstractKotlinType = ((LocalClassType) obj).type;
        } else {
            if (!(obj instanceof NormalClassValue)) {
                TransferCurve.throwNoValue();
                return null;
            }
            ArrayTypeDescriptor arrayTypeDescriptor = ((NormalClassValue) obj).arrayType;
            ClassIdentifier classId = arrayTypeDescriptor.elementType;
            int dimensions = arrayTypeDescriptor.dimensions;
            ClassDescriptor findClassOrNull = MangaUiUtils.findClassOrNull(module, classId);
            // An unresolvable class yields an error type that carries the class id and dimension
            // count as strings instead of failing.
            if (findClassOrNull == null) {
                String[] strArr = {classId.toString(), String.valueOf(dimensions)};
                abstractKotlinType = ErrorTypes.createErrorType(ErrorKind.UNRESOLVED_KCLASS_CONSTANT_VALUE, strArr);
            } else {
                DefaultType defaultType = findClassOrNull.getDefaultType();
                defaultType.getClass();
                KotlinType kotlinType = UiHelpers.approximateCapturedTypes(defaultType);
                // Wrap the element type once per array dimension
                for (int i = 0; i < dimensions; i++) {
                    // For element type String and dimensions 2, this gives Array<Array<String>>,
                    // and the result becomes KClass<Array<Array<String>>>.
                    kotlinType = module.getBuiltIns().getArrayType(kotlinType);
                }
                abstractKotlinType = kotlinType;
            }
        }
        return CachedDatabaseHolder.simpleNotNullType(annotations, builtInClassByFqName, CollectionUtils.singletonList(new TypeProjectionImpl(abstractKotlinType)));
    }

    /**
     * Accepts any value, but resolveType only builds a type for LocalClassType and
     * NormalClassValue.
     */
    public ClassLiteralConstant(Object obj) {
        super(obj);
    }
}
