package unnamed;

/**
 * Supplies a parser and its configuration.
 */
public interface ParserProvider {
   ParserConfig getConfig();

   MessageParser parser();
}
