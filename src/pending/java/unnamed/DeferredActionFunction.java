/*
 * Action over a Composer. Type 0 calls fail and then throws, while every other type returns the
 * composer's snapshot.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class DeferredActionFunction implements Action {
	public final Composer owner;

	/**
	 * The token is ignored, and type is fixed to 0.
	 */
	public DeferredActionFunction(Composer owner, OwnerToken token) {
		this.type = 0;
		this.owner = owner;
	}

	public DeferredActionFunction(Composer owner, byte type) {
		this.type = type;
		this.owner = owner;
	}


	public final byte type;

	@Override
	public final Object invoke() {
		switch(this.type) {
		case 0:
			this.owner.fail(null, null);
			// If fail returns normally, throw null raises a NullPointerException, so this branch
			// never returns a value.
			throw null;
		case 1:
			return this.owner.snapshot();
		default:
			return this.owner.snapshot();
		}
	}
}
