package unnamed;

/**
 * Supplies the fixed light and dark palettes through the two overrides; both schemes are built
 * once when the class loads and are shared by every caller.
 */
public final class ColorSchemes extends ColorSchemeBase {
    public static final ColorSchemes instance = new ColorSchemes();

    /**
     * Each argument is one packed ARGB value wrapped by d5.e; the order is positional, so moving
     * or dropping one entry shifts every later colour into the wrong slot.
     */
    public static final ColorScheme lightColorScheme = ba0.c(
            d5.e(4284790262L), d5.e(4278190080L), d5.e(4279592384L), d5.e(4290502395L), d5.e(4279592384L), d5.e(4286630852L), d5.e(4278190080L),
            d5.e(4278217052L), d5.e(4289912795L), d5.e(4291728344L), d5.e(4278190080L), d5.e(4286259106L), d5.e(4292984551L), d5.e(4279374354L),
            d5.e(4292927712L), d5.e(4280163870L), d5.e(4292927712L), d5.e(4281084972L), d5.e(4290624957L), 0L, d5.e(4294309365L),
            d5.e(4280361249L), d5.e(4293874512L), d5.e(4278190080L), d5.e(4290190364L), d5.e(4294954450L), d5.e(4284790262L), d5.e(4285887861L),
            d5.e(4278190080L), d5.e(4281874488L), d5.e(4280427042L), d5.e(4281084972L), d5.e(4281874488L), d5.e(4280163870L), d5.e(4279374354L),
            d5.e(4279374354L), 524288, 0
    );

    /**
     * Uses the same positional layout as the light scheme, so a slot must be changed in both lists
     * together to keep them matched.
     */
    public static final ColorScheme darkColorScheme = ba0.f(
            d5.e(4279858898L), d5.e(4294967295L), d5.e(4290502395L), d5.e(4279060385L), d5.e(4290502395L), d5.e(4278225275L), d5.e(4294967295L),
            d5.e(4289912795L), d5.e(4278209856L), d5.e(4286259106L), d5.e(4294967295L), d5.e(4292984551L), d5.e(4283045004L), d5.e(4294309365L),
            d5.e(4280361249L), d5.e(4294967295L), d5.e(4280361249L), d5.e(4292927712L), d5.e(4284572001L), 0L, d5.e(4280361249L),
            d5.e(4294309365L), d5.e(4292030255L), d5.e(4294967295L), d5.e(4294954450L), d5.e(4290190364L), d5.e(4279858898L), d5.e(4290624957L),
            d5.e(4278190080L), d5.e(4294967295L), d5.e(4294111986L), d5.e(4293717228L), d5.e(4293322470L), d5.e(4294506744L), d5.e(4294967295L),
            d5.e(4292269782L), 524288, 0
    );

    @Override
    public final ColorScheme getLightScheme() {
        return lightColorScheme;
    }

    @Override
    public final ColorScheme getDarkScheme() {
        return darkColorScheme;
    }
}
