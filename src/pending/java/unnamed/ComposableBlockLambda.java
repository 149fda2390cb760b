package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ComposableBlockLambda implements ComposeInvoker {
    public final byte mode;
    public final long color;
    public final String title;

    /**
     * Mode 1 draws a padded row with a colour dot and the title at 15sp.
     */
    public ComposableBlockLambda(long color, String title) {
        mode = 1;
        this.color = color;
        this.title = title;
    }

    /**
     * Mode 0 draws only the title at 11sp, offset by 6 and 2, in the given colour.
     */
    public ComposableBlockLambda(String title, long color) {
        mode = 0;
        this.title = title;
        this.color = color;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        ModifierCompanion companion = ModifierCompanion.instance;
        switch (mode) {
            case 0: {
                int changedFlags = (Integer) o1;
                // Low bits equal to 2 mean nothing changed, so the block may skip when the
                // composer allows it.
                boolean notSkipped = (changedFlags & 3) != 2;
                Composer composer = (Composer) (Composer) o;
                if (composer.shouldExecute(notSkipped, changedFlags & 1)) {
                    long fontSize = TextUnits.sp(11);
                    Modifier modifier = IconBuilder.offset(companion, 6.0F, 2.0F);
                    ActionButton.render(
                        title, modifier, color, fontSize,
                        null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 3120, 0, 131056
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                int changedFlags = (Integer) o1;
                boolean notSkipped = (changedFlags & 3) != 2;
                Composer composer = (Composer) (Composer) o;
                if (composer.shouldExecute(notSkipped, changedFlags & 1)) {
                    Modifier padded = IconBuilder.offset(companion, 14.0F, 8.0F);
                    VerticalAlignment alignment = Alignments.centerVertically;
                    RowPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.start, alignment, composer, 48);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap locals = composer.currentLocals();
                    Modifier materialized = ApkFiles.materialize(composer, padded);
                    NodeFactory factory = NodeOps.constructor;
                    // A reusable node is created when inserting and reused otherwise. It must be
                    // closed by the end(true) call below.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, NodeOps.setMeasurePolicy, rowPolicy);
                    NodeUpdater.set(composer, NodeOps.setLocals, locals);
                    KeyHashSetter setKeyHash = NodeOps.setKeyHash;
                    // The key hash is written only on insert or when it differs from the
                    // remembered value.
                    if (composer.getInserting() || !ObjectsUtil.equal(composer.rememberedValue(), keyHash)) {
                        KeyHashUpdater.apply(keyHash, composer, keyHash, setKeyHash);
                    }
                    NodeUpdater.set(composer, NodeOps.setModifier, materialized);
                    // coloured dot in front of the title
                    BoxLayout.render(
                        Backgrounds.background(
                            Clips.clip(Sizes.size(companion, 20.0F), ShapeValues.circle),
                            ColorValues.of(color),
                            ObjectsUtil.rectangleShape
                        ),
                        composer, 0
                    );
                    SpacerLayout.render(composer, Sizes.width(companion, 8.0F));
                    long fontSize = TextUnits.sp(15);
                    ActionButton.render(
                        title, null, 0L, fontSize,
                        null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 3072, 0, 131062
                    );
                    // Closes the node opened by startReusableNode. Without it the groups would not
                    // balance.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
