/*
 * Token that carries a name together with a count, and returns that count from getCount.
 */
package unnamed;

public final class NamedCount extends Token {
    public final String name;
    public final int count;

    @Override
    public final int getCount() {
        return this.count;
    }

    public NamedCount(String str, int i) {
        this.name = str;
        this.count = i;
    }
}
