package unnamed;

import com.dorvatix.data.ReaderConfig;

/**
 * The case numbers ClickFlipOverlay switches on, per click-flip mode: 1 no zones, 2 the L shape,
 * 3 the edges, 4 the Kindle-like left strip; left/right (0) takes the three-band default.
 */
final class ClickFlipSwitchMap {
    static final int[] $SwitchMap$unnamed$ClickFlipType = new int[ReaderConfig.ClickFlipType.values().length];

    static {
        $SwitchMap$unnamed$ClickFlipType[ReaderConfig.ClickFlipType.NO.ordinal()] = 1;
        $SwitchMap$unnamed$ClickFlipType[ReaderConfig.ClickFlipType.L_SHAPE.ordinal()] = 2;
        $SwitchMap$unnamed$ClickFlipType[ReaderConfig.ClickFlipType.EDGE.ordinal()] = 3;
        $SwitchMap$unnamed$ClickFlipType[ReaderConfig.ClickFlipType.KINDLISH.ordinal()] = 4;
    }

    private ClickFlipSwitchMap() {
    }
}
