/*
 * Step that moves a slot editor to the position of a stored anchor.
 */
package unnamed;

public final class DefaultStepRenderer extends RangeDecoderBase {
    /**
     * The shared instance declares 0 int, 1 object and 1 flag argument.
     */
    public static final DefaultStepRenderer DEFAULT_INSTANCE = new DefaultStepRenderer(0, 1, 1);

    @Override
    public final void decodeTo(OperationArgs args, NodeApplier applier, SlotEditor editor, RememberTracker tracker, OperationContext context) {
        // Object argument 0 must be a SlotAnchor. The anchor is turned into its current index
        // before seeking, so the seek follows any edits that shifted it.
        SlotAnchor anchor = (SlotAnchor)args.getObject(0);

        int anchorIndex = editor.anchorIndex(anchor);
        editor.seek(anchorIndex);
    }

    public DefaultStepRenderer(int ints, int objects, int flags) {
        super(ints, objects, flags);
    }
}
