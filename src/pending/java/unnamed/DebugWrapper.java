/*
 * Wraps one Payload as a Tagged value whose toString prints the class name, a colon and the
 * payload.
 */
package unnamed;

public final class DebugWrapper implements Tagged {
    public final Payload value;

    public DebugWrapper(Payload value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return new StringBuilder(DebugWrapper.class.getName()).append(": ").append(this.value).toString();
    }
}
