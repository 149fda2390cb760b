package unnamed;

/**
 * Callable reference of arity two to ProtoLoader.loadFunction, kept as one shared instance; its
 * signature string maps a ProtoBuf function to a SimpleFunctionDescriptor.
 */
public final class LoadFunctionReference extends FunctionReferenceBase implements ComposeInvoker {

    public static final LoadFunctionReference instance = new LoadFunctionReference(2, ProtoLoader.class, "loadFunction",
            "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;", 0);

    public LoadFunctionReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object protoLoader, Object function) {
        // The first argument is the receiver and the second is the function proto; both are cast,
        // so arguments of the wrong type fail with ClassCastException.
        ProtoLoader loader = (ProtoLoader) protoLoader;
        ProtoFunction protoFunction = (ProtoFunction) function;
        return loader.loadFunction(protoFunction);
    }
}
