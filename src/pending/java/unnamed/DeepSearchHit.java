package unnamed;

public final class DeepSearchHit {
    public final long bookId;
    public final String bookTitle;
    public final boolean isDir;
    public final String jumpPath;
    public final String relPath;

    /**
     * In the constructor, isDir comes last, after relPath, unlike the field order.
     */
    public DeepSearchHit(long bookId, String bookTitle, String jumpPath, String relPath, boolean isDir) {
        this.bookId = bookId;
        this.bookTitle = bookTitle;
        this.jumpPath = jumpPath;
        this.relPath = relPath;
        this.isDir = isDir;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeepSearchHit)) {
            return false;
        }
        DeepSearchHit deepSearchHit = (DeepSearchHit) obj;
        // Every field takes part in equality, so two hits that differ only in isDir are not equal.
        return this.bookId == deepSearchHit.bookId && SharedFunctions.areEqual(this.bookTitle, deepSearchHit.bookTitle) && SharedFunctions.areEqual(this.jumpPath, deepSearchHit.jumpPath) && SharedFunctions.areEqual(this.relPath, deepSearchHit.relPath) && this.isDir == deepSearchHit.isDir;
    }

    @Override
    public final int hashCode() {
        // The hash combines bookId, bookTitle, jumpPath, relPath and isDir with factor 31. Any
        // field added to equals must be added here too.
        return Boolean.hashCode(this.isDir) + HttpRequests.combineHash(this.relPath, HttpRequests.combineHash(this.jumpPath, HttpRequests.combineHash(this.bookTitle, Long.hashCode(this.bookId) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The output has the form "DeepSearchHit(bookId=…, bookTitle=…, jumpPath=…, relPath=…,
        // isDir=…)".
        StringBuilder sb = StringBuilders.start("DeepSearchHit(bookId=", this.bookId, ", bookTitle=", this.bookTitle);
        HttpRequests.appendFields(sb, ", jumpPath=", this.jumpPath, ", relPath=", this.relPath);
        sb.append(", isDir=");
        sb.append(this.isDir);
        sb.append(")");
        return sb.toString();
    }
}
