/*
 * Composable content that shows one icon button, chosen by kind. Kind 0 uses primaryActionContent
 * with PanelAction kind 8, kind 1 uses secondaryActionContent with kind 7, and any other value
 * uses tertiaryActionContent with kind 6. In each case the PanelAction bound to state is created
 * once, kept in the composer's remembered slot and passed as the button's callback.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ContentSwitch implements ComposeInvoker {
  public final byte kind;
  public final PanelState state;

  public ContentSwitch(PanelState state, byte kind) {
    this.kind = kind;
    this.state = state;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    Composer scope = (Composer) p1;
    int changed = ((Number) p2).intValue();
    // Bits 0 to 1 of changed equal to 2 mean the inputs are unchanged, which lets the composer
    // skip the group.
    boolean skippable = (changed & 3) != 2;
    byte kind = this.kind;
    WebDavTransfer empty = ComposerSentinels.EMPTY;
    Unit unit = Unit.INSTANCE;
    Composer composer = (Composer) scope;
    if (kind != 0) {
      if (kind != 1) {
        if (composer.shouldExecute(skippable, changed & 1)) {
          // The slot holds the empty marker only on first composition; later recompositions reuse
          // the stored action.
          Object cacheSlot = composer.rememberedValue();
          if (cacheSlot == empty) {
            cacheSlot = new PanelAction(state, (byte) 6);
            composer.updateRememberedValue(cacheSlot);
          }
          ChannelFactory.iconButton((ActionCallback) cacheSlot, null, false, null, null, null, SpacerComposable.tertiaryActionContent, composer, 805306374, 510);
        } else {
          composer.skipToGroupEnd();
        }
        return unit;
      }
      if (composer.shouldExecute(skippable, changed & 1)) {
        Object cacheSlot = composer.rememberedValue();
        if (cacheSlot == empty) {
          cacheSlot = new PanelAction(state, (byte) 7);
          composer.updateRememberedValue(cacheSlot);
        }
        ChannelFactory.iconButton((ActionCallback) cacheSlot, null, false, null, null, null, SpacerComposable.secondaryActionContent, composer, 805306374, 510);
      } else {
        composer.skipToGroupEnd();
      }
      return unit;
    }
    // Kind 0 path, same remembered-action pattern as the other two branches.
    if (composer.shouldExecute(skippable, changed & 1)) {
      Object cacheSlot = composer.rememberedValue();
      if (cacheSlot == empty) {
        cacheSlot = new PanelAction(state, (byte) 8);
        composer.updateRememberedValue(cacheSlot);
      }
      ChannelFactory.iconButton((ActionCallback) cacheSlot, null, false, null, null, null, SpacerComposable.primaryActionContent, composer, 805306374, 510);
    } else {
      composer.skipToGroupEnd();
    }
    return unit;
  }

}
