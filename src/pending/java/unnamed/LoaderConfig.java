/*
 * Immutable loader settings with copy-on-change setters. Each with method returns this when the
 * value already matches, and otherwise a new LoaderConfig that differs only in that field.
 */
package unnamed;

public final class LoaderConfig {
  public final int priority;
  public final String label;
  public final boolean enabled;
  public final LoaderStyle style;
  public final ClassLoader classLoader;

  public LoaderConfig(int priority, String label, boolean enabled, LoaderStyle style, ClassLoader classLoader) {
    this.priority = priority;
    this.label = label;
    this.enabled = enabled;
    this.style = style;
    this.classLoader = classLoader;
  }

  public final LoaderConfig withEnabled(boolean value) {
    if (enabled == value) {
      return this;
    }
    return new LoaderConfig(priority, label, value, style, classLoader);
  }

  public final LoaderConfig withStyle(LoaderStyle value) {
    // style is compared by reference only.
    if (style == value) {
      return this;
    }
    return new LoaderConfig(priority, label, enabled, value, classLoader);
  }

  public final LoaderConfig withLabel(String value) {
    // label is compared by equals with null handled. Two nulls, or "a" against a separate "a"
    // string, return this.
    if (label == value || (label != null && value != null && label.equals(value))) {
      return this;
    }
    return new LoaderConfig(priority, value, enabled, style, classLoader);
  }

  public final LoaderConfig withPriority(int value) {
    // Example: withPriority(3) on a config whose priority is 3 returns the same instance.
    if (priority == value) {
      return this;
    }
    return new LoaderConfig(value, label, enabled, style, classLoader);
  }
}
