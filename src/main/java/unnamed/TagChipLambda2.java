package unnamed;

import kotlinx.coroutines.BuildersKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

import com.dorvatix.data.TagWithCount;

/**
 * Renders one tag chip row, with the layout picked by kind; every branch emits the tag's colored
 * label, a spacer and its name.
 */
public final class TagChipLambda2 implements ComposeInvoker {
    public final byte kind;
    public final TagWithCount tag;

    public TagChipLambda2(TagWithCount tagWithCount, byte b) {
        this.kind = b;
        this.tag = tagWithCount;
    }

    @Override // unnamed.ComposeInvoker
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Alignment alignment = ColorTokens.defaultAlignment;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        TagWithCount tagWithCount = this.tag;
        // Kind 0 is the compact chip: 10 by 4 padding, an 8 unit label, a 5 unit spacer and 12 sp
        // text. Kinds 1 to 5 and any other value use 6 unit spacers and 13 sp text.
        switch (this.kind) {
            case 0: {
                ComposerScope composerScope = (ComposerScope) obj;
                int intValue = (Integer) obj2;
                // Bit 0 of the changed mask is passed separately; the chip body is skipped only
                // when bits 0 and 1 together equal exactly 2, for example a mask of 6.
                boolean z = (intValue & 3) != 2;
                ComposerScopeImpl composer = (ComposerScopeImpl) composerScope;
                // When nothing changed, skipToGroupEnd keeps the slot table aligned without
                // emitting children.
                if (composer.shouldExecute(intValue & 1, z)) {
                    Modifier padded = IconBuilder.padding(modifier, 10.0F, 4.0F);
                    Painter rememberPainter = ResourceKt.rememberPainter(alignment, Key2.iconKey, composer, 48);
                    int keyHash = Long.hashCode(composer.key);
                    ScopeState currentOffset = composer.getCurrentOffset();
                    Modifier withBackground = ApkFiles.withBackground(composer, padded);
                    PreferenceDefaults.instance.getClass();
                    NodeFactory factory = PreferenceKeys.factory;
                    // startNode must be balanced by the end(true) call below, or the group
                    // structure is corrupted.
                    composer.startNode();
                    // A fresh node is built only on first composition; on recomposition the
                    // existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, PreferenceKeys.measureSetter, rememberPainter);
                    Updater.set(composer, PreferenceKeys.stateSetter, currentOffset);
                    KeyHashSetter keyHashSetter = PreferenceKeys.keyHashSetter;
                    // The key hash is written when the node is new or the remembered value
                    // differs, which avoids redundant updates.
                    if (composer.inserting || !ObjectsUtil.areEqual(composer.rememberedValue(), keyHash)) {
                        GroupUpdater.updateKeyHash(keyHash, composer, keyHash, keyHashSetter);
                    }
                    Updater.set(composer, PreferenceKeys.modifierSetter, withBackground);
                    // The label is given the tag color, while the text that follows uses the
                    // default text color.
                    ReaderUtils2.coloredLabel(tagWithCount.getTag().getName(), tagWithCount.getTag().getColor(), 8.0F, 0.0F, composer, 384, 8);
                    FsCache.spacer(composer, PhysicsKt.padding(modifier, 5.0F));
                    BuildersKt.text(tagWithCount.getTag().getName(), null, 0L, _BOUNDARY.getSp(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            3072, 0, 131062);
                    // This closes the node started above and must stay after all child emissions.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                ComposerScope composerScope2 = (ComposerScope) obj;
                int intValue2 = (Integer) obj2;
                boolean z2 = (intValue2 & 3) != 2;
                ComposerScopeImpl composer2 = (ComposerScopeImpl) composerScope2;
                if (composer2.shouldExecute(intValue2 & 1, z2)) {
                    Painter rememberPainter2 = ResourceKt.rememberPainter(alignment, Key2.iconKey, composer2, 48);
                    int keyHash2 = Long.hashCode(composer2.key);
                    ScopeState currentOffset2 = composer2.getCurrentOffset();
                    Modifier withBackground2 = ApkFiles.withBackground(composer2, modifier);
                    PreferenceDefaults.instance.getClass();
                    NodeFactory factory2 = PreferenceKeys.factory;
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(factory2);
                    } else {
                        composer2.useNode();
                    }
                    Updater.set(composer2, PreferenceKeys.measureSetter, rememberPainter2);
                    Updater.set(composer2, PreferenceKeys.stateSetter, currentOffset2);
                    KeyHashSetter keyHashSetter2 = PreferenceKeys.keyHashSetter;
                    if (composer2.inserting || !ObjectsUtil.areEqual(composer2.rememberedValue(), keyHash2)) {
                        GroupUpdater.updateKeyHash(keyHash2, composer2, keyHash2, keyHashSetter2);
                    }
                    Updater.set(composer2, PreferenceKeys.modifierSetter, withBackground2);
                    ReaderUtils2.coloredLabel(tagWithCount.getTag().getName(), tagWithCount.getTag().getColor(), 0.0F, 0.0F, composer2, 0, 12);
                    FsCache.spacer(composer2, PhysicsKt.padding(modifier, 6.0F));
                    BuildersKt.text(tagWithCount.getTag().getName(), null, 0L, _BOUNDARY.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer2,
                            3072, 0, 131062);
                    composer2.end(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                ComposerScope composerScope3 = (ComposerScope) obj;
                int intValue3 = (Integer) obj2;
                boolean z3 = (intValue3 & 3) != 2;
                ComposerScopeImpl composer3 = (ComposerScopeImpl) composerScope3;
                if (composer3.shouldExecute(intValue3 & 1, z3)) {
                    Painter rememberPainter3 = ResourceKt.rememberPainter(alignment, Key2.iconKey, composer3, 48);
                    int keyHash3 = Long.hashCode(composer3.key);
                    ScopeState currentOffset3 = composer3.getCurrentOffset();
                    Modifier withBackground3 = ApkFiles.withBackground(composer3, modifier);
                    PreferenceDefaults.instance.getClass();
                    NodeFactory factory3 = PreferenceKeys.factory;
                    composer3.startNode();
                    if (composer3.inserting) {
                        composer3.createNode(factory3);
                    } else {
                        composer3.useNode();
                    }
                    Updater.set(composer3, PreferenceKeys.measureSetter, rememberPainter3);
                    Updater.set(composer3, PreferenceKeys.stateSetter, currentOffset3);
                    KeyHashSetter keyHashSetter3 = PreferenceKeys.keyHashSetter;
                    if (composer3.inserting || !ObjectsUtil.areEqual(composer3.rememberedValue(), keyHash3)) {
                        GroupUpdater.updateKeyHash(keyHash3, composer3, keyHash3, keyHashSetter3);
                    }
                    Updater.set(composer3, PreferenceKeys.modifierSetter, withBackground3);
                    ReaderUtils2.coloredLabel(tagWithCount.getTag().getName(), tagWithCount.getTag().getColor(), 0.0F, 0.0F, composer3, 0, 12);
                    FsCache.spacer(composer3, PhysicsKt.padding(modifier, 6.0F));
                    BuildersKt.text(tagWithCount.getTag().getName(), null, 0L, _BOUNDARY.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer3,
                            3072, 0, 131062);
                    composer3.end(true);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            }
            // Kinds 3 and 4 add a trailing multiplication sign at 14 sp in the theme text color,
            // after an extra 6 unit spacer.
            case 3: {
                ComposerScope composerScope4 = (ComposerScope) obj;
                int intValue4 = (Integer) obj2;
                boolean z4 = (intValue4 & 3) != 2;
                ComposerScopeImpl composer4 = (ComposerScopeImpl) composerScope4;
                if (composer4.shouldExecute(intValue4 & 1, z4)) {
                    Painter rememberPainter4 = ResourceKt.rememberPainter(alignment, Key2.iconKey, composer4, 48);
                    int keyHash4 = Long.hashCode(composer4.key);
                    ScopeState currentOffset4 = composer4.getCurrentOffset();
                    Modifier withBackground4 = ApkFiles.withBackground(composer4, modifier);
                    PreferenceDefaults.instance.getClass();
                    NodeFactory factory4 = PreferenceKeys.factory;
                    composer4.startNode();
                    if (composer4.inserting) {
                        composer4.createNode(factory4);
                    } else {
                        composer4.useNode();
                    }
                    Updater.set(composer4, PreferenceKeys.measureSetter, rememberPainter4);
                    Updater.set(composer4, PreferenceKeys.stateSetter, currentOffset4);
                    KeyHashSetter keyHashSetter4 = PreferenceKeys.keyHashSetter;
                    if (composer4.inserting || !ObjectsUtil.areEqual(composer4.rememberedValue(), keyHash4)) {
                        GroupUpdater.updateKeyHash(keyHash4, composer4, keyHash4, keyHashSetter4);
                    }
                    Updater.set(composer4, PreferenceKeys.modifierSetter, withBackground4);
                    ReaderUtils2.coloredLabel(tagWithCount.getTag().getName(), tagWithCount.getTag().getColor(), 0.0F, 0.0F, composer4, 0, 12);
                    FsCache.spacer(composer4, PhysicsKt.padding(modifier, 6.0F));
                    BuildersKt.text(tagWithCount.getTag().getName(), null, 0L, _BOUNDARY.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer4,
                            3072, 0, 131062);
                    FsCache.spacer(composer4, PhysicsKt.padding(modifier, 6.0F));
                    // The sign is 1 sp larger than the 13 sp tag name.
                    long sp4 = _BOUNDARY.getSp(14);
                    BuildersKt.text("\u00d7", null, ((ThemeColors) composer4.consume(ThemeLocals.colors)).textColor, sp4, null, 0L, null, 0L, 0, false, 0, 0, null, composer4,
                            3078, 0, 131058);
                    composer4.end(true);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                ComposerScope composerScope5 = (ComposerScope) obj;
                int intValue5 = (Integer) obj2;
                boolean z5 = (intValue5 & 3) != 2;
                ComposerScopeImpl composer5 = (ComposerScopeImpl) composerScope5;
                if (composer5.shouldExecute(intValue5 & 1, z5)) {
                    Painter rememberPainter5 = ResourceKt.rememberPainter(alignment, Key2.iconKey, composer5, 48);
                    int keyHash5 = Long.hashCode(composer5.key);
                    ScopeState currentOffset5 = composer5.getCurrentOffset();
                    Modifier withBackground5 = ApkFiles.withBackground(composer5, modifier);
                    PreferenceDefaults.instance.getClass();
                    NodeFactory factory5 = PreferenceKeys.factory;
                    composer5.startNode();
                    if (composer5.inserting) {
                        composer5.createNode(factory5);
                    } else {
                        composer5.useNode();
                    }
                    Updater.set(composer5, PreferenceKeys.measureSetter, rememberPainter5);
                    Updater.set(composer5, PreferenceKeys.stateSetter, currentOffset5);
                    KeyHashSetter keyHashSetter5 = PreferenceKeys.keyHashSetter;
                    if (composer5.inserting || !ObjectsUtil.areEqual(composer5.rememberedValue(), keyHash5)) {
                        GroupUpdater.updateKeyHash(keyHash5, composer5, keyHash5, keyHashSetter5);
                    }
                    Updater.set(composer5, PreferenceKeys.modifierSetter, withBackground5);
                    ReaderUtils2.coloredLabel(tagWithCount.getTag().getName(), tagWithCount.getTag().getColor(), 0.0F, 0.0F, composer5, 0, 12);
                    FsCache.spacer(composer5, PhysicsKt.padding(modifier, 6.0F));
                    BuildersKt.text(tagWithCount.getTag().getName(), null, 0L, _BOUNDARY.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer5,
                            3072, 0, 131062);
                    FsCache.spacer(composer5, PhysicsKt.padding(modifier, 6.0F));
                    long sp5 = _BOUNDARY.getSp(14);
                    BuildersKt.text("\u00d7", null, ((ThemeColors) composer5.consume(ThemeLocals.colors)).textColor, sp5, null, 0L, null, 0L, 0, false, 0, 0, null, composer5,
                            3078, 0, 131058);
                    composer5.end(true);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                ComposerScope composerScope6 = (ComposerScope) obj;
                int intValue6 = (Integer) obj2;
                boolean z6 = (intValue6 & 3) != 2;
                ComposerScopeImpl composer6 = (ComposerScopeImpl) composerScope6;
                if (composer6.shouldExecute(intValue6 & 1, z6)) {
                    Painter rememberPainter6 = ResourceKt.rememberPainter(alignment, Key2.iconKey, composer6, 48);
                    int keyHash6 = Long.hashCode(composer6.key);
                    ScopeState currentOffset6 = composer6.getCurrentOffset();
                    Modifier withBackground6 = ApkFiles.withBackground(composer6, modifier);
                    PreferenceDefaults.instance.getClass();
                    NodeFactory factory6 = PreferenceKeys.factory;
                    composer6.startNode();
                    if (composer6.inserting) {
                        composer6.createNode(factory6);
                    } else {
                        composer6.useNode();
                    }
                    Updater.set(composer6, PreferenceKeys.measureSetter, rememberPainter6);
                    Updater.set(composer6, PreferenceKeys.stateSetter, currentOffset6);
                    KeyHashSetter keyHashSetter6 = PreferenceKeys.keyHashSetter;
                    if (composer6.inserting || !ObjectsUtil.areEqual(composer6.rememberedValue(), keyHash6)) {
                        GroupUpdater.updateKeyHash(keyHash6, composer6, keyHash6, keyHashSetter6);
                    }
                    Updater.set(composer6, PreferenceKeys.modifierSetter, withBackground6);
                    ReaderUtils2.coloredLabel(tagWithCount.getTag().getName(), tagWithCount.getTag().getColor(), 0.0F, 0.0F, composer6, 0, 12);
                    FsCache.spacer(composer6, PhysicsKt.padding(modifier, 6.0F));
                    BuildersKt.text(tagWithCount.getTag().getName(), null, 0L, _BOUNDARY.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer6,
                            3072, 0, 131062);
                    composer6.end(true);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            }
            // Every kind above 5 falls here and renders the plain 13 sp layout, the same as kinds
            // 1, 2 and 5.
            default: {
                ComposerScope composerScope7 = (ComposerScope) obj;
                int intValue7 = (Integer) obj2;
                boolean z7 = (intValue7 & 3) != 2;
                ComposerScopeImpl composer7 = (ComposerScopeImpl) composerScope7;
                if (composer7.shouldExecute(intValue7 & 1, z7)) {
                    Painter rememberPainter7 = ResourceKt.rememberPainter(alignment, Key2.iconKey, composer7, 48);
                    int keyHash7 = Long.hashCode(composer7.key);
                    ScopeState currentOffset7 = composer7.getCurrentOffset();
                    Modifier withBackground7 = ApkFiles.withBackground(composer7, modifier);
                    PreferenceDefaults.instance.getClass();
                    NodeFactory factory7 = PreferenceKeys.factory;
                    composer7.startNode();
                    if (composer7.inserting) {
                        composer7.createNode(factory7);
                    } else {
                        composer7.useNode();
                    }
                    Updater.set(composer7, PreferenceKeys.measureSetter, rememberPainter7);
                    Updater.set(composer7, PreferenceKeys.stateSetter, currentOffset7);
                    KeyHashSetter keyHashSetter7 = PreferenceKeys.keyHashSetter;
                    if (composer7.inserting || !ObjectsUtil.areEqual(composer7.rememberedValue(), keyHash7)) {
                        GroupUpdater.updateKeyHash(keyHash7, composer7, keyHash7, keyHashSetter7);
                    }
                    Updater.set(composer7, PreferenceKeys.modifierSetter, withBackground7);
                    ReaderUtils2.coloredLabel(tagWithCount.getTag().getName(), tagWithCount.getTag().getColor(), 0.0F, 0.0F, composer7, 0, 12);
                    FsCache.spacer(composer7, PhysicsKt.padding(modifier, 6.0F));
                    BuildersKt.text(tagWithCount.getTag().getName(), null, 0L, _BOUNDARY.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer7,
                            3072, 0, 131062);
                    composer7.end(true);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
