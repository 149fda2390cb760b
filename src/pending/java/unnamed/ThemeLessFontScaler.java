/*
 * Maps font sizes between sp and dp through two parallel lookup tables, interpolating between
 * entries in either direction. Equality, hashing and text output all follow the table contents.
 */
package unnamed;

import java.util.Arrays;

public final class ThemeLessFontScaler
implements FontScaler {
    public final float[] fromSpValues;
    public final float[] toDpValues;

    public ThemeLessFontScaler(float[] fromSpValues, float[] toDpValues) {
        // Tables of different lengths, or with no entries, make construction fail.
        if (fromSpValues.length != toDpValues.length || fromSpValues.length == 0) {
            Logger2.illegalArgument("Array lengths must match and be nonzero");
            throw null;
        }
        this.fromSpValues = fromSpValues;
        this.toDpValues = toDpValues;
    }

    @Override
    public final float convertDpToSp(float f10) {
        float[] fArray = this.toDpValues;
        float[] fArray2 = this.fromSpValues;
        // Reverse lookup: the dp table is the input axis and the sp table the output.
        return CoroutineScopeFactory.interpolate(f10, fArray, fArray2);
    }

    @Override
    public final float convertSpToDp(float f10) {
        float[] fArray = this.fromSpValues;
        float[] fArray2 = this.toDpValues;
        // Forward lookup: the sp table is the input axis and the dp table the output.
        return CoroutineScopeFactory.interpolate(f10, fArray, fArray2);
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof ThemeLessFontScaler) {
                ThemeLessFontScaler other = (ThemeLessFontScaler) object;
                // Compares element by element, so separate arrays holding equal values match.
                if (Arrays.equals(this.fromSpValues, other.fromSpValues) && Arrays.equals(this.toDpValues, other.toDpValues)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines as 31 times the sp table hash plus the dp table hash, in agreement with equals.
        int n11 = Arrays.hashCode(this.fromSpValues) * 31;
        float[] fArray = this.toDpValues;
        return Arrays.hashCode(fArray) + n11;
    }

    @Override
    public final String toString() {
        String string3 = Arrays.toString(this.fromSpValues);
        String string5 = Arrays.toString(this.toDpValues);
        return "FontScaleConverter{fromSpValues=" + string3 + ", toDpValues=" + string5 + "}";
    }
}
