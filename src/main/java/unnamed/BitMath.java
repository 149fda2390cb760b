package unnamed;

/**
 * Base of the class-name keys, and the change-flag step of the compiled composables under this
 * name (see ClassifierBase.updateChangedFlags).
 */
public class BitMath {
    public BitMath() {
    }

    public static int updateChangedFlags(int flags) {
        return ClassifierBase.updateChangedFlags(flags);
    }

    public static int updateFlags(int flags) {
        return ClassifierBase.updateChangedFlags(flags);
    }

    public static int J(int flags) {
        return ClassifierBase.updateChangedFlags(flags);
    }
}
