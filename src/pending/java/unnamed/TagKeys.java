/*
 * Declares four shared pr6 keys built from the ids 20, 21, 22 and 25; the constructor hands its
 * key to ms3.
 */
package unnamed;

public final class TagKeys extends ms3 {
    public static final pr6 tagChapter = new pr6(20);
    public static final pr6 tagVolume = new pr6(21);
    public static final pr6 tagSeries = new pr6(22);
    public static final pr6 tagBook = new pr6(25);

    public TagKeys(pr6 tagId) {
        super(tagId);
    }
}
