package unnamed;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import com.dorvatix.data.Book;
import com.dorvatix.data.MangaDao;
import com.dorvatix.data.TagWithSource;

/**
 * Draws one tag chip: a colored label, the tag name, and a "×" button that removes the tag. The
 * two variants differ only in the byte passed to RemoveTagCallback.
 */
public final class TagChipLambda implements ComposeInvoker {
    public final byte variant;
    public final Book $book;
    public final MangaDao $dao;
    public final TagWithSource $tagWithSource;
    public final CoroutineContextOwner $viewModel;
    public final MutableState $viewModel$delegate;

    public TagChipLambda(byte variant, CoroutineContextOwner viewModel, MutableState viewModelState, Book book, MangaDao dao, TagWithSource tagWithSource) {
        this.variant = variant;
        this.$tagWithSource = tagWithSource;
        this.$viewModel = viewModel;
        this.$dao = dao;
        this.$book = book;
        this.$viewModel$delegate = viewModelState;
    }

    @Override // unnamed.ComposeInvoker
    public final Object invoke(Object composer, Object changedFlags) {
        byte b = this.variant;
        Unit unit = Unit.a;
        EmptySlot empty = WebDavTransfer.empty;
        HorizontalArrangement arrangement = ColorTokens.horizontalArrangement;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        switch (b) {
            case 0: {
                ComposerScope composerScope = (ComposerScope) composer;
                int intValue = (Integer) changedFlags;
                // The low two bits equal to 2 means nothing changed, which lets the composer skip
                // this body.
                boolean changed = (intValue & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composerScope;
                if (composerImpl.T(intValue & 1, changed)) {
                    Modifier2 padded = Defaults.padding(modifier, 10.0f, 4.0f);
                    LayoutPolicy policy = RowPolicies.measurePolicy(arrangement, Key2.verticalAlignment, composerImpl, 48);
                    // The composite key hash gets stored on the row node so its state can be found
                    // again later.
                    int hashCode = Long.hashCode(composerImpl.T);
                    ComposeState2 locals = composerImpl.l();
                    Modifier2 materialized = ApkFiles.materializeModifier(composerImpl, padded);
                    UiNodeCompanion.instance.getClass();
                    SettingsPreference settingsPreference = PreferenceKeys.nodeFactory;
                    // The node is either created, when S marks an insert pass, or reused. The
                    // updates that follow must come after this and before the children.
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.k(settingsPreference);
                    } else {
                        composerImpl.p0();
                    }
                    ItemKey.update(composerImpl, PreferenceKeys.setMeasurePolicy, policy);
                    ItemKey.update(composerImpl, PreferenceKeys.setLocals, locals);
                    ComposeKey composeKey = PreferenceKeys.setKeyHash;
                    // The key hash is written only on insert or when it differs from the
                    // remembered value, which avoids pointless node updates.
                    if (composerImpl.S || !ObjectsUtil.areEqual(composerImpl.Q(), hashCode)) {
                        Contextable.applyKeyHash(hashCode, composerImpl, hashCode, composeKey);
                    }
                    ItemKey.update(composerImpl, PreferenceKeys.setModifier, materialized);
                    TagWithSource tagWithSource = this.$tagWithSource;
                    ReaderUtils2.ColoredLabel(tagWithSource.getTag().getName(), tagWithSource.getTag().getColor(), 8.0f, 0.0f, composerImpl, 384, 8);
                    UiHelpers.ComposeNodeContent(composerImpl, PaddingModifier.width(modifier, 5.0f));
                    // 3072 and 131062 are the changed and default bitmasks for the many optional
                    // text parameters. They must match the arguments that are actually passed.
                    ActionButton.text(tagWithSource.getTag().getName(), null, 0L, TextUnits.sp(12), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131062);
                    UiHelpers.ComposeNodeContent(composerImpl, PaddingModifier.width(modifier, 4.0f));
                    long fontSize = TextUnits.sp(12);
                    long color = ((ColorPalette) composerImpl.j(LocalPalette.current)).labelColor;
                    CoroutineContextOwner coroutineContextOwner = this.$viewModel;
                    MangaDao mangaDao = this.$dao;
                    Book book = this.$book;
                    MutableState mutableState = this.$viewModel$delegate;
                    // A non-short-circuit OR is used so that every h or f call runs and records
                    // its slot, even after one has already reported a change.
                    boolean invalid = composerImpl.h(coroutineContextOwner) | composerImpl.h(mangaDao) | composerImpl.h(tagWithSource) | composerImpl.f(book) | composerImpl.f(mutableState);
                    Object callback = composerImpl.Q();
                    // The remembered callback is rebuilt when any captured input changes or when
                    // no callback has been stored yet. Otherwise the same instance is reused,
                    // which keeps clickable stable.
                    if (invalid || callback == empty) {
                        callback = new RemoveTagCallback((byte) 0, coroutineContextOwner, mutableState, book, mangaDao, tagWithSource);
                        composerImpl.m0(callback);
                    }
                    ActionButton.text("\u00d7", ApkFiles.clickable(modifier, false, null, (Function0) callback, 15), color, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131056);
                    // Closes the row node opened by g0 above, so it has to pair with that call.
                    composerImpl.p(true);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
            default: {
                ComposerScope composerScope2 = (ComposerScope) composer;
                int intValue2 = (Integer) changedFlags;
                boolean changed2 = (intValue2 & 3) != 2;
                ComposerImpl composerImpl2 = (ComposerImpl) composerScope2;
                if (composerImpl2.T(intValue2 & 1, changed2)) {
                    Modifier2 padded2 = Defaults.padding(modifier, 10.0f, 4.0f);
                    LayoutPolicy policy2 = RowPolicies.measurePolicy(arrangement, Key2.verticalAlignment, composerImpl2, 48);
                    int hashCode2 = Long.hashCode(composerImpl2.T);
                    ComposeState2 locals2 = composerImpl2.l();
                    Modifier2 materialized2 = ApkFiles.materializeModifier(composerImpl2, padded2);
                    UiNodeCompanion.instance.getClass();
                    SettingsPreference settingsPreference2 = PreferenceKeys.nodeFactory;
                    composerImpl2.g0();
                    if (composerImpl2.S) {
                        composerImpl2.k(settingsPreference2);
                    } else {
                        composerImpl2.p0();
                    }
                    ItemKey.update(composerImpl2, PreferenceKeys.setMeasurePolicy, policy2);
                    ItemKey.update(composerImpl2, PreferenceKeys.setLocals, locals2);
                    ComposeKey composeKey2 = PreferenceKeys.setKeyHash;
                    if (composerImpl2.S || !ObjectsUtil.areEqual(composerImpl2.Q(), hashCode2)) {
                        Contextable.applyKeyHash(hashCode2, composerImpl2, hashCode2, composeKey2);
                    }
                    ItemKey.update(composerImpl2, PreferenceKeys.setModifier, materialized2);
                    TagWithSource tagWithSource2 = this.$tagWithSource;
                    ReaderUtils2.ColoredLabel(tagWithSource2.getTag().getName(), tagWithSource2.getTag().getColor(), 8.0f, 0.0f, composerImpl2, 384, 8);
                    UiHelpers.ComposeNodeContent(composerImpl2, PaddingModifier.width(modifier, 5.0f));
                    ActionButton.text(tagWithSource2.getTag().getName(), null, 0L, TextUnits.sp(12), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl2, 3072, 0, 131062);
                    UiHelpers.ComposeNodeContent(composerImpl2, PaddingModifier.width(modifier, 4.0f));
                    long fontSize2 = TextUnits.sp(12);
                    long color2 = ((ColorPalette) composerImpl2.j(LocalPalette.current)).labelColor;
                    CoroutineContextOwner coroutineContextOwner2 = this.$viewModel;
                    MangaDao mangaDao2 = this.$dao;
                    Book book2 = this.$book;
                    MutableState mutableState2 = this.$viewModel$delegate;
                    // Same remember logic as variant 0, but the callback is built with variant 1.
                    boolean invalid2 = composerImpl2.h(coroutineContextOwner2) | composerImpl2.h(mangaDao2) | composerImpl2.h(tagWithSource2) | composerImpl2.f(book2) | composerImpl2.f(mutableState2);
                    Object callback2 = composerImpl2.Q();
                    if (invalid2 || callback2 == empty) {
                        callback2 = new RemoveTagCallback((byte) 1, coroutineContextOwner2, mutableState2, book2, mangaDao2, tagWithSource2);
                        composerImpl2.m0(callback2);
                    }
                    ActionButton.text("\u00d7", ApkFiles.clickable(modifier, false, null, (Function0) callback2, 15), color2, fontSize2, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl2, 3078, 0, 131056);
                    composerImpl2.p(true);
                } else {
                    composerImpl2.W();
                }
                return unit;
            }
        }
    }
}
