/*
 * Immutable value holding the outcome of a connection test: a success flag, an optional resolved
 * base URL and a message, with value-based equals, hashCode and toString.
 */
package unnamed;

public final class ConnectionTestResult {
    public final String message;
    public final String resolvedBaseUrl;
    public final boolean success;

    /**
     * Argument order is URL, then message, then success flag, which differs from the field order.
     */
    public ConnectionTestResult(String str, String str2, boolean z) {
        this.success = z;
        this.resolvedBaseUrl = str;
        this.message = str2;
    }

    /**
     * Failure shortcut: there is no resolved URL and success is false, so only the message is
     * kept.
     */
    public ConnectionTestResult(String str) {
        this(null, str, false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectionTestResult)) {
            return false;
        }
        ConnectionTestResult connectionTestResult = (ConnectionTestResult) obj;
        return this.success == connectionTestResult.success && kotlin.jvm.internal.Intrinsics.areEqual(this.resolvedBaseUrl, connectionTestResult.resolvedBaseUrl) && kotlin.jvm.internal.Intrinsics.areEqual(this.message, connectionTestResult.message);
    }

    @Override
    public final int hashCode() {
        int hash = Boolean.hashCode(this.success) * 31;
        String str = this.resolvedBaseUrl;
        // Fields are folded in with a 31 multiplier in the order success, URL, message; a null URL
        // contributes 0.
        return this.message.hashCode() + ((hash + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ConnectionTestResult(success=");
        sb.append(this.success);
        sb.append(", resolvedBaseUrl=");
        sb.append(this.resolvedBaseUrl);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(")");
        return sb.toString();
    }
}
