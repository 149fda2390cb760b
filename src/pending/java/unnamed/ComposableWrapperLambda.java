/*
 * Captures a fixed set of arguments and replays them when invoked with a Composer: it passes them
 * all to nj.d, with typeFlags | 1 run through z42.J and the stored mask, then returns e96.a.
 * super(2) sets the arity that matches invoke's two parameters.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposableWrapperLambda extends fn2 implements eq1 {
    public final eq1 leading;
    public final jb3 modifier;
    public final eq1 trailing;
    public final fq1 content;
    public final float elevation;
    public final im6 shape;
    public final b36 colors;
    public final int typeFlags;
    public final short typeMask;

    public ComposableWrapperLambda(
        eq1 leading,
        jb3 modifier,
        eq1 trailing,
        fq1 content,
        float elevation,
        im6 shape,
        b36 colors,
        int typeFlags,
        int typeMask
    ) {
        super(2);
        this.leading = leading;
        this.modifier = modifier;
        this.trailing = trailing;
        this.content = content;
        this.elevation = elevation;
        this.shape = shape;
        this.colors = colors;
        // typeMask is stored as short, so it must fit in 16 bits or it is truncated.
        this.typeFlags = typeFlags;
        this.typeMask = (short) typeMask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer2 = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is ORed into typeFlags before z42.J, so it is always set in the value given to
        // z42.J.
        int changed = z42.J(this.typeFlags | 1);
        short mask = this.typeMask;
        nj.d(this.leading, this.modifier, this.trailing, this.content, this.elevation, this.shape, this.colors, composer2, changed, mask);
        return e96.a;
    }
}
