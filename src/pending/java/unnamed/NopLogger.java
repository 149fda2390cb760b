/*
 * A logger that discards everything. Every logging method has an empty body, every level check
 * returns false, and getName returns "NOP". Nothing is stored or written anywhere, so calls have
 * no effect on program state. It implements CommandContext, so it can be passed wherever a
 * CommandContext is expected when no output is wanted, and it is Serializable.
 */
package unnamed;

import com.hierynomus.protocol.transport.TransportException;

import java.io.Serializable;

public final class NopLogger implements CommandContext, Serializable {

    /**
     * Holds no state, so this one shared instance can serve every caller. There is no need to
     * create others.
     */
    public static final NopLogger INSTANCE = new NopLogger();

    @Override
    public final void traceFormat(String format, Object arg1, Object arg2) {
    }

    @Override
    public final void errorMarker(Object marker, String msg) {
    }

    @Override
    public final void traceException(String msg, Exception t) {
    }

    @Override
    public final void traceVarargs(Object... argArray) {
    }

    @Override
    public final void traceMarker(Object marker, String msg) {
    }

    /**
     * Like the other level checks, this always reports false. Callers that test it before
     * formatting a message can skip building that message.
     */
    @Override
    public final boolean isTraceEnabled() {
        return false;
    }

    @Override
    public final void debugFormat(String format, Object arg1, Object arg2) {
    }

    @Override
    public final boolean isDebugEnabled() {
        return false;
    }

    @Override
    public final void trace(String msg) {
    }

    @Override
    public final void debugException(String msg, Throwable t) {
    }

    @Override
    public final void debugMarker(Object marker, String msg) {
    }

    /**
     * Fixed name reported for this logger whatever it is attached to.
     */
    @Override
    public final String getName() {
        return "NOP";
    }

    @Override
    public final void infoFormat(String format, Object arg1, Object arg2) {
    }

    @Override
    public final boolean isInfoEnabled() {
        return false;
    }

    @Override
    public final void infoMarker(Object marker, String msg) {
    }

    @Override
    public final boolean isWarnEnabled() {
        return false;
    }

    @Override
    public final void debug(String msg) {
    }

    @Override
    public final boolean isErrorEnabled() {
        return false;
    }

    @Override
    public final void warnFormat(String format, Object arg1, Object arg2) {
    }

    @Override
    public final void errorFormatArgs(String format, Object... argArray) {
    }

    /**
     * Transport failures passed here are dropped without being rethrown.
     */
    @Override
    public final void errorTransport(TransportException msg) {
    }

    @Override
    public final void debugVarargs(Object... argArray) {
    }

    @Override
    public final void infoFormatArgs(String format, Object... argArray) {
    }

    @Override
    public final void warnFormatException(String format, Object arg1, Exception arg2) {
    }

    @Override
    public final void infoException(String msg, Throwable t) {
    }

    @Override
    public final void warnMarker(Object marker, String msg) {
    }

    @Override
    public final void warnException(String msg, Throwable t) {
    }

    @Override
    public final void info(String msg) {
    }

    @Override
    public final void warn(String msg) {
    }

    @Override
    public final void error(String msg) {
    }
}
