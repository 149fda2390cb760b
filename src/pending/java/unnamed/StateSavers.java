/*
 * Builds five Resolver constants at class load. Each is made from an ImageFilterHolder and a
 * ConfigMapper with their own kind codes, and all share the final argument 16.
 */
package unnamed;

public abstract class StateSavers {
    public static final Resolver saverFive;
    public static final Resolver saverFour;
    public static final Resolver saverOne;
    public static final Resolver saverThree;
    public static final Resolver saverTwo;

    static {
        ImageFilterHolder imageFilterHolder = new ImageFilterHolder((byte) 8);
        ConfigMapper configMapper = new ConfigMapper((byte) 1);
        saverOne = new Resolver(imageFilterHolder, configMapper, (byte) 16);
        // The codes advance together: ImageFilterHolder 9 to 12 with ConfigMapper 2 to 5, after
        // saverOne's 8 and 1.
        saverTwo = new Resolver(new ImageFilterHolder((byte) 9), new ConfigMapper((byte) 2), (byte) 16);
        saverThree = new Resolver(new ImageFilterHolder((byte) 10), new ConfigMapper((byte) 3), (byte) 16);
        saverFour = new Resolver(new ImageFilterHolder((byte) 11), new ConfigMapper((byte) 4), (byte) 16);
        saverFive = new Resolver(new ImageFilterHolder((byte) 12), new ConfigMapper((byte) 5), (byte) 16);
    }
}
