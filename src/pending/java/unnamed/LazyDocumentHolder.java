/*
 * Document session that opens its document lazily. On first getValue, lazyDocument builds a
 * TransactionRunner through a tagged supplier bound to this holder. withDocument then passes that
 * runner and the continuation to the block.
 */
package unnamed;

public final class LazyDocumentHolder implements DocumentSession {
  public final DocumentSource source;
  public final String path;

  /**
   * source and path are still null when this runs, since field initializers run before the
   * constructor body assigns them.
   */
  public final LazyTitle lazyDocument = new LazyTitle(new TaggedSupplier((byte) 0, this));

  public LazyDocumentHolder(DocumentSource source, String path) {
    this.source = source;
    this.path = path;
  }

  @Override
  public final Object withDocument(boolean write, ComposeInvoker block, ContinuationHandle continuation) {
    TransactionRunner doc = (TransactionRunner)lazyDocument.getValue();
    return block.invoke(doc, continuation);
  }

  @Override
  public final void close() {
    TransactionRunner doc = (TransactionRunner)lazyDocument.getValue();
    doc.getClass();
    throw null;
  }
}
