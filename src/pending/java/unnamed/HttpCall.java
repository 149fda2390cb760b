/*
 * Contract for cancelling, releasing and failing a call, and reading its Endpoint.
 */
package unnamed;

import java.io.IOException;

public interface HttpCall {
    void cancel();

    void release();

    void reportFailure(ActiveCall call, IOException e);

    Endpoint getEndpoint();
}
