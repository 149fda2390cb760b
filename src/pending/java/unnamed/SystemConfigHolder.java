/*
 * Builds the process-wide config once, when the class is initialised, from a copy of the system
 * properties that leaves out every key starting with "java.version.", and loads it under the label
 * "system properties". The field is volatile so other threads see the loaded value.
 */
package unnamed;

import java.util.Map;
import java.util.Properties;

public abstract class SystemConfigHolder {
   public static volatile SystemConfig config;

   static {
      Scope2 scope = ConfigDefaults.scope;
      Properties rawProps = System.getProperties();
      Properties props1 = new Properties();
      // Iteration runs while holding the Properties object's own lock, the same one its
      // synchronized methods take.
      synchronized (rawProps) {
         for (Map.Entry<Object, Object> data : rawProps.entrySet()) {
            if (!data.getKey().toString().startsWith("java.version.")) {
               props1.put(data.getKey(), data.getValue());
            }
         }
      }

      LoaderConfig baseConfig = new LoaderConfig(0, null, true, null, null);
      LoaderConfig labeledConfig = baseConfig.withLabel("system properties");
      ConfigFactory defaults = Platform.defaults;
      config = new ConfigLoader(props1, labeledConfig).load();
   }
}
