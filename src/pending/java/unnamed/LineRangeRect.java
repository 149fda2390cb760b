/*
 * Builds a Compose modifier that limits height to a range of text lines, measured with the current
 * text style, density, font resolver and layout direction. Each measurement is cached in the
 * composer's remembered slots and computed again only when one of its inputs changes. A sample
 * text is measured at one line and at two lines: the difference gives the height of each extra
 * line, and the single-line height covers the first. When neither end of the range is bounded, the
 * plain modifier is returned without any measuring.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class LineRangeRect implements SuspendFunction3 {
    public final boolean startUnbounded;
    public final int endLine;
    public final TextStyleSpec style;

    public LineRangeRect(int startUnbounded, int endLine, TextStyleSpec style) {
        // Any non-zero int becomes true, and true maps to a start line of 1.
        this.startUnbounded = startUnbounded != 0;
        this.endLine = endLine;
        this.style = style;
    }

    @Override
    public Object invoke(Object modifier, Object composer, Object changed) {
        UiModifier direction = (UiModifier) modifier;
        Composer scope = (Composer) composer;
        ((Number) changed).intValue();

        ComposerImpl composer2 = (ComposerImpl) scope;
        // Every return path must close this group with endReplaceableGroup, and both returns below
        // do so.
        composer2.startReplaceableGroup(408240218);

        int startLine = this.startUnbounded ? 1 : 0;
        int endLine = this.endLine;
        CloseableKt.checkRange(startLine, endLine);
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;

        // A start of 1 with an end of Integer.MAX_VALUE bounds neither side, so the cost of
        // measuring is skipped.
        if (startLine == 1 && endLine == Integer.MAX_VALUE) {
            composer2.endReplaceableGroup(false);
            return modifierCompanion;
        }

        Config density = (Config) composer2.consume(UiLocals.density);
        Resolver fonts = (Resolver) composer2.consume(UiLocals.fonts);
        Direction direction2 = (Direction) composer2.consume(UiLocals.layoutDirection);
        TextStyleSpec style = this.style;

        // rememberedValue reads slots by position within this group, so the four cache blocks
        // below must keep their order and count on every composition.
        boolean stylesChanged = composer2.changed(style) | composer2.changedInt(direction2.ordinal());
        Object styleCache = composer2.rememberedValue();
        Any empty = ComposerSentinels.EMPTY;
        if (stylesChanged || styleCache == empty) {
            styleCache = (Object) ReaderPrefs.resolveDefaults(style, direction2);
            composer2.updateRememberedValue(styleCache);
        }
        TextStyleSpec resolved = (TextStyleSpec) styleCache;

        boolean typefaceChanged = composer2.changed(fonts) | composer2.changed(resolved);
        Object typeface = composer2.rememberedValue();
        if (typefaceChanged || typeface == empty) {
            SpanStyleSpec para = resolved.span;
            FontFamilySpec family = para.fontFamily;
            FontWeightSpec weight = para.fontWeight;
            if (weight == null) weight = FontWeightSpec.DEFAULT;
            FontStyleSpec slant = para.fontStyle;
            int slantVal = slant != null ? slant.value : 0;
            FontSynthesisSpec style2 = para.fontSynthesis;
            int styleVal = style2 != null ? style2.value : 65535;
            typeface = (Object) ((DefaultResolver) fonts).resolve(family, weight, slantVal, styleVal);
            composer2.updateRememberedValue(typeface);
        }
        // The resolver returns a state, and its current value is part of the change checks below,
        // so a new value causes the text to be measured again.
        StateValue state = (StateValue) typeface;
        Object stateVal = state.getValue();

        // height of one sample line
        boolean densityChanged = composer2.changed(density) | composer2.changed(fonts)
                | composer2.changed(style) | composer2.changedInt(direction2.ordinal());
        boolean allChanged = densityChanged | composer2.changed(stateVal);
        Object lineHeight1Cache = composer2.rememberedValue();
        if (allChanged || lineHeight1Cache == empty) {
            long packed = TextMeasureUtil.measureSize(resolved, density, fonts, TextMeasureUtil.SAMPLE_TEXT, 1);
            // measureSize packs two ints into a long, and the low 32 bits are taken as the height;
            // for example, 0x0000006400000030 gives 48.
            lineHeight1Cache = (Object) (int) (packed & 0xFFFFFFFFL);
            composer2.updateRememberedValue(lineHeight1Cache);
        }
        int line1Height = ((Number) lineHeight1Cache).intValue();

        // height of two sample lines
        Object stateVal2 = state.getValue();
        boolean changed2 = composer2.changed(density) | composer2.changed(fonts)
                | composer2.changed(style) | composer2.changedInt(direction2.ordinal())
                | composer2.changed(stateVal2);
        Object lineHeight2Cache = composer2.rememberedValue();
        if (changed2 || lineHeight2Cache == empty) {
            String twoLines = TextMeasureUtil.SAMPLE_TEXT + "\n" + TextMeasureUtil.SAMPLE_TEXT;
            long packed = TextMeasureUtil.measureSize(resolved, density, fonts, twoLines, 2);
            lineHeight2Cache = (Object) (int) (packed & 0xFFFFFFFFL);
            composer2.updateRememberedValue(lineHeight2Cache);
        }

        // Worked example: one line is 48 px and two lines are 90 px, so the delta is 42; with
        // endLine 3 the bottom limit is 2 * 42 + 48 = 132 px.
        int lineHeightDelta = ((Number) lineHeight2Cache).intValue() - line1Height;

        // null means that side is unbounded and becomes NaN in the call below; a start line of 1
        // sets no minimum.
        Integer topPadPx = startLine == 1 ? null : (startLine - 1) * lineHeightDelta + line1Height;
        Integer bottomPadPx = endLine == Integer.MAX_VALUE ? null : (endLine - 1) * lineHeightDelta + line1Height;

        UiModifier padded = Padding.limitHeight(
                modifierCompanion,
                topPadPx != null ? density.toDp(topPadPx.intValue()) : Float.NaN,
                bottomPadPx != null ? density.toDp(bottomPadPx.intValue()) : Float.NaN);

        composer2.endReplaceableGroup(false);
        return padded;
    }
}
