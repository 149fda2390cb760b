/*
 * Implements one single-argument function whose behaviour is fixed by the classId byte given at
 * construction, with invoke switching on it. Depending on classId, it rebuilds a text style from a
 * saved positional list, wraps an Integer in a small value object, formats a byte as hex, sets
 * serializer options, converts between a packed long and a float pair, picks a serializer for a
 * type key, or passes the argument to a library helper. The instance holds no state beyond
 * classId, so each instance always runs the same branch. Restoring branches treat null or
 * Boolean.FALSE in optional slots as absent and throw a NullPointerException when a required slot
 * is missing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import androidx.compose.ui.text.style.TextAlign;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import com.dorvatix.data.Bookshelf;

import io.ktor.serialization.kotlinx.SerializerLookupKt;
import io.ktor.server.application.ApplicationCall;
import io.ktor.server.application.PluginBuilder;
import io.ktor.server.application.RouteScopedPluginBuilder;
import io.ktor.server.auth.SessionAuthKt;
import io.ktor.server.auth.SessionAuthenticationProvider;
import io.ktor.server.engine.ShutDownUrl;
import io.ktor.server.sessions.HeaderIdSessionBuilder;
import io.ktor.server.sessions.HeaderSessionBuilder;
import io.ktor.server.sessions.SessionTransportTransformerEncrypt;
import io.ktor.server.sessions.SessionsBuilderKt;
import io.ktor.server.sessions.SessionsKt;
import io.ktor.server.sessions.serialization.SessionsBackwardCompatibleEncoder;

import java.util.Arrays;
import java.util.List;

/**
 * One single-argument function per classId; most branches restore saved values from lists, and the
 * rest are converters or delegates.
 */
public final class ConfigMapper implements Function1 {
    /**
     * Chooses the switch branch in invoke; it is final and set once in the constructor, so the
     * mapping never changes for an instance.
     */
    public final byte classId;

    public ConfigMapper(byte classId) {
        this.classId = classId;
    }

