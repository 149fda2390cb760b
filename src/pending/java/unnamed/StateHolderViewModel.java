/*
 * View-model node holding a SourceValue and a wx3 state holder whose value Z replaces with the
 * incoming coordinates.
 */
package unnamed;

public final class StateHolderViewModel extends nx0 implements sf0, ms1 {
    public SourceValue model;
    public final wx3 stateHolder;

    public StateHolderViewModel(SourceValue sourceValue) {
        this.model = sourceValue;
        to1 policy = to1.G;
        // Starts the holder with a null value under the to1.G policy, so reads return null until Z
        // first runs.
        this.stateHolder = new wx3(null, policy);
        StateAction stateAction = new StateAction((byte) 6, this);
        d24 defaults = ks5.a;
        Q0(new os5(null, null, null, stateAction));
    }

    @Override
    public final void Z(oj3 coordinates) {
        this.stateHolder.setValue(coordinates);
    }
}
