/*
 * A click callback that passes a tag's id to a selection handler. Both branches call onTagSelected
 * with tagWithCount.getTag().getId() and return Unit. The kind byte therefore never changes what
 * happens.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import com.dorvatix.data.TagWithCount;

public final class TagSelectClick implements Function0 {
    /**
     * Any value leads to the same handler call.
     */
    public final byte kind;
    public final Function1 onTagSelected;
    public final TagWithCount tagWithCount;

    public TagSelectClick(Function1 function1, TagWithCount tagWithCount, byte b3) {
        this.kind = b3;
        this.onTagSelected = function1;
        this.tagWithCount = tagWithCount;
    }

    @Override
    public final Object invoke() {
        byte b3 = this.kind;
        Unit unit = Unit.INSTANCE;
        TagWithCount tagWithCount = this.tagWithCount;
        Function1 function1 = this.onTagSelected;
        switch (b3) {
            case 0:
                // The id is looked up when the click runs rather than when the object is built.
                function1.invoke(tagWithCount.getTag().getId());
                return unit;
            default:
                function1.invoke(tagWithCount.getTag().getId());
                return unit;
        }
    }
}
