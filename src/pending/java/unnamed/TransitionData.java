/*
 * Value object for a transition built from optional fade, slide and size-change parts, a hold flag
 * and an effects map, compared and hashed field by field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TransitionData {
    public final Fade fade;
    public final Slide slide;
    public final ChangeSize changeSize;
    public final boolean hold;
    public final Map effectsMap;

    /**
     * Each bit of defaults overrides one argument: 1 fade, 2 slide, 4 changeSize and 8 scale
     * become null, 0x10 makes hold false, and 0x20 swaps the map for EmptyCache.INSTANCE. So
     * defaults 0x12 keeps fade and changeSize, drops slide, and gives hold false.
     */
    public TransitionData(Fade fade, Slide slide, ChangeSize changeSize, ContextUtils scale, LinkedHashMap effectsMap, int defaults) {
        this((defaults & 1) != 0 ? null : fade, (defaults & 2) != 0 ? null : slide,
                (defaults & 4) != 0 ? null : changeSize, (defaults & 8) != 0 ? null : scale,
                (defaults & 0x10) == 0, (defaults & 0x20) != 0 ? EmptyCache.INSTANCE : effectsMap);
    }

    /**
     * The scale argument is not stored, so it plays no part in equality, hashing or toString.
     */
    public TransitionData(Fade fade, Slide slide, ChangeSize changeSize, ContextUtils scale, boolean hold, Map effectsMap) {
        super();
        this.fade = fade;
        this.slide = slide;
        this.changeSize = changeSize;
        this.hold = hold;
        this.effectsMap = effectsMap;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TransitionData)) {
            return false;
        }

        var other = (TransitionData) o;
        
        if (!Intrinsics.areEqual(this.fade, other.fade)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.slide, other.slide)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.changeSize, other.changeSize)) {
            return false;
        }
        // This compares null with null, so it always passes and scale never decides equality.
        if (!Intrinsics.areEqual((Object) null, (Object) null)) {
            return false;
        }
        if (this.hold != other.hold) {
            return false;
        }
        else {
            return Intrinsics.areEqual(this.effectsMap, other.effectsMap);
        }
    }

    @Override
    public int hashCode() {
        // Null parts hash as 0, and the fields are folded with 31 in the same order equals checks
        // them.
        int result = (this.fade == null ? 0 : this.fade.hashCode()) * 31;
        result = (result + (this.slide == null ? 0 : this.slide.hashCode())) * 31;
        // scale 恒为 null，哈希贡献为 0
        result = HttpRequests.hashWithBoolean(((result + (this.changeSize == null ? 0 : this.changeSize.hashCode())) * 31 + 0) * 31, 31, this.hold);
        return this.effectsMap.hashCode() + result;
    }

    @Override
    public String toString() {
        return "TransitionData(fade=" + this.fade + ", slide=" + this.slide + ", changeSize=" + this.changeSize + ", scale=" + null + ", hold=" + this.hold + ", effectsMap=" + this.effectsMap + ')';
    }
}
