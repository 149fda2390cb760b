/*
 * Reads the config.trace system property once, when the class loads, into two static flags for the
 * loads and substitutions topics, both false by default.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public abstract class ConfigTrace {
  public static final boolean loadsTrace;
  public static final boolean substitutionsTrace;
  static {
    Map<String, Boolean> traceFlags = new HashMap<>();
    traceFlags.put("loads", false);
    traceFlags.put("substitutions", false);

    String traceProp = System.getProperty("config.trace");
    if (traceProp != null) {
      // Topics are split on commas and must match exactly, so "loads, substitutions" prints "
      // substitutions" as unknown to standard error and skips it.
      for (String trace : traceProp.split(",")) {
        if (trace.equals("loads")) {
          traceFlags.put("loads", true);
        } else if (trace.equals("substitutions")) {
          traceFlags.put("substitutions", true);
        } else {
          System.err.println("config.trace property contains unknown trace topic '" + trace + "'");
        }
      }
    }

    loadsTrace = traceFlags.get("loads");
    substitutionsTrace = traceFlags.get("substitutions");
  }
}
