/*
 * Writes the stored text into a semantics receiver as a Compose semantics block and returns Unit.
 * Variant 0 sets the content description. Variant 3 sets the content description and also a
 * traversal index of 0. Variants 1, 2 and 4 set the label through PropertyDefs.setLabel, and
 * variant 2 also sets role value 5. Any other variant stores the text as the test tag.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

// Writes the text into semantics properties; variant selects which ones.
public final class DocumentWriteAction extends ComposerStore implements Function1 {
    public final byte variant;
    public final String text;

    public DocumentWriteAction(String text, byte variant) {
        super(1);
        this.variant = variant;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                KProperty[] properties = PropertyDefs.properties;
                SemanticsKey key = SemanticsKeys.CONTENT_DESCRIPTION;
                KProperty property = PropertyDefs.properties[2];
                // Only the content description is written in this variant, and the text is passed
                // unchanged.
                semanticsPropertyReceiver.set(key, this.text);
                return unit;
            }

            case 1:
                // Variants 1 and 4 have the same effect: only the label is set.
                PropertyDefs.setLabel((SemanticsPropertyReceiver) obj, this.text);
                return unit;

            case 2: {
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                PropertyDefs.setLabel(semanticsPropertyReceiver, this.text);
                // The role is written after the label on the same receiver, so the node carries
                // both.
                PropertyDefs.setRole(semanticsPropertyReceiver, 5);
                return unit;
            }

            case 3: {
                SemanticsPropertyReceiver semanticsPropertyReceiver2 = (SemanticsPropertyReceiver) obj;
                KProperty[] properties = PropertyDefs.properties;
                SemanticsKey key = SemanticsKeys.CONTENT_DESCRIPTION;
                KProperty[] allProperties = PropertyDefs.properties;
                KProperty property = allProperties[2];
                semanticsPropertyReceiver2.set(key, this.text);
                SemanticsKey traversalKey = SemanticsKeys.TRAVERSAL_INDEX;
                KProperty traversalProperty = allProperties[11];
                // The traversal index is stored as the float 0.0f beside the description, so this
                // node carries both keys.
                semanticsPropertyReceiver2.set(traversalKey, 0.0f);
                return unit;
            }

            case 4:
                PropertyDefs.setLabel((SemanticsPropertyReceiver) obj, this.text);
                return unit;

            default: {
                SemanticsPropertyReceiver semanticsPropertyReceiver3 = (SemanticsPropertyReceiver) obj;
                KProperty[] properties = PropertyDefs.properties;
                // Every byte outside 0 to 4 ends here, including negative values such as -1 and
                // values such as 5.
                semanticsPropertyReceiver3.set(SemanticsKeys.TEST_TAG, this.text);
                return unit;
            }
        }
    }
}
