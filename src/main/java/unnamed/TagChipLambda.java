package unnamed;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;

import com.dorvatix.data.Book;
import com.dorvatix.data.MangaDao;
import com.dorvatix.data.TagWithSource;
import androidx.compose.ui.ComposedModifierKt;

/**
 * Draws one tag chip: a colored label, the tag name, and a "×" button that removes the tag. The
 * two variants differ only in the byte passed to BookTagRunnable (0 for a metadata tag, 1 for a
 * manual one): the book detail's 元数据 and 我的 chips (BookDetailActions.tagChips).
 */
public final class TagChipLambda implements Function2 {
    public final byte variant;
    public final Book $book;
    public final MangaDao $dao;
    public final TagWithSource $tagWithSource;
    public final CoroutineScope $viewModel;
    public final MutableState $viewModel$delegate;

    public TagChipLambda(byte variant, CoroutineScope viewModel, MutableState viewModelState, Book book, MangaDao dao, TagWithSource tagWithSource) {
        this.variant = variant;
        this.$tagWithSource = tagWithSource;
        this.$viewModel = viewModel;
        this.$dao = dao;
        this.$book = book;
        this.$viewModel$delegate = viewModelState;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        byte b = this.variant;
        Unit unit = Unit.INSTANCE;
        Object empty = Composer.Companion.getEmpty();
        Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
        Modifier.Companion modifier = Modifier.Companion;
        switch (b) {
            case 0: {
                Composer composerScope = (Composer) composer;
                int intValue = (Integer) changedFlags;
                // The low two bits equal to 2 means nothing changed, which lets the composer skip
                // this body.
                boolean changed = (intValue & 3) != 2;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    Modifier padded = PaddingModifier.paddingSymmetric(modifier, 10.0f, 4.0f);
                    MeasurePolicy policy = RowKt.rowMeasurePolicy(arrangement, Alignment.Companion.getCenterVertically(), composerImpl, 48);
                    // The composite key hash gets stored on the row node so its state can be found
                    // again later.
                    int hashCode = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, padded);
                    Function0 settingsPreference = ComposeUiNode.Companion.getConstructor();
                    // The node is either created, on an insert pass, or reused. The
                    // updates that follow must come after this and before the children.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(settingsPreference);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), policy);
                    NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
                    Function2 composeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only on insert or when it differs from the
                    // remembered value, which avoids pointless node updates.
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), hashCode)) {
                        NodeUpdater.updateKeyHash(hashCode, composerImpl, hashCode, composeKey);
                    }
                    NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetModifier(), materialized);
                    TagWithSource tagWithSource = this.$tagWithSource;
                    TagFilterPartsKt.coloredLabel(tagWithSource.getTag().getName(), tagWithSource.getTag().getColor(), 8.0f, 0.0f, composerImpl, 384, 8);
                    UiHelpers.spacer(composerImpl, PaddingModifier.width(modifier, 5.0f));
                    // 3072 and 131062 are the changed and default bitmasks for the many optional
                    // text parameters. They must match the arguments that are actually passed.
                    ActionButton.Text(tagWithSource.getTag().getName(), null, 0L, TextUnitKt.getSp(12), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131062);
                    UiHelpers.spacer(composerImpl, PaddingModifier.width(modifier, 4.0f));
                    long fontSize = TextUnitKt.getSp(12);
                    long color = ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl.consume(ColorSchemeKt.getLocalColorScheme()));
                    CoroutineScope coroutineContextOwner = this.$viewModel;
                    MangaDao mangaDao = this.$dao;
                    Book book = this.$book;
                    MutableState mutableState = this.$viewModel$delegate;
                    // A non-short-circuit OR is used so that every changed call runs and records
                    // its slot, even after one has already reported a change.
                    boolean invalid = composerImpl.changedInstance(coroutineContextOwner) | composerImpl.changedInstance(mangaDao) | composerImpl.changedInstance(tagWithSource) | composerImpl.changed(book) | composerImpl.changed(mutableState);
                    Object callback = composerImpl.rememberedValue();
                    // The remembered callback is rebuilt when any captured input changes or when
                    // no callback has been stored yet. Otherwise the same instance is reused,
                    // which keeps clickable stable.
                    if (invalid || callback == empty) {
                        callback = new BookTagRunnable((byte) 0, coroutineContextOwner, mutableState, book, mangaDao, tagWithSource);
                        composerImpl.updateRememberedValue(callback);
                    }
                    ActionButton.Text("\u00d7", ModifierBridgesKt.labelledClickable(modifier, false, null, (Function0) callback, 15), color, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131056);
                    // Closes the row node opened above, so it has to pair with that call.
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composerScope2 = (Composer) composer;
                int intValue2 = (Integer) changedFlags;
                boolean changed2 = (intValue2 & 3) != 2;
                Composer composerImpl2 = composerScope2;
                if (composerImpl2.shouldExecute(changed2, intValue2 & 1)) {
                    Modifier padded2 = PaddingModifier.paddingSymmetric(modifier, 10.0f, 4.0f);
                    MeasurePolicy policy2 = RowKt.rowMeasurePolicy(arrangement, Alignment.Companion.getCenterVertically(), composerImpl2, 48);
                    int hashCode2 = composerImpl2.getCompoundKeyHash();
                    CompositionLocalMap locals2 = composerImpl2.getCurrentCompositionLocalMap();
                    Modifier materialized2 = ComposedModifierKt.materializeModifier(composerImpl2, padded2);
                    Function0 settingsPreference2 = ComposeUiNode.Companion.getConstructor();
                    composerImpl2.startReusableNode();
                    if (composerImpl2.getInserting()) {
                        composerImpl2.createNode(settingsPreference2);
                    } else {
                        composerImpl2.useNode();
                    }
                    NodeUpdater.set(composerImpl2, ComposeUiNode.Companion.getSetMeasurePolicy(), policy2);
                    NodeUpdater.set(composerImpl2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals2);
                    Function2 composeKey2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composerImpl2.getInserting() || !Intrinsics.areEqual(composerImpl2.rememberedValue(), hashCode2)) {
                        NodeUpdater.updateKeyHash(hashCode2, composerImpl2, hashCode2, composeKey2);
                    }
                    NodeUpdater.set(composerImpl2, ComposeUiNode.Companion.getSetModifier(), materialized2);
                    TagWithSource tagWithSource2 = this.$tagWithSource;
                    TagFilterPartsKt.coloredLabel(tagWithSource2.getTag().getName(), tagWithSource2.getTag().getColor(), 8.0f, 0.0f, composerImpl2, 384, 8);
                    UiHelpers.spacer(composerImpl2, PaddingModifier.width(modifier, 5.0f));
                    ActionButton.Text(tagWithSource2.getTag().getName(), null, 0L, TextUnitKt.getSp(12), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl2, 3072, 0, 131062);
                    UiHelpers.spacer(composerImpl2, PaddingModifier.width(modifier, 4.0f));
                    long fontSize2 = TextUnitKt.getSp(12);
                    long color2 = ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl2.consume(ColorSchemeKt.getLocalColorScheme()));
                    CoroutineScope coroutineContextOwner2 = this.$viewModel;
                    MangaDao mangaDao2 = this.$dao;
                    Book book2 = this.$book;
                    MutableState mutableState2 = this.$viewModel$delegate;
                    // Same remember logic as variant 0, but the callback is built with variant 1.
                    boolean invalid2 = composerImpl2.changedInstance(coroutineContextOwner2) | composerImpl2.changedInstance(mangaDao2) | composerImpl2.changedInstance(tagWithSource2) | composerImpl2.changed(book2) | composerImpl2.changed(mutableState2);
                    Object callback2 = composerImpl2.rememberedValue();
                    if (invalid2 || callback2 == empty) {
                        callback2 = new BookTagRunnable((byte) 1, coroutineContextOwner2, mutableState2, book2, mangaDao2, tagWithSource2);
                        composerImpl2.updateRememberedValue(callback2);
                    }
                    ActionButton.Text("\u00d7", ModifierBridgesKt.labelledClickable(modifier, false, null, (Function0) callback2, 15), color2, fontSize2, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl2, 3078, 0, 131056);
                    composerImpl2.endNode();
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
