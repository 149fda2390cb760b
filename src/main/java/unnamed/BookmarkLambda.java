/*
 * Renders one bookmark item in a lazy list: arg2 picks the bookmark from the captured list, and
 * arg3 and arg4 are the composer and its change flags. Every kind other than 0 and 1 takes the
 * default branch. That branch builds a row node and nests a weighted column node inside it, then
 * adds a delete icon button to the row after the column. The two captured callbacks are wrapped in
 * remembered BookmarkActionLambda instances, variant 0 for the row tap and variant 1 for delete.
 * The captured DateFormat formats the creation time, and a static field caches the icon vector
 * across all instances.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.dorvatix.data.Bookmark;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import androidx.compose.foundation.layout.SizeKt;

/**
 * Composable lambda with four captured objects. The variant byte selects which body runs. Variant
 * 0 uses the named constructor, whose field order differs from the generic one (cut, with kinds 0
 * and 1, into BookmarkLambdaUnbuilt.txt).
 */
public final class BookmarkLambda implements ComposeFunction4 {
    public final Object first;
    public final Object second;
    public final Object fourth;
    public final Object third;
    public final byte variant;

    /**
     * Arguments land in first, second, third and fourth in call order. The default branch reads
     * them as the bookmark list, the tap callback, the delete callback and the date format.
     */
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
        // Merged into arg4 when the index is unchanged; 32 marks it changed.
        int notChanged = 16;
        // A slot that was never written reads back as this sentinel, so comparing against it
        // detects first composition.
        Object empty = ComposerSentinels.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            // Kinds 0 and 1 are cut into BookmarkLambdaUnbuilt.txt: no built file creates them.
            case 0:
            case 1:
                throw new IllegalStateException("BookmarkLambda kind " + variant + " is not built");
            default:
                {
                    // Kind 2: one row of the contents sheet's 书签 tab (SwitchLambda kind 17): the
                    // bookmark icon, the chapter's name, 第 N 页 · date, the note, and delete.
                    List list = (List) first;
                    Function1 function1 = (Function1) second;
                    Function1 function12 = (Function1) third;
                    DateFormat simpleDateFormat = (SimpleDateFormat) fourth;
                    LazyItemScope flowRowScope2 = (LazyItemScope) arg1;
                    int index = (Integer) arg2;
                    Composer composerScope = (Composer) arg3;
                    int intValue2 = (Integer) arg4;
                    flowRowScope2.getClass();
                    // When neither bit of 0x30 is set, the caller left the index's state open, so
                    // it is compared here. For example, arg4 = 0 with an unchanged index becomes
                    // 16.
                    if ((intValue2 & 0x30) == 0) {
                        intValue2 |= composerScope.changed(index) ? 32 : notChanged;
                    }
                    // Skipping is possible only when the bits under 0x91 equal exactly 144.
                    // Continuing the example, 16 & 0x91 is 16, so shouldRun is true and the low
                    // bit goes to shouldExecute.
                    boolean shouldRun = (intValue2 & 0x91) != 144;
                    int skipBit = intValue2 & 1;
                    Composer composerImpl = composerScope;
                    if (composerImpl.shouldExecute(shouldRun, skipBit)) {
                        Bookmark bookmark = (Bookmark) list.get(index);
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        ColorScheme colors = composerImpl.consume(ColorSchemeKt.getLocalColorScheme());
                        // The non-short-circuit | makes both changed calls run every time, so each
                        // consumes its slot and the slot sequence stays the same across
                        // recompositions.
                        boolean changed2 = composerImpl.changed(function1) | composerImpl.changed(bookmark);
                        Object consume2 = composerImpl.rememberedValue();
                        // The callback is rebuilt on first composition or when the tap callback or
                        // bookmark differ from last time. Otherwise the stored instance is reused,
                        // so the row modifier keeps the same object.
                        if (changed2 || consume2 == empty) {
                            consume2 = new BookmarkActionLambda(function1, bookmark, (byte) 0);
                            composerImpl.updateRememberedValue(consume2);
                        }
                        // A rounded row that a tap sends to the bookmark's page.
                        Modifier rowModifier = ReaderContentsUi.bookmarkRow(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), ColorSchemeRoles.surfaceVariant(colors), (Function0) consume2);
                        MeasurePolicy rememberPainter = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composerImpl, 48);
                        int hashCode = composerImpl.getCompoundKeyHash();
                        CompositionLocalMap currentState = composerImpl.getCurrentCompositionLocalMap();
                        Modifier chain = ComposedModifierKt.materializeModifier(composerImpl, rowModifier);
                        Function0 settingsPreference = ComposeUiNode.Companion.getConstructor();
                        // Opens the row node, creating it while inserting and reusing it
                        // otherwise. The setters below then apply measure policy, composition
                        // locals, key hash and modifier, in that order.
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(settingsPreference);
                        } else {
                            composerImpl.useNode();
                        }
                        Function2 setPainter = ComposeUiNode.Companion.getSetMeasurePolicy();
                        NodeUpdater.set(composerImpl, setPainter, rememberPainter);
                        Function2 setDensity = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        NodeUpdater.set(composerImpl, setDensity, currentState);
                        Function2 composeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The key hash is written only on insertion or when the stored value
                        // differs from the current hash.
                        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), hashCode)) {
                            NodeHelpers.updateCompositeHash(hashCode, composerImpl, hashCode, composeKey);
                        }
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        NodeUpdater.set(composerImpl, setModifier, chain);
                        // Built on the first row composed with a null cache, then stored for every
                        // later row.
                        ImageVector imageVector = bookmarkBorderIcon;
                        if (imageVector == null) {
                            ImageVector.Builder imageVectorBuilder = MaterialIconVectors.iconBuilder("Filled.BookmarkBorder", false);
                            PathBuilder pathBuilder = new PathBuilder();
                            pathBuilder.moveTo(17.0f, 3.0f);
                            pathBuilder.lineTo(7.0f, 3.0f);
                            pathBuilder.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                            pathBuilder.lineTo(5.0f, 21.0f);
                            pathBuilder.lineToRelative(7.0f, -3.0f);
                            pathBuilder.lineToRelative(7.0f, 3.0f);
                            pathBuilder.lineTo(19.0f, 5.0f);
                            pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                            pathBuilder.close();
                            pathBuilder.moveTo(17.0f, 18.0f);
                            pathBuilder.lineToRelative(-5.0f, -2.18f);
                            pathBuilder.lineTo(7.0f, 18.0f);
                            pathBuilder.lineTo(7.0f, 5.0f);
                            pathBuilder.horizontalLineToRelative(10.0f);
                            pathBuilder.verticalLineToRelative(13.0f);
                            pathBuilder.close();
                            MaterialIconVectors.addFilledPath(imageVectorBuilder, pathBuilder.getNodes(), MaterialIconVectors.blackFill());
                            imageVector = imageVectorBuilder.build();
                            bookmarkBorderIcon = imageVector;
                        }
                        long contentColor = ColorSchemeRoles.primary(colors);
                        ActionButton.show(imageVector, null, PaddingModifier.size(modifierCompanion, 22.0f), contentColor, composerImpl, 432, 0);
                        // The text column has a weight of 1 with fill, so it takes the row width
                        // left after the icon and the button. This pushes the delete button to the
                        // row's end.
                        Modifier columnModifier = RowScopeInstance.INSTANCE.weight(PaddingModifier.paddingEdges(modifierCompanion, 8.0f, 0.0f, 0.0f, 0.0f, 14), 1.0f, true);
                        MeasurePolicy create = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
                        int hashCode2 = composerImpl.getCompoundKeyHash();
                        CompositionLocalMap currentState2 = composerImpl.getCurrentCompositionLocalMap();
                        Modifier chain2 = ComposedModifierKt.materializeModifier(composerImpl, columnModifier);
                        // This is the same node protocol as the row, reusing its constructor and
                        // setters, and it opens a node nested inside the row.
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(settingsPreference);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdater.set(composerImpl, setPainter, create);
                        NodeUpdater.set(composerImpl, setDensity, currentState2);
                        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), hashCode2)) {
                            NodeHelpers.updateCompositeHash(hashCode2, composerImpl, hashCode2, composeKey);
                        }
                        NodeUpdater.set(composerImpl, setModifier, chain2);
                        // Derive a short display title from the stored chapter path.
                        String chapterPath = bookmark.getChapterPath();
                        try {
                            // For z: paths, inner // is removed and trailing slashes trimmed, then
                            // the last segment without its extension is shown. For example,
                            // z:books/a.zip//ch1/part.html becomes books/a.zipch1/part.html and
                            // then part.
                            if (StringsKt.startsWith(chapterPath, "z:", false)) {
                                String removePrefix = StringsKt.removePrefix(chapterPath, "z:");
                                String trimTrailing = StringsKt.trimEnd(StringsKt.replace(removePrefix, "//", "", false), '/');
                                if (trimTrailing.length() > 0) {
                                    String lastSegment = StringsKt.substringAfterLast(trimTrailing, '/', trimTrailing);
                                    chapterPath = StringsKt.substringBeforeLast(lastSegment, '.', lastSegment);
                                } else {
                                    // If nothing is left after trimming, as with z:/, the text
                                    // before the first // of the unprefixed path is used instead,
                                    // again reduced to its last segment without extension.
                                    String splitHead = StringsKt.substringBefore(removePrefix, "//", removePrefix);
                                    String lastSegment2 = StringsKt.substringAfterLast(splitHead, '/', splitHead);
                                    chapterPath = StringsKt.substringBeforeLast(lastSegment2, '.', lastSegment2);
                                }
                            } else {
                                // For other paths, a leading a: is removed and then a leading d:,
                                // the rest is split on |, and the third field is taken. With fewer
                                // than three fields, the full stored path, prefixes included, is
                                // used.
                                String str2 = CollectionsKt.getOrNull(StringsKt.split(StringsKt.removePrefix(StringsKt.removePrefix(chapterPath, "a:"), "d:"),
                                        new String[]{"|"}, false, 0), 2);
                                if (str2 == null) {
                                    str2 = chapterPath;
                                }
                                // The segment after the last /, then after the last %, then before
                                // the last dot. For example, d:x|y|dir/ch01.txt gives ch01.
                                String lastSegment3 = StringsKt.substringAfterLast(str2, '/', str2);
                                String lastSegment4 = StringsKt.substringAfterLast(lastSegment3, '%', lastSegment3);
                                String dotted = StringsKt.substringBeforeLast(lastSegment4, '.', lastSegment4);
                                // An empty result drops the % step. For dir/ch%.txt the first pass
                                // yields an empty string and the fallback yields ch%.
                                if (dotted.length() == 0) {
                                    String lastSegment5 = StringsKt.substringAfterLast(str2, '/', str2);
                                    chapterPath = StringsKt.substringBeforeLast(lastSegment5, '.', lastSegment5);
                                } else {
                                    chapterPath = dotted;
                                }
                            }
                        } catch (Exception e) {
                            // Each branch assigns chapterPath only as its last step, so after an
                            // exception it still holds the stored path, which is cut to 24
                            // characters.
                            chapterPath = StringsKt.take(chapterPath, 24);
                        }
                        ActionButton.Text(chapterPath, null, ColorSchemeRoles.onSurface(colors), TextUnitKt.getSp(13), null, 0L, null, 0L, 2, false, 1, 0,
                                null, composerImpl, 3072, 3120, 120818);
                        // The stored page is zero-based and shown one-based, so page 0 reads 第 1
                        // 页. createdAt is passed to Date as epoch milliseconds.
                        ActionButton.Text("第 " + (bookmark.getPage() + 1) + " 页 · "
                                + simpleDateFormat.format(new Date(bookmark.getCreatedAt())), null, ColorSchemeRoles.onSurfaceVariant(colors), TextUnitKt.getSp(11),
                                null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131058);
                        String note = bookmark.getNote();
                        // The note line appears only for a non-null, non-empty note. Each branch
                        // opens its own replace group with a distinct key, and the empty group
                        // keeps both branches shaped alike for the composer.
                        if (note != null && note.length() != 0) {
                            composerImpl.startReplaceGroup(-271681213);
                            String noteText = bookmark.getNote();
                            noteText.getClass();
                            ActionButton.Text(noteText, null, ColorSchemeRoles.onSurface(colors), TextUnitKt.getSp(11), null, 0L, null, 0L, 2, false, 2, 0, null,
                                    composerImpl, 3072, 3120, 120818);
                            composerImpl.endReplaceGroup();
                        } else {
                            composerImpl.startReplaceGroup(-271524353);
                            composerImpl.endReplaceGroup();
                        }
                        // Closes the column, so the button below becomes the row's next child.
                        composerImpl.endNode();
                        // The delete callback follows the same remember rule as the tap callback,
                        // keyed on the delete callback and the bookmark.
                        boolean changed3 = composerImpl.changed(function12) | composerImpl.changed(bookmark);
                        Object consume3 = composerImpl.rememberedValue();
                        if (changed3 || consume3 == empty) {
                            consume3 = new BookmarkActionLambda(function12, bookmark, (byte) 1);
                            composerImpl.updateRememberedValue(consume3);
                        }
                        IconButtonKt.IconButton((Function0) consume3, null, false, null, null, (Function2) EnhanceQueueSlots.deleteContent, composerImpl, 196608, 30);
                        composerImpl.endNode();
                    } else {
                        // Nothing changed and skipping is allowed, so the previous output of this
                        // group is kept as is.
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /** The 书签 row's icon (Filled.BookmarkBorder), built on first use. */
    private static ImageVector bookmarkBorderIcon;
}
