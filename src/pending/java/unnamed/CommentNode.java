/*
 * A NodeWrapper over comment data. getCommentText returns the text when the wrapped data is
 * CommentData, and otherwise reports an illegal state through Failures.
 */
package unnamed;

public final class CommentNode extends NodeWrapper
{
    public CommentNode(final CommentData comment) {
        super(comment);
        final NodeData defaults = NodeDefaults.DEFAULT;
    }

    public final String getCommentText() {
        final NodeData defaults = NodeDefaults.DEFAULT;
        final NodeData data = this.data;
        if (data instanceof CommentData) {
            return ((CommentData)data).text;
        }
        // The null return is reached only if Failures.illegalState returns instead of throwing.
        Failures.illegalState(data, "tried to get comment text from ");
        return null;
    }
}
