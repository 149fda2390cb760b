/*
 * Color space with two behaviours chosen by mode. Mode 0 is CIE Lab, with L in 0..100 and a, b in
 * -128..128, converted to and from XYZ relative to DensityUtils.WHITE_POINT. Any other mode limits
 * every component to -2..2 and passes it through. getMinValue and getMaxValue report those ranges
 * per component. The conversions clamp to the same ranges, so out-of-range values are pinned to
 * the nearest bound rather than rejected.
 */
package unnamed;

public final class LabColorSpace extends ColorSpace {
    public final byte mode;

    public LabColorSpace(byte b, int i, long j10, String str) {
        super(i, str, j10);
        this.mode = b;
    }

    @Override // unnamed.ColorSpace
    public final float getMaxValue(int i) {
        // Component 0 is L, with a maximum of 100; components 1 and 2 share the a/b bound of 128.
        switch (this.mode) {
            case 0:
                return i == 0 ? 100.0f : 128.0f;
            default:
                return 2.0f;
        }
    }

    @Override // unnamed.ColorSpace
    public final float getMinValue(int i) {
        switch (this.mode) {
            case 0:
                return i == 0 ? 0.0f : -128.0f;
            default:
                return -2.0f;
        }
    }

    /**
     * Returns the first two output components packed into one long. Mode 0 converts Lab to X and
     * Y, which do not need the third input. Other modes clamp and keep the first two inputs.
     */
    @Override // unnamed.ColorSpace
    public final long packComponents(float f10, float f11, float f12) {
        long j10;
        long j11;
        switch (this.mode) {
            case 0:
                if (f10 < 0.0f) {
                    f10 = 0.0f;
                }
                if (f10 > 100.0f) {
                    f10 = 100.0f;
                }
                if (f11 < -128.0f) {
                    f11 = -128.0f;
                }
                if (f11 > 128.0f) {
                    f11 = 128.0f;
                }
                // Lab to XYZ, first two components
                float f13 = (f10 + 16.0f) / 116.0f;
                float f14 = (f11 * 0.002f) + f13;
                // Inverse Lab companding: above the threshold the value is cubed, below it the
                // linear segment is used. Example: L = 100 and a = 0 give f13 = 116/116 = 1 and
                // f14 = 1, so f15 = f16 = 1, and X and Y equal the white point's first two
                // entries.
                float f15 = f14 > 0.20689656f ? f14 * f14 * f14 : (f14 - 0.13793103f) * 0.12841855f;
                float f16 = f13 > 0.20689656f ? f13 * f13 * f13 : (f13 - 0.13793103f) * 0.12841855f;
                float[] fArr = DensityUtils.WHITE_POINT;
                j10 = Float.floatToRawIntBits(f15 * fArr[0]);
                j11 = Float.floatToRawIntBits(f16 * fArr[1]);
                break;
            default:
                if (f10 < -2.0f) {
                    f10 = -2.0f;
                }
                if (f10 > 2.0f) {
                    f10 = 2.0f;
                }
                if (f11 < -2.0f) {
                    f11 = -2.0f;
                }
                if (f11 > 2.0f) {
                    f11 = 2.0f;
                }
                j10 = Float.floatToRawIntBits(f10);
                j11 = Float.floatToRawIntBits(f11);
                break;
        }
        // The first value's raw bits go into the high 32 bits and the second's into the low 32.
        // The mask removes the sign extension that a negative float's bits get when widened to
        // long, which would otherwise fill the high half with ones.
        return (j10 << 32) | (j11 & 4294967295L);
    }

    @Override // unnamed.ColorSpace
    public final float toLinearComponent(float f10, float f11, float f12) {
        switch (this.mode) {
            case 0:
                if (f10 < 0.0f) {
                    f10 = 0.0f;
                }
                if (f10 > 100.0f) {
                    f10 = 100.0f;
                }
                if (f12 < -128.0f) {
                    f12 = -128.0f;
                }
                if (f12 > 128.0f) {
                    f12 = 128.0f;
                }
                // f12 acts as b here. Z's term is L's term minus b * 0.005, mirroring the a *
                // 0.002 step used for X.
                float f13 = ((f10 + 16.0f) / 116.0f) - (f12 * 0.005f);
                if (f13 > 0.20689656f) {
                    f13 *= f13 * f13;
                } else {
                    f13 = (f13 - 0.13793103f) * 0.12841855f;
                }
                return DensityUtils.WHITE_POINT[2] * f13;
            default:
                if (f12 < -2.0f) {
                    f12 = -2.0f;
                }
                return f12 > 2.0f ? 2.0f : f12;
        }
    }

    @Override // unnamed.ColorSpace
    public final long fromXyz(float f10, float f11, float f12, float f13, ColorSpace colorSpace) {
        switch (this.mode) {
            case 0:
                float[] fArr = DensityUtils.WHITE_POINT;
                // Each XYZ value is divided by its white-point entry, then companded: cube root
                // above the threshold, linear segment below, as the Lab definition requires.
                float f14 = f10 / fArr[0];
                float f15 = f11 / fArr[1];
                float f16 = f12 / fArr[2];
                float fCbrt = f14 > 0.008856452f ? (float) Math.cbrt(f14) : (f14 * 7.787037f) + 0.13793103f;
                float fCbrt2 = f15 > 0.008856452f ? (float) Math.cbrt(f15) : (f15 * 7.787037f) + 0.13793103f;
                float fCbrt3 = f16 > 0.008856452f ? (float) Math.cbrt(f16) : (f16 * 7.787037f) + 0.13793103f;
                // L comes from the Y term, a from X minus Y, and b from Y minus Z. Example: XYZ
                // equal to the white point gives all three ratios 1, so L = 100 and a = b = 0.
                float f17 = (116.0f * fCbrt2) - 16.0f;
                float f18 = (fCbrt - fCbrt2) * 500.0f;
                float f19 = (fCbrt2 - fCbrt3) * 200.0f;
                if (f17 < 0.0f) {
                    f17 = 0.0f;
                }
                if (f17 > 100.0f) {
                    f17 = 100.0f;
                }
                if (f18 < -128.0f) {
                    f18 = -128.0f;
                }
                if (f18 > 128.0f) {
                    f18 = 128.0f;
                }
                if (f19 < -128.0f) {
                    f19 = -128.0f;
                }
                if (f19 > 128.0f) {
                    f19 = 128.0f;
                }
                // The clamped Lab values and alpha f13 are packed together with the target
                // colorSpace by ColorUtils.packArgb.
                return ColorUtils.packArgb(f17, f18, f19, f13, colorSpace);
            default:
                // Non-Lab modes clamp each of the three inputs to -2..2 and pack them with the
                // same alpha.
                if (f10 < -2.0f) {
                    f10 = -2.0f;
                }
                if (f10 > 2.0f) {
                    f10 = 2.0f;
                }
                if (f11 < -2.0f) {
                    f11 = -2.0f;
                }
                if (f11 > 2.0f) {
                    f11 = 2.0f;
                }
                if (f12 < -2.0f) {
                    f12 = -2.0f;
                }
                if (f12 > 2.0f) {
                    f12 = 2.0f;
                }
                return ColorUtils.packArgb(f10, f11, f12, f13, colorSpace);
        }
    }
}
