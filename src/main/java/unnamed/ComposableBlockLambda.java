/*
 * Renders one of two small Compose pieces for a title in a given colour, picked by the mode byte
 * that the constructor overload fixes: (String, long) gives mode 0 and (long, String) gives mode
 * 1. The composer calls invoke with itself and the changed-flags integer, and both branches skip
 * their content when the flags mark the call as skippable. Mode 0 draws the title as small
 * coloured text. Mode 1 builds a row node that holds a coloured circle, a spacer and larger title
 * text with no colour passed.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import androidx.compose.ui.ComposedModifierKt;

public final class ComposableBlockLambda implements ComposeInvoker {
    /**
     * Only 0 and 1 are ever set; invoke handles every value other than 0 the same way as 1.
     */
    public final byte mode;
    public final long color;
    public final String title;

    /**
     * Holds the same fields as the other constructor; only the parameter order selects mode 1.
     */
    public ComposableBlockLambda(long color, String title) {
        mode = 1;
        this.color = color;
        this.title = title;
    }

    public ComposableBlockLambda(String title, long color) {
        mode = 0;
        this.title = title;
        this.color = color;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Modifier.Companion companion = Modifier.Companion;
        switch (mode) {
            case 0: {
                int changedFlags = (Integer) o1;
                // Low two bits equal to 2 mark the call as skippable; shouldExecute also gets the
                // lowest bit and decides whether to compose or skip the group.
                boolean notSkipped = (changedFlags & 3) != 2;
                Composer composer = (Composer) o;
                if (composer.shouldExecute(notSkipped, changedFlags & 1)) {
                    long fontSize = TextUnitKt.getSp(11);
                    // The text is offset by 6 and 2 and drawn at 11 sp in this lambda's colour.
                    Modifier modifier = OffsetModifiers.offset(companion, 6.0F, 2.0F);
                    ActionButton.Text(
                        title, modifier, color, fontSize,
                        null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 3120, 0, 131056
                    );
                } else {
                    // When skipped, the group's previous output is kept as it is.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                int changedFlags = (Integer) o1;
                boolean notSkipped = (changedFlags & 3) != 2;
                Composer composer = (Composer) o;
                if (composer.shouldExecute(notSkipped, changedFlags & 1)) {
                    // The 14 and 8 offset applies to the row node itself, through the materialized
                    // modifier that is set on the node below.
                    Modifier padded = OffsetModifiers.offset(companion, 14.0F, 8.0F);
                    Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
                    // Children are packed from the start and centred vertically.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment, composer, 48);
                    // The key hash, composition locals and modifier are read before the node
                    // starts, so they can be pushed into the node as soon as it is created or
                    // reused.
                    int keyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    // A reusable node is created when inserting and reused otherwise. It must be
                    // closed by the endNode() call below.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // On recomposition the key-hash write is skipped when the remembered value
                    // already equals the current compound key hash.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        NodeUpdater.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    // The modifier is set last, after the measure policy, locals and key hash, and
                    // before any children are emitted.
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                    // coloured dot in front of the title
                    BoxKt.Box(
                        ModifierBridgesKt.shapedBackground(
                            ClipKt.clip(PaddingModifier.size(companion, 20.0F), RoundedCornerShapeKt.getCircleShape()),
                            color,
                            RectangleShapeKt.getRectangleShape()
                        ),
                        composer, 0
                    );
                    // Gap of 8 between the dot and the title.
                    SpacerKt.Spacer(PaddingModifier.width(companion, 8.0F), composer, 0);
                    long fontSize = TextUnitKt.getSp(15);
                    // Title at 15 sp with 0L passed for colour, unlike mode 0, which passes this
                    // lambda's colour.
                    ActionButton.Text(
                        title, null, 0L, fontSize,
                        null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 3072, 0, 131062
                    );
                    // Closes the node opened by startReusableNode, so the circle, spacer and text
                    // above become its children.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
