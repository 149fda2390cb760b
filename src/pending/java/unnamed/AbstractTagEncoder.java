package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

/**
 * Encoder that tags each element with a dotted path from its parent.
 */
public abstract class AbstractTagEncoder extends TaggedEncoder {

    /**
     * Joins the parent tag and the child name with a dot; an empty parent yields the child name alone.
     */
    public String composeName(String parentName, String childName) {
        parentName.getClass();
        childName.getClass();
        if (parentName.length() == 0) {
            return childName;
        } else {
            return ComposerStore.join('.', parentName, childName);
        }
    }

    public String elementName(SerialDescriptor descriptor, int index) {
        return descriptor.getElementName(index);
    }

    @Override
    public final String getTag(SerialDescriptor desc, int i) {
        desc.getClass();
        return nested(elementName(desc, i));
    }


    /** Combines the current tag, if any, with the given name. */
    public final String nested(String name) {
        name.getClass();
        // At the top level there is no current tag, so the element name alone is the tag.
        Object currentOrNull = getCurrentTagOrNull();
        if (currentOrNull == null) {
            currentOrNull = "";
        }
        return composeName((String) currentOrNull, name);
    }

    /** Returns a path representation of the tag stack. */
    public final String renderTagStack() {
        // The root with no tags renders as "$"; otherwise as "$." plus the tags joined by dots,
        // e.g. "$.a.b".
        if (getTagStack$kotlinx_serialization_core().isEmpty()) {
            return "$";
        }
        return JWebView.joinToString$default(
                getTagStack$kotlinx_serialization_core(),
                ".",
                "$.",
                null,
                null,
                60
        );
    }

}
