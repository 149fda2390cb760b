/*
 * Renders one of many small composable bodies, chosen by the byte kind fixed at construction:
 * plain text labels, back and search icons, an error-colored warning text, and a row holding a
 * delete icon with two error-colored labels. The branches that render read the Composer and the
 * Integer change flags passed to invoke. They run their body only when shouldExecute agrees,
 * otherwise call skipToGroupEnd, then return Unit.INSTANCE. The two hand-built icons live in
 * static fields shared by all instances, so each is built on the first composition that needs it
 * and reused afterwards.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ActionLabelContent implements ComposeInvoker {
    // Selects which composable body this instance renders.
    public final byte kind;

    // Filled.ArrowBack of kind 0, built on first use.
    private static ImageVector filledArrowBack;

    // Filled.DeleteForever of kind 3, built on first use.
    private static ImageVector filledDeleteForever;

    /**
     * No range check is made here; a kind with no case of its own is handled by the default branch
     * of invoke.
     */
    public ActionLabelContent(byte b) {
        this.kind = b;
    }

    /**
     * obj must be a Composer and obj2 a boxed Integer of change flags, or the casts throw
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only kinds 0 and 3 use the static icon caches, and kind 3 is the only branch that emits
        // its own layout node.
        switch (this.kind) {
            case 0:
                Composer Button = (Composer) obj;
                int i2 = ((Integer) obj2).intValue();
                // The first argument is true unless the low two flag bits equal 2: flags 6 give 6
                // & 3 = 2, so it is false and the composer may skip, while flags 7 give 3, so it
                // is true. The low bit goes in as the second argument, and the same test guards
                // the other rendering branches.
                if (Button.shouldExecute((i2 & 3) != 2, i2 & 1)) {
                    // A null field means the arrow has not been built yet; once stored, the path
                    // code below is not run again.
                    ImageVector imageVector = filledArrowBack;
                    if (imageVector == null) {
                        ImageVector.Builder imageVectorBuilder = MaterialIconVectors.iconBuilder("Filled.ArrowBack", false);
                        int i3 = 0; // PathFillType.NonZero
                        // blackFill supplies the brush that addFilledPath receives for this path.
                        Brush solidColorBrush = MaterialIconVectors.blackFill();
                        PathBuilder pathBuilder2 = new PathBuilder();
                        // Traces a left arrow: the shaft starts at (20, 11) and runs to x 7.83, a
                        // diagonal climbs to (12, 4), the tip sits at (4, 12), the lower diagonal
                        // reaches (12, 20) and then (13.41, 18.59), and the path returns along y
                        // 13 to x 20, closing a shaft 2 units high.
                        pathBuilder2.moveTo(20.0f, 11.0f);
                        pathBuilder2.horizontalLineTo(7.83f);
                        pathBuilder2.lineToRelative(5.59f, -5.59f);
                        pathBuilder2.lineTo(12.0f, 4.0f);
                        pathBuilder2.lineToRelative(-8.0f, 8.0f);
                        pathBuilder2.lineToRelative(8.0f, 8.0f);
                        pathBuilder2.lineToRelative(1.41f, -1.41f);
                        pathBuilder2.lineTo(7.83f, 13.0f);
                        pathBuilder2.horizontalLineTo(20.0f);
                        pathBuilder2.verticalLineToRelative(-2.0f);
                        pathBuilder2.close();
                        // The nodes from the path builder become one filled path in the vector
                        // before build() produces the final ImageVector.
                        MaterialIconVectors.addFilledPath(imageVectorBuilder, pathBuilder2.getNodes(), solidColorBrush);
                        imageVector = imageVectorBuilder.build();
                        // Storing the built vector in the static field is what lets later
                        // compositions, on any instance, skip the build.
                        filledArrowBack = imageVector;
                    }
                    // Shows the cached arrow with a fixed content description string and no
                    // modifier.
                    ActionButton.show(imageVector, "\u8fd4\u56de", null, 0L, Button, 48, 12);
                } else {
                    // When the body is skipped, skipToGroupEnd moves the composer past this group
                    // so the content emitted on an earlier pass stays in place.
                    Button.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                throw new IllegalStateException("ActionLabelContent kind " + this.kind + " waits in ActionLabelContentUnbuilt.txt");
            case 2:
                Composer Text = (Composer) obj;
                int i5 = ((Integer) obj2).intValue();
                if (Text.shouldExecute((i5 & 3) != 2, i5 & 1)) {
                    // The warning string is drawn with 12-unit padding, at 13 sp, in the error
                    // color of the color scheme read from the composition local through consume.
                    ActionButton.Text("\u8b66\u544a\uff1a\u9009\u62e9\u300c\u540c\u65f6\u5220\u6587\u4ef6\u300d\u5c06\u6c38\u4e45\u5220\u9664\u6e90\u6587\u4ef6\uff0c\u6b64\u64cd\u4f5c\u4e0d\u53ef\u6062\u590d\uff01", PaddingModifier.padding(Modifier.Companion, 12.0f), ColorSchemeRoles.error(Text.consume(ColorSchemeKt.getLocalColorScheme())), TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, Text, 3126, 0, 131056);
                } else {
                    Text.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer Row = (Composer) obj;
                int i6 = ((Integer) obj2).intValue();
                Composer rowComposer = Row;
                // Everything from here to endNode builds one layout node by hand: a row with start
                // arrangement and vertically centered children, padded by 12 units.
                if (rowComposer.shouldExecute((i6 & 3) != 2, i6 & 1)) {
                    Modifier rowModifier = PaddingModifier.padding(Modifier.Companion, 12.0f);
                    Alignment.Vertical vertical = Alignment.Companion.getCenterVertically();
                    MeasurePolicy layoutPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), vertical, rowComposer, 48);
                    // The compound key hash is written to the node only when inserting or when it
                    // differs from the remembered value.
                    int keyHash = rowComposer.getCompoundKeyHash();
                    // The current composition locals and the materialized modifier are read before
                    // the node is opened, so the setters below have them ready.
                    CompositionLocalMap locals = rowComposer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(rowComposer, rowModifier);
                    // The node constructor is only called through createNode, when the composer is
                    // inserting.
                    Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
                    // startReusableNode must be matched by the endNode call after the children. In
                    // between, a new node is created while the composer is inserting, and the
                    // existing node is reused on recomposition.
                    rowComposer.startReusableNode();
                    if (rowComposer.getInserting()) {
                        rowComposer.createNode(nodeConstructor);
                    } else {
                        rowComposer.useNode();
                    }
                    // Measure policy and locals are written on every execution; NodeUpdater.set
                    // receives the composer, a setter from ComposeUiNode and the new value.
                    NodeUpdater.set(rowComposer, ComposeUiNode.Companion.getSetMeasurePolicy(), layoutPolicy);
                    NodeUpdater.set(rowComposer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), keyHash)) {
                        NodeUpdater.updateKeyHash(keyHash, rowComposer, keyHash, setKeyHash);
                    }
                    // The modifier is written after the key hash, and the row's children follow
                    // it.
                    NodeUpdater.set(rowComposer, ComposeUiNode.Companion.getSetModifier(), materialized);
                    // Same lazy cache as the arrow of kind 0: the delete icon is built on first
                    // need and stored for all later calls.
                    ImageVector imageVector2 = filledDeleteForever;
                    if (imageVector2 == null) {
                        ImageVector.Builder imageVectorBuilder2 = MaterialIconVectors.iconBuilder("Filled.DeleteForever", false);
                        Brush solidColorBrush2 = MaterialIconVectors.blackFill();
                        PathBuilder pathBuilder3 = new PathBuilder();
                        // First subpath is the can body: from (6, 19) a curve of 2 units reaches
                        // (8, 21), a line runs to (16, 21), a second curve reaches (18, 19), then
                        // the path goes up to (18, 7), across to (6, 7) and down 12 units back to
                        // the start.
                        pathBuilder3.moveTo(6.0f, 19.0f);
                        pathBuilder3.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        pathBuilder3.horizontalLineToRelative(8.0f);
                        pathBuilder3.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder3.lineTo(18.0f, 7.0f);
                        pathBuilder3.lineTo(6.0f, 7.0f);
                        pathBuilder3.verticalLineToRelative(12.0f);
                        pathBuilder3.close();
                        // Second subpath is an X shape inside the body, whose inner corners sit at
                        // (12, 12.59), (13.41, 14), (12, 15.41) and (10.59, 14).
                        pathBuilder3.moveTo(8.46f, 11.88f);
                        pathBuilder3.lineToRelative(1.41f, -1.41f);
                        pathBuilder3.lineTo(12.0f, 12.59f);
                        pathBuilder3.lineToRelative(2.12f, -2.12f);
                        pathBuilder3.lineToRelative(1.41f, 1.41f);
                        pathBuilder3.lineTo(13.41f, 14.0f);
                        pathBuilder3.lineToRelative(2.12f, 2.12f);
                        pathBuilder3.lineToRelative(-1.41f, 1.41f);
                        pathBuilder3.lineTo(12.0f, 15.41f);
                        pathBuilder3.lineToRelative(-2.12f, 2.12f);
                        pathBuilder3.lineToRelative(-1.41f, -1.41f);
                        pathBuilder3.lineTo(10.59f, 14.0f);
                        pathBuilder3.lineToRelative(-2.13f, -2.12f);
                        pathBuilder3.close();
                        // Third subpath is the lid: a tab from (15.5, 4) up to y 3 and across to
                        // (8.5, 4), then a bar from x 5 to x 19 between y 4 and y 6.
                        pathBuilder3.moveTo(15.5f, 4.0f);
                        pathBuilder3.lineToRelative(-1.0f, -1.0f);
                        pathBuilder3.horizontalLineToRelative(-5.0f);
                        pathBuilder3.lineToRelative(-1.0f, 1.0f);
                        pathBuilder3.lineTo(5.0f, 4.0f);
                        pathBuilder3.verticalLineToRelative(2.0f);
                        pathBuilder3.horizontalLineToRelative(14.0f);
                        pathBuilder3.lineTo(19.0f, 4.0f);
                        pathBuilder3.close();
                        MaterialIconVectors.addFilledPath(imageVectorBuilder2, pathBuilder3.getNodes(), solidColorBrush2);
                        imageVector2 = imageVectorBuilder2.build();
                        filledDeleteForever = imageVector2;
                    }
                    CompositionLocal colorsKey = ColorSchemeKt.getLocalColorScheme();
                    // The error color read here tints the icon; the two labels below read it again
                    // from the same composition local.
                    long tint = ColorSchemeRoles.error((ColorScheme) rowComposer.consume(colorsKey));
                    // The icon is sized to 28 units and has no content description.
                    ActionButton.show(imageVector2, null, PaddingModifier.size(Modifier.Companion, 28.0f), tint, rowComposer, 432, 0);
                    // The result is used as the label text size, and the call also adds a 4-unit
                    // spacer in the row.
                    long textSize = MiscHelpersKt.applyLayerAndGet(Modifier.Companion, 4.0f, rowComposer, 13);
                    // The first label uses medium weight at the size returned above.
                    FontWeight medium = FontWeight.Companion.getMedium();
                    ActionButton.Text("\u540c\u65f6\u5220\u6587\u4ef6", null, ColorSchemeRoles.error((ColorScheme) rowComposer.consume(colorsKey)), textSize, medium, 0L, null, 0L, 0, false, 0, 0, null, rowComposer, 199686, 0, 131026);
                    long smallSize = TextUnitKt.getSp(11);
                    // The second label is 11 sp and uses the error color at 70 percent alpha, so
                    // it shows fainter than the first.
                    ActionButton.Text("\u4e0d\u53ef\u6062\u590d", null, ColorValues.withAlpha(0.7f, ColorSchemeRoles.error((ColorScheme) rowComposer.consume(colorsKey))), smallSize, null, 0L, null, 0L, 0, false, 0, 0, null, rowComposer, 3078, 0, 131058);
                    // Closes the node opened by startReusableNode; since it sits inside the
                    // execute branch, a skipped pass neither opens nor closes a node here.
                    rowComposer.endNode();
                } else {
                    rowComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer Button3 = (Composer) obj;
                int i8 = ((Integer) obj2).intValue();
                if (!Button3.shouldExecute((i8 & 3) != 2, i8 & 1)) {
                    Button3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer Text2 = (Composer) obj;
                int i11 = ((Integer) obj2).intValue();
                if (Text2.shouldExecute((i11 & 3) != 2, i11 & 1)) {
                    // Plain label branches such as this one pass only the string and the composer;
                    // every other argument is a zero, null or false placeholder, with the same
                    // trailing 6, 0 and 131070 in each.
                    ActionButton.Text("\u6dfb\u52a0\u5230\u4e66\u67b6", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, Text2, 6, 0, 131070);
                } else {
                    Text2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer Text3 = (Composer) obj;
                int i12 = ((Integer) obj2).intValue();
                if (Text3.shouldExecute((i12 & 3) != 2, i12 & 1)) {
                    ActionButton.Text("\u5408\u5e76\u4e3a\u865a\u62df\u4e66", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, Text3, 6, 0, 131070);
                } else {
                    Text3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                Composer Text4 = (Composer) obj;
                int i13 = ((Integer) obj2).intValue();
                if (Text4.shouldExecute((i13 & 3) != 2, i13 & 1)) {
                    ActionButton.Text("\u4e66\u540d", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, Text4, 6, 0, 131070);
                } else {
                    Text4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                Composer Text5 = (Composer) obj;
                int i14 = ((Integer) obj2).intValue();
                if (Text5.shouldExecute((i14 & 3) != 2, i14 & 1)) {
                    ActionButton.Text("\u5927\u5bb6\u597d\uff0c\u6211\u662f\u793a\u4f8b\u7528\u6237", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, Text5, 6, 0, 131070);
                } else {
                    Text5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                Composer Text6 = (Composer) obj;
                int i15 = ((Integer) obj2).intValue();
                if (Text6.shouldExecute((i15 & 3) != 2, i15 & 1)) {
                    ActionButton.Text("\u9009\u62e9\u5408\u5e76\u76ee\u6807", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, Text6, 6, 0, 131070);
                } else {
                    Text6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                Composer Text7 = (Composer) obj;
                int i16 = ((Integer) obj2).intValue();
                if (Text7.shouldExecute((i16 & 3) != 2, i16 & 1)) {
                    ActionButton.Text("\u4e66\u67b6\u540d\u79f0", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, Text7, 6, 0, 131070);
                } else {
                    Text7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                Composer IconButton = (Composer) obj;
                int i17 = ((Integer) obj2).intValue();
                if (IconButton.shouldExecute((i17 & 3) != 2, i17 & 1)) {
                    // Uses the library's auto-mirrored back arrow, not the cached arrow of kind 0,
                    // with the description back; kinds 23 and 25 render the same icon the same
                    // way.
                    ActionButton.show(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "back", null, 0L, IconButton, 48, 12);
                } else {
                    IconButton.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                Composer Text8 = (Composer) obj;
                int i18 = ((Integer) obj2).intValue();
                if (Text8.shouldExecute((i18 & 3) != 2, i18 & 1)) {
                    ActionButton.Text("API Key \u5934\u540d\u79f0", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, Text8, 6, 0, 131070);
                } else {
                    Text8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                Composer Text9 = (Composer) obj;
                int i19 = ((Integer) obj2).intValue();
                if (Text9.shouldExecute((i19 & 3) != 2, i19 & 1)) {
                    ActionButton.Text("API \u5bc6\u94a5", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, Text9, 6, 0, 131070);
                } else {
                    Text9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                Composer Text10 = (Composer) obj;
                int i20 = ((Integer) obj2).intValue();
                if (Text10.shouldExecute((i20 & 3) != 2, i20 & 1)) {
                    ActionButton.Text("\u7528\u6237\u540d", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, Text10, 6, 0, 131070);
                } else {
                    Text10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                Composer Text11 = (Composer) obj;
                int i21 = ((Integer) obj2).intValue();
                if (Text11.shouldExecute((i21 & 3) != 2, i21 & 1)) {
                    ActionButton.Text("\u5bc6\u7801", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, Text11, 6, 0, 131070);
                } else {
                    Text11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                Composer Text12 = (Composer) obj;
                int i22 = ((Integer) obj2).intValue();
                if (Text12.shouldExecute((i22 & 3) != 2, i22 & 1)) {
                    ActionButton.Text("\u670d\u52a1\u5668\u5730\u5740", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, Text12, 6, 0, 131070);
                } else {
                    Text12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                Composer Text13 = (Composer) obj;
                int i23 = ((Integer) obj2).intValue();
                if (Text13.shouldExecute((i23 & 3) != 2, i23 & 1)) {
                    ActionButton.Text("https://opds.example.com/opds", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, Text13, 6, 0, 131070);
                } else {
                    Text13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 18:
                Composer Text14 = (Composer) obj;
                int i24 = ((Integer) obj2).intValue();
                if (Text14.shouldExecute((i24 & 3) != 2, i24 & 1)) {
                    ActionButton.Text("\u540d\u79f0\uff08\u53ef\u9009\uff09", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, Text14, 6, 0, 131070);
                } else {
                    Text14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                Composer Text15 = (Composer) obj;
                int i25 = ((Integer) obj2).intValue();
                if (Text15.shouldExecute((i25 & 3) != 2, i25 & 1)) {
                    ActionButton.Text("\u65e0\u8ba4\u8bc1", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, Text15, 6, 0, 131070);
                } else {
                    Text15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 20:
                Composer Text16 = (Composer) obj;
                int i26 = ((Integer) obj2).intValue();
                if (Text16.shouldExecute((i26 & 3) != 2, i26 & 1)) {
                    ActionButton.Text("API Key", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, Text16, 6, 0, 131070);
                } else {
                    Text16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 21:
                Composer Text17 = (Composer) obj;
                int i27 = ((Integer) obj2).intValue();
                if (Text17.shouldExecute((i27 & 3) != 2, i27 & 1)) {
                    ActionButton.Text("\u7528\u6237\u540d\u5bc6\u7801", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, Text17, 6, 0, 131070);
                } else {
                    Text17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 22:
                Composer Text18 = (Composer) obj;
                int i28 = ((Integer) obj2).intValue();
                if (Text18.shouldExecute((i28 & 3) != 2, i28 & 1)) {
                    ActionButton.Text("OPDS", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, Text18, 6, 0, 131070);
                } else {
                    Text18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                Composer IconButton2 = (Composer) obj;
                int i29 = ((Integer) obj2).intValue();
                if (IconButton2.shouldExecute((i29 & 3) != 2, i29 & 1)) {
                    ActionButton.show(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "back", null, 0L, IconButton2, 48, 12);
                } else {
                    IconButton2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 24:
                Composer Text19 = (Composer) obj;
                int i30 = ((Integer) obj2).intValue();
                if (Text19.shouldExecute((i30 & 3) != 2, i30 & 1)) {
                    ActionButton.Text("\u6253\u5f00\u5931\u8d25", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, Text19, 6, 0, 131070);
                } else {
                    Text19.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 25:
                Composer IconButton3 = (Composer) obj;
                int i31 = ((Integer) obj2).intValue();
                if (IconButton3.shouldExecute((i31 & 3) != 2, i31 & 1)) {
                    ActionButton.show(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "back", null, 0L, IconButton3, 48, 12);
                } else {
                    IconButton3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 26:
                Composer IconButton4 = (Composer) obj;
                int i32 = ((Integer) obj2).intValue();
                if (IconButton4.shouldExecute((i32 & 3) != 2, i32 & 1)) {
                    // Uses the library's filled search icon; kind 28 shows the same icon with a
                    // different content description.
                    ActionButton.show(SearchKt.getSearch(Icons.Filled.INSTANCE), "search", null, 0L, IconButton4, 48, 12);
                } else {
                    IconButton4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 27:
                Composer Text20 = (Composer) obj;
                int i33 = ((Integer) obj2).intValue();
                if (Text20.shouldExecute((i33 & 3) != 2, i33 & 1)) {
                    ActionButton.Text("\u641c\u7d22", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, Text20, 6, 0, 131070);
                } else {
                    Text20.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 28:
                Composer IconButton5 = (Composer) obj;
                int i34 = ((Integer) obj2).intValue();
                if (IconButton5.shouldExecute((i34 & 3) != 2, i34 & 1)) {
                    ActionButton.show(SearchKt.getSearch(Icons.Filled.INSTANCE), "go", null, 0L, IconButton5, 48, 12);
                } else {
                    IconButton5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kinds 29 to 127 and every negative kind land here and render this label.
            default:
                Composer OpdsSourcesScreen = (Composer) obj;
                int i35 = ((Integer) obj2).intValue();
                if (OpdsSourcesScreen.shouldExecute((i35 & 3) != 2, i35 & 1)) {
                    ActionButton.Text("\u5220\u9664\u670d\u52a1\u5668", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, OpdsSourcesScreen, 6, 0, 131070);
                } else {
                    OpdsSourcesScreen.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
