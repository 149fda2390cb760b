/*
 * One sequence class that covers four kinds, chosen by which constructor is used: a file walk from
 * a root and direction, a nested sequence with a ValueMapper, an ItemSequence with a Function1
 * predicate, or a Function0 paired with a Function1. Each call to iterator builds a new iterator
 * for the kind and passes this, so the iterator can read source and transform.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import java.io.File;
import java.util.Iterator;

public final class FilteredSequence implements ItemSequence {
    /**
     * 0 is the file walk, 1 the function pair, 2 the predicate filter and 3 the ValueMapper; any
     * value above 2 takes the default branch.
     */
    public final byte kind;
    public final Object source;
    public final Object transform;

    public FilteredSequence(File root, WalkDirection direction) {
        this.kind = 0;
        this.source = root;
        this.transform = direction;
    }

    public FilteredSequence(NestedSequence source, ValueMapper predicate) {
        this.kind = 3;
        this.source = source;
        this.transform = predicate;
    }

    public FilteredSequence(ItemSequence source, Function1 predicate) {
        this.kind = 2;
        this.source = source;
        this.transform = predicate;
    }

    public FilteredSequence(Function0 onClick, Function1 content) {
        this.kind = 1;
        this.source = onClick;
        this.transform = content;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new FileTreeIterator(this);
            case 1:
                return new Cursor2(this, (byte) 0);
            case 2:
                return new FilteringIterator(this);
            default:
                return new Cursor2(this);
        }
    }
}
