/*
 * Holds a single annotation in field i, set once by the constructor.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class vm4 implements pk5 {
    public final Annotation i;

    public vm4(Annotation i) {
        this.i = i;
    }
}
