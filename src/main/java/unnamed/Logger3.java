/*
 * Static one-line calls for Java and Kotlin code. Four of them write a message at a chosen level
 * under one fixed tag. The rest build and throw a standard exception, some joining a value to a
 * text. No state is kept between calls, so they can be made in any order.
 */
package unnamed;

import android.util.Log;

import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;

/**
 * Shared log and throw helpers: log, warn and error write to the log and return; the others only
 * throw, so callers can keep their failure path out of line.
 */
public final class Logger3 {
    /**
     * Every logging method here uses this tag, so filtering the log by it shows all of their
     * messages.
     */
    private static final String TAG = "Logger3";

    /**
     * The private constructor means the class is never instantiated and holds only static members.
     */
    private Logger3() {
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void logUnreachable() {
        Log.e(TAG, "unreachable");
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportError(Object value, String prefix) {
        // The prefix comes first, then the value. For example, prefix "kind: " and value 7 give
        // "kind: 7", and a null value gives "kind: null".
        throw new IllegalStateException(prefix + value);
    }

    public static void failUnknown(Object value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }

    public static void failWithMessage(Object value, String suffix) {
        // The value comes first. For example, value 3 and suffix " out of range" give "3 out of
        // range".
        throw new IllegalArgumentException(value + suffix);
    }

    public static void failUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void noElement() {
        // The exception carries no message.
        throw new NoSuchElementException();
    }

    public static void throwNoElement() {
        throw new NoSuchElementException();
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void failNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void noWhenBranchMatched() {
        // This is Kotlin's exception for a when expression that matches none of its branches.
        throw new NoWhenBranchMatchedException();
    }
}
