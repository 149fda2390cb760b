package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.Composer;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.regex.Pattern;

import sun.misc.Unsafe;

/**
 * Shared UI helpers: fixed vector icons, Compose composables, accessibility collection info, color
 * and log utilities, and descriptor lookups.
 */
public abstract class MangaUiUtils {
    public static ImageVector folderIconCache;
    public static final ComposableLambda sectionHeaderKey_panel;
    public static final ComposableLambda listItemKey_panel;
    public static final ComposableLambda dialogKey_panel;
    public static final ComposableLambda toolbarKey_panel;
    public static final ComposableLambda drawerKey_panel;
    public static final ComposableLambda sheetKey_panel;
    public static final ComposableLambda switchKey_panel;
    public static final ComposableLambda sliderKey_panel;
    public static final ComposableLambda checkboxKey_panel;
    public static final ComposableLambda buttonKey_panel;
    public static final ComposableLambda iconButtonKey_panel;
    public static final ComposableLambda chipKey_panel;
    public static final ComposableLambda badgeKey_panel;
    public static final ComposableLambda tabKey_panel;
    public static final ComposableLambda cardKey_panel;
    public static final ComposableLambda menuKey_panel;
    public static final ComposableLambda textFieldKey_panel;
    public static final ComposableLambda progressKey_panel;
    public static final ComposableLambda snackbarKey_panel;
    public static final int[] emptyIntArray;
    public static final long[] emptyLongArray;
    public static final Object[] emptyObjectArray;

    /**
     * Same one-time caching as the check-circle icon.
     */
    public static final ImageVector getFolderIcon() {
        ImageVector cached = folderIconCache;
        if (cached != null) {
            return cached;
        }
        androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
        path.moveTo(10.0f, 4.0f);
        path.horizontalLineTo(4.0f);
        path.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
        path.lineTo(2.0f, 18.0f);
        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
        path.horizontalLineToRelative(16.0f);
        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        path.verticalLineTo(8.0f);
        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
        path.horizontalLineToRelative(-8.0f);
        path.lineToRelative(-2.0f, -2.0f);
        path.close();
        ImageVector icon = FilledIcons.filledIcon("Filled.Folder", path.getNodes());
        folderIconCache = icon;
        return icon;
    }

