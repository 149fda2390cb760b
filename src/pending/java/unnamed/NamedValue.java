/*
 * Immutable pairing of a name string with an Info value, with no behaviour.
 */
package unnamed;

public final class NamedValue
{

    public final String name;

    public final Info info;

    public NamedValue(final String name, final Info info)
    {
        this.name = name;
        this.info = info;
    }

}
