/*
 * Abstract base that only forwards its builder and call to RequestScope.
 */
package unnamed;

public abstract class RequestBase extends RequestScope {
    public RequestBase(CodepointTrieBuilder builder, CallContext call) {
        super(builder, call);
    }
}
