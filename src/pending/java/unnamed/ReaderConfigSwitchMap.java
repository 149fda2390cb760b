package unnamed;

import com.dorvatix.data.ReaderConfig;

// Ordinal tables for switches over the reader's enums.
public abstract class ReaderConfigSwitchMap
{
    public static final int[] $SwitchMap$com$dorvatix$data$ReaderConfig$ScrollMode;
    public static final int[] $SwitchMap$com$dorvatix$data$ReaderConfig$PageLayout;

    static {
        // Each enum ordinal maps to a 1-based case number; 0 means the constant was absent when
        // this class was built.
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
        // These two tables are built but not stored.
        int[] eventOrdinals = new int[ReaderEvent.values().length];
        try {
            eventOrdinals[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            eventOrdinals[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            eventOrdinals[0] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            eventOrdinals[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            eventOrdinals[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            eventOrdinals[8] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            eventOrdinals[1] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            eventOrdinals[2] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            eventOrdinals[7] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            eventOrdinals[9] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            eventOrdinals[10] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            eventOrdinals[11] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            eventOrdinals[12] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            eventOrdinals[13] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            eventOrdinals[15] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            eventOrdinals[14] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            eventOrdinals[16] = 17;
        } catch (NoSuchFieldError e) {}
        // Case 1 goes to ordinal 1 and case 2 to ordinal 0.
        int[] toggleOrdinals = new int[ToggleState.values().length];
        try {
            toggleOrdinals[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            toggleOrdinals[0] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
