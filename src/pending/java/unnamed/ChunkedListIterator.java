/*
 * Walks a list held as a trie plus a separate tail array, both ways, with one index inherited from
 * BaseListIterator. Positions covered by the trie go to an inner TrieIterator; later ones are read
 * straight from the tail.
 */
package unnamed;

public final class ChunkedListIterator extends BaseListIterator {
    public final Object[] tail;
    public final TrieIterator trieIterator;

    public ChunkedListIterator(Object[] root, Object[] tail, int index, int size, int height) {
        super(index, size);
        this.tail = tail;
        // Elements up to this count live in the trie; the remainder sits in the tail.
        int trieSize = size - 1 & ~0x1f;
        // Clamping to trieSize leaves the trie iterator at its end when the start lies in the
        // tail.
        trieIterator = new TrieIterator(root, index > trieSize ? trieSize : index, trieSize, height);
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            TrieIterator trieIterator = this.trieIterator;
            if (trieIterator.hasNext()) {
                this.index++;
                return trieIterator.next();
            }
            Object[] tail = this.tail;
            int i = this.index;
            this.index = i + 1;
            // Tail slot is the position minus the trie iterator's rootOffset.
            return tail[i - trieIterator.rootOffset];
        }
        Logger3.throwNoSuchElement();
        return null;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            int i = this.index;
            TrieIterator trieIterator = this.trieIterator;
            int rootOffset = trieIterator.rootOffset;
            // Above rootOffset the step back stays in the tail; otherwise the trie iterator
            // supplies the element.
            if (i > rootOffset) {
                int previousIndex = i - 1;
                this.index = previousIndex;
                return this.tail[previousIndex - rootOffset];
            }
            this.index = i - 1;
            return trieIterator.previous();
        }
        Logger3.throwNoSuchElement();
        return null;
    }
}
