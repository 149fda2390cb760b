/*
 * Measure policy with two behaviors chosen by variant. Variant 0 pushes a layout direction into a
 * PopupState and reports an empty layout. Any other variant lays out an app bar from three
 * children picked by layout id: the navigation icon and action icons first, then the title in the
 * width they leave. The bar spans the full maximum width, and AppBarPlacement positions the
 * measured pieces using the title's first baseline.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AppBarMeasurePolicy implements LayoutMeasurePolicy {
    /**
     * 0 selects the popup branch; every other value selects app bar measurement.
     */
    public final byte variant;
    /**
     * Read only by variant 0, where it must be a PopupState.
     */
    public final Object owner;
    /**
     * Its type must match the variant: LayoutDirectionKind for 0, PlacementSpec otherwise.
     */
    public final Object payload;

    public AppBarMeasurePolicy(Object owner, Object payload, byte variant) {
        this.variant = variant;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final LayoutResult measure(ViewHost u, List children, long constraints) {
        switch (this.variant) {
            case 0: {
                ((PopupState) this.owner).setParentLayoutDirection(
                        (LayoutDirectionKind) this.payload);
                // A zero-by-zero layout that places nothing; this branch exists only for its
                // effect on the popup.
                return u.layout(0, 0, EmptyCache.INSTANCE, PlacementBlocks.EMPTY);
            }
            default: {
                Object selected;
                int i = children.size();
                int i2 = 0;
                // Linear scan for the first child whose layout id is navigationIcon; later
                // children with the same id are ignored. The two scans below follow the same
                // pattern.
                while (true) {
                    if (i2 >= i) {
                        selected = null;
                        break;
                    }
                    selected = children.get(i2);
                    if (Intrinsics.areEqual(
                            IconBuilder.layoutId(
                                    (ItemModel) selected),
                            "navigationIcon")) {
                        break;
                    }
                    i2++;
                }
                // A missing child is reported through throwNoSuchElement with Kotlin's standard
                // predicate message.
                if (selected == null) {
                    TransferCurve.throwNoSuchElement(
                            "Collection contains no element matching the predicate.");
                    return null;
                }
                ItemModel navigationMeasurable = (ItemModel) selected;
                // Both icon groups are measured before the title, because the title's width
                // depends on theirs.
                ItemView navigationPlaceable = navigationMeasurable.measure(
                        ConstraintsUtil.copy(constraints, 0, 0, 0, 0,
                                14));

                int i3 = children.size();
                int i4 = 0;
                while (true) {
                    if (i4 >= i3) {
                        selected = null;
                        break;
                    }
                    selected = children.get(i4);
                    if (Intrinsics.areEqual(
                            IconBuilder.layoutId(
                                    (ItemModel) selected),
                            "actionIcons")) {
                        break;
                    }
                    i4++;
                }
                if (selected == null) {
                    TransferCurve.throwNoSuchElement(
                            "Collection contains no element matching the predicate.");
                    return null;
                }
                ItemView actionsPlaceable = ((ItemModel) selected).measure(
                        ConstraintsUtil.copy(constraints, 0, 0, 0, 0,
                                14));

                // Width left for the title once both icon groups are placed
                int trailParibleWidth;

                // An unbounded maximum stays unbounded. Otherwise the icon widths are subtracted
                // and the result floored at 0, e.g. 360 - 48 - 96 = 216, while 360 - 200 - 200
                // clamps to 0.
                if (ConstraintsUtil.maxWidth(constraints) == Integer.MAX_VALUE) {
                    trailParibleWidth = ConstraintsUtil.maxWidth(constraints);
                } else {
                    trailParibleWidth = ConstraintsUtil.maxWidth(constraints) - navigationPlaceable.width - actionsPlaceable.width;
                    if (trailParibleWidth < 0) {
                        trailParibleWidth = 0;
                    }
                }

                int i5 = children.size();
                int i6 = 0;
                while (true) {
                    if (i6 >= i5) {
                        selected = null;
                        break;
                    }
                    selected = children.get(i6);
                    if (Intrinsics.areEqual(
                            IconBuilder.layoutId(
                                    (ItemModel) selected),
                            "title")) {
                        break;
                    }
                    i6++;
                }
                if (selected == null) {
                    TransferCurve.throwNoSuchElement(
                            "Collection contains no element matching the predicate.");
                    return null;
                }
                // The leftover width goes into the title's constraints, so the title cannot take
                // space the icons already use.
                ItemView titlePlaceable = ((ItemModel) selected).measure(
                        ConstraintsUtil.copy(constraints, 0,
                                trailParibleWidth, 0, 0,
                                12));

                AlignmentKey firstBaseline = Baselines.FIRST;
                // A result of Integer.MIN_VALUE is treated as baseline 0.
                int vBaselineNtDontScale =
                        titlePlaceable.alignmentValue(firstBaseline) !=
                                Integer.MIN_VALUE
                                ? titlePlaceable.alignmentValue(firstBaseline)
                                : 0;

                float prefTiles = 0.0f;

                int nrOfTiles =
                        !Float.isNaN(prefTiles)
                                ? Rounding.roundToInt(prefTiles)
                                : 0;
                // Height is the maximum height plus the rounded value above, which is 0 here, so
                // maxHeight 64 gives 64. An unbounded maximum passes through unchanged.
                int trailingWidth =
                        ConstraintsUtil.maxHeight(constraints) == Integer.MAX_VALUE ? ConstraintsUtil.maxHeight(constraints) : ConstraintsUtil.maxHeight(constraints) + nrOfTiles;
                // The bar width is always the maximum width. AppBarPlacement gets the three
                // placeables, the height, the payload as PlacementSpec and the title baseline to
                // position them.
                return u.layout(ConstraintsUtil.maxWidth(constraints), trailingWidth,
                        EmptyCache.INSTANCE,
                        new AppBarPlacement(navigationPlaceable, trailingWidth, titlePlaceable,
                                ((PlacementSpec) this.payload),
                                constraints, actionsPlaceable, u, vBaselineNtDontScale));
            }
        }
    }
}
