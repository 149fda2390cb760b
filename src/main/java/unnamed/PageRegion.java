package unnamed;

/**
 * One panel of a page as fractions of the page: left and top corner, width and height, its place
 * in reading order, the detector's confidence, and the group id shared by panels merged across a
 * mostly-ink gutter (null when the panel stands alone).
 */
public final class PageRegion {
    public final float left;
    public final float top;
    public final float width;
    public final float height;
    public final int index;
    public final float confidence;
    public final Integer groupId;

    public PageRegion(float left, float top, float width, float height, int index, float confidence, Integer groupId) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.index = index;
        this.confidence = confidence;
        this.groupId = groupId;
    }

    public final float right() {
        return this.left + this.width;
    }

    public final float bottom() {
        return this.top + this.height;
    }
}
