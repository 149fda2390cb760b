/*
 * Builds two ordinal-indexed tables that map the ScrollMode and PageLayout constants listed here
 * to case numbers 1 to 3. Each array is sized from the enum's current values(), so a constant not
 * listed keeps 0. Each store sits in its own try block, so a constant that is absent at run time
 * raises NoSuchFieldError and leaves only its own slot at 0. Lookups then go by ordinal, which
 * keeps the case numbers stable even if the enum's constants are reordered.
 */
package unnamed;

import com.dorvatix.data.ReaderConfig;

// Ordinal tables for switches over the reader's enums.
public abstract class ReaderConfigSwitchMap
{
    public static final int[] $SwitchMap$com$dorvatix$data$ReaderConfig$ScrollMode;
    public static final int[] $SwitchMap$com$dorvatix$data$ReaderConfig$PageLayout;

    static {
        int[] scrollModes = new int[ReaderConfig.ScrollMode.values().length];
        try {
            scrollModes[ReaderConfig.ScrollMode.VERTICAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            scrollModes[ReaderConfig.ScrollMode.HORIZONTAL_LEFT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            scrollModes[ReaderConfig.ScrollMode.HORIZONTAL_RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorvatix$data$ReaderConfig$ScrollMode = scrollModes;
        int[] pageLayouts = new int[ReaderConfig.PageLayout.values().length];
        try {
            pageLayouts[ReaderConfig.PageLayout.SINGLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            pageLayouts[ReaderConfig.PageLayout.DOUBLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            pageLayouts[ReaderConfig.PageLayout.DOUBLE_SHIFTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorvatix$data$ReaderConfig$PageLayout = pageLayouts;
    }
}
