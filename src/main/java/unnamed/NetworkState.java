/*
 * Immutable snapshot of four network conditions, compared and hashed by value so two snapshots
 * with the same flags count as equal. It has no logic beyond holding the flags and rendering them
 * as text.
 */
package unnamed;

public final class NetworkState {
    public final boolean isConnected;
    public final boolean isValidated;
    public final boolean isMetered;
    public final boolean isNotRoaming;

    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkState)) {
            return false;
        }
        NetworkState networkState = (NetworkState) obj;
        // All four flags must match; order of the checks does not matter for the result.
        if (this.isConnected != networkState.isConnected || this.isValidated != networkState.isValidated || this.isMetered != networkState.isMetered || this.isNotRoaming != networkState.isNotRoaming) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each flag counts as 1 or 0 in a base-31 sum. With all four true: 31, then (31+1)*31 =
        // 992, then (992+1)*31 = 30783, giving 30784; with all false the result is 0.
        int i = (this.isConnected ? 1 : 0) * 31;
        int i2 = (i + (this.isValidated ? 1 : 0)) * 31;
        int i3 = (i2 + (this.isMetered ? 1 : 0)) * 31;
        return i3 + (this.isNotRoaming ? 1 : 0);
    }

    @Override
    public final String toString() {
        boolean z = this.isConnected;
        boolean z2 = this.isValidated;
        boolean z3 = this.isMetered;
        boolean z4 = this.isNotRoaming;
        StringBuilder sb = new StringBuilder("NetworkState(isConnected=");
        sb.append(z);
        sb.append(", isValidated=");
        sb.append(z2);
        sb.append(", isMetered=");
        sb.append(z3);
        sb.append(", isNotRoaming=");
        sb.append(z4);
        sb.append(')');
        return sb.toString();
    }
}
