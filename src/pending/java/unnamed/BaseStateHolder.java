package unnamed;

public abstract class BaseStateHolder implements ContentProvider {
  /**
   * Creates a new state.
   */
  public BaseStateHolder() {
    // nop
  }

  /**
   * Returns the default spec.
   *
   * @return the default spec
   */
  public ContentSpec getDefaultSpec() {
    // Subclasses that do not override this get the shared default spec.
    return ContentSpecs.defaultSpec();
  }

  /**
   * Accepts the given visitor.
   *
   * @param v the visitor
   */
  public abstract void accept(ContentVisitor v);

  /**
   * Returns the version of the content.
   *
   * @return the version
   */
  public abstract int getVersion();

  /**
   * Returns the spec of the content.
   *
   * @return the spec
   */
  public abstract ContentSpec getSpec();

  /**
   * This constructor ignores its argument and behaves like the no-argument one.
   */
  public BaseStateHolder(int i) {
  }
}