    /**
     * Each branch casts value to the type it expects, so a value of the wrong type throws
     * ClassCastException, and most branches call getClass first so that null fails at once with a
     * NullPointerException.
     */
    @Override
    public final Object invoke(Object value) {
        byte variant = this.classId;
        Unit unit = Unit.INSTANCE;
        // Fallback answer for the boolean branches, cases 11 and 16, when their condition does not
        // hold.
        boolean defaultResult = false;
        Boolean flag = null;
        SupportMatch supportMatch = null;
        Shadow shadow = null;
        // Shared locals: case 0 fills shadow, case 1 fills supportMatch and case 4 fills flag,
        // while result serves as the non-null check before getClass in cases 1 and 4 and as the
        // return value in cases 18 and 19.
        Object result = null;
        switch (variant) {
            case 0:
                {
                    // Restores a span style from a list indexed by position; index 5 is never read
                    // and is passed to the constructor as null.
                    value.getClass();
                    // The list needs at least 14 entries because index 13 is read below, and a
                    // shorter list throws IndexOutOfBoundsException from List.get.
                    List list = (List) value;
                    Object colorRaw = list.get(0);
                    int colorMarker = ColorValues.CLASS_MARKER;
                    Boolean falseValue = Boolean.FALSE;
                    Intrinsics.areEqual(colorRaw, falseValue);
                    ColorValues color;
                    // Boolean.FALSE marks an unspecified color and an Integer holds ARGB; null
                    // leaves color null, so the following getClass throws.
                    if (colorRaw != null) {
                        if (Intrinsics.areEqual(colorRaw, Boolean.FALSE)) {
                            long unspecified = ColorValues.UNSPECIFIED;
                            color = new ColorValues(unspecified);
                        } else {
                            // The Integer cast means a stored color must be an Integer or
                            // Boolean.FALSE; any other non-null type throws ClassCastException.
                            long argb = ColorUtils.fromArgb((Integer) colorRaw);
                            color = new ColorValues(argb);
                        }
                    } else {
                        color = null;
                    }
                    // Color, font size and letter spacing are required, so a null entry fails here
                    // with a NullPointerException.
                    color.getClass();
                    // Only the packed long is kept; the ColorValues wrapper is dropped and the
                    // long goes straight to the SpanStyleSpec constructor.
                    long packedColor = color.packedValue;
                    Object fontSizeRaw = list.get(1);
                    TextUnitType[] unitTypes = TextUnit.TYPES;
                    Function1 restoreTextUnit = DescriptorRegistry.TEXT_UNIT.restore;
                    Intrinsics.areEqual(fontSizeRaw, falseValue);
                    TextUnit fontSize;
                    // Unlike the resolver-backed optionals, font size checks only for null, so a
                    // Boolean.FALSE entry is passed to the TEXT_UNIT restorer rather than treated
                    // as absent; letter spacing below uses the same restorer and the same rule.
                    if (fontSizeRaw != null) {
                        fontSize = (TextUnit) restoreTextUnit.invoke(fontSizeRaw);
                    } else {
                        fontSize = null;
                    }
                    fontSize.getClass();
                    long packedFontSize = fontSize.packedValue;
                    Object fontWeightRaw = list.get(2);
                    FontWeight defaultWeight = FontWeight.DEFAULT;
                    Resolver fontWeightResolver = DescriptorRegistry.FONT_WEIGHT;
                    // Optional entries become null when stored as null or as the Boolean.FALSE
                    // marker, and otherwise go through their resolver's restorer.
                    FontWeight fontWeight = Intrinsics.areEqual(fontWeightRaw, falseValue) || fontWeightRaw == null ? null
                            : (FontWeight) ((Function1) fontWeightResolver.restorer).invoke(fontWeightRaw);
                    Object fontStyleRaw = list.get(3);
                    Resolver fontStyleResolver = DescriptorRegistry.FONT_STYLE;
                    FontStyle fontStyle = Intrinsics.areEqual(fontStyleRaw, falseValue) || fontStyleRaw == null ? null
                            : (FontStyle) ((Function1) fontStyleResolver.restorer).invoke(fontStyleRaw);
                    Object fontSynthesisRaw = list.get(4);
                    Resolver fontSynthesisResolver = DescriptorRegistry.FONT_SYNTHESIS;
                    FontSynthesis fontSynthesis = Intrinsics.areEqual(fontSynthesisRaw, falseValue) || fontSynthesisRaw == null
                            ? null : (FontSynthesis) ((Function1) fontSynthesisResolver.restorer).invoke(fontSynthesisRaw);
                    Object featureSettingsRaw = list.get(6);
                    // Feature settings are cast directly to String with no restorer, so null stays
                    // null and a Boolean.FALSE entry throws ClassCastException.
                    String featureSettings = featureSettingsRaw != null ? (String) featureSettingsRaw : null;
                    Object letterSpacingRaw = list.get(7);
                    Intrinsics.areEqual(letterSpacingRaw, falseValue);
                    TextUnit letterSpacing;
                    if (letterSpacingRaw != null) {
                        letterSpacing = (TextUnit) restoreTextUnit.invoke(letterSpacingRaw);
                    } else {
                        letterSpacing = null;
                    }
                    letterSpacing.getClass();
                    long packedLetterSpacing = letterSpacing.packedValue;
                    Object baselineShiftRaw = list.get(8);
                    Resolver baselineShiftResolver = DescriptorRegistry.BASELINE_SHIFT;
                    BaselineShift baselineShift = Intrinsics.areEqual(baselineShiftRaw, falseValue) || baselineShiftRaw == null
                            ? null : (BaselineShift) ((Function1) baselineShiftResolver.restorer).invoke(baselineShiftRaw);
                    Object transformRaw = list.get(9);
                    Resolver transformResolver = DescriptorRegistry.GEOMETRIC_TRANSFORM;
                    GeometricTransform transform = Intrinsics.areEqual(transformRaw, falseValue) || transformRaw == null
                            ? null : (GeometricTransform) ((Function1) transformResolver.restorer).invoke(transformRaw);
                    Object textAlignRaw = list.get(10);
                    TextAlign defaultAlign = TextAlign.DEFAULT;
                    Resolver textAlignResolver = DescriptorRegistry.TEXT_ALIGN;
                    TextAlign textAlign = Intrinsics.areEqual(textAlignRaw, falseValue) || textAlignRaw == null ? null
                            : (TextAlign) ((Function1) textAlignResolver.restorer).invoke(textAlignRaw);
                    Object backgroundRaw = list.get(11);
                    Intrinsics.areEqual(backgroundRaw, falseValue);
                    ColorValues background;
                    if (backgroundRaw != null) {
                        if (Intrinsics.areEqual(backgroundRaw, Boolean.FALSE)) {
                            long unspecified = ColorValues.UNSPECIFIED;
                            background = new ColorValues(unspecified);
                        } else {
                            long argb = ColorUtils.fromArgb((Integer) backgroundRaw);
                            background = new ColorValues(argb);
                        }
                    } else {
                        background = null;
                    }
                    // Background follows the same three-way rule as color: FALSE gives the
                    // unspecified color, an Integer is converted, and null throws here.
                    background.getClass();
                    long packedBackground = background.packedValue;
                    Object decorationRaw = list.get(12);
                    Resolver decorationResolver = DescriptorRegistry.TEXT_DECORATION;
                    TextDecoration decoration = Intrinsics.areEqual(decorationRaw, falseValue) || decorationRaw == null
                            ? null : (TextDecoration) ((Function1) decorationResolver.restorer).invoke(decorationRaw);
                    Object shadowRaw = list.get(13);
                    Shadow defaultShadow = Shadow.DEFAULT;
                    Resolver shadowResolver = DescriptorRegistry.SHADOW;
                    // Shadow stays null unless a real saved value is present.
                    if (!Intrinsics.areEqual(shadowRaw, falseValue) && shadowRaw != null) {
                        shadow = (Shadow) ((Function1) shadowResolver.restorer).invoke(shadowRaw);
                        result = shadow;
                    }
                    // Arguments follow list order, with the required values passed as the three
                    // packed longs, each optional object possibly null, and the final int constant
                    // passed as given.
                    return new SpanStyleSpec(packedColor, packedFontSize, fontWeight, fontStyle, fontSynthesis, null,
                            featureSettings, packedLetterSpacing, baselineShift, transform, textAlign, packedBackground,
                            decoration, shadow, 49184);
                }
            case 1:
                {
                    // Restores a paragraph platform style from [enabled, match]; both entries must
                    // be present, or getClass throws on null.
                    value.getClass();
                    List list = (List) value;
                    Object enabledRaw = list.get(0);
                    Boolean enabled;
                    if (enabledRaw != null) {
                        enabled = (Boolean) enabledRaw;
                    } else {
                        enabled = null;
                    }
                    enabled.getClass();
                    // Unboxing is only reached after getClass has confirmed enabled is non-null.
                    boolean booleanValue = enabled;
                    Object matchRaw = list.get(1);
                    boolean isFalseMarker = Intrinsics.areEqual(matchRaw, Boolean.FALSE);
                    Resolver matchResolver = ParagraphSavers.SUPPORT_MATCH;
                    // The match entry goes through the SUPPORT_MATCH restorer only when it is
                    // neither null nor the FALSE marker.
                    if (!isFalseMarker && matchRaw != null) {
                        supportMatch = (SupportMatch) ((Function1) matchResolver.restorer).invoke(matchRaw);
                        result = supportMatch;
                    }
                    // result is set only when the match entry restored, so a missing or FALSE
                    // entry throws here.
                    result.getClass();
                    int matchValue = supportMatch.value;
                    // The constructor takes the match value first and the enabled flag second, the
                    // reverse of their order in the list.
                    return new ParagraphPlatformStyle(matchValue, booleanValue);
                }
            case 2:
                {
                    value.getClass();
                    // getClass guards the unboxing, so a null Integer fails with a
                    // NullPointerException before any object is built; cases 3 and 5 follow the
                    // same pattern.
                    int intValue = (Integer) value;
                    return new SupportMatch(intValue);
                }
            case 3:
                {
                    value.getClass();
                    int intValue = (Integer) value;
                    return new IndexValue(intValue);
                }
            case 4:
                {
                    value.getClass();
                    // Restores text motion from [linearity, flag]; both entries are required.
                    List list = (List) value;
                    Object linearityRaw = list.get(0);
                    boolean isFalseMarker = Intrinsics.areEqual(linearityRaw, Boolean.FALSE);
                    Resolver linearityResolver = ParagraphSavers.LINEARITY;
                    Linearity linearity;
                    // Either the FALSE marker or null leaves linearity null, so both make the
                    // getClass below throw, even though the restorer is never called.
                    if (isFalseMarker || linearityRaw == null) {
                        linearity = null;
                    } else {
                        linearity = (Linearity) ((Function1) linearityResolver.restorer).invoke(linearityRaw);
                    }
                    linearity.getClass();
                    int linearityValue = linearity.value;
                    Object flagRaw = list.get(1);
                    if (flagRaw != null) {
                        flag = (Boolean) flagRaw;
                        result = flag;
                    }
                    // result holds the flag only when it is non-null, so a null flag throws here
                    // instead of failing on unboxing.
                    result.getClass();
                    boolean booleanValue = flag;
                    // The linearity int and the flag are passed in the same order they appear in
                    // the saved list.
                    return new TextMotion(linearityValue, booleanValue);
                }
            case 5:
                {
                    value.getClass();
                    int intValue = (Integer) value;
                    return new Linearity(intValue);
                }
            case 6:
                {
                    // Formats one byte as two lowercase hex digits, e.g. (byte) 10 gives "0a" and
                    // (byte) -1 gives "ff".
                    Object[] args = new Object[1];
                    Byte byteValue = (Byte) value;
                    args[0] = byteValue;
                    byteValue.byteValue();
                    // Arrays.copyOf passes a one-element copy of args as the varargs array; %02x
                    // formats a Byte from its two's-complement bits, giving exactly two digits for
                    // every byte value.
                    return String.format("%02x", Arrays.copyOf(args, 1));
                }
            case 7:
                {
                    // Identical to case 6: one byte formatted as two lowercase hex digits.
                    Object[] args = new Object[1];
                    Byte byteValue = (Byte) value;
                    args[0] = byteValue;
                    byteValue.byteValue();
                    return String.format("%02x", Arrays.copyOf(args, 1));
                }
            case 8:
                {
                    // Identical to case 6: one byte formatted as two lowercase hex digits.
                    Object[] args = new Object[1];
                    Byte byteValue = (Byte) value;
                    args[0] = byteValue;
                    byteValue.byteValue();
                    return String.format("%02x", Arrays.copyOf(args, 1));
                }
            case 9:
                {
                    // Makes the serializer config accept lenient input and skip unknown keys
                    // instead of failing on them.
                    SerializerConfig config = (SerializerConfig) value;
                    config.getClass();
                    config.lenient = true;
                    config.ignoreUnknownKeys = true;
                    // Only the changes to config matter, so the branch returns Unit.
                    return unit;
                }
            case 10:
                {
                    // Without a getClass guard, a null value still fails, because unboxing a null
                    // Integer throws a NullPointerException.
                    int intValue = (Integer) value;
                    return new BookKey(intValue);
                }
            case 11:
                // False only when state is 2.
                return !(((PackedOffset) value).state == 2 ? true : defaultResult);
            case 12:
                {
                    SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) value;
                    PropertyRef[] properties = SemanticsProperties.PROPERTIES;
                    // Stores Unit under FLAG_KEY on the receiver and returns Unit; nothing from
                    // value is read except the receiver itself.
                    receiver.set(SemanticsKeys.FLAG_KEY, unit);
                    return unit;
                }
            case 13:
                {
                    DurationUtils offset = (DurationUtils) value;
                    long packed = offset.packedValue;
                    Vector2 vector;
                    // Unspecified offsets map to the shared unspecified vector
                    if ((0x7fffffff7fffffffL & packed) != 9205357640488583168L) {
                        // Bits 63 to 32 hold x's float bits; for example, packed
                        // 0x3F80000040000000 gives x 1.0f from 0x3F800000 and y 2.0f from
                        // 0x40000000.
                        float x = Float.intBitsToFloat((int) (packed >> 32));
                        float y = Float.intBitsToFloat((int) (offset.packedValue & 0xffffffffL));
                        vector = new Vector2(x, y);
                    } else {
                        vector = VectorConstants.UNSPECIFIED;
                    }
                    return vector;
                }
            case 14:
                {
                    Vector2 vector = (Vector2) value;
                    float x = vector.x;
                    float y = vector.y;
                    // Inverse of case 13: x's raw bits go to the high word and y's to the low
                    // word; the mask stops the sign of y spreading into the high word.
                    long packed = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
                    return new DurationUtils(packed);
                }
            case 15:
                {
                    NodeSequence sequence = (NodeSequence) value;
                    sequence.getClass();
                    // Returns the sequence's own iterator, so the caller walks the nodes lazily
                    // through it.
                    return sequence.iterator();
                }
            case 16:
                // True only for null.
                return value == null ? true : defaultResult;
            case 17:
                // Casts value to KTypeRef and returns whatever the serialization lookup helper
                // yields.
                return SerializerLookupKt.a((KTypeRef) value);
            case 18:
                {
                    CacheKey2 key = (CacheKey2) value;
                    key.getClass();
                    // When no serializer is registered, interfaces get an InterfaceSerializer; any
                    // other type returns null.
                    SerializerRef serializer = SerializerLookup.findSerializer(key);
                    // The interface check runs only when the registry lookup found nothing, so a
                    // registered serializer always wins over the InterfaceSerializer fallback.
                    if (serializer == null) {
                        if (StateWriter.javaClassOf(key).isInterface()) {
                            result = new InterfaceSerializer(key);
                        }
                    } else {
                        result = serializer;
                    }
                    // result is still null when the key is neither registered nor an interface, so
                    // the caller gets null.
                    return result;
                }
            case 19:
                {
                    CacheKey2 key = (CacheKey2) value;
                    key.getClass();
                    SerializerRef serializer = SerializerLookup.findSerializer(key);
                    // Resolves the serializer exactly as case 18 does before wrapping it.
                    if (serializer == null) {
                        if (StateWriter.javaClassOf(key).isInterface()) {
                            serializer = new InterfaceSerializer(key);
                        } else {
                            serializer = null;
                        }
                    }
                    // Same lookup as case 18, but the found serializer is wrapped to accept null,
                    // and null is still returned when nothing matches.
                    return serializer != null ? SerializerUtils.nullable(serializer) : result;
                }
            case 20:
                // This case and cases 21 to 26 and 28 only cast value to the helper's parameter
                // type and return the helper's result, so a wrong type throws ClassCastException
                // before the call.
                return SessionAuthKt.a((SessionAuthenticationProvider.Config) value);
            case 21:
                return SessionTransportTransformerEncrypt.b((Integer) value);
            case 22:
                return SessionTransportTransformerEncrypt.a((Integer) value);
            case 23:
                return SessionsBackwardCompatibleEncoder.a((String) value);
            case 24:
                return SessionsBuilderKt.b((HeaderSessionBuilder) value);
            case 25:
                return SessionsBuilderKt.a((HeaderIdSessionBuilder) value);
            case 26:
                return SessionsKt.a((RouteScopedPluginBuilder) value);
            case 27:
                {
                    // Maps a bookshelf to its id; a null bookshelf throws at getClass.
                    Bookshelf bookshelf = (Bookshelf) value;
                    bookshelf.getClass();
                    // Returns whatever getId gives, with no conversion.
                    return bookshelf.getId();
                }
            case 28:
                return ShutDownUrl.a((PluginBuilder) value);
            default:
                // Reached for every classId not matched above, including every negative byte and
                // any value above 28.
                return ShutDownUrl.Config.a((ApplicationCall) value);
        }
    }
}
