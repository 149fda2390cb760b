package unnamed;

/**
 * A result of loading from a WebDAV source; TextValue is the variant that carries a string.
 */
public interface WebDavLoadResult {
}
