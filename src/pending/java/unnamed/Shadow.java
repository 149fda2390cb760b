/*
 * Immutable shadow made of color, offset and blur radius, with a DEFAULT of zero offset and zero
 * blur.
 */
package unnamed;

public final class Shadow {
    public final long color;
    public final long offset;
    public final float blurRadius;
    public static final Shadow DEFAULT = new Shadow();

    public Shadow() {
        this(DelayKt.solid(4278190080L), 0L, 0.0f);
    }

    public Shadow(long color, long offset, float blurRadius) {
        super();
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Shadow)) {
            return false;
        }

        var other = (Shadow) o;
        if (!ColorMath.colorsEqual(this.color, other.color)) {
            return false;
        }
        if (!DurationUtils.equalsOffset(this.offset, other.offset)) {
            return false;
        }
        // Float == treats 0.0f and -0.0f as equal.
        return this.blurRadius == other.blurRadius;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(this.color);
        // Folds offset in as (hash(offset) + 31*hash(color)) * 31. With zero offset and zero blur
        // the result is 961 times the color's hash.
        result = MiscHelpersKt.hashCombine(this.offset, result * 31, 31);
        // Mapping -0.0f to 0.0f gives shadows that equals treats as equal the same hash.
        return Float.hashCode(this.blurRadius == 0.0f ? 0.0f : this.blurRadius) + result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Shadow(color=");
        MiscHelpersKt.appendDuration(this.color, ", offset=", sb);
        String offsetStr = DurationUtils.offsetToString(this.offset);
        sb.append(offsetStr);
        sb.append(", blurRadius=");
        // 追加 blurRadius 与结尾括号后生成字符串
        return ComposerStore.finish(sb, this.blurRadius, ')');
    }
}
