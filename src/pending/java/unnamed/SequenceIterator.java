/*
 * One iterator over a source iterator, working in one of three modes chosen by the constructor.
 * Mode 0, built from a SequenceSource, skips the first count elements and then yields the rest.
 * Mode 2 yields at most count elements. Mode 1 wraps any iterator and pairs each element with its
 * position as an IndexedValue. remaining holds the skip or take budget in modes 0 and 2, and the
 * next index in mode 1.
 */
package unnamed;

import java.util.Iterator;

public final class SequenceIterator implements Iterator, ContentSource {
	public final /* synthetic */ byte switching_field;
	public final Iterator source;
	public int remaining;

	@Override // java.util.Iterator
	public final boolean hasNext() {
		switch (this.switching_field) {
			case 0:
				// Skipping happens lazily on the first hasNext or next call; with count 2 over a,
				// b, c, only c is produced.
				while (this.remaining > 0 && ((Iterator) this.source).hasNext()) {
					((Iterator) this.source).next();
					this.remaining--;
				}
				return ((Iterator) this.source).hasNext();
			case 1:
				return ((Iterator) this.source).hasNext();
			default:
				return this.remaining > 0 && ((Iterator) this.source).hasNext();
		}
	}

	@Override // java.util.Iterator
	public final Object next() {
		Object invoke;
		switch (this.switching_field) {
			case 0:
				while (this.remaining > 0 && ((Iterator) this.source).hasNext()) {
					((Iterator) this.source).next();
					this.remaining--;
				}
				return ((Iterator) this.source).next();
			case 1:
				int i = this.remaining;
				this.remaining = i + 1;
				// A negative index means the int counter wrapped past MAX_VALUE, and that case
				// takes the overflow path instead of producing a value.
				if (i >= 0) {
					return new IndexedValue(i, ((Iterator) this.source).next());
				}
				CollectionUtils.throwIndexOverflow();
				throw null;
			default:
				int i2 = this.remaining;
				// Example: count 2 over a, b, c yields a and b. Once remaining reaches 0, hasNext
				// is false.
				if (i2 != 0) {
					this.remaining = i2 - 1;
					invoke = ((Iterator) this.source).next();
				} else {
					Logger3.throwNoElement();
					invoke = null;
				}
				return invoke;
		}
	}

	@Override // java.util.Iterator
	public final void remove() {
		switch (this.switching_field) {
			case 0:
				throw new UnsupportedOperationException("Operation is not supported for read-only collection");
			case 1:
				throw new UnsupportedOperationException("Operation is not supported for read-only collection");
			default:
				throw new UnsupportedOperationException("Operation is not supported for read-only collection");
		}
	}

	public SequenceIterator(Iterator it) {
		this.switching_field = (byte) 1;
		it.getClass();
		this.source = it;
	}

	public SequenceIterator(SequenceSource h, byte b) {
		this.switching_field = (byte) 2;
		this.remaining = h.count;
		this.source = h.items.iterator();
	}

	public SequenceIterator(SequenceSource h) {
		this.switching_field = (byte) 0;
		this.source = h.items.iterator();
		this.remaining = h.count;
	}
}
