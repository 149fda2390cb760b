package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;

import android.graphics.RectF;

import com.dorvatix.native_.NavigationAction;
import com.dorvatix.native_.NavigationRegion;

import java.util.List;

/**
 * Composable for the page-turn overlay. Variant 0 draws the tap regions, given as a list payload;
 * any other variant draws the continue-reading label with a string title payload.
 */
public final class NavigationOverlayContent implements SuspendFunction3 {

    public final byte variant;
    public final Object payload;
    public final long color;

    public NavigationOverlayContent(Object payload, long color, byte variant) {
        this.variant = variant;
        this.payload = payload;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        ComposeShape0 modifier = ComposeShape0.EMPTY;
        Object payload = this.payload;
        switch (variant) {
            case 0: {
                List regions = (List) payload;
                BoxScope box = (BoxScope) obj;
                ComposerScope cf = (ComposerScope) obj2;
                int changed = (Integer) obj3;
                Alignment2D alignment = Key2.BOX_ALIGNMENT;
                box.getClass();
                // The box's changed bits are computed only when the caller left bits 1 and 2
                // clear.
                if ((changed & 6) == 0) {
                    changed |= ((ComposerImpl) cf).changed(box) ? 4 : 2;
                }
                ComposerImpl df = (ComposerImpl) cf;
                // Bit 0 forces execution; masking with 19 and comparing to 18 skips the group when
                // nothing relevant changed.
                if (df.shouldExecute(changed & 1, (changed & 19) != 18)) {
                    boolean empty = regions.isEmpty();
                    long color = this.color;
                    // An empty region list means tapping to turn pages is off, so a full-size box
                    // shows the notice in place of the regions.
                    if (empty) {
                        // The two branches use separate replace-group keys so that switching
                        // between them swaps groups instead of reusing slots.
                        df.startReplaceGroup(-613016952);
                        FillModifier fill = PaddingModifier.FILL_MAX_SIZE;
                        MeasurePolicy policy = BoxSupport.lookupModifier(alignment, false);
                        int hashCode = Long.hashCode(df.compoundKeyHash);
                        ComposeState2 locals = df.getCurrentCompositionLocalMap();
                        Modifier2 materialized = ApkFiles.materialize(df, fill);
                        PreferenceDefaults.companion.getClass();
                        SettingsPreference constructor = PreferenceKeys.CONSTRUCTOR;
                        // Node setup is in a fixed order: create or reuse the node, then policy,
                        // locals, key hash and modifier. Each step depends on the slot position,
                        // so changing the order breaks recomposition.
                        df.startReusableNode();
                        if (df.inserting) {
                            df.createNode(constructor);
                        } else {
                            df.useNode();
                        }
                        StateWriter.set(df, PreferenceKeys.SET_MEASURE_POLICY, policy);
                        StateWriter.set(df, PreferenceKeys.SET_RESOLVED_LOCALS, locals);
                        ReaderAction setHash = PreferenceKeys.SET_COMPOSITE_KEY_HASH;
                        // The key hash is written only on insert or when the remembered hash
                        // differs, which avoids redundant updates.
                        if (df.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(df.rememberedValue(), hashCode)) {
                            ComposerStore.applyKeyHash(hashCode, df, hashCode, setHash);
                        }
                        StateWriter.set(df, PreferenceKeys.SET_MODIFIER, materialized);
                        ActionButton.text("点击翻页已关闭", null, color, TextUnits.sp(13), null, 0L, null, 0L,
                                0, false, 0, 0, null, df, 3078, 0, 131058);
                        // The first end closes the node and the second closes the replace group.
                        df.end(true);
                        df.end(false);
                    } else {
                        df.startReplaceGroup(-612779988);
                        ConstrainedBoxScope scope = (ConstrainedBoxScope) box;
                        float maxWidth = scope.getMaxWidth();
                        Config density = scope.density;
                        long constraints = scope.constraints;
                        float maxHeight;
                        if (Constraints.hasBoundedHeight(constraints)) {
                            maxHeight = density.toDp(Constraints.getMaxHeight(constraints));
                        } else {
                            // An unbounded height gives infinite region heights and offsets.
                            maxHeight = Float.POSITIVE_INFINITY;
                        }
                        for (NavigationRegion region : (List<NavigationRegion>) regions) {
                            RectF rect = region.getRect();
                            float left = rect.left;
                            float top = rect.top;
                            // Region rects are fractions of the box. For example, left 0.5 and
                            // right 1.0 in a 400 dp wide box give an offset of 200 dp and a width
                            // of 200 dp.
                            float widthDp = (rect.right - left) * maxWidth;
                            float heightDp = (rect.bottom - top) * maxHeight;
                            Modifier2 sized = PaddingModifier.sizeOf(Closeables.offset(modifier, left * maxWidth, top * maxHeight), widthDp, heightDp);
                            EdgeOverscrollShape shape = ObjectsUtil.DEFAULT_SHAPE;
                            // The border uses the full color, and the fill uses the same color at
                            // 8% alpha.
                            Modifier2 decorated = IconCache.background(Closeables.border(sized, 1.0F, color, shape), ColorValues.withAlpha(0.08F, color), shape);
                            MeasurePolicy policy = BoxSupport.lookupModifier(alignment, false);
                            int hashCode = Long.hashCode(df.compoundKeyHash);
                            ComposeState2 locals = df.getCurrentCompositionLocalMap();
                            Modifier2 materialized = ApkFiles.materialize(df, decorated);
                            PreferenceDefaults.companion.getClass();
                            SettingsPreference constructor = PreferenceKeys.CONSTRUCTOR;
                            df.startReusableNode();
                            if (df.inserting) {
                                df.createNode(constructor);
                            } else {
                                df.useNode();
                            }
                            ReaderAction setPolicy = PreferenceKeys.SET_MEASURE_POLICY;
                            StateWriter.set(df, setPolicy, policy);
                            ReaderAction setLocals = PreferenceKeys.SET_RESOLVED_LOCALS;
                            StateWriter.set(df, setLocals, locals);
                            ReaderAction setHash = PreferenceKeys.SET_COMPOSITE_KEY_HASH;
                            if (df.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(df.rememberedValue(), hashCode)) {
                                ComposerStore.applyKeyHash(hashCode, df, hashCode, setHash);
                            }
                            ReaderAction setModifier = PreferenceKeys.SET_MODIFIER;
                            StateWriter.set(df, setModifier, materialized);
                            // MENU regions get an empty group with only the outline, while the
                            // other actions get an icon and a label.
                            if (region.getAction() != NavigationAction.MENU) {
                                df.startReplaceGroup(-121625388);
                                HorizontalAlignment horizontal = Key2.COLUMN_ALIGNMENT;
                                ColumnMeasurePolicy columnPolicy = ColumnSupport.measurePolicy(Arrangements.CENTER, horizontal, df, 48);
                                int columnHash = Long.hashCode(df.compoundKeyHash);
                                ComposeState2 columnLocals = df.getCurrentCompositionLocalMap();
                                Modifier2 columnModifier = ApkFiles.materialize(df, modifier);
                                df.startReusableNode();
                                if (df.inserting) {
                                    df.createNode(constructor);
                                } else {
                                    df.useNode();
                                }
                                StateWriter.set(df, setPolicy, columnPolicy);
                                StateWriter.set(df, setLocals, columnLocals);
                                if (df.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(df.rememberedValue(), columnHash)) {
                                    ComposerStore.applyKeyHash(columnHash, df, columnHash, setHash);
                                }
                                StateWriter.set(df, setModifier, columnModifier);
                                NavigationAction action = region.getAction();
                                int[] mapping = NavigationActionMappings.$SwitchMap$com$dorvatix$native_$NavigationAction;
                                VectorIcon icon;
                                // Icon and label are chosen through the same switch map, so any
                                // new NavigationAction needs a case in both switches.
                                switch (mapping[action.ordinal()]) {
                                    case 1:
                                        icon = IconCache.arrowBack();
                                        break;
                                    case 2:
                                        {
                                            // built once and cached
                                            icon = UiCache.arrowForward;
                                            // The vector is built only on first use and then
                                            // reused from UiCache.
                                            if (icon != null) {
                                                break;
                                            }
                                            VectorIconBuilder builder = new VectorIconBuilder("AutoMirrored.Filled.ArrowForward", 24.0F, 24.0F,
                                                    24.0F, 24.0F, 0L, 0, true, 96);
                                            int fillType = PathDefaults.FILL_TYPE;
                                            SolidColorBrush brush = new SolidColorBrush(ColorValues.BLACK);
                                            PathBuilder path = new PathBuilder((byte) 3);
                                            path.moveTo(12.0F, 4.0F);
                                            path.lineToRelative(-1.41F, 1.41F);
                                            path.lineTo(16.17F, 11.0F);
                                            path.horizontalLineTo(4.0F);
                                            path.verticalLineToRelative(2.0F);
                                            path.horizontalLineToRelative(12.17F);
                                            path.lineToRelative(-5.58F, 5.59F);
                                            path.lineTo(12.0F, 20.0F);
                                            path.lineToRelative(8.0F, -8.0F);
                                            path.close();
                                            VectorIconBuilder.addPath(builder, path.nodes, 0, brush);
                                            icon = builder.build();
                                            UiCache.arrowForward = icon;
                                            break;
                                        }
                                    case 3:
                                        icon = CommonKt.menuIcon();
                                        break;
                                    default:
                                        // An action with no case in the map throws here.
                                        WhenErrors.noWhenBranchMatched();
                                        return null;
                                }
                                IconView.icon(icon, null, PaddingModifier.squareSize(modifier, 20.0F), color, df, 432, 0);
                                String label;
                                switch (mapping[region.getAction().ordinal()]) {
                                    case 1:
                                        label = "上一页";
                                        break;
                                    case 2:
                                        label = "下一页";
                                        break;
                                    case 3:
                                        label = "菜单";
                                        break;
                                    default:
                                        WhenErrors.noWhenBranchMatched();
                                        return null;
                                }
                                ActionButton.text(label, null, color, TextUnits.sp(11), null, 0L, null, 0L, 0, false, 0, 0, null, df, 3072, 0,
                                        131058);
                                df.end(true);
                                df.end(false);
                            } else {
                                df.startReplaceGroup(-120329960);
                                df.end(false);
                            }
                            // Closes the box node for this region. The final end after the loop
                            // closes the replace group.
                            df.end(true);
                        }
                        df.end(false);
                    }
                } else {
                    df.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                String title = (String) payload;
                ActionScope row = (ActionScope) obj;
                ComposerScope cf2 = (ComposerScope) obj2;
                int changed2 = (Integer) obj3;
                row.getClass();
                ComposerImpl df2 = (ComposerImpl) cf2;
                // This branch uses its own masks, 17 and 16, because this lambda's changed flags
                // use a different bit layout.
                if (df2.shouldExecute(changed2 & 1, (changed2 & 17) != 16)) {
                    VectorIcon icon = ReadingIcons.continueReading();
                    CompositionLocalKey local = LocalTextSize.LOCAL;
                    long tint = ((TextStyle) df2.consume(local)).color;
                    IconView.icon(icon, "继续阅读", PaddingModifier.squareSize(modifier, 18.0F), tint, df2, 432, 0);
                    UiHelpers.spacer(df2, PaddingModifier.width(modifier, 4.0F));
                    long fontSize = TextUnits.sp(13);
                    ActionButton.text("继续", null, ((TextStyle) df2.consume(local)).color, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, df2,
                            3078, 0, 131058);
                    // The title and its spacer appear only when the title is non-empty. The group
                    // keys keep slot positions stable when it toggles.
                    if (title.length() > 0) {
                        df2.startReplaceGroup(-544494246);
                        UiHelpers.spacer(df2, PaddingModifier.width(modifier, 6.0F));
                        long titleSize = TextUnits.sp(13);
                        // The title is capped at 180 dp and one line.
                        ActionButton.text(title, PaddingModifier.maxWidth(modifier, 180.0F), this.color, titleSize, null, 0L, null, 0L, 2, false, 1, 0, null, df2, 3120,
                                3120, 120816);
                        df2.end(false);
                    } else {
                        df2.startReplaceGroup(-544059874);
                        df2.end(false);
                    }
                } else {
                    df2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
