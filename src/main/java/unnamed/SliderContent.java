package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A slider setting: its range, the number of steps between the ends, the formatter that shows a
 * value and an optional summary line.
 */
public final class SliderContent extends SettingContent {
    public final float min;
    public final float max;
    public final short steps;
    public final Function1 formatter;
    public final String summary;

    /** The last argument is the caller's defaults mask, unused. */
    public SliderContent(float min, float max, int steps, Function1 formatter, String summary, int defaults) {
        this.min = min;
        this.max = max;
        this.steps = (short) steps;
        this.formatter = formatter;
        this.summary = summary;
    }
}