    /**
     * Matches by canonical class name up the superclass chain, so subclasses are detected without
     * the class being on the classpath. It stops with false at Object's null superclass.
     */
    public static final boolean isProcessCanceled(Throwable e) {
        Class type = e.getClass();
        while (true) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(type.getCanonicalName(), "com.intellij.openapi.progress.ProcessCanceledException")) {
                return true;
            }
            type = type.getSuperclass();
            if (type == null) {
                return false;
            }
        }
    }

    /**
     * Packs two adjacent chars into one int as first * 128 + second. For example, "AB" at index 0
     * gives 65 * 128 + 66 = 8386. index + 1 must be within the string.
     */
    public static final int combineCharPair(int index, String s) {
        return (s.charAt(index) << 7) + s.charAt(index + 1);
    }

    /**
     * Builds a color with the given L* tone. Hue and chroma come from the CIE Lab form of color;
     * alpha is 1 and the result is in sRGB.
     */
    public static final long labToColor(float tone, long color) {
        double lightness = tone;
        int gray = 0;
        // Tones at the very ends are turned straight into a gray level
        if (((lightness < 0.0001 ? 1 : 0) | (!(lightness > 99.9999) ? 0 : 1)) != 0) {
            float fy = (tone + 16.0F) / 116.0F;
            float fyCubed = fy * fy * fy;
            // Converts L* to relative luminance Y with the two-branch CIE formula, then encodes it
            // with the sRGB transfer curve: linear below 0.0031308, gamma 1/2.4 above.
            double linear = (!(fyCubed > 0.008856452F) ? (116.0F * fy - 16.0F) / 903.2963F : fyCubed) * 100.0F / 100.0F;
            int channel = CollectionUtils.roundToInt(
                    (linear <= 0.0031308 ? linear * 12.92 : Math.pow(linear, 0.4166666666666667) * 1.055 - 0.055) * 255.0);
            // The rounded channel is clamped to 0..255. A negative value leaves gray at 0, and a
            // value above 255 leaves it at 255.
            if (channel >= 0) {
                gray = 255;
                if (channel <= 255) {
                    gray = channel;
                }
            }
            return ColorUtils.rgb(gray, gray, gray);
        }
        return LabTones.withLabLightness(tone, color);
    }

    /**
     * Sorts chapters. When grouping is off, it orders by primaryKey and then by name. When
     * grouping is on, each distinct name is given a group index, and ShelfLambdaBlock orders by
     * it.
     */
    public static List sortChaptersNaturally(List list, GroupSortConfig config, Function1 nameOf, Function1 primaryKey) {
        list.getClass();
        config.getClass();
        if (!config.enabled) {
            return CollectionsKt.sortedWith(list, new ComparatorFactory(primaryKey, (byte) 0).thenComparing(new DispatchFunction2(nameOf, (byte) 4), new KeySelectorBlock((byte) 29, new CompareDispatcher((byte) 6))));
        }
        // The group index is cached per distinct name, so duplicate names are classified only
        // once.
        HashMap security1 = new HashMap(list.size());
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            String s = (String) nameOf.invoke(iterator.next());
            if (!security1.containsKey(s)) {
                LinkedHashSet extensions = ChapterParser.fileExtensions;
                // Names are converted to half-width before keyword matching, so full-width
                // characters match their half-width keywords.
                String s1 = ChapterParser.toHalfWidth(s);
                List groups = config.groups;
                int size = groups.size();
                int groupIndex = 0;
                // Find the first group whose keyword occurs in the name; names starting with a digit fall back to the chapter group
                l1:
                while (true) {
                    // When no keyword matched, a name starting with a digit goes to the group
                    // whose name equals the literal below. If that group is absent, or the name is
                    // empty or does not start with a digit, the index is groups.size(), which
                    // places it after every configured group.
                    if (groupIndex >= size) {
                        if (!(!s1.isEmpty() && Character.isDigit(StringUtils.firstChar(s1)))) {
                            groupIndex = groups.size();
                            break l1;
                        }
                        Iterator iterator2 = groups.iterator();
                        if (!iterator2.hasNext()) {
                            groupIndex = -1;
                        }
                        else {
                            groupIndex = 0;
                            while (!kotlin.jvm.internal.Intrinsics.areEqual(((SortGroup) iterator2.next()).name, "\u7ae0\u8282")) {
                                groupIndex++;
                                if (!iterator2.hasNext()) {
                                    groupIndex = -1;
                                    break;
                                }
                            }
                        }
                        if (!(groupIndex < 0)) {
                            break l1;
                        }
                        groupIndex = groups.size();
                        break;
                    }
                    else {
                        Iterator iterator2 = ((SortGroup) groups.get(groupIndex)).keywords.iterator();
                        while (true) {
                            if (iterator2.hasNext()) {
                                String keyword = (String) iterator2.next();
                                // Empty keywords are skipped, because they would match every name.
                                // The true argument makes the containment test ignore case.
                                if (keyword.length() <= 0 || !StringUtils.contains(s1, keyword, true)) {
                                    continue;
                                }
                                break l1;
                            }
                            groupIndex++;
                            continue l1;
                        }
                    }
                }
                security1.put(s, groupIndex);
            }
        }
        ShelfLambdaBlock comparatorBlock = new ShelfLambdaBlock(config, primaryKey, security1, nameOf);
        return CollectionsKt.sortedWith(list, new SortComparatorBlock(comparatorBlock, (byte) 0));
    }

    /**
     * Maps a stored config code to a Bitmap.Config. Codes 3 and 4 need API 26. Unknown codes, and
     * those two codes on older devices, fall back to ARGB_8888.
     */
    public static final Bitmap.Config toBitmapConfig(int i1) {
        if (i1 == 0) {
            return Bitmap.Config.ARGB_8888;
        }
        if (i1 == 1) {
            return Bitmap.Config.ALPHA_8;
        }
        if (i1 == 2) {
            return Bitmap.Config.RGB_565;
        }
        int i2 = Build.VERSION.SDK_INT;
        if (i2 >= 26 && i1 == 3) {
            return Bitmap.Config.RGBA_F16;
        }
        if (i2 >= 26 && i1 == 4) {
            return Bitmap.Config.HARDWARE;
        }
        return Bitmap.Config.ARGB_8888;
    }

    static {
        SwitchLambda2 switchLambda = new SwitchLambda2((byte) 14);
        sectionHeaderKey_panel = ComposableLambdaKt.composableLambdaInstance(906322294, false, switchLambda);
        SwitchLambda2 switchLambda3 = new SwitchLambda2((byte) 15);
        listItemKey_panel = ComposableLambdaKt.composableLambdaInstance(-913601609, false, switchLambda3);
        BookshelfMenuLambda menuLambda = new BookshelfMenuLambda((byte) 3);
        dialogKey_panel = ComposableLambdaKt.composableLambdaInstance(1582158967, false, menuLambda);
        SwitchLambda2 switchLambda4 = new SwitchLambda2((byte) 16);
        toolbarKey_panel = ComposableLambdaKt.composableLambdaInstance(135188120, false, switchLambda4);
        SwitchLambda2 switchLambda5 = new SwitchLambda2((byte) 17);
        drawerKey_panel = ComposableLambdaKt.composableLambdaInstance(465071848, false, switchLambda5);
        BookshelfMenuLambda menuLambda2 = new BookshelfMenuLambda((byte) 4);
        sheetKey_panel = ComposableLambdaKt.composableLambdaInstance(1992936449, false, menuLambda2);
        ActionRenderer renderer = new ActionRenderer((byte) 25);
        switchKey_panel = ComposableLambdaKt.composableLambdaInstance(-140515207, false, renderer);
        ActionRenderer renderer2 = new ActionRenderer((byte) 26);
        sliderKey_panel = ComposableLambdaKt.composableLambdaInstance(2080218935, false, renderer2);
        ActionLabelContent label = new ActionLabelContent((byte) 29);
        checkboxKey_panel = ComposableLambdaKt.composableLambdaInstance(-483742830, false, label);
        RatingDialogContent ratingContent = new RatingDialogContent((byte) 0);
        buttonKey_panel = ComposableLambdaKt.composableLambdaInstance(-1574128844, false, ratingContent);
        RatingDialogContent ratingContent2 = new RatingDialogContent((byte) 1);
        iconButtonKey_panel = ComposableLambdaKt.composableLambdaInstance(2104470995, false, ratingContent2);
        RatingDialogContent ratingContent3 = new RatingDialogContent((byte) 2);
        chipKey_panel = ComposableLambdaKt.composableLambdaInstance(-290565534, false, ratingContent3);
        RatingDialogContent ratingContent4 = new RatingDialogContent((byte) 3);
        badgeKey_panel = ComposableLambdaKt.composableLambdaInstance(-521160651, false, ratingContent4);
        RatingDialogContent ratingContent5 = new RatingDialogContent((byte) 4);
        tabKey_panel = ComposableLambdaKt.composableLambdaInstance(612822430, false, ratingContent5);
        ActionRenderer renderer3 = new ActionRenderer((byte) 27);
        cardKey_panel = ComposableLambdaKt.composableLambdaInstance(-1580120908, false, renderer3);
        ReaderMenuAction menuAction = new ReaderMenuAction((byte) 3);
        menuKey_panel = ComposableLambdaKt.composableLambdaInstance(903741371, false, menuAction);
        ReaderMenuAction menuAction2 = new ReaderMenuAction((byte) 4);
        textFieldKey_panel = ComposableLambdaKt.composableLambdaInstance(378441586, false, menuAction2);
        ReaderMenuAction menuAction3 = new ReaderMenuAction((byte) 5);
        progressKey_panel = ComposableLambdaKt.composableLambdaInstance(846889924, false, menuAction3);
        ReaderMenuAction menuAction4 = new ReaderMenuAction((byte) 6);
        snackbarKey_panel = ComposableLambdaKt.composableLambdaInstance(887706576, false, menuAction4);
        emptyIntArray = new int[0];
        emptyLongArray = new long[0];
        emptyObjectArray = new Object[0];
    }

    public static final void settingsScreen(Function0 onBack, Composer composerParam, int changed) {
        onBack.getClass();
        ComposerImpl composer = (ComposerImpl) composerParam;
        composer.startRestartGroup(1503264502);
        // Slot value 4 means onBack changed and 2 means unchanged. The restart lambda re-enters
        // with the original changed flags.
        int dirty = (composer.changedInstance(onBack) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            int onBackChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposerSentinels.EMPTY;
            if (onBackChanged != 0 || remembered == empty) {
                remembered = new OnBackLambda(onBack, (byte) 0);
                composer.updateRememberedValue(remembered);
            }
            backHandler(false, (Function0) remembered, composer, 0, 1);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
            Object rememberedPrefs = composer.rememberedValue();
            // The preferences object is fetched once per composition position and then reused.
            if (rememberedPrefs == empty) {
                rememberedPrefs = context.getSharedPreferences("manga_reader", 0);
                composer.updateRememberedValue(rememberedPrefs);
            }
            SharedPreferences preferences = (SharedPreferences) rememberedPrefs;
            Activity activity = context instanceof Activity ? (Activity) context : null;
            Scaffolds.scaffold(null, ObjectsUtil.composableLambda(-2011020614, new SettingsLambda(onBack, (byte) 0), composer), null, null, null, 0, 0L, 0L, null,
                    ObjectsUtil.composableLambda(-2093250875, new SettingsContentLambda(preferences, activity, context), composer), composer, 805306416, 509);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SettingsLambda(onBack, changed, (byte) 1);
        }
    }

    public static final void sourceThumbnail(SourceRef source, Modifier2 modifier, ImageVector fallbackIcon, float iconSize, Composer composerParam,
            int changed, int defaults) {
        ComposerImpl composer = (ComposerImpl) composerParam;
        composer.startRestartGroup(-1546901310);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(source) : composer.changedInstance(source)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(fallbackIcon) ? 256 : 128;
        }
        int sizeDefault = defaults & 8;
        if (sizeDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(iconSize) ? 2048 : 1024;
        }
        // 0x493 selects the "changed" bit of each of the four parameter slots. The value 1170
        // means all four are unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            composer.startDefaults();
            // When defaults were already applied in an earlier composition and are still valid,
            // the default for iconSize is not reapplied.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else if (sizeDefault != 0) {
                iconSize = 28.0F;
            }
            composer.endDefaults();
            // Key that identifies the source, so its state is reset when the source changes
            String key;
            if (source != null) {
                if (source instanceof SmbImageSource) {
                    SmbImageSource smbImage = (SmbImageSource) source;
                    key = ComposerStore.join("smbi\0", smbImage.location, "\0", smbImage.path);
                } else if (source instanceof SmbArchiveSource) {
                    SmbArchiveSource smbArchive = (SmbArchiveSource) source;
                    key = ComposerStore.join("smba\0", smbArchive.location, "\0", smbArchive.path);
                } else if (source instanceof DavImageSource) {
                    DavImageSource davImage = (DavImageSource) source;
                    key = ComposerStore.join("davi\0", davImage.location, "\0", davImage.path);
                } else {
                    if (!(source instanceof DavArchiveSource)) {
                        Logger3.noWhenBranchMatched();
                        return;
                    }
                    DavArchiveSource davArchive = (DavArchiveSource) source;
                    key = ComposerStore.join("dava\0", davArchive.location, "\0", davArchive.path);
                }
            } else {
                key = "none";
            }
            // The thumbnail and loading states are recreated whenever the key changes, so a new
            // source never shows the previous image.
            boolean keyChanged = composer.changed(key) | composer.changed(false);
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposerSentinels.EMPTY;
            if (keyChanged || remembered == empty) {
                remembered = StateUtils.mutableStateOf(null);
                composer.updateRememberedValue(remembered);
            }
            StateValue thumbnail = (MutableStateValue) remembered;
            boolean loadingKeyChanged = composer.changed(key) | composer.changed(false);
            Object rememberedLoading = composer.rememberedValue();
            if (loadingKeyChanged || rememberedLoading == empty) {
                rememberedLoading = StateUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedLoading);
            }
            MutableStateValue loading = (MutableStateValue) rememberedLoading;
            Boolean effectKey = Boolean.FALSE;
            boolean effectChanged = composer.changed(loading) | composer.changed(thumbnail)
                    | ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.changedInstance(source));
            Object rememberedEffect = composer.rememberedValue();
            if (effectChanged || rememberedEffect == empty) {
                rememberedEffect = new LoadEffectLambda(source, loading, thumbnail, null, (byte) 25);
                composer.updateRememberedValue(rememberedEffect);
            }
            // The load effect restarts when the key changes; the false second key never changes.
            Effects.launchedEffect(key, effectKey, (Function2) rememberedEffect, composer);
            Modifier2 clipped = TextStyles.clip(modifier, Shapes.roundedCorner(6.0F));
            LocalKey colorSchemeLocal = ThemeLocals.COLOR_SCHEME;
            Modifier2 withBackground = Backgrounds.background(clipped, ((ColorSchemeRef) composer.consume(colorSchemeLocal)).surfaceVariant, ObjectsUtil.RECTANGLE_SHAPE);
            MeasurePolicy boxPolicy = BoxPolicies.boxMeasurePolicy(BoxScopeImpl.CENTER, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            ComposeState2 localMap = composer.currentLocalMap();
            Modifier2 materialized = ModifierUtils.materialize(composer, withBackground);
            UiNode.COMPANION.getClass();
            NodeFactory constructor = UiNodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            StateUtils.updateNode(composer, UiNodeSetters.SET_MEASURE_POLICY, boxPolicy);
            StateUtils.updateNode(composer, UiNodeSetters.SET_LOCAL_MAP, localMap);
            NodeSetter setKeyHash = UiNodeSetters.SET_COMPOSITE_KEY_HASH;
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
                ComposerStore.updateCompositeKeyHash(hashCode, composer, hashCode, setKeyHash);
            }
            StateUtils.updateNode(composer, UiNodeSetters.SET_MODIFIER, materialized);
            ThumbnailResult value = (ThumbnailResult) thumbnail.getValue();
            if (value != null) {
                CachedFile file = value.file;
                composer.startReplaceGroup(-15961709);
                Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
                boolean pathChanged = composer.changed(file.getPath());
                Object rememberedRequest = composer.rememberedValue();
                if (pathChanged || rememberedRequest == empty) {
                    ImageRequestBuilder requestBuilder = new ImageRequestBuilder(context);
                    requestBuilder.data = new File(file.getPath());
                    // Disabling the cache makes each new path load from the file itself.
                    requestBuilder.cachePolicy = CachePolicies.DISABLED;
                    rememberedRequest = requestBuilder.build();
                    composer.updateRememberedValue(rememberedRequest);
                }
                ImageLoaders.asyncImage((ImageRequest) rememberedRequest, null, Sizes.FILL_MAX_SIZE, composer, 1573296);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-15277446);
                long tint = ColorValues.withAlpha(0.5F, ((ColorSchemeRef) composer.consume(colorSchemeLocal)).onSurfaceVariant);
                // dirty >> 6 & 0xe moves the fallbackIcon slot into the first-parameter position
                // expected by icon.
                Icons.icon(fallbackIcon, null, Sizes.size(EmptyModifier.INSTANCE, iconSize), tint, composer, dirty >> 6 & 0xe | 0x30, 0);
                composer.end(false);
            }
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ThumbnailRestart(source, modifier, fallbackIcon, iconSize, changed, defaults);
        }
    }

    public static final void sourceGridItem(String title, SourceRef source, String subtitle, boolean checked, boolean selectionMode, Function0 onClick,
            Function0 onLongClick, Modifier2 modifier, ImageVector fallbackIcon, Composer composerParam, int changed) {
        title.getClass();
        onClick.getClass();
        ComposerImpl composer = (ComposerImpl) composerParam;
        composer.startRestartGroup(-1353659374);
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(source) ? 32 : 16) | (composer.changed(subtitle) ? 256 : 128)
                | (composer.changed(checked) ? 2048 : 1024) | (composer.changed(selectionMode) ? 16384 : 8192)
                | (composer.changedInstance(onClick) ? 131072 : 65536) | (composer.changedInstance(onLongClick) ? 1048576 : 524288) | 0xc00000
                | (composer.changed(fallbackIcon) ? 67108864 : 33554432);
        Modifier2 usedModifier;
        // The modifier slot is forced to static (0xc00000), so a changed modifier alone does not
        // force recomposition.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2492493) != 38347922)) {
            composer.startDefaults();
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // The default modifier is applied unless defaults are still valid from an earlier
            // pass. When they are still valid, the caller's modifier is kept.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                usedModifier = modifier;
            } else {
                usedModifier = emptyModifier;
            }
            composer.endDefaults();
            Modifier2 itemModifier = IconBuilder.padding(ModifierUtils.combinedClickable(
                    TextStyles.clip(Sizes.fillMaxWidth(usedModifier, 1.0F), Shapes.roundedCorner(8.0F)), onLongClick, onClick, 239), 4.0F);
            ColumnPolicy columnPolicy = Columns.columnMeasurePolicy(Arrangements.TOP, BoxScopeImpl.CENTER_HORIZONTALLY, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            ComposeState2 localMap = composer.currentLocalMap();
            Modifier2 materialized = ModifierUtils.materialize(composer, itemModifier);
            UiNode.COMPANION.getClass();
            NodeFactory constructor = UiNodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY;
            StateUtils.updateNode(composer, setMeasurePolicy, columnPolicy);
            NodeSetter setLocalMap = UiNodeSetters.SET_LOCAL_MAP;
            StateUtils.updateNode(composer, setLocalMap, localMap);
            NodeSetter setKeyHash = UiNodeSetters.SET_COMPOSITE_KEY_HASH;
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
                ComposerStore.updateCompositeKeyHash(hashCode, composer, hashCode, setKeyHash);
            }
            NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
            StateUtils.updateNode(composer, setModifier, materialized);
            Modifier2 thumbModifier = TextStyles.clip(BuildersKt2.aspectRatio(Sizes.fillMaxWidth(emptyModifier, 1.0F), 0.72F), Shapes.roundedCorner(6.0F));
            LocalKey colorSchemeLocal = ThemeLocals.COLOR_SCHEME;
            Modifier2 thumbBackground = Backgrounds.background(thumbModifier, ((ColorSchemeRef) composer.consume(colorSchemeLocal)).surfaceVariant, ObjectsUtil.RECTANGLE_SHAPE);
            BiasAlignment topStart = BoxScopeImpl.TOP_START;
            MeasurePolicy boxPolicy = BoxPolicies.boxMeasurePolicy(topStart, false);
            int hashCode1 = Long.hashCode(composer.compoundKeyHash);
            ComposeState2 localMap1 = composer.currentLocalMap();
            Modifier2 materialized1 = ModifierUtils.materialize(composer, thumbBackground);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            StateUtils.updateNode(composer, setMeasurePolicy, boxPolicy);
            StateUtils.updateNode(composer, setLocalMap, localMap1);
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), hashCode1)) {
                ComposerStore.updateCompositeKeyHash(hashCode1, composer, hashCode1, setKeyHash);
            }
            StateUtils.updateNode(composer, setModifier, materialized1);
            BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
            // The shifts move the source and fallbackIcon slots of this call's dirty into the
            // positions of sourceThumbnail's parameters. 0xc30 marks the constant modifier and
            // size as static.
            sourceThumbnail(source, Sizes.FILL_MAX_SIZE, fallbackIcon, 36.0F, composer, dirty >> 3 & 0xe | 0xc30 | dirty >> 18 & 0x380, 0);
            if (selectionMode) {
                composer.startReplaceGroup(-303048639);
                ColorUtils.checkbox(checked, null, IconBuilder.padding(boxScope.align(emptyModifier, topStart), 2.0F), false, null, composer,
                        dirty >> 9 & 0xe | 0x30, 56);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-302907372);
                composer.end(false);
            }
            composer.end(true);
            long titleSize = Units.sp(11);
            Texts.text(title, IconBuilder.paddingOf(emptyModifier, 0.0F, 4.0F, 0.0F, 0.0F, 13), 0L, titleSize, null, 0L, null, 0L, 2, false, 2, 0, null,
                    composer, dirty & 0xe | 0xc30, 3120, 120820);
            if (subtitle != null) {
                composer.startReplaceGroup(-251810473);
                long subtitleSize = Units.sp(10);
                Texts.text(subtitle, null, ((ColorSchemeRef) composer.consume(colorSchemeLocal)).onSurfaceVariant, subtitleSize, null, 0L, null, 0L, 2,
                        false, 1, 0, null, composer, dirty >> 6 & 0xe | 0xc00, 3120, 120818);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-251582406);
                composer.end(false);
            }
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new GridItemRestart(title, source, subtitle, checked, selectionMode, onClick, onLongClick, usedModifier, fallbackIcon, changed);
        }
    }

    public static final void customPrimaryColorSection(SharedPreferences preferences, Activity activity, Composer composerParam, int changed) {
        ComposerImpl composer = (ComposerImpl) composerParam;
        composer.startRestartGroup(-1462989197);
        int dirty = (composer.changedInstance(preferences) ? 4 : 2) | changed | (composer.changedInstance(activity) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Sections.section("\u81ea\u5b9a\u4e49\u4e3b\u8272",
                    ObjectsUtil.composableLambda(-131832980, new ColorPickerLambda(preferences, activity, (byte) 0), composer), composer, 54);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PanelLambda(preferences, activity, changed, (byte) 0);
        }
    }

    public static final void readerOverlay(String title, String subtitle, long panelColor, boolean bookmarked, boolean favorite, boolean autoPlay,
            boolean playing, boolean hasPrevious, boolean rotationLocked, boolean scrollMode, Function0 onToggleScroll, Function0 onBack,
            Function0 onTitleClick, Function0 onBookmark, Function0 onMore, Function0 onPrevious, Function0 onNext, Function0 onRotate,
            Function0 onPlay, Function0 onSettings, ComposableLambda content, Composer composerParam, int changed) {
        title.getClass();
        onBack.getClass();
        onTitleClick.getClass();
        onBookmark.getClass();
        onMore.getClass();
        onPrevious.getClass();
        onNext.getClass();
        onRotate.getClass();
        onPlay.getClass();
        onSettings.getClass();
        ComposerImpl composer = (ComposerImpl) composerParam;
        composer.startRestartGroup(-1469536260);
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(subtitle) ? 32 : 16) | (composer.changed(panelColor) ? 256 : 128)
                | (composer.changed(bookmarked) ? 2048 : 1024) | (composer.changed(favorite) ? 16384 : 8192)
                | (composer.changed(autoPlay) ? 131072 : 65536) | (composer.changed(playing) ? 1048576 : 524288)
                | (composer.changed(hasPrevious) ? 8388608 : 4194304) | (composer.changed(rotationLocked) ? 67108864 : 33554432)
                | (composer.changed(scrollMode) ? 536870912 : 268435456);
        // 0x36c30186 marks the callbacks that are not compared here as already static in dirty1.
        int dirty1 = 0x36c30186 | (composer.changedInstance(onBack) ? 32 : 16) | (composer.changedInstance(onBookmark) ? 2048 : 1024)
                | (!composer.changedInstance(onMore) ? 8192 : 16384) | (composer.changedInstance(onNext) ? 1048576 : 524288);
        // Each parameter has a slot in dirty and dirty1. Body work is skipped only when every slot
        // reports unchanged and the composer allows skipping.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378)) {
            // Black labels on light panels, white labels on dark ones
            float red = ColorValues.red(panelColor) * 0.299F;
            float redGreen = ColorValues.green(panelColor) * 0.587F + red;
            long labelColor = ColorValues.blue(panelColor) * 0.114F + redGreen > 0.5F ? ColorValues.BLACK : ColorValues.WHITE;
            long iconColor = ColorContrast.contentColorFor(panelColor, composer);
            long surfaceColor = ColorValues.withAlpha(0.85F, panelColor);
            CornerShape shape = Shapes.roundedCorner(20.0F);
            FillModifier fillMaxSize = Sizes.FILL_MAX_SIZE;
            BiasAlignment topStart = BoxScopeImpl.TOP_START;
            MeasurePolicy rootPolicy = BoxPolicies.boxMeasurePolicy(topStart, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            ComposeState2 localMap = composer.currentLocalMap();
            Modifier2 materialized = ModifierUtils.materialize(composer, fillMaxSize);
            UiNode.COMPANION.getClass();
            NodeFactory constructor = UiNodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY;
            StateUtils.updateNode(composer, setMeasurePolicy, rootPolicy);
            NodeSetter setLocalMap = UiNodeSetters.SET_LOCAL_MAP;
            StateUtils.updateNode(composer, setLocalMap, localMap);
            NodeSetter setKeyHash = UiNodeSetters.SET_COMPOSITE_KEY_HASH;
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
                ComposerStore.updateCompositeKeyHash(hashCode, composer, hashCode, setKeyHash);
            }
            NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
            StateUtils.updateNode(composer, setModifier, materialized);
            BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
            Object remembered = composer.rememberedValue();
            if (remembered == ComposerSentinels.EMPTY) {
                remembered = StateUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableStateValue menuExpanded = (MutableStateValue) remembered;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Surfaces.surface(IconBuilder.paddingOf(boxScope.align(emptyModifier, topStart), 10.0F, 10.0F, 0.0F, 0.0F, 12), shape, surfaceColor, 0L, 0.0F,
                    0.0F, null,
                    ObjectsUtil.composableLambda(-2114657507, new TopPanelLambda(title, subtitle, onBack, onTitleClick, favorite, onBookmark, bookmarked,
                            onMore, labelColor, menuExpanded, iconColor), composer), composer, 12582912, 120);
            Surfaces.surface(IconBuilder.paddingOf(boxScope.align(emptyModifier, BoxScopeImpl.TOP_END), 0.0F, 10.0F, 10.0F, 0.0F, 9), shape, surfaceColor,
                    0L, 0.0F, 0.0F, null,
                    ObjectsUtil.composableLambda(1621498516, new SidePanelLambda(onPrevious, hasPrevious, onNext, onRotate, rotationLocked, scrollMode,
                            onToggleScroll, autoPlay, playing, onPlay, onSettings, iconColor, labelColor), composer), composer,
                    12582912, 120);
            Modifier2 bottomModifier = boxScope.align(emptyModifier, BoxScopeImpl.BOTTOM_CENTER);
            MeasurePolicy bottomPolicy = BoxPolicies.boxMeasurePolicy(topStart, false);
            int hashCode1 = Long.hashCode(composer.compoundKeyHash);
            ComposeState2 localMap1 = composer.currentLocalMap();
            Modifier2 materialized1 = ModifierUtils.materialize(composer, bottomModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            StateUtils.updateNode(composer, setMeasurePolicy, bottomPolicy);
            StateUtils.updateNode(composer, setLocalMap, localMap1);
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), hashCode1)) {
                ComposerStore.updateCompositeKeyHash(hashCode1, composer, hashCode1, setKeyHash);
            }
            StateUtils.updateNode(composer, setModifier, materialized1);
            Modifier2 contentModifier = Sizes.width(emptyModifier, 480.0F);
            MeasurePolicy contentPolicy = BoxPolicies.boxMeasurePolicy(topStart, false);
            int hashCode2 = Long.hashCode(composer.compoundKeyHash);
            ComposeState2 localMap2 = composer.currentLocalMap();
            Modifier2 materialized2 = ModifierUtils.materialize(composer, contentModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            StateUtils.updateNode(composer, setMeasurePolicy, contentPolicy);
            StateUtils.updateNode(composer, setLocalMap, localMap2);
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), hashCode2)) {
                ComposerStore.updateCompositeKeyHash(hashCode2, composer, hashCode2, setKeyHash);
            }
            StateUtils.updateNode(composer, setModifier, materialized2);
            content.invoke(composer, Integer.valueOf(6));
            // Three end(true) calls close, in reverse order, the content box, the bottom box and
            // the root box opened above.
            composer.end(true);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new OverlayRestart(title, subtitle, panelColor, bookmarked, favorite, autoPlay, playing, hasPrevious, rotationLocked, scrollMode,
                    onToggleScroll, onBack, onTitleClick, onBookmark, onMore, onPrevious, onNext, onRotate, onPlay, onSettings, content, changed);
        }
    }

    public static final void toolButton(long containerColor, long contentColor, ImageVector icon, String description, boolean selected, Function0 onClick,
            ComposerImpl composer, int changed, int defaults) {
        // Bit 4 in defaults means selected was not passed and defaults to false.
        boolean usedSelected = (defaults & 4) != 0 ? false : selected;
        ObjectsUtil.iconButton(onClick, Sizes.size(EmptyModifier.INSTANCE, 40.0F), false, null,
                ObjectsUtil.composableLambda(779813376, new ToolButtonLambda(usedSelected, containerColor, contentColor, icon, description), composer),
                composer, 196656, 28);
    }

    /**
     * Binary search over the first size entries of values, which must be sorted ascending. It
     * returns the index of a match, or ~insertionPoint when there is none. For example, in [1, 3,
     * 5], searching for 4 returns ~2 = -3.
     */
    public static final int binarySearchInts(int size, int i1, int[] values) {
        values.getClass();
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            // The unsigned shift keeps the midpoint correct even if low + high overflows int.
            int i3 = (low + high) >>> 1;
            int i4 = values[i3];
            if (i4 < i1) {
                low = i3 + 1;
            }
            else {
                if (i4 <= i1) {
                    return i3;
                }
                high = i3 - 1;
            }
        }
        return ~low;
    }

    /**
     * Same contract as binarySearchInts, for longs. index is the number of leading entries
     * searched.
     */
    public static final int binarySearchLongs(int index, long l, long[] longArray) {
        longArray.getClass();
        int i1 = 0;
        int i = index - 1;
        while (i1 <= i) {
            int i2 = (i1 + i) >>> 1;
            long l1 = longArray[i2];
            if (l1 < l) {
                i1 = i2 + 1;
            }
            else {
                if (l1 <= l) {
                    return i2;
                }
                i = i2 - 1;
            }
        }
        return ~i1;
    }

    /**
     * Returns null when no export directory was saved. When the name cannot be resolved, it
     * returns a fixed label.
     */
    public static String getExportDirName(Context context) {
        String string = context.getSharedPreferences("manga_reader", 0).getString("diag_export_dir", null);
        if (string == null) return null;
        Uri uri = Uri.parse(string);
        uri.getClass();
        String displayName = queryDisplayName(context, uri);
        return displayName != null ? displayName : "\u5df2\u9009\u76ee\u5f55";
    }

    /**
     * Looks up the display name of a document-tree URI. Any failure, including a URI that is not a
     * tree URI, gives null. So does an empty cursor or a missing cursor.
     */
    public static String queryDisplayName(Context context, Uri uri) {
        Object failure;
        try {
            Uri docUri = DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri));
            Cursor cursor = context.getContentResolver().query(docUri, new String[]{"_display_name"}, null, null, null);
            if (cursor != null) {
                Object value;
                try {
                    if (cursor.moveToFirst()) {
                        value = cursor.getString(0);
                    } else {
                        value = null;
                    }
                } catch (Throwable t) {
                    try {
                        throw t;
                    } catch (Throwable caught) {
                        // Closes the cursor while keeping the original throwable as the primary
                        // exception. The outer catch then turns it into null.
                        Closeables.closeFinally(cursor, t);
                        throw caught;
                    }
                }
                cursor.close();
                failure = value;
            } else {
                failure = null;
            }
            return failure instanceof kotlin.Result.Failure ? null : (String) failure;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Reads the system dynamic color palette (API 31 resources). Several neutral tones are derived
     * with labToColor from the 600 shade, so they keep its hue at exact tones. Only the values
     * passed to ColorTokenSet are used; the other reads have no effect on the result.
     */
    public static final ColorTokenSet buildDynamicColorScheme(Context context) {
        DynamicColorTokens dynamicColorTokens = DynamicColorTokens.INSTANCE;
        dynamicColorTokens.getColor(context, android.R.color.system_neutral1_0);
        dynamicColorTokens.getColor(context, android.R.color.system_neutral1_10);
        labToColor(98.0f, dynamicColorTokens.getColor(context, android.R.color.system_neutral1_600));
        labToColor(96.0f, dynamicColorTokens.getColor(context, android.R.color.system_neutral1_600));
        dynamicColorTokens.getColor(context, android.R.color.system_neutral1_50);
        labToColor(94.0f, dynamicColorTokens.getColor(context, android.R.color.system_neutral1_600));
        labToColor(92.0f, dynamicColorTokens.getColor(context, android.R.color.system_neutral1_600));
        dynamicColorTokens.getColor(context, android.R.color.system_neutral1_100);
        labToColor(87.0f, dynamicColorTokens.getColor(context, android.R.color.system_neutral1_600));
        dynamicColorTokens.getColor(context, android.R.color.system_neutral1_200);
        dynamicColorTokens.getColor(context, android.R.color.system_neutral1_300);
        dynamicColorTokens.getColor(context, android.R.color.system_neutral1_400);
        dynamicColorTokens.getColor(context, android.R.color.system_neutral1_500);
        dynamicColorTokens.getColor(context, android.R.color.system_neutral1_600);
        dynamicColorTokens.getColor(context, android.R.color.system_neutral1_700);
        labToColor(24.0f, dynamicColorTokens.getColor(context, android.R.color.system_neutral1_600));
        labToColor(22.0f, dynamicColorTokens.getColor(context, android.R.color.system_neutral1_600));
        dynamicColorTokens.getColor(context, android.R.color.system_neutral1_800);
        labToColor(17.0f, dynamicColorTokens.getColor(context, android.R.color.system_neutral1_600));
        labToColor(12.0f, dynamicColorTokens.getColor(context, android.R.color.system_neutral1_600));
        dynamicColorTokens.getColor(context, android.R.color.system_neutral1_900);
        labToColor(6.0f, dynamicColorTokens.getColor(context, android.R.color.system_neutral1_600));
        labToColor(4.0f, dynamicColorTokens.getColor(context, android.R.color.system_neutral1_600));
        dynamicColorTokens.getColor(context, android.R.color.system_neutral1_1000);
        long neutral2_0 = dynamicColorTokens.getColor(context, android.R.color.system_neutral2_0);
        dynamicColorTokens.getColor(context, android.R.color.system_neutral2_10);
        long neutral2_98 = labToColor(98.0f, dynamicColorTokens.getColor(context, android.R.color.system_neutral2_600));
        long neutral2_96 = labToColor(96.0f, dynamicColorTokens.getColor(context, android.R.color.system_neutral2_600));
        long neutral2_50 = dynamicColorTokens.getColor(context, android.R.color.system_neutral2_50);
        long neutral2_94 = labToColor(94.0f, dynamicColorTokens.getColor(context, android.R.color.system_neutral2_600));
        long neutral2_92 = labToColor(92.0f, dynamicColorTokens.getColor(context, android.R.color.system_neutral2_600));
        long neutral2_100 = dynamicColorTokens.getColor(context, android.R.color.system_neutral2_100);
        long neutral2_87 = labToColor(87.0f, dynamicColorTokens.getColor(context, android.R.color.system_neutral2_600));
        long neutral2_200 = dynamicColorTokens.getColor(context, android.R.color.system_neutral2_200);
        dynamicColorTokens.getColor(context, android.R.color.system_neutral2_300);
        long neutral2_400 = dynamicColorTokens.getColor(context, android.R.color.system_neutral2_400);
        long neutral2_500 = dynamicColorTokens.getColor(context, android.R.color.system_neutral2_500);
        dynamicColorTokens.getColor(context, android.R.color.system_neutral2_600);
        long neutral2_700 = dynamicColorTokens.getColor(context, android.R.color.system_neutral2_700);
        long neutral2_24 = labToColor(24.0f, dynamicColorTokens.getColor(context, android.R.color.system_neutral2_600));
        long neutral2_22 = labToColor(22.0f, dynamicColorTokens.getColor(context, android.R.color.system_neutral2_600));
        long neutral2_800 = dynamicColorTokens.getColor(context, android.R.color.system_neutral2_800);
        long neutral2_17 = labToColor(17.0f, dynamicColorTokens.getColor(context, android.R.color.system_neutral2_600));
        long neutral2_12 = labToColor(12.0f, dynamicColorTokens.getColor(context, android.R.color.system_neutral2_600));
        long neutral2_900 = dynamicColorTokens.getColor(context, android.R.color.system_neutral2_900);
        long neutral2_6 = labToColor(6.0f, dynamicColorTokens.getColor(context, android.R.color.system_neutral2_600));
        long neutral2_4 = labToColor(4.0f, dynamicColorTokens.getColor(context, android.R.color.system_neutral2_600));
        long neutral2_1000 = dynamicColorTokens.getColor(context, android.R.color.system_neutral2_1000);
        long accent1_0 = dynamicColorTokens.getColor(context, android.R.color.system_accent1_0);
        dynamicColorTokens.getColor(context, android.R.color.system_accent1_10);
        dynamicColorTokens.getColor(context, android.R.color.system_accent1_50);
        long accent1_100 = dynamicColorTokens.getColor(context, android.R.color.system_accent1_100);
        long accent1_200 = dynamicColorTokens.getColor(context, android.R.color.system_accent1_200);
        dynamicColorTokens.getColor(context, android.R.color.system_accent1_300);
        dynamicColorTokens.getColor(context, android.R.color.system_accent1_400);
        dynamicColorTokens.getColor(context, android.R.color.system_accent1_500);
        long accent1_600 = dynamicColorTokens.getColor(context, android.R.color.system_accent1_600);
        long accent1_700 = dynamicColorTokens.getColor(context, android.R.color.system_accent1_700);
        long accent1_800 = dynamicColorTokens.getColor(context, android.R.color.system_accent1_800);
        long accent1_900 = dynamicColorTokens.getColor(context, android.R.color.system_accent1_900);
        dynamicColorTokens.getColor(context, android.R.color.system_accent1_1000);
        long accent2_0 = dynamicColorTokens.getColor(context, android.R.color.system_accent2_0);
        dynamicColorTokens.getColor(context, android.R.color.system_accent2_10);
        dynamicColorTokens.getColor(context, android.R.color.system_accent2_50);
        long accent2_100 = dynamicColorTokens.getColor(context, android.R.color.system_accent2_100);
        long accent2_200 = dynamicColorTokens.getColor(context, android.R.color.system_accent2_200);
        dynamicColorTokens.getColor(context, android.R.color.system_accent2_300);
        dynamicColorTokens.getColor(context, android.R.color.system_accent2_400);
        dynamicColorTokens.getColor(context, android.R.color.system_accent2_500);
        long accent2_600 = dynamicColorTokens.getColor(context, android.R.color.system_accent2_600);
        long accent2_700 = dynamicColorTokens.getColor(context, android.R.color.system_accent2_700);
        long accent2_800 = dynamicColorTokens.getColor(context, android.R.color.system_accent2_800);
        long accent2_900 = dynamicColorTokens.getColor(context, android.R.color.system_accent2_900);
        dynamicColorTokens.getColor(context, android.R.color.system_accent2_1000);
        long accent3_0 = dynamicColorTokens.getColor(context, android.R.color.system_accent3_0);
        dynamicColorTokens.getColor(context, android.R.color.system_accent3_10);
        dynamicColorTokens.getColor(context, android.R.color.system_accent3_50);
        long accent3_100 = dynamicColorTokens.getColor(context, android.R.color.system_accent3_100);
        long accent3_200 = dynamicColorTokens.getColor(context, android.R.color.system_accent3_200);
        dynamicColorTokens.getColor(context, android.R.color.system_accent3_300);
        dynamicColorTokens.getColor(context, android.R.color.system_accent3_400);
        dynamicColorTokens.getColor(context, android.R.color.system_accent3_500);
        long accent3_600 = dynamicColorTokens.getColor(context, android.R.color.system_accent3_600);
        long accent3_700 = dynamicColorTokens.getColor(context, android.R.color.system_accent3_700);
        long accent3_800 = dynamicColorTokens.getColor(context, android.R.color.system_accent3_800);
        long accent3_900 = dynamicColorTokens.getColor(context, android.R.color.system_accent3_900);
        dynamicColorTokens.getColor(context, android.R.color.system_accent3_1000);
        return new ColorTokenSet(neutral2_0, neutral2_98, neutral2_96, neutral2_50, neutral2_94, neutral2_92, neutral2_100, neutral2_87, neutral2_200,
                neutral2_400, neutral2_500, neutral2_700, neutral2_24, neutral2_22, neutral2_800, neutral2_17, neutral2_12, neutral2_900, neutral2_6,
                neutral2_4, neutral2_1000, accent1_0, accent1_100, accent1_200, accent1_600, accent1_700, accent1_800, accent1_900, accent2_0,
                accent2_100, accent2_200, accent2_600, accent2_700, accent2_800, accent2_900, accent3_0, accent3_100, accent3_200, accent3_600,
                accent3_700, accent3_800, accent3_900);
    }

    public static final boolean colorsEqual(long l, long l1) {
        return l == l1;
    }

    /**
     * Patterns are applied in order. Paths are replaced before URLs, and URLs before bare IP
     * addresses, so a later pattern only sees text that earlier ones left.
     */
    public static final String redactLogText(String s) {
        // Masks package names, storage paths and server addresses in diagnostic text
        Pattern appPackage = Pattern.compile("com\\.mangareader\\.[A-Za-z0-9_$.]+");
        String redacted = appPackage.matcher(s).replaceAll("m.*");
        Pattern libraryPackage = Pattern.compile("com\\.hippo\\.[A-Za-z0-9_$.]+");
        redacted = libraryPackage.matcher(redacted).replaceAll("h.*");
        Pattern storagePath = Pattern.compile("/storage/[^\\s\"]*");
        redacted = storagePath.matcher(redacted).replaceAll("<book>");
        Pattern appDataPath = Pattern.compile("/data/user/\\d+/[^\\s\"]*");
        redacted = appDataPath.matcher(redacted).replaceAll("<app>");
        // The URL pattern stops at whitespace, quotes, a closing parenthesis (ASCII or full-width)
        // or a backslash, so surrounding punctuation survives.
        Pattern serverUrl = Pattern.compile("\\b(?:https?|smb|ftp|ftps|webdav|webdavs)://[^\\s\"'\uff09)\\\\]+");
        redacted = serverUrl.matcher(redacted).replaceAll("<server>");
        Pattern uncPath = Pattern.compile("\\\\\\\\[\\w.-]+[^\\s\"']*");
        redacted = uncPath.matcher(redacted).replaceAll("<server>");
        Pattern ipAddress = Pattern.compile("\\b\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}(?::\\d+)?\\b");
        redacted = ipAddress.matcher(redacted).replaceAll("<server>");
        Pattern localHost = Pattern.compile("\\b[\\w-]+\\.local\\b");
        redacted = localHost.matcher(redacted).replaceAll("<server>");
        return redacted;
    }

    /**
     * Returns the whole file when it is at most tailKb KB. Otherwise it returns only the last
     * tailKb * 1024 bytes behind a truncation banner. In both cases the text is redacted. For
     * example, tailKb 64 reads the last 65536 bytes.
     */
    public static final String readLogTail(File file, int tailKb) throws IOException {
        int capOne = tailKb * 1024;
        long limit = capOne;
        if (file.length() <= limit) {
            Object outer;
            try {
                outer = redactLogText(kotlin.io.FilesKt.readText(file, Charsets.UTF_8));
            }
            catch (Throwable caught) {
                outer = kotlin.ResultKt.createFailure(caught);
            }
            // A read failure on the small-file path is turned into an inline message instead of an
            // exception. The large-file path lets IOException propagate.
            Throwable e = outer instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) outer).exception : null;
            return (String) (e != null
                    ? "<读取失败: " + e.getMessage() + ">"
                    : outer);
        }
        RandomAccessFile raf = new RandomAccessFile(file, "r");
        try {
            // The cut lands on a byte boundary, so the first character may be a split UTF-8
            // sequence and decode as a replacement character.
            raf.seek(file.length() - limit);
            byte[] buf = new byte[capOne];
            raf.readFully(buf);
            return "…（前段已截断，仅末尾 " + tailKb + "KB）…\n"
                    + redactLogText(new String(buf, Charsets.UTF_8));
        }
        finally {
            raf.close();
        }
    }

    /**
     * The generic cast is unchecked, so a checked Throwable is thrown from a method that declares
     * none. The RuntimeException return type only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
