package unnamed;

/**
 * Key constants built from Android KeyEvent key codes, e.g. 29 for A and 66 for Enter.
 */
public abstract class KeyboardKeys {
    public static final long keyA = StateWriter.keyOf(29);
    public static final long keyC = StateWriter.keyOf(31);
    public static final long keyH = StateWriter.keyOf(36);
    public static final long keyV = StateWriter.keyOf(50);
    public static final long keyY = StateWriter.keyOf(53);
    /**
     * These entries are not in code order; each value comes from its own key code, so reordering
     * them changes nothing.
     */
    public static final long keyX = StateWriter.keyOf(52);
    public static final long keyZ = StateWriter.keyOf(54);
    public static final long keyBackslash = StateWriter.keyOf(73);
    public static final long keyLeft = StateWriter.keyOf(21);
    public static final long keyRight = StateWriter.keyOf(22);
    public static final long keyUp = StateWriter.keyOf(19);
    public static final long keyDown = StateWriter.keyOf(20);
    public static final long keyCenter = StateWriter.keyOf(23);
    public static final long keyPageUp = StateWriter.keyOf(92);
    public static final long keyPageDown = StateWriter.keyOf(93);
    public static final long keyMoveHome = StateWriter.keyOf(122);
    public static final long keyMoveEnd = StateWriter.keyOf(123);
    public static final long keyInsert = StateWriter.keyOf(124);
    public static final long keyEnter = StateWriter.keyOf(66);
    /**
     * The numpad Enter key has its own key code, 160, apart from Enter, 66; matching both needs
     * two checks.
     */
    public static final long keyNumpadEnter = StateWriter.keyOf(160);
    public static final long keyDelete = StateWriter.keyOf(67);
    public static final long keyForwardDelete = StateWriter.keyOf(112);
    public static final long keyPaste = StateWriter.keyOf(279);
    public static final long keyCut = StateWriter.keyOf(277);
    public static final long keyCopy = StateWriter.keyOf(278);
    public static final long keyTab = StateWriter.keyOf(61);
}
