/*
 * Zero-argument callback whose behaviour the constructor picks through state: state 0 removes a
 * string key from a lock-guarded registry when flag is set, and state 1 sets a fresh StateMarker
 * on an observable state and passes the inverted flag on.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DeferredAction3 extends ArityLambda implements Function0
{
	public final byte state;
	public final boolean flag;
	public final Object target;
	public final Object payload;
	
	@Override
    public final Object invoke() {
		final byte state = this.state;
		final UnitResult a = UnitResult.INSTANCE;
		// Any state other than 0 takes the default branch, which is where the second constructor's
		// state 1 lands.
		switch (state) {
			default: {
				((ObservableState) this.target).setValue(new StateMarker());
				((UnaryFunction) this.payload).invoke(!this.flag);
				return a;
			}
			
			case 0: {
				if (this.flag) {
					final KeyedRegistry registry = (KeyedRegistry) ((MultiHolder) this.target).primary;
					synchronized (registry.lock) {
						registry.entries.remove((String) this.payload);
					}
				}
				return a;
			}
		}
    }
	
	public DeferredAction3(final boolean flag, final MultiHolder target, final String payload) {
		super(0);
		this.state = 0;
		this.flag = flag;
		this.target = target;
		this.payload = payload;
	}
	
	public DeferredAction3(final UnaryFunction payload, final ObservableState target, final boolean flag) {
		super(0);
		this.state = 1;
		this.target = target;
		this.payload = payload;
		this.flag = flag;
	}
}
