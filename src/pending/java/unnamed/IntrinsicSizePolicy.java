/*
 * Wraps an ItemModel so that every intrinsic query and getSize go straight to the delegate.
 * measure does not measure the delegate: it asks the delegate for its min or max intrinsic size
 * along one axis and returns a FixedPlaceable of that size. The other axis comes from the
 * constraints when Constraints.d or Constraints.e allows it, and otherwise falls back to 32767.
 * The variant decides which enum pair the two Enum fields are cast to, and it is also passed into
 * the FixedPlaceable.
 */
package unnamed;

import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.layout.Placeable;

public final class IntrinsicSizePolicy implements ItemModel {
    /**
     * 0 reads the fields as Orientation and SizeMode, 1 as Axis and AxisSize, and any other value
     * as Direction and DirectionSize. The stored enums must match that pair, or measure fails on
     * the cast.
     */
    public final byte variant;
    public final ItemModel delegate;
    public final Enum sizeMode;
    public final Enum orientation;

    public IntrinsicSizePolicy(ItemModel delegate, Enum sizeMode, Enum orientation, byte variant) {
        this.variant = variant;
        this.delegate = delegate;
        this.sizeMode = sizeMode;
        this.orientation = orientation;
    }

    /**
     * All variants forward this call and each intrinsic query to the delegate unchanged; the
     * variant only matters in measure.
     */
    @Override // unnamed.ItemModel
    public final Object getSize() {
        switch (this.variant) {
            case 0:
                return this.delegate.getSize();
            case 1:
                return this.delegate.getSize();
            default:
                return this.delegate.getSize();
        }
    }

    @Override // unnamed.ItemModel
    public final int minIntrinsicHeight(int width) {
        switch (this.variant) {
            case 0:
                return this.delegate.minIntrinsicHeight(width);
            case 1:
                return this.delegate.minIntrinsicHeight(width);
            default:
                return this.delegate.minIntrinsicHeight(width);
        }
    }

    @Override // unnamed.ItemModel
    public final int maxIntrinsicHeight(int width) {
        switch (this.variant) {
            case 0:
                return this.delegate.maxIntrinsicHeight(width);
            case 1:
                return this.delegate.maxIntrinsicHeight(width);
            default:
                return this.delegate.maxIntrinsicHeight(width);
        }
    }

    @Override // unnamed.ItemModel
    public final int minIntrinsicWidth(int height) {
        switch (this.variant) {
            case 0:
                return this.delegate.minIntrinsicWidth(height);
            case 1:
                return this.delegate.minIntrinsicWidth(height);
            default:
                return this.delegate.minIntrinsicWidth(height);
        }
    }

    @Override // unnamed.ItemModel
    public final int maxIntrinsicWidth(int height) {
        switch (this.variant) {
            case 0:
                return this.delegate.maxIntrinsicWidth(height);
            case 1:
                return this.delegate.maxIntrinsicWidth(height);
            default:
                return this.delegate.maxIntrinsicWidth(height);
        }
    }

    @Override // unnamed.ItemModel
    public final Placeable measure(long constraints) {
        byte b = this.variant;
        Enum sizeModeValue = this.sizeMode;
        Enum orientationValue = this.orientation;
        ItemModel itemModel = this.delegate;
        // size used when the matching constraint is unbounded
        int j = 32767;
        switch (b) {
            case 0: {
                Orientation orientation = (Orientation) orientationValue;
                SizeMode sizeMode = (SizeMode) sizeModeValue;
                // Any orientation other than Width, including null, takes the height path below.
                if (orientation == Orientation.Width) {
                    int width;
                    // Any size mode other than Max, including null, uses the minimum intrinsic.
                    if (sizeMode == SizeMode.Max) {
                        width = itemModel.maxIntrinsicWidth(Constraints.h(constraints));
                    } else {
                        width = itemModel.minIntrinsicWidth(Constraints.h(constraints));
                    }
                    // Only when this check passes does the second dimension take Constraints.h
                    // instead of the 32767 fallback.
                    if (Constraints.d(constraints)) {
                        j = Constraints.h(constraints);
                    }
                    // The computed intrinsic width comes first, and j fills the other dimension.
                    return new FixedPlaceable(width, j, (byte) 0);
                }
                int height;
                if (sizeMode == SizeMode.Max) {
                    height = itemModel.maxIntrinsicHeight(Constraints.i(constraints));
                } else {
                    height = itemModel.minIntrinsicHeight(Constraints.i(constraints));
                }
                // On the height path, Constraints.e decides whether Constraints.i replaces the
                // 32767 fallback.
                if (Constraints.e(constraints)) {
                    j = Constraints.i(constraints);
                }
                // Here the roles swap: j goes first and the intrinsic height second.
                return new FixedPlaceable(j, height, (byte) 0);
            }
            // This is the same logic as case 0, driven by Axis and AxisSize and tagged with byte
            // 1.
            case 1: {
                Axis axis = (Axis) orientationValue;
                AxisSize axisSize = (AxisSize) sizeModeValue;
                if (axis == Axis.Width) {
                    int width;
                    if (axisSize == AxisSize.Max) {
                        width = itemModel.maxIntrinsicWidth(Constraints.h(constraints));
                    } else {
                        width = itemModel.minIntrinsicWidth(Constraints.h(constraints));
                    }
                    if (Constraints.d(constraints)) {
                        j = Constraints.h(constraints);
                    }
                    return new FixedPlaceable(width, j, (byte) 1);
                }
                int height;
                if (axisSize == AxisSize.Max) {
                    height = itemModel.maxIntrinsicHeight(Constraints.i(constraints));
                } else {
                    height = itemModel.minIntrinsicHeight(Constraints.i(constraints));
                }
                if (Constraints.e(constraints)) {
                    j = Constraints.i(constraints);
                }
                return new FixedPlaceable(j, height, (byte) 1);
            }
            // This is the same logic with Direction and DirectionSize, tagged with byte 2, for
            // every variant other than 0 and 1.
            default: {
                Direction direction = (Direction) orientationValue;
                DirectionSize directionSize = (DirectionSize) sizeModeValue;
                if (direction == Direction.Width) {
                    int width;
                    if (directionSize == DirectionSize.Max) {
                        width = itemModel.maxIntrinsicWidth(Constraints.h(constraints));
                    } else {
                        width = itemModel.minIntrinsicWidth(Constraints.h(constraints));
                    }
                    if (Constraints.d(constraints)) {
                        j = Constraints.h(constraints);
                    }
                    return new FixedPlaceable(width, j, (byte) 2);
                }
                int height;
                if (directionSize == DirectionSize.Max) {
                    height = itemModel.maxIntrinsicHeight(Constraints.i(constraints));
                } else {
                    height = itemModel.minIntrinsicHeight(Constraints.i(constraints));
                }
                if (Constraints.e(constraints)) {
                    j = Constraints.i(constraints);
                }
                return new FixedPlaceable(j, height, (byte) 2);
            }
        }
    }
}
