package unnamed;

import com.dorvatix.data.TagWithCount;

/**
 * Click handler that passes the tag's id to the callback.
 */
public final class TagSelectClick implements ActionCallback {
    public final byte kind;
    public final bq1 onTagSelected;
    public final TagWithCount tagWithCount;

    public TagSelectClick(bq1 function1, TagWithCount tagWithCount, byte b3) {
        this.kind = b3;
        this.onTagSelected = function1;
        this.tagWithCount = tagWithCount;
    }

    @Override
    public final Object invoke() {
        byte b3 = this.kind;
        e96 unit = e96.a;
        TagWithCount tagWithCount = this.tagWithCount;
        bq1 function1 = this.onTagSelected;
        switch (b3) {
            // Both kinds do the same thing, so kind does not change behaviour.
            case 0:
                function1.invoke(tagWithCount.getTag().getId());
                return unit;
            default:
                function1.invoke(tagWithCount.getTag().getId());
                return unit;
        }
    }
}
