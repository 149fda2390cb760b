/*
 * Descriptor whose source reference, context fragment and attribute map are fixed at construction,
 * while its type is computed lazily. getSource always returns SourceKind.NONE. The type is
 * produced on the first getType call by a LazyInitializer of variant 4 that receives this holder,
 * wrapped by Lazies.create in LazyMode.PUBLICATION.
 */
package unnamed;

import java.util.Map;

public final class LazyTypeHolder implements Descriptor {
    public final SourceRef sourceRef;
    public final Delegate fragment;
    public final Map attributes;
    public final ValueState type$delegate;

    public LazyTypeHolder(SourceRef sourceRef, Delegate delegate, Map map) {
        this.sourceRef = sourceRef;
        this.fragment = delegate;
        this.attributes = map;
        // The initializer is given this before the constructor ends, so it must not be run until
        // construction has finished.
        LazyInitializer lazyInitializer = new LazyInitializer((byte) 4, this);
        this.type$delegate = Lazies.create(LazyMode.PUBLICATION, lazyInitializer);
    }

    @Override // unnamed.Descriptor
    public final SourceKind getSource() {
        return SourceKind.NONE;
    }

    @Override // unnamed.Descriptor
    public final AbstractKotlinType getType() {
        return (AbstractKotlinType) this.type$delegate.getValue();
    }

    @Override // unnamed.Descriptor
    public final Delegate getContext() {
        return this.fragment;
    }

    @Override // unnamed.Descriptor
    public final Map getAttributes() {
        return this.attributes;
    }
}
