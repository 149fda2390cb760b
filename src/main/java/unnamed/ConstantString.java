/*
 * Wraps a fixed string as a no-argument function that returns that same string on every
 * invocation.
 */
package unnamed;

public final class ConstantString implements kotlin.jvm.functions.Function0 {
    public final String value;

    public ConstantString(String str) {
        this.value = str;
    }

    @Override
    public final Object invoke() {
        return this.value;
    }
}
