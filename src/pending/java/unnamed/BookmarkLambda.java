package unnamed;

import kotlinx.coroutines.DelayKt;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.dorvatix.data.Bookmark;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Composable lambda with four captured objects. The variant byte selects which body runs. Variant
 * 0 uses the named constructor, whose field order differs from the generic one.
 */
public final class BookmarkLambda implements ComposeFunction4 {
    public final Object first;
    public final Object second;
    public final Object fourth;
    public final Object third;
    public final byte variant;

    public BookmarkLambda(Bitmap bitmap, MutableState sizeState, FloatState2 scaleState, MutableState offsetState) {
        this.variant = 0;
        this.first = bitmap;
        this.second = sizeState;
        this.fourth = scaleState;
        this.third = offsetState;
    }

    public BookmarkLambda(Object obj, Object obj2, Object obj3, Object obj4, byte b) {
        this.variant = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
        byte variant = this.variant;
        int notChanged = 16;
        Any empty = Composer.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            case 0:
                {
                    // Applies a zoom/pan gesture: clamps the scale and keeps the page inside the viewport.
                    Bitmap bitmap = (Bitmap) first;
                    ExoNodeHolder sizeState = (MutableState) second;
                    FloatState2 scaleState = (FloatState2) fourth;
                    MutableState offsetState = (MutableState) third;
                    DurationUtils centroid = (DurationUtils) arg1;
                    DurationUtils pan = (DurationUtils) arg2;
                    float zoom = (Float) arg3;
                    ((Float) arg4).getClass();
                    Set shared = ReaderPagesKt.SHARED_SET;
                    // The size is packed as two ints, width in the high 32 bits and height in the
                    // low 32. Zero or negative sizes skip the update entirely.
                    long size = ((FloatValue) sizeState.getValue()).packed;
                    int width = (int) (size >> 32);
                    if (width > 0) {
                        int height = (int) (size & 0xffffffffL);
                        if (height > 0) {
                            FloatRect fitInside = ReaderPagesKt.fitInside(bitmap, size);
                            long widthBits = Float.floatToRawIntBits(width);
                            // The viewport size is repacked as float bits in the same high/low
                            // layout. For example, 1080x1920 becomes floatBits(1080f)<<32 |
                            // floatBits(1920f).
                            FloatRect coverBounds = ReaderPagesKt.coverBounds(Float.floatToRawIntBits(height) & 0xffffffffL | widthBits << 32);
                            MutableFloatState mutableFloatState = (MutableFloatState) scaleState;
                            // The new scale is the old scale times the gesture zoom, kept within 1
                            // to 12. For example, 10 * 1.5 = 15 becomes 12.
                            float clamp = ResultKt.clamp(mutableFloatState.getFloatValue() * zoom, 1.0f, 12.0f);
                            float offsetX = Float.intBitsToFloat((int) (((DurationUtils) offsetState.getValue()).packed >> 32));
                            float x = Float.intBitsToFloat((int) (pan.packed >> 32)) + offsetX;
                            float offsetY = Float.intBitsToFloat((int) (((DurationUtils) offsetState.getValue()).packed & 0xffffffffL));
                            float y = Float.intBitsToFloat((int) (pan.packed & 0xffffffffL)) + offsetY;
                            // These are half the fitted page's size at the new scale. The pan
                            // limit is how far that overhangs half the viewport, and never less
                            // than 0.
                            float f3 = (fitInside.right - fitInside.left) / 2.0f * clamp;
                            float f4 = (fitInside.bottom - fitInside.top) / 2.0f * clamp;
                            float max = Math.max(0.0f, f3 - (coverBounds.right - coverBounds.left) / 2.0f);
                            float max2 = Math.max(0.0f, f4 - (coverBounds.bottom - coverBounds.top) / 2.0f);
                            mutableFloatState.setFloatValue(clamp);
                            // When the scaled page fits inside the viewport, the limit is 0 and
                            // the offset snaps back to the centre on that axis.
                            float clampedX = ResultKt.clamp(x, -max, max);
                            float clampedY = ResultKt.clamp(y, -max2, max2);
                            long packed = (long) Float.floatToRawIntBits(clampedX) << 32
                                    | Float.floatToRawIntBits(clampedY) & 0xffffffffL;
                            offsetState.setValue(new DurationUtils(packed));
                        }
                    }
                    return unit;
                }
            case 1:
                {
                    SharedPreferences sharedPreferences = (SharedPreferences) first;
                    MutableState mutableState2 = (MutableState) second;
                    ExoNodeHolder selectedId = (MutableState) third;
                    MutableState mutableState3 = (MutableState) fourth;
                    FlowRowScope flowRowScope = (FlowRowScope) arg1;
                    int index = (Integer) arg2;
                    Composer composerScope = (Composer) arg3;
                    int intValue = (Integer) arg4;
                    flowRowScope.getClass();
                    // If the caller's change bits for index are unset, they are computed here: 32
                    // means changed and 16 means unchanged.
                    if ((intValue & 0x30) == 0) {
                        intValue |= ((Composer) composerScope).changed(index) ? 32 : notChanged;
                    }
                    // Comparing the masked bits against 144 tells whether the body can be skipped
                    // when nothing changed.
                    boolean shouldRun = (intValue & 0x91) != 144;
                    Composer composerImpl = (Composer) composerScope;
                    if (composerImpl.shouldExecute(shouldRun, intValue & 1)) {
                        LibraryFilter libraryFilter = (LibraryFilter) LibraryFilter.ENTRIES.get(index);
                        // A filter chip is selected only when it matches the current filter and no
                        // selectedId is set.
                        boolean selected = (LibraryFilter) mutableState2.getValue() == libraryFilter && (Long) selectedId.getValue() == null;
                        boolean changed = composerImpl.changed(libraryFilter.ordinal()) | composerImpl.changedInstance(sharedPreferences);
                        Object remembered = composerImpl.rememberedValue();
                        // The click task is rebuilt only when the filter or preferences change, or
                        // on first composition.
                        if (changed || remembered == empty) {
                            LibraryActionTask task = new LibraryActionTask(libraryFilter, sharedPreferences, mutableState2, selectedId, mutableState3, (byte) 6);
                            composerImpl.updateRememberedValue(task);
                            remembered = task;
                        }
                        MenuButton.button(selected, (Function0) remembered, ObjectsUtil.composableLambda(333584226, new DispatchLambda4((byte) 14, libraryFilter), composerImpl), null, false, null, null, null,
                                null, null, composerImpl, 384, 4088);
                    } else {
                        composerImpl.skipCurrentGroup();
                    }
                    return unit;
                }
            default:
                {
                    List list = (List) first;
                    Function1 function1 = (Function1) second;
                    Function1 function12 = (Function1) third;
                    DateFormat simpleDateFormat = (SimpleDateFormat) fourth;
                    FlowRowScope flowRowScope2 = (FlowRowScope) arg1;
                    int index = (Integer) arg2;
                    Composer composerScope = (Composer) arg3;
                    int intValue2 = (Integer) arg4;
                    flowRowScope2.getClass();
                    if ((intValue2 & 0x30) == 0) {
                        intValue2 |= ((Composer) composerScope).changed(index) ? 32 : notChanged;
                    }
                    boolean shouldRun = (intValue2 & 0x91) != 144;
                    int skipBit = intValue2 & 1;
                    Composer composerImpl = (Composer) composerScope;
                    if (composerImpl.shouldExecute(shouldRun, skipBit)) {
                        Bookmark bookmark = (Bookmark) list.get(index);
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        Modifier shaped = TextStyles.combine(PaddingModifier.padding(modifierCompanion, 1.0f), DpFactory.of(8.0f));
                        LocalKey styleKey = LocalTextSize.KEY;
                        Modifier applyStyle = IconCache.applyStyle(shaped, ((TextStyle) composerImpl.consume(styleKey)).brush, ObjectsUtil.DEFAULT);
                        boolean changed2 = composerImpl.changed(function1) | composerImpl.changed(bookmark);
                        Object consume2 = composerImpl.rememberedValue();
                        if (changed2 || consume2 == empty) {
                            consume2 = new BookmarkActionLambda(function1, bookmark, (byte) 0);
                            composerImpl.updateRememberedValue(consume2);
                        }
                        Modifier rowModifier = IconBuilder.inset(ApkFiles.clickable(applyStyle, false, null, (Function0) consume2, 15), 10.0f, 8.0f);
                        AlignmentValue verticalCenter = Key2.VERTICAL_CENTER;
                        Painter rememberPainter = PainterResourcesKt.rememberPainter(ColorTokens.START, verticalCenter, composerImpl, 48);
                        int hashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
                        ComposeState2 currentState = composerImpl.currentState();
                        Modifier chain = ApkFiles.chain(composerImpl, rowModifier);
                        NodeCompanion.INSTANCE.getClass();
                        SettingsPreference settingsPreference = PreferenceKeys.SET_MEASURE_POLICY;
                        // The row node is created on insertion and reused on recomposition. The
                        // setters after it must run inside this node.
                        composerImpl.startNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(settingsPreference);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposeKey setPainter = PreferenceKeys.SET_PAINTER;
                        StateWriter.set(composerImpl, setPainter, rememberPainter);
                        ComposeKey setDensity = PreferenceKeys.SET_DENSITY;
                        StateWriter.set(composerImpl, setDensity, currentState);
                        ComposeKey composeKey = PreferenceKeys.SET_VERSION;
                        // The compound key hash is written only on insertion or when it differs
                        // from the remembered value.
                        if (composerImpl.getInserting() || !ObjectsUtil.matches(composerImpl.rememberedValue(), hashCode)) {
                            ComposerStore.setIfChanged(hashCode, composerImpl, hashCode, composeKey);
                        }
                        ComposeKey setModifier = PreferenceKeys.SET_MODIFIER;
                        StateWriter.set(composerImpl, setModifier, chain);
                        ImageVector imageVector = ChannelFactory.CACHED_ICON;
                        // The icon vector is built once and cached in a static field, then reused
                        // for every row.
                        if (imageVector == null) {
                            ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.BookmarkBorder", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int defaultTint = TintDefaults.DEFAULT_TINT;
                            SolidColorBrush solidColorBrush = new SolidColorBrush(ColorValues.DEFAULT);
                            PathBuilder pathBuilder = new PathBuilder((byte) 3);
                            pathBuilder.moveTo(17.0f, 3.0f);
                            pathBuilder.lineTo(7.0f, 3.0f);
                            pathBuilder.curveTo(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                            pathBuilder.lineTo(5.0f, 21.0f);
                            pathBuilder.relativeLineTo(7.0f, -3.0f);
                            pathBuilder.relativeLineTo(7.0f, 3.0f);
                            pathBuilder.lineTo(19.0f, 5.0f);
                            pathBuilder.curveTo(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                            pathBuilder.close();
                            pathBuilder.moveTo(17.0f, 18.0f);
                            pathBuilder.relativeLineTo(-5.0f, -2.18f);
                            pathBuilder.lineTo(7.0f, 18.0f);
                            pathBuilder.lineTo(7.0f, 5.0f);
                            pathBuilder.horizontalLineTo(10.0f);
                            pathBuilder.verticalLineTo(13.0f);
                            pathBuilder.close();
                            ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, 0, solidColorBrush);
                            imageVector = imageVectorBuilder.build();
                            ChannelFactory.CACHED_ICON = imageVector;
                        }
                        long contentColor = ((TextStyle) composerImpl.consume(styleKey)).contentColor;
                        ButtonItem.display(imageVector, null, PaddingModifier.size(modifierCompanion, 22.0f), contentColor, composerImpl, 432, 0);
                        ScaleBorderElement columnModifier = BookmarkAdder.withBorder(modifierCompanion, 8.0f, composerImpl, 1.0f, true);
                        StateValue create = StateValueFactory.create(ColorTokens.END, Key2.HORIZONTAL_CENTER, composerImpl, 0);
                        int hashCode2 = Long.hashCode(composerImpl.getCompoundKeyHash());
                        ComposeState2 currentState2 = composerImpl.currentState();
                        Modifier chain2 = ApkFiles.chain(composerImpl, columnModifier);
                        composerImpl.startNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(settingsPreference);
                        } else {
                            composerImpl.useNode();
                        }
                        StateWriter.set(composerImpl, setPainter, create);
                        StateWriter.set(composerImpl, setDensity, currentState2);
                        if (composerImpl.getInserting() || !ObjectsUtil.matches(composerImpl.rememberedValue(), hashCode2)) {
                            ComposerStore.setIfChanged(hashCode2, composerImpl, hashCode2, composeKey);
                        }
                        StateWriter.set(composerImpl, setModifier, chain2);
                        // Derive a short display title from the stored chapter path.
                        String chapterPath = bookmark.getChapterPath();
                        try {
                            // For paths with the z: prefix, "//" is removed and trailing slashes
                            // are trimmed before the last segment is taken. If nothing is left,
                            // the part before "//" is used instead.
                            if (StringPredicates.startsWith(chapterPath, "z:", false)) {
                                String removePrefix = StringUtils.removePrefix(chapterPath, "z:");
                                String trimTrailing = StringUtils.trimTrailing(StringUtils.replace(removePrefix, "//", ""), '/');
                                if (trimTrailing.length() > 0) {
                                    String lastSegment = StringUtils.lastSegment('/', trimTrailing, trimTrailing);
                                    chapterPath = StringUtils.toDotted('.', lastSegment, lastSegment);
                                } else {
                                    String splitHead = StringUtils.splitHead(removePrefix, "//");
                                    String lastSegment2 = StringUtils.lastSegment('/', splitHead, splitHead);
                                    chapterPath = StringUtils.toDotted('.', lastSegment2, lastSegment2);
                                }
                            } else {
                                // Other paths have the a: and d: prefixes dropped and are split on
                                // "|", and the third field is used if there is one. For example,
                                // "a:x|y|dir/ch1" gives "dir/ch1".
                                String str2 = (String) CollectionsKt.getOrNull(StringUtils.split(StringUtils.removePrefix(StringUtils.removePrefix(chapterPath, "a:"), "d:"),
                                        new String[]{"|"}, 0, 6), 2);
                                if (str2 == null) {
                                    str2 = chapterPath;
                                }
                                String lastSegment3 = StringUtils.lastSegment('/', str2, str2);
                                String lastSegment4 = StringUtils.lastSegment('%', lastSegment3, lastSegment3);
                                String dotted = StringUtils.toDotted('.', lastSegment4, lastSegment4);
                                // An empty result after the '%' split falls back to the last '/'
                                // segment alone.
                                if (dotted.length() == 0) {
                                    String lastSegment5 = StringUtils.lastSegment('/', str2, str2);
                                    chapterPath = StringUtils.toDotted('.', lastSegment5, lastSegment5);
                                } else {
                                    chapterPath = dotted;
                                }
                            }
                        } catch (Exception e) {
                            // Any failure while parsing shows the raw path cut to 24 characters.
                            chapterPath = StringUtils.truncate(24, chapterPath);
                        }
                        LocalKey textKey = LocalTextSize.KEY;
                        ActionButton.display(chapterPath, null, ((TextStyle) composerImpl.consume(textKey)).titleColor, TextUnitKt.getSp(13), null, 0L, null, 0L, 2, false, 1, 0,
                                null, composerImpl, 3072, 3120, 120818);
                        // Pages are stored from zero, so 1 is added for display.
                        ActionButton.display("第 " + (bookmark.getPage() + 1) + " 页 · "
                                + simpleDateFormat.format(new Date(bookmark.getCreatedAt())), null, ((TextStyle) composerImpl.consume(textKey)).subtitleColor, TextUnitKt.getSp(11),
                                null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131058);
                        String note = bookmark.getNote();
                        // The note text is shown only when it is non-empty. The empty branch still
                        // opens and closes a replace group, so group structure stays stable
                        // between the two cases.
                        if (note != null && note.length() != 0) {
                            composerImpl.startReplaceGroup(-271681213);
                            String noteText = bookmark.getNote();
                            noteText.getClass();
                            ActionButton.display(noteText, null, ((TextStyle) composerImpl.consume(textKey)).contentColor, TextUnitKt.getSp(11), null, 0L, null, 0L, 2, false, 2, 0, null,
                                    composerImpl, 3072, 3120, 120818);
                            composerImpl.endGroup(false);
                        } else {
                            composerImpl.startReplaceGroup(-271524353);
                            composerImpl.endGroup(false);
                        }
                        composerImpl.endGroup(true);
                        boolean changed3 = composerImpl.changed(function12) | composerImpl.changed(bookmark);
                        Object consume3 = composerImpl.rememberedValue();
                        if (changed3 || consume3 == empty) {
                            consume3 = new BookmarkActionLambda(function12, bookmark, (byte) 1);
                            composerImpl.updateRememberedValue(consume3);
                        }
                        ObjectsUtil.iconButton((Function0) consume3, null, false, null, DelayKt.DEFAULT_ICON, composerImpl, 196608, 30);
                        composerImpl.endGroup(true);
                    } else {
                        composerImpl.skipCurrentGroup();
                    }
                    return unit;
                }
        }
    }
}
