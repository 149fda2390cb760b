package unnamed;

/**
 * Recomposition entry that renders the event through the dispatcher; both modes do the same thing.
 */
public final class StateTransitionAction implements ComposeInvoker {
   public final StateDispatcher dispatcher;
   public final ActionCallback event;
   public final byte mode;

   public StateTransitionAction(StateDispatcher dispatcher, ActionCallback event, int flags, byte mode) {
      this.mode = mode;
      this.dispatcher = dispatcher;
      this.event = event;
   }

   @Override
   public final Object invoke(Object scope, Object changed) {
      byte mode = this.mode;
      Unit unit = Unit.INSTANCE;
      ActionCallback event = this.event;
      StateDispatcher dispatcher = this.dispatcher;
      ComposerScope composer = (ComposerScope)scope;
      ((Integer)changed).getClass();
      switch(mode) {
      case 0:
         // Passes changed flags 7 on to the dispatcher's render call.
         dispatcher.render(event, composer, ComposeFlags.updateChangedFlags(7));
         return unit;
      default:
         dispatcher.render(event, composer, ComposeFlags.updateChangedFlags(7));
         return unit;
      }
   }
}
