/*
 * Value object grouping a name resolver, class proto, metadata version and source element, with
 * field-by-field equality, hashing and toString.
 */
package unnamed;

/**
 * ClassData — 捆绑用于二进制类元数据加载的四个组件。
 */
public final class ClassData {
    public final NameResolver nameResolver;
    public final ClassProto classProto;
    public final MetadataVersion metadataVersion;
    public final SourceElement sourceElement;

    public ClassData(NameResolver nameResolver, ClassProto classProto, MetadataVersion metadataVersion, SourceElement sourceElement) {
        super();
        // nameResolver, classProto and sourceElement fail fast with NullPointerException.
        // metadataVersion is not checked here, yet equals and hashCode call methods on it, so it
        // must be non-null too.
        nameResolver.getClass();
        classProto.getClass();
        sourceElement.getClass();
        this.nameResolver = nameResolver;
        this.classProto = classProto;
        this.metadataVersion = metadataVersion;
        this.sourceElement = sourceElement;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClassData)) {
            return false;
        }

        var other = (ClassData) o;
        // Fields are compared in declaration order, and the first mismatch ends the check.
        if (!ObjectsUtil.equal(this.nameResolver, other.nameResolver)) {
            return false;
        }
        if (!ObjectsUtil.equal(this.classProto, other.classProto)) {
            return false;
        }
        if (!this.metadataVersion.equals(other.metadataVersion)) {
            return false;
        }
        else {
            return ObjectsUtil.equal(this.sourceElement, other.sourceElement);
        }
    }

    @Override
    public int hashCode() {
        // Folds the four hashes in field order with 31, so hashes 1, 2, 3, 4 give
        // ((1*31+2)*31+3)*31+4 = 31810.
        int t1 = this.nameResolver.hashCode();
        int t2 = this.classProto.hashCode() + (t1 * 31);
        int t3 = this.metadataVersion.hashCode() + (t2 * 31);
        return (t3 * 31) + this.sourceElement.hashCode();
    }

    @Override
    public String toString() {
        return "ClassData(nameResolver=" + this.nameResolver + ", classProto=" + this.classProto + ", metadataVersion=" + this.metadataVersion + ", sourceElement=" + this.sourceElement + ')';
    }
}
