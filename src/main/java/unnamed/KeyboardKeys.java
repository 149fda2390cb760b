/*
 * Collects the keyboard keys the program checks against as shared constants. Each is built once by
 * passing an Android native key code to the Compose Key factory, which returns the key as a packed
 * long value. Code elsewhere compares incoming key events against these values.
 */
package unnamed;

import androidx.compose.ui.input.key.Key_androidKt;

/**
 * The class is abstract and has only static fields, so it is never instantiated and acts as a
 * namespace. All the fields are initialised together when the class first loads.
 */
public abstract class KeyboardKeys {
    public static final long keyA = Key_androidKt.Key(29);
    public static final long keyC = Key_androidKt.Key(31);
    public static final long keyH = Key_androidKt.Key(36);
    public static final long keyV = Key_androidKt.Key(50);
    public static final long keyY = Key_androidKt.Key(53);
    public static final long keyX = Key_androidKt.Key(52);
    public static final long keyZ = Key_androidKt.Key(54);
    public static final long keyBackslash = Key_androidKt.Key(73);
    public static final long keyLeft = Key_androidKt.Key(21);
    public static final long keyRight = Key_androidKt.Key(22);
    public static final long keyUp = Key_androidKt.Key(19);
    public static final long keyDown = Key_androidKt.Key(20);
    public static final long keyCenter = Key_androidKt.Key(23);
    public static final long keyPageUp = Key_androidKt.Key(92);
    public static final long keyPageDown = Key_androidKt.Key(93);
    public static final long keyMoveHome = Key_androidKt.Key(122);
    public static final long keyMoveEnd = Key_androidKt.Key(123);
    public static final long keyInsert = Key_androidKt.Key(124);
    /**
     * Enter and numpad Enter are separate constants, so a check meant to catch both has to test
     * each one.
     */
    public static final long keyEnter = Key_androidKt.Key(66);
    public static final long keyNumpadEnter = Key_androidKt.Key(160);
    public static final long keyDelete = Key_androidKt.Key(67);
    public static final long keyForwardDelete = Key_androidKt.Key(112);
    public static final long keyPaste = Key_androidKt.Key(279);
    public static final long keyCut = Key_androidKt.Key(277);
    public static final long keyCopy = Key_androidKt.Key(278);
    public static final long keyTab = Key_androidKt.Key(61);
}
