/*
 * Composable slot content whose single invoke method branches on a byte kind, with every kind
 * reading the same MutableState. The receiver is the Composer and flags is the boxed change mask.
 * Each handled case checks that mask and then either emits its UI or skips to the group end. Kind
 * 9 builds a column with a download notice and, while the state is set, a progress row. Kind 10
 * shows a password prompt, 11 a masked password field, 13 an end-of-book message and 16 a close
 * button; any other kind throws.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.input.PasswordVisualTransformation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.dorvatix.data.Book;

// Two-argument composable slot lambdas; the kind selects which one runs, all sharing one state
public final class ScreenContentLambda implements ComposeInvoker {
    /**
     * Picks the branch of invoke: only 9, 10, 11, 13 and 16 are handled, and any other value
     * throws when invoked.
     */
    public final byte  kind;
    /**
     * The value type depends on kind: Boolean for 10, String for 11 and a nullable Book for 13, so
     * a mismatched value fails with ClassCastException at the cast.
     */
    public final MutableState valueState;

    /**
     * Stores both arguments without validation, so an unsupported kind is only detected when
     * invoke runs.
     */
    public ScreenContentLambda(MutableState valueState, byte i) {
        this.kind = i;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke(Object receiver, Object flags) {

        // Each case treats receiver and flags by its own contract; the kinds that nothing creates
        // were cut into ScreenContentLambdaUncreatedKinds.txt.
        byte kind = this.kind;

        Modifier companion = Modifier.Companion;
        // Sentinel that rememberedValue returns while nothing is cached at the current slot, used
        // below so callbacks are created only once.
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        boolean changed;
        MutableState valueState = this.valueState;

        switch (kind) {
            case 9: {
                Composer composer10 = (Composer) receiver;
                int changed2 = ((Integer) flags).intValue();
                // Worked example: flags 2 gives 2 & 3 == 2, so parameters count as unchanged and
                // the composer may skip, while flags 0, 1 or 3 make changed true.
                if ((changed2 & 3) != 2) {
                    changed = true;
                } else {
                    changed = false;
                }

                // When shouldExecute is false, skipToGroupEnd keeps the previously composed
                // content instead of emitting it again.
                if (composer10.shouldExecute(changed, (changed2 & 1))) {
                    // Column holding the notice and, while downloading, a progress row
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(LibraryUi.spacedBy(8.0f), Alignment.Companion.getStart(), composer10, 6);
                    int keyHash = composer10.getCompoundKeyHash();
                    CompositionLocalMap locals = composer10.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.materializeModifier(composer10, companion);
                    Function0 preferenceConstructor = ComposeUiNode.Companion.getConstructor();
                    Composer host = composer10;
                    // On first composition the inserting check creates a fresh layout node, and on
                    // recomposition it reuses the existing one; the endNode at the bottom of this
                    // branch must close it.
                    host.startReusableNode();
                    if (host.getInserting()) {
                        host.createNode(preferenceConstructor);
                    } else {
                        host.useNode();
                    }
                    NodeUpdater.set(host, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
                    NodeUpdater.set(host, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
                    Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only when the node is new or the remembered hash
                    // differs, so an unchanged hash causes no update.
                    if (host.getInserting() || !Intrinsics.areEqual(host.rememberedValue(), Integer.valueOf(keyHash))) {
                        NodeUpdater.updateKeyHash(keyHash, host, keyHash, keyHashSetter);
                    }
                    Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
                    NodeUpdater.set(host, modifierSetter, modifier);

                    // Notice that this format has to be fully downloaded before it can be viewed
                    ActionButton.Text("此格式（mobi / azw3 等）需要完整下载到本地后才能查看。", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, host, 6, 0, 131070);

                    // Download/loading state
                    if (ReaderActionsKt.isSet(valueState)) {
                        // Different replace-group keys for the two branches let the composer swap
                        // the whole progress row in or out when the state flips.
                        host.startReplaceGroup(-80263842);
                        Alignment.Vertical binding = Alignment.Companion.getCenterVertically();
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(LibraryUi.spacedBy(8.0f), binding, host, 54);
                        int keyHash2 = host.getCompoundKeyHash();
                        CompositionLocalMap locals2 = host.getCurrentCompositionLocalMap();
                        Modifier modifier2 = ComposedModifierKt.materializeModifier(host, companion);
                        host.startReusableNode();
                        if (host.getInserting()) {
                            host.createNode(preferenceConstructor);
                        } else {
                            host.useNode();
                        }
                        NodeUpdater.set(host, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
                        NodeUpdater.set(host, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals2);
                        if (host.getInserting() || !Intrinsics.areEqual(host.rememberedValue(), Integer.valueOf(keyHash2))) {
                            NodeUpdater.updateKeyHash(keyHash2, host, keyHash2, keyHashSetter);
                        }
                        NodeUpdater.set(host, modifierSetter, modifier2);

                        // Spinner of size 16 with stroke width 2, placed beside the smaller grey
                        // "Downloading…" label.
                        ProgressIndicators.circular(PaddingModifier.size(companion, 16.0f), 0L, 2.0f, 0L, 0, host, 0, 26);
                        long fontSize = TextUnitKt.getSp(13);
                        ActionButton.Text("正在下载…", null, ColorKt.Color(4287137928L), fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, host, 3462, 0, 131058);
                        // Closes the row node before its replace group, and the outer column node
                        // is closed separately afterwards.
                        host.endNode();
                        host.endReplaceGroup();
                    } else {
                        // Empty group keeps the group structure in step with the downloading
                        // branch.
                        host.startReplaceGroup(-79929693);
                        host.endReplaceGroup();
                    }
                    host.endNode();
                } else {
                    composer10.skipToGroupEnd();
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

                if (composer17.shouldExecute(changed, (changed2 & 1))) {
                    // The close callback is built once and cached, so every recomposition hands
                    // the same instance to closeButton.
                    Object qVar = composer17.rememberedValue();
                    if (qVar == empty) {
                        qVar = new StatePressLambda(valueState, (byte) 2);
                        composer17.updateRememberedValue(qVar);
                    }
                    ReaderContentsUi.closeButton((Function0) qVar, composer17, 0);
                } else {
                    composer17.skipToGroupEnd();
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

                if (composer11.shouldExecute(changed, (changed2 & 1))) {
                    // A true state value switches the prompt from "please enter password" to the
                    // wrong-password message asking for re-entry.
                    ActionButton.Text(((Boolean) valueState.getValue()).booleanValue() ? "密码错误，请重新输入" : "请输入密码", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 0, 0, 131070);
                } else {
                    composer11.skipToGroupEnd();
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

                if (composer12.shouldExecute(changed, (changed2 & 1))) {
                    String str = (String) valueState.getValue();
                    // Hides the typed text by showing the given mask character in place of each
                    // character.
                    PasswordVisualTransformation mask = new PasswordVisualTransformation((char) 8226);
                    Object qVar2 = composer12.rememberedValue();
                    if (qVar2 == empty) {
                        // The handler built on the same valueState is cached, so one instance
                        // survives recompositions.
                        qVar2 = new ReaderSettingsSetter(valueState, (byte) 4);
                        composer12.updateRememberedValue(qVar2);
                    }
                    TextFields.textField(str, (Function1) qVar2, null, false, false, null, null, null, null, null, null, null, null, false, mask, null, null, true, 0, 0, null, null, composer12, 48, 12582912, 8241148);
                } else {
                    composer12.skipToGroupEnd();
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

                if (composer14.shouldExecute(changed, (changed2 & 1))) {
                    Book book = (Book) valueState.getValue();
                    // Example: a null Book gives a null title, which becomes an empty string, so
                    // the message reads "finished reading all pages of 「」".
                    String title = book != null ? book.getDisplayTitle() : null;
                    ActionButton.Text("已读完「" + (title != null ? title : "") + "」的所有页面", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 0, 0, 131070);
                } else {
                    composer14.skipToGroupEnd();
                }
                return unit;
            }
        }
        // The other kinds were cut (ScreenContentLambdaUncreatedKinds.txt): nothing creates them.
        throw new IllegalArgumentException("ScreenContentLambda kind " + kind);
    }
}
