/*
 * Ordinal-to-case table for switches over MappedEnum: ordinals 1 and 2 map to cases 1 and 2, and
 * every other slot stays 0.
 */
package unnamed;

public abstract class SwitchMapHolder {
    // MappedEnum 在 switch 语句中使用的序号映射表
    public static final int[] $SwitchMap$unnamed$MappedEnum;

    static {
        int[] map = new int[MappedEnum.values().length];
        try {
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[2] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$MappedEnum = map;
    }
}
