package unnamed;

public final class FinishComposingTextCommand implements TextEditCommand {
  @Override
  public final void applyTo(TextEditBuffer buffer) {
    // Both bounds are cleared together, so the buffer no longer reports any composition range.
    buffer.compositionStart = -1;
    buffer.compositionEnd = -1;
  }
  @Override
  public final boolean equals(Object other) {
    return other instanceof FinishComposingTextCommand;
  }
  @Override
  public final int hashCode() {
    // Hash comes from the class object, matching equals, which treats every instance as equal.
    return TypeReflector.factory.classOf(FinishComposingTextCommand.class).hashCode();
  }
  @Override
  public final String toString() {
    return "FinishComposingTextCommand()";
  }
}
