/*
 * Composable lambda of three arguments whose kind picks between two tag UIs, both using the stored
 * index. Kind 0 draws a tab indicator for a tag header; any other kind shows the list item at that
 * index wrapped in a modifier.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import java.util.List;

public final class TagHeaderLambda extends ArityLambda implements Function3 {
    public final byte kind;
    public final int index;

    public TagHeaderLambda(int i, byte b) {
        super(3);
        this.kind = b;
        this.index = i;
    }

    @Override // unnamed.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        int i = 2;
        int i2 = this.index;
        switch (b) {
            case 0:
                TagHeader tagHeader = (TagHeader) obj;
                ComposerScope composerScope2 = (ComposerScope) obj2;
                int intValue = ((Number) obj3).intValue();
                // Compose changed-flag step: when the caller left bits 1 and 2 unset, the header
                // is compared with its remembered value, by instance when bit 3 is set. Then 4
                // (changed) or 2 (same) is merged into the flags.
                if ((intValue & 6) == 0) {
                    if ((intValue & 8) != 0 ? ((ComposerImpl) composerScope2).changedInstance(tagHeader) : ((ComposerImpl) composerScope2).changed(tagHeader)) {
                        i = 4;
                    }
                    intValue |= i;
                }
                // (flags & 19) == 18 means the header is unchanged and no run is forced; a
                // skipping composer then keeps the earlier output.
                if ((intValue & 19) == 18) {
                    ComposerImpl composerImpl = (ComposerImpl) composerScope2;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                ContentWriter contentWriter2 = ContentWriter.INSTANCE;
                tagHeader.getClass();
                // The indicator element is built from the header's positions and the stored index.
                contentWriter2.write(Float.NaN, 0.0f, 196656, 0L, composerScope2, new TabIndicatorModifierElement(tagHeader.positions, i2), null);
                return unit;
            default:
                List list = (List) obj;
                ComposerScope composerScope = (ComposerScope) obj2;
                ((Number) obj3).intValue();
                // An index past the end of the list produces no output instead of throwing.
                if (i2 < list.size()) {
                    ContentWriter contentWriter = ContentWriter.INSTANCE;
                    TagItem tagItem = (TagItem) list.get(i2);
                    ThreeArgLambda2 threeArgLambda2 = new ThreeArgLambda2((byte) 2, tagItem);
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    contentWriter.writeWithModifier(ApkFiles.applyModifier(modifierCompanion, threeArgLambda2), 0.0f, 0L, composerScope, 3072);
                }
                return unit;
        }
    }
}
