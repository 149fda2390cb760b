/*
 * Maps a string to a constant of a given enum class by name, ignoring case, and reports that
 * class's name as the type name.
 */
package unnamed;

public final class EnumNameSerializer extends ClassTypeSerializer {
    public final Class enumClass;

    public EnumNameSerializer(Class cls) {
        super(0, cls);
        this.enumClass = cls;
        // Classes that are not enums are rejected at construction through failWithMessage.
        if (!cls.isEnum()) {
            Logger3.failWithMessage(cls, " is not an Enum type.");
            throw null;
        }
    }

    @Override
    public final String getTypeName() {
        return this.enumClass.getName();
    }

    @Override
    public final Enum fromName(String str) {
        Class cls = this.enumClass;
        Object found = null;
        // First constant whose name matches, ignoring case
        for (Object constant : cls.getEnumConstants()) {
            if (StringPredicates.stringEquals(((Enum) constant).name(), str, true)) {
                found = constant;
                break;
            }
        }
        Enum result = (Enum) found;
        // If no constant matches, IllegalArgumentException is raised naming the string and the
        // class, e.g. "Enum value x not found for type Y."
        if (result != null) {
            return result;
        }
        throw new IllegalArgumentException(ComposerStore.startBuilder("Enum value ", str, " not found for type ").append(cls.getName()).append('.').toString());
    }
}
