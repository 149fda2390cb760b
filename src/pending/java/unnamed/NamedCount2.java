/*
 * Token carrying a name and a fixed count, which getCount returns unchanged.
 */
package unnamed;

public final class NamedCount2 extends Token {
    public final String name;
    public final int count;

    public NamedCount2(String str, int i) {
        this.name = str;
        this.count = i;
    }

    @Override // unnamed.Token
    public final int getCount() {
        return this.count;
    }
}
