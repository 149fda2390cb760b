/*
 * Packs one of four deferred actions into a single ActionCallback chosen by kind: cancelling an
 * HTTP/2 stream, creating a socket through KeepAliveSocketFactory from a host name or from an
 * address, or building an expected-token error message. Each constructor stores two objects and
 * two ints, and invoke casts them back according to kind.
 */
package unnamed;

import kotlin.Unit;

import com.sydedex.elroro.smb.KeepAliveSocketFactory;

import java.io.IOException;
import java.net.InetAddress;

public final class ConnectWithBindLambda implements ActionCallback {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final int firstInt;
    public final int secondInt;

    public ConnectWithBindLambda(Object obj, Object obj2, int i, int i2, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
        this.firstInt = i;
        this.secondInt = i2;
    }

    /**
     * Sets kind 0: first is the connection, firstInt the stream id passed to rstStream, second the
     * buffer, and secondInt the int written into it.
     */
    public ConnectWithBindLambda(Http2Connection http2Connection, int i, SourceBuffer sourceBuffer, int i2, boolean z) {
        this.kind = (byte) 0;
        this.first = http2Connection;
        this.firstInt = i;
        this.second = sourceBuffer;
        this.secondInt = i2;
    }

    public ConnectWithBindLambda(InetAddress inetAddress, int i, InetAddress inetAddress2, int i2) {
        this.kind = (byte) 2;
        this.first = inetAddress;
        this.firstInt = i;
        this.second = inetAddress2;
        this.secondInt = i2;
    }

    @Override // unnamed.ActionCallback
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Http2Connection http2Connection = (Http2Connection) this.first;
                int i = this.firstInt;
                SourceBuffer sourceBuffer = (SourceBuffer) this.second;
                int i2 = this.secondInt;
                try {
                    // Lets the compiler accept the IOException handler below
                    if (false) {
                        throw (IOException) null;
                    }
                    // Calling getClass on the lock throws if it is null, before anything is
                    // written.
                    http2Connection.lock.getClass();
                    sourceBuffer.writeInt(i2);
                    http2Connection.writer.rstStream(i, ErrorCode.CANCEL);
                    // The stream is removed under the connection's monitor, after the reset frame
                    // is sent.
                    synchronized (http2Connection) {
                        http2Connection.streams.remove(i);
                    }
                } catch (IOException unused) {
                }
                // Write failures are caught and dropped, and the action still returns Unit.
                return Unit.INSTANCE;
            case 1:
                return KeepAliveSocketFactory.createBoundHostSocket((String) this.first, (InetAddress) this.second, this.firstInt, this.secondInt);
            case 2:
                return KeepAliveSocketFactory.createBoundAddressSocket((InetAddress) this.first, this.firstInt, (InetAddress) this.second, this.secondInt);
            default:
                ExpectedToken expectedToken = (ExpectedToken) this.first;
                // Quotes secondInt + 1 characters starting at firstInt: firstInt 4 and secondInt 2
                // give subSequence(4, 7).
                return "Expected " + expectedToken.expected + " but got " + ((CharSequence) this.second).subSequence(this.firstInt, this.secondInt + this.firstInt + 1).toString();
        }
    }
}
