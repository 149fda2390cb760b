/*
 * Token that carries a name and a count, and reports the stored count unchanged through count().
 */
package unnamed;

public final class NamedCount3 extends Token {
    public final int count;
    public final String name;

    public NamedCount3(String name, int count) {
        this.count = count;
        this.name = name;
    }

    @Override
    public final int count() {
        return this.count;
    }
}
