/*
 * Shows a long Toast that reports the result of an enqueue, choosing one of six message variants
 * by the kind byte. Each variant builds a message from the result's chapter and page counts when
 * the chapter count is positive; otherwise it shows a fixed fallback text. Because it is a
 * Runnable, the context and result are kept until run is called, and run must be called on a
 * thread that can show a Toast, one that has a Looper.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.dorvatix.sr.SrBatchRunner;

public final class EnqueueToast implements Runnable {
    public final Context context;
    public final SrBatchRunner.EnqueueResult result;
    /**
     * kind selects the variant: 0 to 4 each have their own branch, and any other value goes to the
     * default branch.
     */
    public final byte kind;

    public EnqueueToast(Context context, SrBatchRunner.EnqueueResult result, byte kind) {
        this.kind = kind;
        this.context = context;
        this.result = result;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // The builder is made even when the count is zero, but it is used only when at
                // least one chapter was queued.
                StringBuilder b1 = new StringBuilder("\u5df2\u52a0\u5165\u961f\u5217\uff1a")
                        .append(result.getChapters()).append(" \u7ae0 ")
                        .append(result.getPages()).append(" \u9875\uff0c\u7a7a\u95f2\u65f6\u81ea\u52a8\u9010\u7ae0\u5904\u7406");
                // Only the chapter count decides the choice, so a result with zero chapters shows
                // the fallback whatever its page count.
                CharSequence msg0 = result.getChapters() > 0 ? b1 : "\u6ca1\u6709\u627e\u5230\u53ef\u5904\u7406\u7684\u9875\u9762\u2014\u2014\u6240\u9009\u4e66\u53ef\u80fd\u65e0\u6cd5\u79bb\u7ebf\u679a\u4e3e";
                // 1 is the value of Toast.LENGTH_LONG, and every branch uses it.
                Toast.makeText(context, msg0, 1).show();
                break;
            case 1:
                StringBuilder b2 = new StringBuilder("\u5df2\u52a0\u5165\u961f\u5217\uff1a")
                        .append(result.getChapters()).append(" \u7ae0 ")
                        .append(result.getPages()).append(" \u9875");
                CharSequence msg1 = result.getChapters() > 0 ? b2 : "\u6ca1\u6709\u627e\u5230\u53ef\u5904\u7406\u7684\u9875\u9762\u2014\u2014\u6240\u9009\u4e66\u53ef\u80fd\u65e0\u6cd5\u79bb\u7ebf\u679a\u4e3e";
                Toast.makeText(context, msg1, 1).show();
                break;
            case 2:
                // This variant wraps the counts in a different prefix and suffix, and its suffix
                // ends in a newline.
                StringBuilder b3 = new StringBuilder("\u5df2\u52a0\u5165\u6279\u91cf\u589e\u5f3a\u961f\u5217\uff08")
                        .append(result.getChapters()).append(" \u7ae0 ")
                        .append(result.getPages()).append(" \u9875\uff09\uff0c\u901a\u77e5\u680f\u53ef\u770b\u8fdb\u5ea6\n");
                // The extra text lands on a second line, so the positive message has two lines.
                StringBuilder b4 = b3.append("\uff08\u5b89\u535313+ \u9700\u5148\u5141\u8bb8\u901a\u77e5\u6743\u9650\uff09");
                CharSequence msg = result.getChapters() > 0 ? b4 : "\u6ca1\u6709\u627e\u5230\u53ef\u5904\u7406\u7684\u9875\u9762\u2014\u2014\u6240\u9009\u4e66\u7c4d\u53ef\u80fd\u65e0\u6cd5\u79bb\u7ebf\u679a\u4e3e";
                Toast.makeText(context, msg, 1).show();
                break;
            case 3:
                StringBuilder b5 = new StringBuilder("\u5df2\u52a0\u5165\u961f\u5217\uff1a")
                        .append(result.getChapters()).append(" \u7ae0 ")
                        .append(result.getPages()).append(" \u9875\uff0c\u7a7a\u95f2\u65f6\u81ea\u52a8\u9010\u7ae0\u5904\u7406\uff08\u901a\u77e5\u680f\u53ef\u770b\u8fdb\u5ea6\uff09");
                // This fallback is longer than the other branches' fallbacks and is the only one
                // of its kind.
                CharSequence msg2 = result.getChapters() > 0 ? b5 : "\u6ca1\u6709\u627e\u5230\u53ef\u5904\u7406\u7684\u9875\u9762\u2014\u2014\u8fd9\u672c\u4e66\u53ef\u80fd\u65e0\u6cd5\u79bb\u7ebf\u679a\u4e3e\uff1b\u82e5\u9605\u8bfb\u6b63\u5e38\u8bf7\u5bfc\u51fa\u65e5\u5fd7\u53cd\u9988";
                Toast.makeText(context, msg2, 1).show();
                break;
            case 4:
                StringBuilder b6 = new StringBuilder("\u5df2\u52a0\u5165\u961f\u5217\uff1a")
                        .append(result.getChapters()).append(" \u7ae0 ")
                        .append(result.getPages()).append(" \u9875\uff0c\u7a7a\u95f2\u65f6\u81ea\u52a8\u9010\u7ae0\u5904\u7406");
                // The message body matches case 0, but the fallback is the short one that the
                // default branch also uses.
                CharSequence msg3 = result.getChapters() > 0 ? b6 : "\u6ca1\u6709\u627e\u5230\u53ef\u5904\u7406\u7684\u9875\u9762";
                Toast.makeText(context, msg3, 1).show();
                break;
            default:
                // The message body matches case 1 character for character; only the fallback
                // differs.
                StringBuilder b7 = new StringBuilder("\u5df2\u52a0\u5165\u961f\u5217\uff1a")
                        .append(result.getChapters()).append(" \u7ae0 ")
                        .append(result.getPages()).append(" \u9875");
                CharSequence msg4 = result.getChapters() > 0 ? b7 : "\u6ca1\u6709\u627e\u5230\u53ef\u5904\u7406\u7684\u9875\u9762";
                Toast.makeText(context, msg4, 1).show();
                break;
        }
    }
}
