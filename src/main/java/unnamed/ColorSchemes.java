/*
 * Supplies a fixed pair of Material 3 colour schemes to ColorSchemeBase through its getLightScheme
 * and getDarkScheme overrides. Both schemes are static constants built once when the class loads,
 * from literal ARGB values, and one shared instance exposes them.
 */
package unnamed;

import androidx.compose.material3.ColorScheme;

public final class ColorSchemes extends ColorSchemeBase {
    /**
     * Shared instance; because both schemes are static, any instance would return the same two
     * ColorScheme objects.
     */
    public static final ColorSchemes instance = new ColorSchemes();

    /**
     * Each argument is one packed ARGB value wrapped by ColorValues.fromArgb; the order is positional, so moving
     * or dropping one entry shifts every later colour into the wrong slot.
     */
    // Holds the dark-mode colours, which ColorSchemeBase.create takes from getLightScheme (as in
    // SeedVariant), so it is built on material3's dark defaults; darkColorScheme the other way round.
    public static final ColorScheme lightColorScheme = ColorSchemeBuilder.darkColorScheme(
            ColorValues.fromArgb(4284790262L), ColorValues.fromArgb(4278190080L), ColorValues.fromArgb(4279592384L), ColorValues.fromArgb(4290502395L), ColorValues.fromArgb(4279592384L), ColorValues.fromArgb(4286630852L), ColorValues.fromArgb(4278190080L),
            ColorValues.fromArgb(4278217052L), ColorValues.fromArgb(4289912795L), ColorValues.fromArgb(4291728344L), ColorValues.fromArgb(4278190080L), ColorValues.fromArgb(4286259106L), ColorValues.fromArgb(4292984551L), ColorValues.fromArgb(4279374354L),
            ColorValues.fromArgb(4292927712L), ColorValues.fromArgb(4280163870L), ColorValues.fromArgb(4292927712L), ColorValues.fromArgb(4281084972L), ColorValues.fromArgb(4290624957L), 0L, ColorValues.fromArgb(4294309365L),
            ColorValues.fromArgb(4280361249L), ColorValues.fromArgb(4293874512L), ColorValues.fromArgb(4278190080L), ColorValues.fromArgb(4290190364L), ColorValues.fromArgb(4294954450L), ColorValues.fromArgb(4284790262L), ColorValues.fromArgb(4285887861L),
            ColorValues.fromArgb(4278190080L), ColorValues.fromArgb(4281874488L), ColorValues.fromArgb(4280427042L), ColorValues.fromArgb(4281084972L), ColorValues.fromArgb(4281874488L), ColorValues.fromArgb(4280163870L), ColorValues.fromArgb(4279374354L),
            ColorValues.fromArgb(4279374354L), 524288, 0
    );

    /**
     * Mirrors the slot layout of lightColorScheme: 36 colour arguments, the twentieth passed as a
     * raw 0L rather than through fromArgb, then the ints 524288 and 0. Keep the two argument lists
     * aligned slot for slot when editing either one.
     */
    public static final ColorScheme darkColorScheme = ColorSchemeBuilder.lightColorScheme(
            ColorValues.fromArgb(4279858898L), ColorValues.fromArgb(4294967295L), ColorValues.fromArgb(4290502395L), ColorValues.fromArgb(4279060385L), ColorValues.fromArgb(4290502395L), ColorValues.fromArgb(4278225275L), ColorValues.fromArgb(4294967295L),
            ColorValues.fromArgb(4289912795L), ColorValues.fromArgb(4278209856L), ColorValues.fromArgb(4286259106L), ColorValues.fromArgb(4294967295L), ColorValues.fromArgb(4292984551L), ColorValues.fromArgb(4283045004L), ColorValues.fromArgb(4294309365L),
            ColorValues.fromArgb(4280361249L), ColorValues.fromArgb(4294967295L), ColorValues.fromArgb(4280361249L), ColorValues.fromArgb(4292927712L), ColorValues.fromArgb(4284572001L), 0L, ColorValues.fromArgb(4280361249L),
            ColorValues.fromArgb(4294309365L), ColorValues.fromArgb(4292030255L), ColorValues.fromArgb(4294967295L), ColorValues.fromArgb(4294954450L), ColorValues.fromArgb(4290190364L), ColorValues.fromArgb(4279858898L), ColorValues.fromArgb(4290624957L),
            ColorValues.fromArgb(4278190080L), ColorValues.fromArgb(4294967295L), ColorValues.fromArgb(4294111986L), ColorValues.fromArgb(4293717228L), ColorValues.fromArgb(4293322470L), ColorValues.fromArgb(4294506744L), ColorValues.fromArgb(4294967295L),
            ColorValues.fromArgb(4292269782L), 524288, 0
    );

    /**
     * Returns the same static object on every call, so no scheme is rebuilt per call; this is the
     * field built from the dark defaults (see its comment).
     */
    @Override
    public final ColorScheme getLightScheme() {
        return lightColorScheme;
    }

    @Override
    public final ColorScheme getDarkScheme() {
        return darkColorScheme;
    }
}
