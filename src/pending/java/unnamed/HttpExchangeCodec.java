/*
 * Declares the operations for one request/response exchange: writing request headers and body,
 * flushing and finishing the request, reading response headers, body, length and trailers, plus
 * cancellation, connection state and connection access.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

public interface HttpExchangeCodec {
    DataSource openResponseBody(HttpResponse2 httpResponse2);

    void finishRequest();

    boolean isConnectionOpen();

    void cancel();

    Sink createRequestBody(HttpRequest httpRequest, long contentLength) throws ProtocolException;

    long reportedContentLength(HttpResponse2 httpResponse2);

    ResponseBuilder readResponseHeaders(boolean expectContinue);

    void writeRequestHeaders(HttpRequest httpRequest) throws IOException;

    void flushRequest();

    Connection getConnection();

    HttpCall getTrailers();
}
