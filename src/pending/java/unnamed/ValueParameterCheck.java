/*
 * Checks how many value parameters a function descriptor has, with two ready-made instances for
 * "none" and "exactly one".
 */
package unnamed;

public final class ValueParameterCheck extends ValueParameterRule {
    public static final ValueParameterCheck NO_VALUE_PARAMS = new ValueParameterCheck("must have no value parameters", (byte) 0);
    public static final ValueParameterCheck SINGLE_VALUE_PARAM = new ValueParameterCheck("must have a single value parameter", (byte) 1);

    public final byte kind;

    public ValueParameterCheck(String str, byte b) {
        // The message is passed up unchanged and the superclass always receives byte 1, whatever
        // this instance's kind is.
        super(str, (byte) 1);
        this.kind = b;
    }

    // Kind 0: no parameters, kind 1: exactly one, otherwise exactly two
    @Override
    public final boolean isApplicable(FunctionDescriptor functionDescriptor) {
        byte kind = this.kind;
        switch (kind) {
            case 0:
                return functionDescriptor.getValueParameters().isEmpty();
            case 1:
                return functionDescriptor.getValueParameters().size() == 1;
            default:
                // No preset instance uses this branch; only a kind other than 0 or 1 reaches it.
                return functionDescriptor.getValueParameters().size() == 2;
        }
    }
}
