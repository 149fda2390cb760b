/*
 * TextEditor implementation that adds nothing of its own and passes every constructor argument to
 * TextEditorBase.
 */
package unnamed;

public class DelegatingTextEditor extends TextEditorBase implements TextEditor {

  public DelegatingTextEditor(
      ElementContext elementContext,
      boolean inputEnabled,
      boolean expressionProcessor) {
    super(elementContext, inputEnabled, expressionProcessor);
  }
}
