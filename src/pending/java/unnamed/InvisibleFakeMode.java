package unnamed;

/**
 * Declares the single shared mode instance named "invisible_fake", built with a false flag.
 */
public final class InvisibleFakeMode extends NamedOrderedItem {

    public static final InvisibleFakeMode INVISIBLE_FAKE = new InvisibleFakeMode("invisible_fake", false);

    public InvisibleFakeMode(String str, boolean z) {
        super(str, z);
    }
}
