/*
 * Constant holding a boxed short, whose type is the built-in SHORT primitive of the given module.
 * toString renders it as Kotlin source, so -3 becomes -3.toShort().
 */
package unnamed;

public final class ShortValue extends TaskBase {
	public ShortValue(short s) {
		super(Short.valueOf(s));
	}

	@Override
	public final AbstractKotlinType getType(ModuleContext moduleDescriptor) {
		moduleDescriptor.getClass();
		BuiltIns builtIns = moduleDescriptor.getBuiltIns();
		builtIns.getClass();
		return builtIns.getPrimitiveType(PrimitiveType.SHORT);
	}

	@Override
	public final String toString() {
		return ((Number) this.value).intValue() + ".toShort()";
	}
}
