/*
 * Abstract subclass of AbstractEntry that declares no members of its own.
 */
package unnamed;

public abstract class BaseEntry extends AbstractEntry
{
}
