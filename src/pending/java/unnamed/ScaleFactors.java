/*
 * Builds a shared map once, at class load, from nine ConverterRegistry converters to float
 * factors. The three integer converters get 1, FLOAT gets 0.01, and RECT, SIZE and OFFSET get 0.5.
 * The two DP converters get 0.1.
 */
package unnamed;

import java.util.Map;

public abstract class ScaleFactors {
    public static final Map factors;

    static {
        // The array holds exactly nine entries, so adding a converter means changing the size as
        // well as adding a slot.
        ObjectPair[] objectPairArr = new ObjectPair[9];
        Float f = Float.valueOf(0.5f);
        objectPairArr[0] = new ObjectPair(ConverterRegistry.INT, Float.valueOf(1.0f));
        objectPairArr[1] = new ObjectPair(ConverterRegistry.INT_SIZE, Float.valueOf(1.0f));
        objectPairArr[2] = new ObjectPair(ConverterRegistry.INT_OFFSET, Float.valueOf(1.0f));
        objectPairArr[3] = new ObjectPair(ConverterRegistry.FLOAT, Float.valueOf(0.01f));
        objectPairArr[4] = new ObjectPair(ConverterRegistry.RECT, f);
        objectPairArr[5] = new ObjectPair(ConverterRegistry.SIZE, f);
        objectPairArr[6] = new ObjectPair(ConverterRegistry.OFFSET, f);
        objectPairArr[7] = new ObjectPair(ConverterRegistry.DP, Float.valueOf(0.1f));
        objectPairArr[8] = new ObjectPair(ConverterRegistry.DP_OFFSET, Float.valueOf(0.1f));
        factors = MathUtils.toMap(objectPairArr);
    }
}
