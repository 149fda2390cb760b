package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

import com.dorvatix.data.Book;

import java.util.Set;

// Two-argument composable slot lambdas; the kind selects which one runs, all sharing one state
public final class ScreenContentLambda implements ComposeInvoker {
    public final byte  kind;
    public final StateHolder valueState;

    /**
     * The kind byte is fixed at construction, so one instance always renders the same slot for its
     * whole life.
     */
    public ScreenContentLambda(StateHolder valueState, byte i) {
        this.kind = i;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke(Object receiver, Object flags) {
        
        // Each case treats receiver and flags by its own contract; kinds 0 to 28 are explicit and
        // any other kind value falls through to the select-all label in the default branch.
        byte kind = this.kind;

        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        EmptyMarker empty = ComposerSentinels.EMPTY;
        UnitResult unit = UnitResult.INSTANCE;
        boolean changed;
        StateHolder valueState = this.valueState;

        switch (kind) {
            case 0: {
                Composer composer = (Composer) receiver;
                int changed2 = ((Integer) flags).intValue();
                // Flags value 2 in the low two bits means no parameter changed; any other value
                // marks the slot as changed so it must run again.
                if ((changed2 & 3) == 2) {
                    changed = false;
                }
                else { changed = true; }

                // The low bit of the flags is passed with the changed result; when shouldExecute
                // returns false the group is skipped and its previous output is kept.
                if (((ComposerHost) composer).shouldExecute((changed2 & 1), changed)) {
                    // The click callback is remembered on first composition only, so
                    // recompositions reuse the same object instead of allocating a new one each
                    // pass.
                    Object qVar = ((ComposerHost) composer).rememberedValue();
                    // The sentinel comparison is by identity; a remembered value is only created
                    // and stored when the slot holds the empty marker.
                    if (qVar == empty) {
                        qVar = new StateClickLambda(valueState, (byte) 5);
                        ((ComposerHost) composer).updateRememberedValue(qVar);
                    }
                    // The fixed mask and default bits tell the button which arguments were given,
                    // so the six null arguments take their defaults.
                    IconButtons.button((Function0) qVar, null, false, null, null, null, ObjectsUtil.iconContent, (ComposerHost) composer, 805306374, 510);
                } else {
                    ((ComposerHost) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer2 = (Composer) receiver;
                int changed2 = ((Integer) flags).intValue();
                if ((changed2 & 3) == 2) {
                    changed = false;
                }
                else { changed = true; }

                if (((ComposerHost) composer2).shouldExecute((changed2 & 1), changed)) {
                    Object qVar = ((ComposerHost) composer2).rememberedValue();
                    if (qVar == empty) {
                        qVar = new StateClickLambda(valueState, (byte) 8);
                        ((ComposerHost) composer2).updateRememberedValue(qVar);
                    }
                    IconButtons.button((Function0) qVar, null, false, null, null, null, MangaUiUtils.sliderKey, (ComposerHost) composer2, 805306374, 510);
                } else {
                    ((ComposerHost) composer2).skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Composer composer3 = (Composer) receiver;
                int changed2 = ((Integer) flags).intValue();
                if ((changed2 & 3) == 2) {
                    changed = false;
                }
                else { changed = true; }

                if (((ComposerHost) composer3).shouldExecute((changed2 & 1), changed)) {
                    Object qVar = ((ComposerHost) composer3).rememberedValue();
                    if (qVar == empty) {
                        qVar = new StateClickLambda(valueState, (byte) 21);
                        ((ComposerHost) composer3).updateRememberedValue(qVar);
                    }
                    IconButtons.button((Function0) qVar, null, false, null, null, null, IconBuilder.iconContent, (ComposerHost) composer3, 805306374, 510);
                } else {
                    ((ComposerHost) composer3).skipToGroupEnd();
                }
                return unit;
            }

            case 3: {
                Composer composer4 = (Composer) receiver;
                int changed2 = ((Integer) flags).intValue();
                if ((changed2 & 3) == 2) {
                    changed = false;
                }
                else { changed = true; }

                if (((ComposerHost) composer4).shouldExecute((changed2 & 1), changed)) {
                    // The text is read from the state on every execution so the field always shows
                    // the current value, while the change callback stays remembered.
                    String str = (String) valueState.getValue();
                    Object qVar = ((ComposerHost) composer4).rememberedValue();
                    if (qVar == empty) {
                        qVar = new ReaderSettingsSetter(valueState, (byte) 0);
                        ((ComposerHost) composer4).updateRememberedValue(qVar);
                    }
                    // The last three numbers are packed changed and default masks that have to
                    // match which arguments are given; changing an argument means changing them
                    // too.
                    InputFields.textField(str, (ValueChangeCallback) qVar, null, false, false, null, IconBuilder.labelContent, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, (ComposerHost) composer4, 1572912, 12582912, 8257468);
                } else {
                    ((ComposerHost) composer4).skipToGroupEnd();
                }
                return unit;
            }

            case 4: {
                Composer composer5 = (Composer) receiver;
                int changed2 = ((Integer) flags).intValue();
                if ((changed2 & 3) == 2) {
                    changed = false;
                }
                else { changed = true; }

                if (((ComposerHost) composer5).shouldExecute((changed2 & 1), changed)) {
                    Object qVar = ((ComposerHost) composer5).rememberedValue();
                    if (qVar == empty) {
                        qVar = new StateClickLambda(valueState, (byte) 20);
                        ((ComposerHost) composer5).updateRememberedValue(qVar);
                    }
                    IconButtons.button((Function0) qVar, null, false, null, null, null, IconBuilder.actionIconContent, (ComposerHost) composer5, 805306374, 510);
                } else {
                    ((ComposerHost) composer5).skipToGroupEnd();
                }
                return unit;
            }

            case 5: {
                Composer composer6 = (Composer) receiver;
                int changed2 = ((Integer) flags).intValue();
                if ((changed2 & 3) == 2) {
                    changed = false;
                }
                else { changed = true; }

                if (((ComposerHost) composer6).shouldExecute((changed2 & 1), changed)) {
                    String str = (String) valueState.getValue();
                    Object qVar = ((ComposerHost) composer6).rememberedValue();
                    if (qVar == empty) {
                        qVar = new StateValueSetter(valueState, (byte) 29);
                        ((ComposerHost) composer6).updateRememberedValue(qVar);
                    }
                    InputFields.textField(str, (ValueChangeCallback) qVar, null, false, false, null, IconBuilder.placeholderContent, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, (ComposerHost) composer6, 1572912, 12582912, 8257468);
                } else {
                    ((ComposerHost) composer6).skipToGroupEnd();
                }
                return unit;
            }

            case 6: {
                Composer composer7 = (Composer) receiver;
                int changed2 = ((Integer) flags).intValue();
                if ((changed2 & 3) == 2) {
                    changed = false;
                }
                else { changed = true; }

                if (((ComposerHost) composer7).shouldExecute((changed2 & 1), changed)) {
                    Object qVar = ((ComposerHost) composer7).rememberedValue();
                    if (qVar == empty) {
                        qVar = new StateClickLambda(valueState, (byte) 29);
                        ((ComposerHost) composer7).updateRememberedValue(qVar);
                    }
                    IconButtons.button((Function0) qVar, null, false, null, null, null, ContentSlots.iconContent, (ComposerHost) composer7, 805306374, 510);
                } else {
                    ((ComposerHost) composer7).skipToGroupEnd();
                }
                return unit;
            }

            case 7: {
                Composer composer8 = (Composer) receiver;
                int changed2 = ((Integer) flags).intValue();
                if ((changed2 & 3) == 2) {
                    changed = false;
                }
                else { changed = true; }

                if (((ComposerHost) composer8).shouldExecute((changed2 & 1), changed)) {
                    String str = (String) valueState.getValue();
                    // Full width at a fraction of 1.0 stretches the field across the parent; the
                    // changed mask here differs from kind 3 because a modifier is passed.
                    ModifierChain modifier = SizeModifiers.fillWidth(companion, 1.0f);
                    Object qVar = ((ComposerHost) composer8).rememberedValue();
                    if (qVar == empty) {
                        qVar = new ReaderSettingsSetter(valueState, (byte) 5);
                        ((ComposerHost) composer8).updateRememberedValue(qVar);
                    }
                    // This field passes false where the other text fields pass true, and uses its
                    // own masks to match its arguments.
                    InputFields.textField(str, (ValueChangeCallback) qVar, modifier, false, false, null, ContentSlots.labelContent, null, null, null, null, null, null, false, null, null, null, false, 0, 0, null, null, (ComposerHost) composer8, 1573296, 12582912, 8257464);
                } else {
                    ((ComposerHost) composer8).skipToGroupEnd();
                }
                return unit;
            }

            case 8: {
                Composer composer9 = (Composer) receiver;
                int changed2 = ((Integer) flags).intValue();
                if ((changed2 & 3) == 2) {
                    changed = false;
                }
                else { changed = true; }

                if (((ComposerHost) composer9).shouldExecute((changed2 & 1), changed)) {
                    Object qVar = ((ComposerHost) composer9).rememberedValue();
                    if (qVar == empty) {
                        qVar = new StateTapLambda(valueState, (byte) 9);
                        ((ComposerHost) composer9).updateRememberedValue(qVar);
                    }
                    IconButtons.button((Function0) qVar, null, false, null, null, null, ContentSlots.actionIconContent, (ComposerHost) composer9, 805306374, 510);
                } else {
                    ((ComposerHost) composer9).skipToGroupEnd();
                }
                return unit;
            }

            case 9: {
                Composer composer10 = (Composer) receiver;
                int changed2 = ((Integer) flags).intValue();
                // This check is the inverse of the one in the other cases but gives the same
                // result: value 2 in the low two bits means unchanged.
                if ((changed2 & 3) != 2) {
                    changed = true;
                } else {
                    changed = false;
                }

                if (((ComposerHost) composer10).shouldExecute((changed2 & 1), changed)) {
                    // Column holding the notice and, while downloading, a progress row
                    ColumnLayoutPolicy columnPolicy = ColumnPolicies.columnPolicy(new SpacingArrangement(8.0f, true, new SwitchLambda2((byte)6)), Key2.horizontalAlign, (ComposerHost) composer10, 6);
                    // The compound key hash is taken before the node starts, so the stored hash
                    // matches this node's position.
                    int keyHash = Long.hashCode(((ComposerHost) composer10).compoundKeyHash);
                    ComposeState2 locals = ((ComposerHost) composer10).currentCompositionLocalMap();
                    ModifierChain modifier = BackgroundModifiers.materialize((ComposerHost) composer10, companion);
                    PreferenceDefaults.COMPANION.getClass();
                    SettingsPreference preferenceConstructor = PreferenceKeys.NODE_FACTORY;
                    ComposerHost host = (ComposerHost) composer10;
                    // A new node is created only while inserting; on later passes the existing
                    // node is reused, so the writes below always reach a live node.
                    host.startReusableNode();
                    if (host.inserting) {
                        host.createNode(preferenceConstructor);
                    } else {
                        host.useNode();
                    }
                    // Measure policy and locals are written before the key hash and modifier; each
                    // write refers to the node just started or reused.
                    StateWriter.write(host, PreferenceKeys.SET_MEASURE_POLICY, columnPolicy);
                    StateWriter.write(host, PreferenceKeys.SET_LOCALS, locals);
                    NodeSetter keyHashSetter = PreferenceKeys.SET_KEY_HASH;
                    // The hash is written only on insertion or when the remembered hash differs,
                    // which avoids a redundant update each pass.
                    if (host.inserting || !Intrinsics.areEqual(host.rememberedValue(), Integer.valueOf(keyHash))) {
                        GroupUpdater.updateHash(keyHash, host, keyHash, keyHashSetter);
                    }
                    NodeSetter modifierSetter = PreferenceKeys.SET_MODIFIER;
                    StateWriter.write(host, modifierSetter, modifier);

                    // Notice that this format has to be fully downloaded before it can be viewed
                    ActionButton.label("此格式（mobi / azw3 等）需要完整下载到本地后才能查看。", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, host, 6, 0, 131070);

                    // Download/loading state
                    if (ReaderActionsKt.isSet(valueState)) {
                        // The two branches open replace groups with different keys so that
                        // switching between them replaces the progress row rather than reusing it.
                        host.startReplaceGroup(-80263842);
                        VerticalAlign binding = Key2.verticalAlign;
                        RowLayoutPolicy rowPolicy = RowPolicies.rowPolicy(new SpacingArrangement(8.0f, true, new SwitchLambda2((byte)6)), binding, host, 54);
                        int keyHash2 = Long.hashCode(host.compoundKeyHash);
                        ComposeState2 locals2 = host.currentCompositionLocalMap();
                        ModifierChain modifier2 = BackgroundModifiers.materialize(host, companion);
                        host.startReusableNode();
                        if (host.inserting) {
                            host.createNode(preferenceConstructor);
                        } else {
                            host.useNode();
                        }
                        StateWriter.write(host, PreferenceKeys.SET_MEASURE_POLICY, rowPolicy);
                        StateWriter.write(host, PreferenceKeys.SET_LOCALS, locals2);
                        if (host.inserting || !Intrinsics.areEqual(host.rememberedValue(), Integer.valueOf(keyHash2))) {
                            GroupUpdater.updateHash(keyHash2, host, keyHash2, keyHashSetter);
                        }
                        StateWriter.write(host, modifierSetter, modifier2);

                        // A small 16 by 16 progress indicator with a 2.0 stroke stands before the
                        // status text.
                        SpacerComposable.draw(SizeModifiers.withSize(companion, 16.0f), 0L, 2.0f, 0L, 0, host, 390, 26);
                        long fontSize = TextUnits.sp(13);
                        ActionButton.label("正在下载…", null, ColorHelpers.color(4287137928L), fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, host, 3462, 0, 131058);
                        // The first end closes the row node and the second closes the replace
                        // group; the group closes with a plain end because it opened no node.
                        host.endGroupOrNode(true);
                        host.endGroupOrNode(false);
                    } else {
                        host.startReplaceGroup(-79929693);
                        host.endGroupOrNode(false);
                    }
                    // This closes the column node opened before the notice text, after the replace
                    // group has already been closed.
                    host.endGroupOrNode(true);
                } else {
                    ((ComposerHost) composer10).skipToGroupEnd();
                }
                return unit;
            }

            case 10: {
                Composer composer11 = (Composer) receiver;
                int changed2 = ((Integer) flags).intValue();
                if ((changed2 & 3) == 2) {
                    changed = false;
                }
                else { changed = true; }

                if (((ComposerHost) composer11).shouldExecute((changed2 & 1), changed)) {
                    // When the boolean state is true the label shows the wrong-password prompt;
                    // otherwise it asks for the password.
                    ActionButton.label(((Boolean) valueState.getValue()).booleanValue() ? "密码错误，请重新输入" : "请输入密码", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (ComposerHost) composer11, 0, 0, 131070);
                } else {
                    ((ComposerHost) composer11).skipToGroupEnd();
                }
                return unit;
            }

            case 11: {
                Composer composer12 = (Composer) receiver;
                int changed2 = ((Integer) flags).intValue();
                if ((changed2 & 3) == 2) {
                    changed = false;
                }
                else { changed = true; }

                if (((ComposerHost) composer12).shouldExecute((changed2 & 1), changed)) {
                    String str = (String) valueState.getValue();
                    // The mask transformation hides the typed characters; a new transformation
                    // object is built on every execution.
                    BulletMaskTransformation mask = new BulletMaskTransformation();
                    Object qVar2 = ((ComposerHost) composer12).rememberedValue();
                    if (qVar2 == empty) {
                        qVar2 = new ReaderSettingsSetter(valueState, (byte) 4);
                        ((ComposerHost) composer12).updateRememberedValue(qVar2);
                    }
                    InputFields.textField(str, (ValueChangeCallback) qVar2, null, false, false, null, null, null, null, null, null, null, null, false, mask, null, null, true, 0, 0, null, null, (ComposerHost) composer12, 48, 12582912, 8241148);
                } else {
                    ((ComposerHost) composer12).skipToGroupEnd();
                }
                return unit;
            }

            case 12: {
                Composer composer13 = (Composer) receiver;
                int changed2 = ((Integer) flags).intValue();
                if ((changed2 & 3) == 2) {
                    changed = false;
                }
                else { changed = true; }

                if (((ComposerHost) composer13).shouldExecute((changed2 & 1), changed)) {
                    Object qVar = ((ComposerHost) composer13).rememberedValue();
                    if (qVar == empty) {
                        qVar = new StateTapLambda(valueState, (byte) 7);
                        ((ComposerHost) composer13).updateRememberedValue(qVar);
                    }
                    IconButtons.button((Function0) qVar, null, false, null, null, null, ContentSlots.navigationIconContent, (ComposerHost) composer13, 805306374, 510);
                } else {
                    ((ComposerHost) composer13).skipToGroupEnd();
                }
                return unit;
            }

            case 13: {
                Composer composer14 = (Composer) receiver;
                int changed2 = ((Integer) flags).intValue();
                if ((changed2 & 3) == 2) {
                    changed = false;
                }
                else { changed = true; }

                if (((ComposerHost) composer14).shouldExecute((changed2 & 1), changed)) {
                    Book book = (Book) valueState.getValue();
                    // A null book or a null title both give an empty title, so the label still
                    // renders with empty brackets.
                    String title = book != null ? book.getDisplayTitle() : null;
                    ActionButton.label(TextConcat.concat("已读完「", title != null ? title : "", "」的所有页面"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (ComposerHost) composer14, 0, 0, 131070);
                } else {
                    ((ComposerHost) composer14).skipToGroupEnd();
                }
                return unit;
            }

            case 14: {
                Composer composer15 = (Composer) receiver;
                int changed2 = ((Integer) flags).intValue();
                if ((changed2 & 3) == 2) {
                    changed = false;
                }
                else { changed = true; }

                if (((ComposerHost) composer15).shouldExecute((changed2 & 1), changed)) {
                    String str = (String) valueState.getValue();
                    ModifierChain modifier = SizeModifiers.fillWidth(companion, 1.0f);
                    Object qVar = ((ComposerHost) composer15).rememberedValue();
                    if (qVar == empty) {
                        qVar = new ReaderSettingsSetter(valueState, (byte) 3);
                        ((ComposerHost) composer15).updateRememberedValue(qVar);
                    }
                    InputFields.textField(str, (ValueChangeCallback) qVar, modifier, false, false, null, null, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, (ComposerHost) composer15, 432, 12582912, 8257528);
                } else {
                    ((ComposerHost) composer15).skipToGroupEnd();
                }
                return unit;
            }

            case 15: {
                Composer composer16 = (Composer) receiver;
                int changed2 = ((Integer) flags).intValue();
                if ((changed2 & 3) == 2) {
                    changed = false;
                }
                else { changed = true; }

                if (((ComposerHost) composer16).shouldExecute((changed2 & 1), changed)) {
                    Object qVar = ((ComposerHost) composer16).rememberedValue();
                    if (qVar == empty) {
                        qVar = new StateTapLambda(valueState, (byte) 28);
                        ((ComposerHost) composer16).updateRememberedValue(qVar);
                    }
                    IconButtons.button((Function0) qVar, null, false, null, null, null, ToolbarIcons.iconContent, (ComposerHost) composer16, 805306374, 510);
                } else {
                    ((ComposerHost) composer16).skipToGroupEnd();
                }
                return unit;
            }

            case 16: {
                Composer composer17 = (Composer) receiver;
                int changed2 = ((Integer) flags).intValue();
                if ((changed2 & 3) == 2) {
                    changed = false;
                }
                else { changed = true; }

                if (((ComposerHost) composer17).shouldExecute((changed2 & 1), changed)) {
                    Object qVar = ((ComposerHost) composer17).rememberedValue();
                    if (qVar == empty) {
                        qVar = new StatePressLambda(valueState, (byte) 2);
                        ((ComposerHost) composer17).updateRememberedValue(qVar);
                    }
                    IconButtons.button((Function0) qVar, null, false, null, null, null, ColorHelpers.iconContent, (ComposerHost) composer17, 805306374, 510);
                } else {
                    ((ComposerHost) composer17).skipToGroupEnd();
                }
                return unit;
            }

            case 17: {
                Composer composer18 = (Composer) receiver;
                int changed2 = ((Integer) flags).intValue();
                if ((changed2 & 3) == 2) {
                    changed = false;
                }
                else { changed = true; }

                if (((ComposerHost) composer18).shouldExecute((changed2 & 1), changed)) {
                    Object qVar = ((ComposerHost) composer18).rememberedValue();
                    if (qVar == empty) {
                        qVar = new StatePressLambda(valueState, (byte) 7);
                        ((ComposerHost) composer18).updateRememberedValue(qVar);
                    }
                    IconButtons.button((Function0) qVar, null, false, null, null, null, IconContents.iconContent, (ComposerHost) composer18, 805306374, 510);
                } else {
                    ((ComposerHost) composer18).skipToGroupEnd();
                }
                return unit;
            }

            case 18: {
                Composer composer19 = (Composer) receiver;
                int changed2 = ((Integer) flags).intValue();
                if ((changed2 & 3) == 2) {
                    changed = false;
                }
                else { changed = true; }

                if (((ComposerHost) composer19).shouldExecute((changed2 & 1), changed)) {
                    Object qVar = ((ComposerHost) composer19).rememberedValue();
                    if (qVar == empty) {
                        qVar = new StatePressLambda(valueState, (byte) 6);
                        ((ComposerHost) composer19).updateRememberedValue(qVar);
                    }
                    IconButtons.button((Function0) qVar, null, false, null, null, null, IconContents.actionIconContent, (ComposerHost) composer19, 805306374, 510);
                } else {
                    ((ComposerHost) composer19).skipToGroupEnd();
                }
                return unit;
            }

            case 19: {
                // This kind is not a composable slot: it takes a payload and an index and stores
                // the pair in the shared state.
                Payload payload = (Payload) receiver;
                Integer index = (Integer) flags;
                // The unboxing and getClass calls throw on a null index or null payload before the
                // state is written.
                index.intValue();
                payload.getClass();
                valueState.setValue(new IndexedPayload(payload, index));
                return unit;
            }

            case 20: {
                Composer composer21 = (Composer) receiver;
                int changed2 = ((Integer) flags).intValue();
                if ((changed2 & 3) == 2) {
                    changed = false;
                }
                else { changed = true; }

                if (((ComposerHost) composer21).shouldExecute((changed2 & 1), changed)) {
                    Object qVar = ((ComposerHost) composer21).rememberedValue();
                    if (qVar == empty) {
                        qVar = new StatePressLambda(valueState, (byte) 11);
                        ((ComposerHost) composer21).updateRememberedValue(qVar);
                    }
                    IconButtons.button((Function0) qVar, null, false, null, null, null, BuildersKt2.iconContent, (ComposerHost) composer21, 805306374, 510);
                } else {
                    ((ComposerHost) composer21).skipToGroupEnd();
                }
                return unit;
            }

            case 21: {
                Composer composer22 = (Composer) receiver;
                int changed2 = ((Integer) flags).intValue();
                if ((changed2 & 3) == 2) {
                    changed = false;
                }
                else { changed = true; }

                if (((ComposerHost) composer22).shouldExecute((changed2 & 1), changed)) {
                    Object qVar = ((ComposerHost) composer22).rememberedValue();
                    if (qVar == empty) {
                        qVar = new StateActionLambda(valueState, (byte) 12);
                        ((ComposerHost) composer22).updateRememberedValue(qVar);
                    }
                    IconButtons.button((Function0) qVar, null, false, null, null, null, ComparatorFactory.iconContent, (ComposerHost) composer22, 805306374, 510);
                } else {
                    ((ComposerHost) composer22).skipToGroupEnd();
                }
                return unit;
            }

            case 22: {
                Composer composer23 = (Composer) receiver;
                int changed2 = ((Integer) flags).intValue();
                if ((changed2 & 3) == 2) {
                    changed = false;
                }
                else { changed = true; }

                if (((ComposerHost) composer23).shouldExecute((changed2 & 1), changed)) {
                    Object qVar = ((ComposerHost) composer23).rememberedValue();
                    if (qVar == empty) {
                        qVar = new StateActionLambda(valueState, (byte) 21);
                        ((ComposerHost) composer23).updateRememberedValue(qVar);
                    }
                    IconButtons.button((Function0) qVar, null, false, null, null, null, ScreenContents.iconContent, (ComposerHost) composer23, 805306374, 510);
                } else {
                    ((ComposerHost) composer23).skipToGroupEnd();
                }
                return unit;
            }

            case 23: {
                Composer composer24 = (Composer) receiver;
                int changed2 = ((Integer) flags).intValue();
                if ((changed2 & 3) == 2) {
                    changed = false;
                }
                else { changed = true; }

                if (((ComposerHost) composer24).shouldExecute((changed2 & 1), changed)) {
                    String str = (String) valueState.getValue();
                    ModifierChain modifier = SizeModifiers.fillWidth(companion, 1.0f);
                    Object qVar = ((ComposerHost) composer24).rememberedValue();
                    if (qVar == empty) {
                        qVar = new ReaderSettingsSetter(valueState, (byte) 26);
                        ((ComposerHost) composer24).updateRememberedValue(qVar);
                    }
                    InputFields.textField(str, (ValueChangeCallback) qVar, modifier, false, false, null, null, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, (ComposerHost) composer24, 432, 12582912, 8257528);
                } else {
                    ((ComposerHost) composer24).skipToGroupEnd();
                }
                return unit;
            }

            case 24: {
                Composer composer25 = (Composer) receiver;
                int changed2 = ((Integer) flags).intValue();
                if ((changed2 & 3) == 2) {
                    changed = false;
                }
                else { changed = true; }

                if (((ComposerHost) composer25).shouldExecute((changed2 & 1), changed)) {
                    String str = (String) valueState.getValue();
                    ModifierChain modifier = SizeModifiers.fillWidth(companion, 1.0f);
                    Object qVar = ((ComposerHost) composer25).rememberedValue();
                    if (qVar == empty) {
                        qVar = new ReaderSettingsSetter(valueState, (byte) 24);
                        ((ComposerHost) composer25).updateRememberedValue(qVar);
                    }
                    InputFields.textField(str, (ValueChangeCallback) qVar, modifier, false, false, null, ScreenContents.labelContent, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, (ComposerHost) composer25, 1573296, 12582912, 8257464);
                } else {
                    ((ComposerHost) composer25).skipToGroupEnd();
                }
                return unit;
            }

            case 25: {
                Composer composer26 = (Composer) receiver;
                int i = ((Integer) flags).intValue();
                if ((i & 3) == 2) {
                    changed = false;
                }
                else { changed = true; }

                if (((ComposerHost) composer26).shouldExecute((i & 1), changed)) {
                    Object qVar = ((ComposerHost) composer26).rememberedValue();
                    if (qVar == empty) {
                        qVar = new StateActionLambda(valueState, (byte) 22);
                        ((ComposerHost) composer26).updateRememberedValue(qVar);
                    }
                    IconButtons.button((Function0) qVar, null, false, null, null, null, ScreenContents.actionIconContent, (ComposerHost) composer26, 805306374, 510);
                } else {
                    ((ComposerHost) composer26).skipToGroupEnd();
                }
                return unit;
            }

            case 26: {
                Composer composer27 = (Composer) receiver;
                int changed2 = ((Integer) flags).intValue();
                if ((changed2 & 3) == 2) {
                    changed = false;
                }
                else { changed = true; }

                if (((ComposerHost) composer27).shouldExecute((changed2 & 1), changed)) {
                    Object qVar = ((ComposerHost) composer27).rememberedValue();
                    if (qVar == empty) {
                        qVar = new StateActionLambda(valueState, (byte) 25);
                        ((ComposerHost) composer27).updateRememberedValue(qVar);
                    }
                    IconButtons.button((Function0) qVar, null, false, null, null, null, ScreenContents.navigationIconContent, (ComposerHost) composer27, 805306374, 510);
                } else {
                    ((ComposerHost) composer27).skipToGroupEnd();
                }
                return unit;
            }

            case 27: {
                Composer composer27b = (Composer) receiver;
                int changed2 = ((Integer) flags).intValue();
                if ((changed2 & 3) == 2) {
                    changed = false;
                }
                else { changed = true; }

                if (((ComposerHost) composer27b).shouldExecute((changed2 & 1), changed)) {
                    // The state holds a set; its size goes into the count label, so an empty set
                    // shows zero.
                    Set set = (Set) valueState.getValue();
                    ActionButton.label(MiscHelpersKt.joinWithInt(set.size(), "已选 ", " 个"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (ComposerHost) composer27b, 0, 0, 131070);
                } else {
                    ((ComposerHost) composer27b).skipToGroupEnd();
                }
                return unit;
            }

            case 28: {
                Composer composer28 = (Composer) receiver;
                int changed2 = ((Integer) flags).intValue();
                if ((changed2 & 3) == 2) {
                    changed = false;
                }
                else { changed = true; }

                if (((ComposerHost) composer28).shouldExecute((changed2 & 1), changed)) {
                    // Mode 1 selects the list label and icon; any other value, not just one
                    // specific value, gives the grid pair.
                    int mode = ((Number) valueState.getValue()).intValue();
                    String strS = mode == 1 ? "列表" : "网格";
                    ButtonItem.item(mode == 1 ? UiHelpers.getViewListIcon() : BackgroundModifiers.gridIcon(), strS, null, 0L, (ComposerHost) composer28, 0, 12);
                } else {
                    ((ComposerHost) composer28).skipToGroupEnd();
                }
                return unit;
            }

            default: {  // select-all toggle label
                Composer composer29 = (Composer) receiver;
                int changed2 = ((Integer) flags).intValue();
                if ((changed2 & 3) == 2) {
                    changed = false;
                }
                else { changed = true; }

                if (((ComposerHost) composer29).shouldExecute((changed2 & 1), changed)) {
                    Set set = (Set) valueState.getValue();
                    // An empty selection offers select-all; any non-empty selection offers to
                    // clear the selection instead.
                    boolean noneSelected = set.isEmpty();
                    String buttonText = noneSelected ? "全选" : "取消全选";
                    ButtonItem.item(SelectionIcons.selectAllIcon(), buttonText, null, 0L, (ComposerHost) composer29, 0, 12);
                } else {
                    ((ComposerHost) composer29).skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
