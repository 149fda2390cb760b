/*
 * A ListSource that holds no list: getList always returns null, and isEmpty reports the active
 * flag given at construction, which toString also shows as Active or New.
 */
package unnamed;

public final class EmptyListState implements ListSource {
	public final boolean active;

	public EmptyListState(boolean z) {
		this.active = z;
	}

	@Override // unnamed.ListSource
	public final boolean isEmpty() {
		return this.active;
	}

	@Override // unnamed.ListSource
	public final ItemList getList() {
		return null;
	}

	public final String toString() {
		return MiscHelpersKt.appendStringAndChar(new StringBuilder("Empty{"), this.active ? "Active" : "New", '}');
	}
}
