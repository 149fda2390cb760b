/*
 * Gathers static helpers for the reader: a panel detector for page images, serializer lookup for
 * typed values, accessors that read a type from metadata records either inline or through a type
 * table, and small UI, text, media-type, coroutine and slot-table utilities. The statics
 * appContext and database are written by initContex and read elsewhere, so it must run before any
 * code that needs them; movieIcon is a lazily filled cache. detectPanels turns pixels into a mask,
 * finds regions by one of two strategies, scores or validates them, and may pass the result to
 * mergeAdjacentPanels, with emptyPanelResult as its whole-page fallback. Serializer lookup
 * recurses: convertType resolves each type argument through convertTypeArguments, which calls back
 * into serializerOrThrow or serializerOrNull, then builds container serializers with
 * simpleSerializerWithType.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.ExtractedText;

import com.dorvatix.data.MangaDatabase;

import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;

/**
 * Abstract only because of the three instance methods near the end; every other member is static,
 * so the helpers are used without an instance.
 */
public abstract class ReaderUtils {
    /**
     * Volatile so a write made by initContex on one thread is seen by readers on other threads; it
     * stays null until initContex runs.
     */
    public static volatile Context appContext;

    /**
     * Set together with appContext in initContex and volatile for the same cross-thread
     * visibility; null before that call.
     */
    public static volatile MangaDatabase database;

    /**
     * Cache for getMovieIcon: null until the first call builds the icon, then returned by every
     * later call.
     */
    public static VectorIcon movieIcon;

    /** Called once at start-up: the Komga and cover code reads the app context and database here. */
    public static void initContex(Context context, MangaDatabase db) {
        // Keeping the application context rather than the one passed in means a short-lived
        // context, such as an activity, is not held alive by this static field.
        appContext = context.getApplicationContext();
        database = db;
    }

    /**
     * Lets ordinary failures return to the caller but rethrows VM errors, thread death,
     * interruption, linkage errors and cancellation. The rethrow goes through sneakyThrow, so the
     * checked InterruptedException leaves without a throws clause; any other Throwable makes the
     * method return normally.
     */
    public static final void rethrowIfFatal(Throwable e) {
        // Dereferences e first so a null argument fails here with a NullPointerException instead
        // of passing the instanceof checks, which are all false for null.
        e.getClass();
        if (e instanceof VirtualMachineError || e instanceof ThreadDeath || e instanceof InterruptedException
                || e instanceof LinkageError || e instanceof CancellationException) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Picks the linked type from one of two encodings chosen by flag bits: bit 0x100 means the
     * type is stored inline, bit 0x200 means only its id is stored and is looked up in typeTable.
     * The inline form wins when both bits are set, and null means neither is present.
     */
    public static final ProtoType linkedTypeOf(ProtoType protoType, TypeTable typeTable) {
        protoType.getClass();
        typeTable.getClass();
        int flags = protoType.flags;
        if ((flags & 0x100) == 256) {
            return protoType.linkedType;
        }
        if ((flags & 0x200) == 512) {
            return typeTable.get(protoType.linkedTypeId);
        }
        return null;
    }

    // Packs four 15-bit values into one long with the sign bit set.
    public static long packComponents(int first, int second, int third, int fourth) {
        // Layout: first in bits 0-14, second in 15-29, third in 30-44, fourth in 45-59, bits 60-62
        // zero and bit 63 set, so the result is always negative. Inputs are masked to 15 bits, so
        // 0x8001 is stored as 1 and -1 as 0x7fff. Example: (1, 2, 3, 4) gives 1 | 2<<15 | 3<<30 |
        // 4<<45 | 0x8000000000000000.
        return (long) (second & 0x7fff) << 15 | first & 0x7fff | (long) (third & 0x7fff) << 30
                | (long) (fourth & 0x7fff) << 45 | 0x8000000000000000L;
    }

    /**
     * Maps a container class to a serializer built from the already resolved serializers of its
     * type arguments, read by position: index 0 for the element or key, 1 for the value or second
     * member, 2 for the third. The byte given to ListSerializer and MapSerializer tells the class
     * groups apart. Any class not matched here goes to CoreUtils.findSerializer with a copy of the
     * argument serializers, and that result, possibly null, is returned.
     */
    public static final Serializer simpleSerializerWithType(ClassRef classRef, ArrayList serializers,
            ActionCallback argsProvider) {
        ClassFactory factory = TypeReflector.factory;
        Serializer serializer;
        // Collection, List and ArrayList all share the list serializer with kind 0.
        if (classRef.equals(factory.classRef(Collection.class)) || classRef.equals(factory.classRef(List.class))
                || classRef.equals(factory.classRef(List.class))
                || classRef.equals(factory.classRef(ArrayList.class))) {
            serializer = new ListSerializer((Serializer) serializers.get(0), (byte) 0);
        } else if (classRef.equals(factory.classRef(HashSet.class))) {
            // HashSet uses kind 1, distinct from the kind 2 used for Set and LinkedHashSet just
            // below.
            serializer = new ListSerializer((Serializer) serializers.get(0), (byte) 1);
        } else if (classRef.equals(factory.classRef(Set.class)) || classRef.equals(factory.classRef(Set.class))
                || classRef.equals(factory.classRef(LinkedHashSet.class))) {
            serializer = new ListSerializer((Serializer) serializers.get(0), (byte) 2);
        } else if (classRef.equals(factory.classRef(HashMap.class))) {
            // HashMap uses map kind 0, while Map and LinkedHashMap below use kind 1.
            serializer = new MapSerializer((Serializer) serializers.get(0), (Serializer) serializers.get(1), (byte) 0);
        } else if (classRef.equals(factory.classRef(Map.class)) || classRef.equals(factory.classRef(Map.class))
                || classRef.equals(factory.classRef(LinkedHashMap.class))) {
            serializer = new MapSerializer((Serializer) serializers.get(0), (Serializer) serializers.get(1), (byte) 1);
        } else if (classRef.equals(factory.classRef(Map.Entry.class))) {
            // Map.Entry and ObjectPair both become a KeyValueSerializer over two argument
            // serializers; the trailing byte, 0 here and 1 for the pair, tells them apart.
            Serializer keySerializer = (Serializer) serializers.get(0);
            Serializer valueSerializer = (Serializer) serializers.get(1);
            // getClass on each serializer acts as a null check, so a missing argument serializer
            // fails here rather than later inside the built serializer.
            keySerializer.getClass();
            valueSerializer.getClass();
            serializer = new KeyValueSerializer(keySerializer, valueSerializer, (byte) 0);
        } else if (classRef.equals(factory.classRef(ObjectPair.class))) {
            Serializer firstSerializer = (Serializer) serializers.get(0);
            Serializer secondSerializer = (Serializer) serializers.get(1);
            firstSerializer.getClass();
            secondSerializer.getClass();
            serializer = new KeyValueSerializer(firstSerializer, secondSerializer, (byte) 1);
        } else if (classRef.equals(factory.classRef(ObjectTriple.class))) {
            // Triples read three argument serializers, so serializers must hold at least three
            // entries or get(2) throws IndexOutOfBoundsException.
            Serializer firstSerializer = (Serializer) serializers.get(0);
            Serializer secondSerializer = (Serializer) serializers.get(1);
            Serializer thirdSerializer = (Serializer) serializers.get(2);
            firstSerializer.getClass();
            secondSerializer.getClass();
            thirdSerializer.getClass();
            serializer = new TripleSerializer(firstSerializer, secondSerializer, thirdSerializer);
        } else if (ClassRefs.javaClassOf(classRef).isArray()) {
            Object elementClass = argsProvider.invoke();
            elementClass.getClass();
            ClassRef elementClassRef = (ClassRef) elementClass;
            Serializer elementSerializer = (Serializer) serializers.get(0);
            elementSerializer.getClass();
            serializer = new ObjectArraySerializer(elementClassRef, elementSerializer);
        } else {
            serializer = null;
        }
        // Unmatched classes fall back to a general lookup that receives the argument serializers
        // as an array.
        if (serializer == null) {
            Serializer[] array = (Serializer[]) serializers.toArray(new Serializer[0]);
            return CoreUtils.findSerializer(classRef, Arrays.copyOf(array, array.length));
        }
        return serializer;
    }

    /**
     * Same inline-or-table choice as linkedTypeOf, but on bits 0x20 (inline) and 0x40 (id); null
     * when neither is set, so an absent optional type is not an error here.
     */
    public static final ProtoType functionOptionalType(FunctionProto functionProto, TypeTable typeTable) {
        functionProto.getClass();
        typeTable.getClass();
        int flags = functionProto.flags;
        if ((flags & 0x20) == 32) {
            return functionProto.optionalType;
        }
        if ((flags & 0x40) == 64) {
            return typeTable.get(functionProto.optionalTypeId);
        }
        return null;
    }

    /**
     * Property counterpart of functionOptionalType, with the same bits 0x20 and 0x40 and the same
     * null result when neither is set.
     */
    public static final ProtoType propertyOptionalType(PropertyProto propertyProto, TypeTable typeTable) {
        propertyProto.getClass();
        typeTable.getClass();
        int flags = propertyProto.flags;
        if ((flags & 0x20) == 32) {
            return propertyProto.optionalType;
        }
        if ((flags & 0x40) == 64) {
            return typeTable.get(propertyProto.optionalTypeId);
        }
        return null;
    }

    /**
     * Returns a ScrollPosition that lasts across recomposition and saved-state restoration: a
     * factory is remembered in the composer slot, then rememberSaved uses it to create the
     * position the first time and ScrollPosition.SAVER to save and restore it.
     */
    public static final ScrollPosition rememberScrollPosition(ComposerScope scope) {
        // An empty inputs array gives rememberSaved no keys to compare.
        Object[] inputs = new Object[0];
        boolean changed = ((ComposerEngine) scope).changedInt(0);
        ComposerEngine composer = (ComposerEngine) scope;
        Object value = composer.rememberedValue();
        // EMPTY marks a slot that was never filled, so the factory is created on first composition
        // and again only when changedInt reports a change.
        if (changed || value == ComposerSentinels.EMPTY) {
            value = new ScrollPositionFactory((byte) 16);
            composer.updateRememberedValue(value);
        }
        ActionCallback initializer = (ActionCallback) value;
        return (ScrollPosition) ScopeHelper.rememberSaved(inputs, ScrollPosition.SAVER, initializer, composer, 0);
    }

    /**
     * Unlike the optional accessors, a return type is required: bit 8 selects the inline type, bit
     * 0x10 the table id, and with neither set Errors.illegalState is called with a message naming
     * the missing field.
     */
    public static final ProtoType functionReturnType(FunctionProto functionProto, TypeTable typeTable) {
        functionProto.getClass();
        typeTable.getClass();
        int flags = functionProto.flags;
        if ((flags & 8) == 8) {
            // Even on the inline path the stored type is null-checked, so a set flag with an empty
            // field fails immediately.
            ProtoType protoType = functionProto.returnType;
            protoType.getClass();
            return protoType;
        }
        if ((flags & 0x10) == 16) {
            return typeTable.get(functionProto.returnTypeId);
        }
        Errors.illegalState("No returnType in ProtoBuf.Function");
        return null;
    }

    /**
     * Property counterpart of functionReturnType, using the same bits 8 and 0x10 and reporting an
     * illegal state when neither is set.
     */
    public static final ProtoType propertyReturnType(PropertyProto propertyProto, TypeTable typeTable) {
        propertyProto.getClass();
        typeTable.getClass();
        int flags = propertyProto.flags;
        if ((flags & 8) == 8) {
            ProtoType protoType = propertyProto.returnType;
            protoType.getClass();
            return protoType;
        }
        if ((flags & 0x10) == 16) {
            return typeTable.get(propertyProto.returnTypeId);
        }
        Errors.illegalState("No returnType in ProtoBuf.Property");
        return null;
    }

    /**
     * Chains a scrollable modifier on the chosen axis, fed with the position and its
     * interactionSource, and then a ScrollLayoutElement built from the same position and
     * direction, so both parts act on one ScrollPosition.
     */
    public static UiModifier scrollModifier(UiModifier modifier, ScrollPosition position, boolean vertical) {
        return LayoutHelpers.scrollable(modifier, position, vertical ? ScrollAxis.Vertical : ScrollAxis.Horizontal,
                true, null, position.interactionSource, true, null, null)
                .then(new ScrollLayoutElement(position, vertical));
    }

    /**
     * Strict entry into convertType: failOnMissing is true, so unresolved type arguments throw
     * inside convertTypeArguments, and a null for the type itself goes to
     * StateWriter.serializerNotFound with the class of typeRef.
     */
    public static final Serializer serializerOrThrow(ConvertContext convertContext, KTypeRef typeRef) {
        convertContext.getClass();
        typeRef.getClass();
        Serializer serializer = convertType(convertContext, typeRef, true);
        if (serializer == null) {
            StateWriter.serializerNotFound(StateWriter.classRefOf(typeRef));
            throw null;
        }
        return serializer;
    }

    /**
     * Resolves a serializer for a type in two phases. It first asks caches keyed by class, and by
     * type arguments for generic types, choosing the nullable cache when the type is nullable. On
     * a miss it builds one: a built-in serializer for plain classes, or one assembled from
     * recursively resolved argument serializers for generic ones, with interfaces falling back to
     * InterfaceSerializer. A freshly built serializer for a nullable type is wrapped by
     * NullableSerializers.wrap. Null means nothing matched; failOnMissing only changes how type
     * arguments are resolved.
     */
    public static final Serializer convertType(ConvertContext convertContext, KTypeRef typeRef, boolean failOnMissing) {
        ClassRef classRef = StateWriter.classRefOf(typeRef);
        boolean nullable = typeRef.isNullable();
        Iterable arguments = typeRef.arguments();
        ArrayList typeArguments = new ArrayList<>(CollectionUtils.sizeOrDefault(arguments, 10));
        for (TypeArgument argument : (Iterable<TypeArgument>) arguments) {
            argument.getClass();
            KTypeRef argumentType = argument.type;
            // A null type on an argument is what the failure message calls a star projection; the
            // first one makes Failures.fail run with that message, and the conversion ends with
            // null.
            if (argumentType != null) {
                typeArguments.add(argumentType);
                continue;
            }
            Failures.fail(argumentType, "Star projections in type arguments are not allowed, but had ");
            return null;
        }
        Serializer serializer;
        if (typeArguments.isEmpty()) {
            // For an interface without type arguments the contextual lookup runs before the cache
            // is asked; its result is not used here.
            if (ClassRefs.javaClassOf(classRef).isInterface()) {
                ConvertContext.lookupContextual(convertContext, classRef);
            }
            SerializerCache cache = SerializerCaches.plain;
            // Non-generic types use the plain or the nullable cache keyed only by classRef, so a
            // type and its nullable form are cached apart.
            if (!nullable) {
                serializer = SerializerCaches.plain.get(classRef);
                if (serializer == null) {
                    serializer = null;
                }
            } else {
                serializer = SerializerCaches.nullable.get(classRef);
            }
        } else {
            ((ConverterImpl) convertContext).getClass();
            SerializerCache cache = SerializerCaches.plain;
            Object result;
            if (!nullable) {
                // Generic types are cached per class plus argument list; a FailureResult stored in
                // the cache is turned into null so the build phase below runs.
                result = SerializerCaches.parameterized.getParameterized(classRef, typeArguments);
            } else {
                result = SerializerCaches.nullableParameterized.getParameterized(classRef, typeArguments);
            }
            serializer = (Serializer) (result instanceof FailureResult ? null : result);
        }
        // A cache hit is returned as it is, without the nullable wrapping that freshly built
        // serializers get below.
        if (serializer != null) {
            return serializer;
        }
        Serializer resolved;
        if (typeArguments.isEmpty()) {
            // Plain classes try the built-in tables first; only when both miss does the interface
            // fallback apply.
            resolved = builtinSerializer(classRef);
            if (resolved == null) {
                ConvertContext.lookupContextual(convertContext, classRef);
                if (ClassRefs.javaClassOf(classRef).isInterface()) {
                    resolved = new InterfaceSerializer(classRef);
                } else {
                    resolved = null;
                }
            }
        } else {
            // Arguments are resolved before the container, so a generic type over an unknown class
            // never reaches simpleSerializerWithType; in lenient mode one unresolved argument
            // makes the whole type unresolved.
            ArrayList argumentSerializers = convertTypeArguments(convertContext, typeArguments, failOnMissing);
            if (argumentSerializers == null) {
                return null;
            }
            // The provider wraps typeArguments; simpleSerializerWithType invokes it only on its
            // array branch.
            resolved = simpleSerializerWithType(classRef, argumentSerializers,
                    new TypeArgumentsProvider((byte) 7, typeArguments));
            if (resolved == null) {
                if (ClassRefs.javaClassOf(classRef).isInterface()) {
                    resolved = new InterfaceSerializer(classRef);
                } else {
                    resolved = null;
                }
            }
        }
        if (resolved != null) {
            // Only serializers built here get the nullable wrapper; for non-nullable types the
            // built one is returned unchanged.
            if (nullable) {
                return NullableSerializers.wrap(resolved);
            }
            return resolved;
        }
        return null;
    }

    /**
     * Looks in CoreUtils.findSerializer first and in StateCache.map only when that returns null,
     * so a class found in both resolves to the CoreUtils result.
     */
    public static final Serializer builtinSerializer(ClassRef classRef) {
        classRef.getClass();
        Serializer serializer = CoreUtils.findSerializer(classRef);
        if (serializer == null) {
            return (Serializer) StateCache.map.get(classRef);
        }
        return serializer;
    }

    /**
     * Lenient entry into convertType: failOnMissing is false, so an unresolved type argument
     * yields null instead of an exception.
     */
    public static final Serializer serializerOrNull(ConvertContext convertContext, KTypeRef typeRef) {
        convertContext.getClass();
        typeRef.getClass();
        return convertType(convertContext, typeRef, false);
    }

    /**
     * Resolves each type argument in order, keeping positions aligned with what
     * simpleSerializerWithType reads by index. In strict mode every element comes from
     * serializerOrThrow, so a miss throws; in lenient mode the first null stops the loop and the
     * method returns null rather than a partial list.
     */
    public static final ArrayList convertTypeArguments(ConvertContext convertContext, List typeArguments,
            boolean failOnMissing) {
        convertContext.getClass();
        if (failOnMissing) {
            ArrayList serializers = new ArrayList<>(CollectionUtils.sizeOrDefault(typeArguments, 10));
            Iterator iterator = typeArguments.iterator();
            while (iterator.hasNext()) {
                serializers.add(serializerOrThrow(convertContext, (KTypeRef) iterator.next()));
            }
            return serializers;
        }
        ArrayList serializers = new ArrayList<>(CollectionUtils.sizeOrDefault(typeArguments, 10));
        Iterator iterator = typeArguments.iterator();
        while (iterator.hasNext()) {
            Serializer serializer = serializerOrNull(convertContext, (KTypeRef) iterator.next());
            if (serializer == null) {
                return null;
            }
            serializers.add(serializer);
        }
        return serializers;
    }

    /**
     * Chooses the path by API level: 35 and up and 30 to 34 each delegate to ImmersiveApi, and
     * older levels toggle the bits 0x700 of the decor view's system UI visibility.
     */
    public static void setFitsSystemWindows(Window window, boolean fits) {
        int i = Build.VERSION.SDK_INT;
        if (i >= 35) {
            ImmersiveApi.setFitsApi35(window, fits);
            return;
        }
        if (i >= 30) {
            ImmersiveApi.setFitsApi30(window, fits);
            return;
        }
        View decorView = window.getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();
        // fits clears those bits and otherwise sets them; all other visibility bits are kept.
        // Example: 0x1706 with fits true becomes 0x1006, and with fits false stays 0x1706.
        decorView.setSystemUiVisibility(fits ? systemUiVisibility & ~0x700 : systemUiVisibility | 0x700);
    }

    /**
     * Writes into the innermost frame: the slot index is top minus that frame's base plus offset.
     * Example: top 10, base 4, offset 2 writes slot 8. frameCount must be at least 1 and the index
     * must fall inside slots, or the array access throws.
     */
    public static final void setValue(ValueStack valueStack, int offset, Object value) {
        valueStack.slots[valueStack.top - valueStack.frames[valueStack.frameCount - 1].base + offset] = value;
    }

    /**
     * Both writes share one base computed once; when the two offsets are equal, otherValue is the
     * one that remains.
     */
    public static final void setValues(ValueStack valueStack, int offset, Object value, int otherOffset,
            Object otherValue) {
        int base = valueStack.top - valueStack.frames[valueStack.frameCount - 1].base;
        Object[] slots = valueStack.slots;
        slots[offset + base] = value;
        slots[base + otherOffset] = otherValue;
    }

    /**
     * Returns the inline types list when it has entries; an empty one counts as absent, and the
     * type ids are then resolved one by one through typeTable in their stored order. With both
     * empty the result is a new empty list.
     */
    public static final List primaryClassTypes(ClassProto classProto, TypeTable typeTable) {
        classProto.getClass();
        typeTable.getClass();
        List types = classProto.types;
        if (types.isEmpty()) {
            types = null;
        }
        if (types == null) {
            Iterable typeIds = classProto.typeIds;
            typeIds.getClass();
            types = new ArrayList<>(CollectionUtils.sizeOrDefault(typeIds, 10));
            for (Integer typeId : (Iterable<Integer>) typeIds) {
                typeId.getClass();
                types.add(typeTable.get(typeId));
            }
        }
        return types;
    }

    /**
     * Always throws MissingFieldsException listing required fields that were not seen. Bit i of
     * each mask stands for element i of descriptor, and missingBits keeps the bits that are
     * required but not seen. Example: seenMask 0b0101 and requiredMask 0b0111 give 0b0010, so only
     * elementName(1) is reported, with the singular message.
     */
    public static final void throwMissingFields(TypeDescriptor descriptor, int seenMask, int requiredMask) {
        descriptor.getClass();
        ArrayList missing = new ArrayList<>();
        int missingBits = ~seenMask & requiredMask;
        // Shifts with >>> so the sign bit does not refill from the left; all 32 positions are
        // checked, bit 31 included.
        for (int index = 0; index < 32; index++) {
            if ((missingBits & 1) != 0) {
                missing.add(descriptor.elementName(index));
            }
            missingBits >>>= 1;
        }
        String serialName = descriptor.serialName();
        serialName.getClass();
        // Exactly one missing name gets the singular wording; any other count gets the list form.
        String message = missing.size() == 1
                ? "Field '" + (String) missing.get(0) + "' is required for type with serial name '" + serialName
                + "', but it was missing"
                : "Fields " + missing + " are required for type with serial name '" + serialName
                + "', but they were missing";
        throw new MissingFieldsException(message, null, missing, serialName);
    }

    /**
     * Reports the whole text to the input method each time: startOffset 0, partialEndOffset at the
     * text length, and the selection unpacked from the range.
     */
    public static final ExtractedText toExtractedText(Selection selection) {
        ExtractedText extractedText = new ExtractedText();
        String content = selection.text.content;
        extractedText.text = content;
        extractedText.startOffset = 0;
        extractedText.partialEndOffset = content.length();
        // A partial start of -1 marks the content as the full text rather than a changed slice.
        extractedText.partialStartOffset = -1;
        long packedRange = selection.range;
        // Both selection offsets are unpacked from the single long range held by selection.
        extractedText.selectionStart = TextRanges.start(packedRange);
        extractedText.selectionEnd = TextRanges.end(packedRange);
        // Flag value 1 is set only when the text has no newline, 0 otherwise.
        extractedText.flags = !StringUtils.containsChar(selection.text.content, '\n') ? 1 : 0;
        return extractedText;
    }

    /**
     * Type of a value parameter, using bit 4 for the inline type and bit 8 for the table id;
     * having neither is reported as an illegal state.
     */
    public static final ProtoType valueParameterType(ValueParameterProto parameterProto, TypeTable typeTable) {
        parameterProto.getClass();
        typeTable.getClass();
        int flags = parameterProto.flags;
        if ((flags & 4) == 4) {
            ProtoType protoType = parameterProto.type;
            protoType.getClass();
            return protoType;
        }
        if ((flags & 8) == 8) {
            return typeTable.get(parameterProto.typeId);
        }
        Errors.illegalState("No type in ProtoBuf.ValueParameter");
        return null;
    }

    /**
     * Underlying type of a type alias on bits 4 (inline) and 8 (id), with an illegal state when
     * neither is set; only typeTable gets an explicit null check, while a null typeAliasProto
     * fails on the flags read.
     */
    public static final ProtoType underlyingType(TypeAliasProto typeAliasProto, TypeTable typeTable) {
        typeTable.getClass();
        int flags = typeAliasProto.flags;
        if ((flags & 4) == 4) {
            ProtoType protoType = typeAliasProto.underlyingType;
            protoType.getClass();
            return protoType;
        }
        if ((flags & 8) == 8) {
            return typeTable.get(typeAliasProto.underlyingTypeId);
        }
        Errors.illegalState("No underlyingType in ProtoBuf.TypeAlias");
        return null;
    }

    /**
     * Same fallback as primaryClassTypes for a context record: non-empty inline types win,
     * otherwise each id is looked up in typeTable in order.
     */
    public static final List contextTypes(ContextProto contextProto, TypeTable typeTable) {
        contextProto.getClass();
        typeTable.getClass();
        List types = contextProto.types;
        if (types.isEmpty()) {
            types = null;
        }
        if (types == null) {
            Iterable typeIds = contextProto.typeIds;
            typeIds.getClass();
            types = new ArrayList<>(CollectionUtils.sizeOrDefault(typeIds, 10));
            for (Integer typeId : (Iterable<Integer>) typeIds) {
                typeId.getClass();
                types.add(typeTable.get(typeId));
            }
        }
        return types;
    }

    /**
     * Vertical variant of scrollModifier, applied on top of the given modifier.
     */
    public static UiModifier verticalScrollModifier(UiModifier modifier, ScrollPosition position) {
        return scrollModifier(modifier, position, true);
    }

    /**
     * Starts composeInvoker with receiver and a continuation wrapped around completion:
     * DirectContinuation when completion's context is EmptyContext.INSTANCE, ContextContinuation
     * carrying the context otherwise. checkFunctionArity requires an invoker taking two arguments
     * before invoke runs, and the invoke result is returned unchanged.
     */
    public static Object runSuspending(ComposeInvoker composeInvoker, Object receiver, SuspendCallback completion) {
        composeInvoker.getClass();
        ElementContext context = completion.getContext();
        AbstractSuspendLambda suspendLambda = context == EmptyContext.INSTANCE
                ? new DirectContinuation(completion)
                : new ContextContinuation(completion, context);
        RuntimeHelpers.checkFunctionArity(2, composeInvoker);
        return composeInvoker.invoke(receiver, suspendLambda);
    }

    /**
     * Composable body that restores or creates a ThemeState from the current theme source and
     * environment, provides it through localTheme, and composes the model's content inside. The
     * restart group lets the runtime rerun only this call; skipToGroupEnd keeps the previous
     * output when shouldExecute reports that nothing needs executing.
     */
    public static final void renderContent(ImageContent model, ComposerScope scope, int changed) {
        ComposerEngine composer = (ComposerEngine) scope;
        composer.startRestartGroup(-709502251);
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Object[] inputs = new Object[1];
            ProvidableKey localTheme = ThemeDefaults.localTheme;
            ThemeSource source = (ThemeSource) composer.consume(localTheme);
            inputs[0] = source;
            ThemeEnvironment environment = Composables.currentEnvironment(composer);
            CompareDispatcher saveLambda = new CompareDispatcher((byte) 14);
            StateRestorer restoreLambda = new StateRestorer(source, environment, (byte) 22);
            // The saver pairs a save lambda with a restore lambda built from source and
            // environment, so restoring has the current theme values at hand.
            Resolver saver = new Resolver(saveLambda, restoreLambda, (byte) 16);
            // Uses | rather than || so both changed calls run; each records its argument in the
            // composer, which short-circuiting would skip for the second.
            boolean inputsChanged = composer.changed(source) | composer.changed(environment);
            Object rememberedValue = composer.rememberedValue();
            // The initializer is rebuilt on first composition or when source or environment
            // changes, so rememberSaved creates state from the current values.
            if (inputsChanged || rememberedValue == ComposerSentinels.EMPTY) {
                rememberedValue = new ActionDispatcher(source, environment, (byte) 22);
                composer.updateRememberedValue(rememberedValue);
            }
            ThemeState state = (ThemeState) ScopeHelper.rememberSaved(inputs, saver, (ActionCallback) rememberedValue,
                    composer, 0);
            CompositionHelpers.provide(localTheme.provides(state),
                    CompositionHelpers.composableLambda(-412824043, new ContentLambda(model, state, (byte) 4), composer),
                    composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup may return null; when it returns a scope, its update block is set to
        // rerun this function with the same model and changed flags.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ContentWrapper(model, changed);
        }
    }

    /**
     * Finds panel rectangles in a width by height pixel array and returns them as fractions of the
     * page, in the order PanelOrder.sort gives for reverseOrder. mode 0 groups connected mask
     * pixels, scores the layout and falls back to one whole-page panel below minConfidence; any
     * other mode splits the mask recursively with settings from profile and extraPixels, validates
     * the regions, reports confidence 1 and, when mergeAdjacent is set, groups neighbours with
     * mergeAdjacentPanels. Bad sizes or no regions give emptyPanelResult.
     */
    public static PanelResult detectPanels(int[] pixels, int width, int height, boolean reverseOrder,
            float minConfidence, int profile, int[] extraPixels, boolean mergeAdjacent, int mode) {
        // Non-positive sizes or a pixel array that is not exactly width*height long skip to the
        // whole-page fallback at the end.
        if (width > 0 && height > 0) {
            int length = pixels.length;
            int pixelCount = width * height;
            if (length == pixelCount) {
                EmptyItems empty = EmptyItems.INSTANCE;
                if (mode == 0) {
                    // The true cells of this mask are the pixels that later steps group into
                    // regions; it comes from a luminance map with factor 0.05, thresholded at
                    // CoreUtils.defaultThreshold for this size.
                    boolean[] mask = CoreUtils.thresholdMask(
                            CoreUtils.luminanceMap(pixels, width, height, 0.05F, null), width, height,
                            CoreUtils.defaultThreshold(width, height));
                    // Label connected components (8-neighbourhood) with a union-find.
                    int[] labels = new int[pixelCount];
                    // Union-find over provisional labels; parents starts with 256 entries and
                    // doubles when a new label would not fit. Label 0 means an unset pixel, so
                    // labels start at 1.
                    LabelSets sets = new LabelSets();
                    sets.parents = new int[256];
                    int nextLabel = 1;
                    for (int y = 0; y < height; y++) {
                        for (int x = 0; x < width; x++) {
                            int index = y * width + x;
                            // Only the left neighbour and the three in the row above are checked,
                            // since those are already labelled in raster order; each later pixel
                            // looks back the same way, so all eight neighbour links are seen.
                            if (mask[index]) {
                                int label;
                                if (x > 0) {
                                    int left = index - 1;
                                    if (mask[left]) {
                                        label = labels[left];
                                    } else {
                                        label = 0;
                                    }
                                } else {
                                    label = 0;
                                }
                                if (y > 0) {
                                    int neighbor = index - width;
                                    if (mask[neighbor]) {
                                        int aboveLabel = labels[neighbor];
                                        // The first labelled neighbour gives the label; each
                                        // further labelled neighbour is unioned with it, recording
                                        // that two provisional labels belong to one region.
                                        if (label == 0) {
                                            label = aboveLabel;
                                        } else {
                                            NumberUtils.union(sets, label, aboveLabel);
                                        }
                                    }
                                    if (x > 0) {
                                        int aboveLeft = neighbor - 1;
                                        if (mask[aboveLeft]) {
                                            int aboveLeftLabel = labels[aboveLeft];
                                            if (label == 0) {
                                                label = aboveLeftLabel;
                                            } else {
                                                NumberUtils.union(sets, label, aboveLeftLabel);
                                            }
                                        }
                                    }
                                    if (x < width - 1) {
                                        neighbor++;
                                        if (mask[neighbor]) {
                                            int aboveRightLabel = labels[neighbor];
                                            if (label == 0) {
                                                label = aboveRightLabel;
                                            } else {
                                                NumberUtils.union(sets, label, aboveRightLabel);
                                            }
                                        }
                                    }
                                }
                                int following;
                                // No labelled neighbour: a new label becomes its own parent and
                                // the counter moves on. Otherwise the pixel takes the root of its
                                // label and the counter stays; nextLabel holds the root only
                                // briefly so the shared store below writes it.
                                if (label == 0) {
                                    int[] parents = sets.parents;
                                    // Example: with 256 slots, label 256 triggers growth to 512
                                    // before parents[256] is written.
                                    if (nextLabel >= parents.length) {
                                        parents = Arrays.copyOf(parents, parents.length * 2);
                                        sets.parents = parents;
                                    }
                                    parents[nextLabel] = nextLabel;
                                    following = nextLabel + 1;
                                } else {
                                    int root = NumberUtils.find(sets, label);
                                    following = nextLabel;
                                    nextLabel = root;
                                }
                                labels[index] = nextLabel;
                                nextLabel = following;
                            }
                        }
                    }
                    // Second pass: each pixel is charged to the root of its label, so labels
                    // merged after they were assigned still form one box. Boxes start at MAX_VALUE
                    // and -1 so the first pixel sets all four edges.
                    HashMap<Integer, RegionStats> boundsByRoot = new HashMap<>();
                    for (int y = 0; y < height; y++) {
                        for (int x = 0; x < width; x++) {
                            int label = labels[y * width + x];
                            if (label != 0) {
                                Integer root = NumberUtils.find(sets, label);
                                RegionStats stats = boundsByRoot.get(root);
                                if (stats == null) {
                                    stats = new RegionStats();
                                    stats.minX = Integer.MAX_VALUE;
                                    stats.minY = Integer.MAX_VALUE;
                                    stats.maxX = -1;
                                    stats.maxY = -1;
                                    boundsByRoot.put(root, stats);
                                }
                                if (x < stats.minX) {
                                    stats.minX = x;
                                }
                                if (x > stats.maxX) {
                                    stats.maxX = x;
                                }
                                if (y < stats.minY) {
                                    stats.minY = y;
                                }
                                if (y > stats.maxY) {
                                    stats.maxY = y;
                                }
                                stats.count++;
                            }
                        }
                    }
                    // Each region gets an array sized to its pixel count, filled in the next pass
                    // with flat indices y*width+x in raster order; fillByRoot holds the next free
                    // slot per region.
                    HashMap<Integer, int[]> pixelsByRoot = new HashMap<>();
                    for (Map.Entry<Integer, RegionStats> entry : boundsByRoot.entrySet()) {
                        int root = entry.getKey().intValue();
                        int[] members = new int[entry.getValue().count];
                        pixelsByRoot.put(root, members);
                    }
                    HashMap<Integer, Integer> fillByRoot = new HashMap<>();
                    for (int y = 0; y < height; y++) {
                        for (int x = 0; x < width; x++) {
                            int index = y * width + x;
                            int label = labels[index];
                            if (label != 0) {
                                int root = NumberUtils.find(sets, label);
                                int[] members = pixelsByRoot.get(root);
                                members.getClass();
                                Integer key = root;
                                Integer position = fillByRoot.get(key);
                                if (position == null) {
                                    Integer zero = 0;
                                    fillByRoot.put(key, zero);
                                    position = zero;
                                }
                                int fill = position.intValue();
                                members[fill] = index;
                                fillByRoot.put(root, fill + 1);
                            }
                        }
                    }
                    // One RawRect per region with its inclusive bounds, member pixel indices and
                    // count, in HashMap iteration order.
                    int regionCount = boundsByRoot.size();
                    ArrayList<RawRect> rawRects = new ArrayList<>(regionCount);
                    for (Map.Entry<Integer, RegionStats> entry : boundsByRoot.entrySet()) {
                        int root = entry.getKey().intValue();
                        RegionStats stats = entry.getValue();
                        int minX = stats.minX;
                        int minY = stats.minY;
                        int maxX = stats.maxX;
                        int maxY = stats.maxY;
                        int count = stats.count;
                        int[] members = pixelsByRoot.get(root);
                        members.getClass();
                        rawRects.add(new RawRect(minX, minY, maxX, maxY, members, count));
                    }
                    List candidates;
                    // No regions means no candidates and the whole-page fallback below.
                    if (rawRects.isEmpty()) {
                        candidates = empty;
                    } else {
                        float widthF = width;
                        float heightF = height;
                        float imageArea = widthF * heightF;
                        float longSide = Math.max(width, height);
                        ArrayList<IntRect> panels = new ArrayList<>();
                        ArrayList<IntRect> fragments = new ArrayList<>();
                        for (RawRect raw : rawRects) {
                            IntRect rect = new IntRect(raw.left, raw.top, raw.right, raw.bottom);
                            // Regions at least one eighth of the page in both directions and at
                            // least 2% of its area become panels directly; smaller ones down to
                            // 0.05% of the area are kept as fragments, and the rest are dropped.
                            // Example for 800x1200: a panel needs width 100, height 150 and area
                            // 19200 at least; a fragment needs area 480.
                            float areaRatio = rect.area() / imageArea;
                            if (rect.width() >= widthF * 0.125F && rect.height() >= heightF * 0.125F
                                    && areaRatio >= 0.02F) {
                                panels.add(rect);
                                continue;
                            }
                            if (areaRatio >= 0.0005F) {
                                fragments.add(rect);
                            }
                        }
                        List grouped;
                        // Without fragments, grouped is empty and only the direct panels go on.
                        if (fragments.isEmpty()) {
                            grouped = empty;
                            candidates = grouped;
                        } else {
                            // Group small fragments whose padded bounds touch.
                            int paddedCapacity = CollectionUtils.sizeOrDefault(fragments, 10);
                            ArrayList<IntRect> padded = new ArrayList<>(paddedCapacity);
                            for (IntRect fragment : fragments) {
                                // Padding is 1.2% of the longer side, truncated: 14 pixels for a
                                // 1200-pixel side. Left and top are clamped at 0; the padded boxes
                                // are used only for the touching test, never as results.
                                int pad = (int) (0.012F * longSide);
                                int left = Math.max(0, fragment.left - pad);
                                int top = Math.max(0, fragment.top - pad);
                                int right = fragment.right + pad;
                                int bottom = fragment.bottom + pad;
                                padded.add(new IntRect(left, top, right, bottom));
                            }
                            // candidates stays empty unless the panel list below is non-empty, in
                            // which case it becomes the deduplicated list.
                            candidates = empty;
                            int fragmentCount = fragments.size();
                            // Separate union-find over fragment indices; parents[k] == k marks a
                            // root.
                            int[] parents = new int[fragmentCount];
                            for (int k = 0; k < fragmentCount; k++) {
                                parents[k] = k;
                            }
                            int paddedCount = padded.size();
                            int next;
                            for (int first = 0; first < paddedCount; first = next) {
                                next = first + 1;
                                int count = padded.size();
                                for (int second = next; second < count; second++) {
                                    IntRect a = padded.get(first);
                                    IntRect b = padded.get(second);
                                    a.getClass();
                                    b.getClass();
                                    // Every pair is tested once with inclusive comparisons, so
                                    // padded boxes that only share an edge are joined too.
                                    if (a.left <= b.right && b.left <= a.right && a.top <= b.bottom
                                            && b.top <= a.bottom) {
                                        int rootA = second;
                                        while (true) {
                                            int parent = parents[rootA];
                                            if (parent == rootA) {
                                                break;
                                            }
                                            // Path halving: each step points a node at its
                                            // grandparent, shortening later searches.
                                            rootA = parents[rootA] = parents[parent];
                                        }
                                        int rootB = first;
                                        while (true) {
                                            int parent = parents[rootB];
                                            if (parent == rootB) {
                                                break;
                                            }
                                            rootB = parents[rootB] = parents[parent];
                                        }
                                        // The root of the later fragment is hung under the root of
                                        // the earlier one; when both already share a root the
                                        // assignment changes nothing.
                                        parents[rootA] = rootB;
                                    }
                                }
                            }
                            // Each set becomes the bounding box of its unpadded fragments, so
                            // padding decides who joins but never enlarges the result.
                            HashMap<Integer, IntRect> unions = new HashMap<>();
                            int count = fragments.size();
                            for (int k = 0; k < count; k++) {
                                int root = k;
                                while (true) {
                                    int parent = parents[root];
                                    if (parent == root) {
                                        break;
                                    }
                                    root = parents[root] = parents[parent];
                                }
                                Integer key = root;
                                IntRect existing = unions.get(root);
                                IntRect merged;
                                if (existing != null) {
                                    IntRect fragment = fragments.get(k);
                                    fragment.getClass();
                                    int minLeft = Math.min(existing.left, fragment.left);
                                    int minTop = Math.min(existing.top, fragment.top);
                                    int maxRight = Math.max(existing.right, fragment.right);
                                    int maxBottom = Math.max(existing.bottom, fragment.bottom);
                                    merged = new IntRect(minLeft, minTop, maxRight, maxBottom);
                                } else {
                                    merged = fragments.get(k);
                                }
                                unions.put(key, merged);
                            }
                            Collection values = unions.values();
                            values.getClass();
                            grouped = IterableUtils.toList((Iterable) values);
                        }
                        ArrayList largeGroups = new ArrayList<>();
                        Iterator iterator = grouped.iterator();
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            IntRect rect = (IntRect) item;
                            // A merged group becomes a panel only if it passes the same size and
                            // area test as the direct panels; smaller groups are discarded.
                            if (rect.width() >= widthF * 0.125F && rect.height() >= heightF * 0.125F
                                    && rect.area() / imageArea >= 0.02F) {
                                largeGroups.add(item);
                            }
                        }
                        IterableUtils.addAll(panels, largeGroups);
                        if (!panels.isEmpty()) {
                            // Drop panels mostly covered by a larger one.
                            List sorted = IterableUtils.sortedWith(panels, new RectComparator((byte) 1));
                            // covered[m] is set when more than half of rect m's area lies inside
                            // an earlier rect k that is itself uncovered; covered rects never
                            // cover others. Example: 6000 of a 10000-pixel rect inside k gives
                            // 0.6, so it is dropped.
                            boolean[] covered = new boolean[sorted.size()];
                            int sortedCount = sorted.size();
                            for (int k = 0; k < sortedCount; k++) {
                                if (!covered[k]) {
                                    int total = sorted.size();
                                    for (int m = k + 1; m < total; m++) {
                                        if (!covered[m]) {
                                            IntRect outer = (IntRect) sorted.get(k);
                                            IntRect inner = (IntRect) sorted.get(m);
                                            if ((float) outer.intersectionArea(inner) / inner.area() > 0.5F) {
                                                covered[m] = true;
                                            }
                                        }
                                    }
                                }
                            }
                            // Keeps the uncovered rects in sorted order.
                            ArrayList kept = new ArrayList<>();
                            Iterator sortedIterator = sorted.iterator();
                            int position = 0;
                            while (sortedIterator.hasNext()) {
                                Object item = sortedIterator.next();
                                int nextPosition = position + 1;
                                if (position < 0) {
                                    CollectionUtils.indexOverflow();
                                    throw null;
                                }
                                if (!covered[position]) {
                                    kept.add(item);
                                }
                                position = nextPosition;
                            }
                            // Resolve overlaps: drop near-duplicates or split along the shared edge.
                            ArrayList resolved = new ArrayList<>(kept);
                            // Each round fixes at most one overlapping pair and then rescans from
                            // the start; the round limit stops after three fixes even if overlaps
                            // remain.
                            int changed = 1;
                            int round = 0;
                            resolve: while (changed != 0) {
                                int nextRound = round + 1;
                                if (round >= 3) {
                                    break;
                                }
                                int size = resolved.size();
                                int nextFirst;
                                for (int first = 0; first < size; first = nextFirst) {
                                    nextFirst = first + 1;
                                    int currentSize = resolved.size();
                                    for (int second = nextFirst; second < currentSize; second++) {
                                        IntRect a = (IntRect) resolved.get(first);
                                        IntRect b = (IntRect) resolved.get(second);
                                        int overlap = a.intersectionArea(b);
                                        int aTop = a.top;
                                        int aLeft = a.left;
                                        int bTop = b.top;
                                        int bLeft = b.left;
                                        if (overlap > 0) {
                                            // Overlap above 90% of the smaller rect treats the
                                            // pair as duplicates and removes the smaller one, or
                                            // the first when the areas are equal.
                                            if ((float) overlap / Math.min(a.area(), b.area()) > 0.9F) {
                                                if (a.area() <= b.area()) {
                                                    resolved.remove(first);
                                                } else {
                                                    resolved.remove(second);
                                                }
                                            } else if (Math.min(a.right, b.right) - Math.max(aLeft, bLeft) + 1
                                                    <= Math.min(a.bottom, b.bottom) - Math.max(aTop, bTop) + 1) {
                                                // Otherwise the pair is split across its thinner
                                                // overlap direction: when the shared strip is no
                                                // wider than it is tall the cut is vertical, and the
                                                // rect with the smaller left edge, ties going to the
                                                // first, stays on the left.
                                                int leftIndex;
                                                if (aLeft <= bLeft) {
                                                    leftIndex = first;
                                                } else {
                                                    leftIndex = second;
                                                }
                                                // From here first is reused to hold the index of the
                                                // other rect of the pair, the one on the right.
                                                if (leftIndex == first) {
                                                    first = second;
                                                }
                                                // The cut is the midpoint between the left rect's
                                                // right edge and the right rect's left edge; the
                                                // left rect ends at it and the right one starts one
                                                // pixel later. Example: edges 100 and 80 give 90, so
                                                // the rects become ..90 and 91...
                                                int split = (((IntRect) resolved.get(leftIndex)).right
                                                        + ((IntRect) resolved.get(first)).left) / 2;
                                                int leftLeft = ((IntRect) resolved.get(leftIndex)).left;
                                                int leftTop = ((IntRect) resolved.get(leftIndex)).top;
                                                int leftBottom = ((IntRect) resolved.get(leftIndex)).bottom;
                                                resolved.set(leftIndex, new IntRect(leftLeft, leftTop, split, leftBottom));
                                                int rightTop = ((IntRect) resolved.get(first)).top;
                                                int rightRight = ((IntRect) resolved.get(first)).right;
                                                int rightBottom = ((IntRect) resolved.get(first)).bottom;
                                                resolved.set(first, new IntRect(split + 1, rightTop, rightRight, rightBottom));
                                            } else {
                                                // Horizontal cut: the rect with the smaller top,
                                                // ties going to the first, stays above, and first is
                                                // reused for the lower one as in the branch above.
                                                int topIndex;
                                                if (aTop <= bTop) {
                                                    topIndex = first;
                                                } else {
                                                    topIndex = second;
                                                }
                                                if (topIndex == first) {
                                                    first = second;
                                                }
                                                // Example: upper bottom 300 and lower top 260 cut at
                                                // 280, so the upper rect ends at 280 and the lower
                                                // starts at 281.
                                                int split = (((IntRect) resolved.get(topIndex)).bottom
                                                        + ((IntRect) resolved.get(first)).top) / 2;
                                                int upperLeft = ((IntRect) resolved.get(topIndex)).left;
                                                int upperTop = ((IntRect) resolved.get(topIndex)).top;
                                                int upperRight = ((IntRect) resolved.get(topIndex)).right;
                                                resolved.set(topIndex, new IntRect(upperLeft, upperTop, upperRight, split));
                                                int lowerLeft = ((IntRect) resolved.get(first)).left;
                                                int lowerRight = ((IntRect) resolved.get(first)).right;
                                                int lowerBottom = ((IntRect) resolved.get(first)).bottom;
                                                resolved.set(first, new IntRect(lowerLeft, split + 1, lowerRight, lowerBottom));
                                            }
                                            // Any change restarts the scan from the first pair,
                                            // since rects and indices have shifted.
                                            round = nextRound;
                                            changed = 1;
                                            continue resolve;
                                        }
                                    }
                                }
                                // A full pass without an overlapping pair ends the loop.
                                round = nextRound;
                                changed = 0;
                            }
                            ArrayList<IntRect> valid = new ArrayList<>();
                            for (Object item : resolved) {
                                IntRect rect = (IntRect) item;
                                // Only rects with positive width and height are kept.
                                if (rect.width() > 0 && rect.height() > 0) {
                                    valid.add(rect);
                                }
                            }
                            // Snap edges to neighbours or to the page border when the gap is small.
                            int snapDistance = (int) (longSide * 0.06F);
                            // snapDistance is 6% of the longer side, truncated: 72 pixels for a
                            // 1200-pixel side. Each edge moves toward the nearest neighbour on
                            // that side when the gap is under snapDistance, and otherwise snaps to
                            // the page border when that is closer than snapDistance.
                            int snappedCapacity = CollectionUtils.sizeOrDefault(valid, 10);
                            ArrayList snapped = new ArrayList<>(snappedCapacity);
                            // Neighbour tests use this rect's original edges and the other rects'
                            // unsnapped ones, so each result depends only on valid and not on
                            // processing order.
                            for (IntRect rect : valid) {
                                int left = rect.left;
                                int originalLeft = rect.left;
                                int top = rect.top;
                                int right = rect.right;
                                int bottom = rect.bottom;
                                int leftGap = Integer.MAX_VALUE;
                                for (IntRect other : valid) {
                                    // Only rects sharing some row range with this one count as
                                    // left or right neighbours; the gap is the number of empty
                                    // columns between them.
                                    if (other != rect && top <= other.bottom && other.top <= bottom) {
                                        int otherRight = other.right;
                                        if (otherRight < left) {
                                            leftGap = Math.min(leftGap, left - otherRight - 1);
                                        }
                                    }
                                }
                                // Example: a neighbour ending at column 200 and this rect starting
                                // at 215 give a gap of 14, under 72, so shiftEdge gets the edge,
                                // the gap and direction -1.
                                if (leftGap != Integer.MAX_VALUE && leftGap < snapDistance) {
                                    left = NumberUtils.shiftEdge(left, leftGap, -1);
                                } else if (left < snapDistance) {
                                    // With no close neighbour on the left, a left edge within
                                    // snapDistance of the border moves to column 0.
                                    left = 0;
                                }
                                int rightGap = Integer.MAX_VALUE;
                                for (IntRect other : valid) {
                                    if (other != rect && top <= other.bottom && other.top <= bottom) {
                                        int otherLeft = other.left;
                                        if (otherLeft > right) {
                                            rightGap = Math.min(rightGap, otherLeft - right - 1);
                                        }
                                    }
                                }
                                int newRight;
                                if (rightGap != Integer.MAX_VALUE && rightGap < snapDistance) {
                                    newRight = NumberUtils.shiftEdge(right, rightGap, 1);
                                } else {
                                    // With no close neighbour on the right, the edge snaps to the
                                    // last column unless that is snapDistance or more away, in
                                    // which case it stays.
                                    newRight = width - 1;
                                    if (newRight - right >= snapDistance) {
                                        newRight = right;
                                    }
                                }
                                int topGap = Integer.MAX_VALUE;
                                for (IntRect other : valid) {
                                    // Vertical neighbours are rects sharing a column range with
                                    // this rect's original left and right edges.
                                    if (other != rect && originalLeft <= other.right && other.left <= right) {
                                        int otherBottom = other.bottom;
                                        if (otherBottom < top) {
                                            topGap = Math.min(topGap, top - otherBottom - 1);
                                        }
                                    }
                                }
                                // Top and bottom follow the same rule as left and right: a close
                                // neighbour first, then the page border within snapDistance.
                                if (topGap != Integer.MAX_VALUE && topGap < snapDistance) {
                                    top = NumberUtils.shiftEdge(top, topGap, -1);
                                } else if (top < snapDistance) {
                                    top = 0;
                                }
                                int bottomGap = Integer.MAX_VALUE;
                                for (IntRect other : valid) {
                                    if (other != rect && originalLeft <= other.right && other.left <= right) {
                                        int otherTop = other.top;
                                        if (otherTop > bottom) {
                                            bottomGap = Math.min(bottomGap, otherTop - bottom - 1);
                                        }
                                    }
                                }
                                if (bottomGap != Integer.MAX_VALUE && bottomGap < snapDistance) {
                                    bottom = NumberUtils.shiftEdge(bottom, bottomGap, 1);
                                } else {
                                    // Example: height 1200 and bottom 1150 leave 49 rows to row
                                    // 1199, under 72, so bottom becomes 1199.
                                    int lastRow = height - 1;
                                    if (lastRow - bottom < snapDistance) {
                                        bottom = lastRow;
                                    }
                                }
                                snapped.add(new IntRect(left, top, newRight, bottom));
                            }
                            // After sorting, a rect is kept only if its overlap divided by union
                            // with every rect already kept is at most 0.4. Example: two 100x100
                            // rects sharing 50x100 give 5000 over 15000, about 0.33, so both stay.
                            List ordered = IterableUtils.sortedWith(snapped, new RectComparator((byte) 2));
                            ArrayList distinct = new ArrayList<>();
                            candidates = distinct;
                            outer: for (IntRect rect : (List<IntRect>) ordered) {
                                Iterator distinctIterator = distinct.iterator();
                                distinctIterator.getClass();
                                while (distinctIterator.hasNext()) {
                                    Object item = distinctIterator.next();
                                    item.getClass();
                                    IntRect other = (IntRect) item;
                                    int overlap = rect.intersectionArea(other);
                                    int area = rect.area();
                                    int union = other.area() + area - overlap;
                                    // union > 0 keeps the ratio from dividing by zero when both
                                    // areas are zero.
                                    if (union > 0 && (float) overlap / union > 0.4F) {
                                        continue outer;
                                    }
                                }
                                distinct.add(rect);
                            }
                        }
                    }
                    // No candidates left: the single whole-page panel with confidence 0.
                    if (candidates.isEmpty()) {
                        return emptyPanelResult();
                    }
                    List ordered = PanelOrder.sort(candidates, reverseOrder);
                    float widthF = width;
                    float heightF = height;
                    float imageArea = widthF * heightF;
                    // Same whole-page result as emptyPanelResult, used if sorting returns nothing.
                    if (ordered.isEmpty()) {
                        List single = CollectionUtils.listOf(new PanelRect(0.0F, 0.0F, 1.0F, 1.0F, 0, 0.0F, null));
                        return new PanelResult(single, 0.0F, true);
                    }
                    Iterator iterator = ordered.iterator();
                    // Coverage sums panel areas without removing overlaps, which is why it is
                    // capped at 1 below.
                    double coveredArea = 0.0;
                    while (iterator.hasNext()) {
                        coveredArea += (double) ((IntRect) iterator.next()).area();
                    }
                    float coverage = Math.min(1.0F, (float) coveredArea / imageArea);
                    // From 0.65 to 0.98 the score is 1; above 0.98 it falls by 8 per unit, so full
                    // coverage scores 0.84; below 0.65 it is (coverage - 0.35) / 0.3, so 0.5
                    // scores 0.5 and 0.35 or less scores 0 after clamping to [0, 1].
                    float coverageScore = RangeUtils.clamp(coverage >= 0.98F ? 1.0F - (coverage - 0.98F) * 20.0F * 0.4F
                            : coverage >= 0.65F ? 1.0F : (coverage - 0.35F) / 0.3F, 0.0F, 1.0F);
                    // Collect gutter widths between aligned neighbours.
                    ArrayList<Integer> gaps = new ArrayList<>();
                    // For each pair, overlapping horizontally by at least half the narrower width
                    // while separated vertically records the vertical gap; the transposed test
                    // records horizontal gaps, so a pair can add one of each.
                    int orderedCount = ordered.size();
                    int nextFirst;
                    for (int first = 0; first < orderedCount; first = nextFirst) {
                        nextFirst = first + 1;
                        int count = ordered.size();
                        for (int second = nextFirst; second < count; second++) {
                            IntRect a = (IntRect) ordered.get(first);
                            IntRect b = (IntRect) ordered.get(second);
                            int aRight = a.right;
                            int aTop = a.top;
                            int aBottom = a.bottom;
                            int aLeft = a.left;
                            int bRight = b.right;
                            int bTop = b.top;
                            int bBottom = b.bottom;
                            int bLeft = b.left;
                            int horizontalOverlap = Math.min(aRight, bRight) - Math.max(aLeft, bLeft) + 1;
                            int verticalOverlap = Math.min(aBottom, bBottom) - Math.max(aTop, bTop) + 1;
                            // The larger of the two signed differences is the gap whichever rect
                            // comes first; it is positive only when the rects are apart on that
                            // axis. Example: a bottom 100 and b top 120 give 20.
                            int verticalGap = Math.max(bTop - aBottom, aTop - bBottom);
                            int horizontalGap = Math.max(bLeft - a.right, aLeft - b.right);
                            if (horizontalOverlap > 0 && horizontalOverlap * 2 >= Math.min(a.width(), b.width())
                                    && verticalGap > 0) {
                                gaps.add(Integer.valueOf(verticalGap));
                            }
                            if (verticalOverlap > 0 && verticalOverlap * 2 >= Math.min(a.height(), b.height())
                                    && horizontalGap > 0) {
                                gaps.add(Integer.valueOf(horizontalGap));
                            }
                        }
                    }
                    int gapCount = gaps.size();
                    double nan = Double.NaN;
                    float gapScore;
                    // With fewer than two gaps there is nothing to compare, so a neutral 0.7 is
                    // used.
                    if (gapCount < 2) {
                        gapScore = 0.7F;
                    } else {
                        int counted = 0;
                        double sum = 0.0;
                        for (Number gap : gaps) {
                            sum += (double) gap.intValue();
                            if (++counted < 0) {
                                CollectionUtils.countOverflow();
                                throw null;
                            }
                        }
                        double mean;
                        if (counted == 0) {
                            mean = Double.NaN;
                        } else {
                            mean = sum / counted;
                        }
                        // A mean of at most 0.5 scores 0.4; otherwise the score follows the
                        // coefficient of variation, the population standard deviation divided by
                        // the mean.
                        if (!(mean <= 0.5)) {
                            double variance = 0.0;
                            for (Number gap : gaps) {
                                double deviation = gap.intValue() - mean;
                                variance += deviation * deviation;
                            }
                            float variation = (float) (Math.sqrt(variance / gaps.size()) / mean);
                            // Variation up to 0.35 scores 1, from 1 upward 0.4, and in between
                            // falls linearly from 1 toward 0.4. Example: gaps 10 and 30 have mean
                            // 20 and deviation 10, a variation of 0.5, scoring 1 - 0.15/0.65*0.6,
                            // about 0.86.
                            if (variation <= 0.35F) {
                                gapScore = 1.0F;
                            } else if (!(variation >= 1.0F)) {
                                gapScore = 1.0F - (variation - 0.35F) / 0.65F * 0.6F;
                            } else {
                                gapScore = 0.4F;
                            }
                        } else {
                            gapScore = 0.4F;
                        }
                    }
                    int panelCount = ordered.size();
                    // 1 to 12 panels score 1, any other count 0.5.
                    float countScore = 1 <= panelCount && panelCount < 13 ? 1.0F : 0.5F;
                    int aspectCapacity = CollectionUtils.sizeOrDefault(ordered, 10);
                    ArrayList<Float> aspectScores = new ArrayList<>(aspectCapacity);
                    for (IntRect rect : (List<IntRect>) ordered) {
                        float aspectRatio = (float) rect.width() / rect.height();
                        // Each panel scores 1 when width divided by height lies between 0.15 and
                        // 6.5, otherwise 0.4; the scores are averaged below.
                        aspectScores.add(Float.valueOf(0.15F <= aspectRatio && aspectRatio <= 6.5F ? 1.0F : 0.4F));
                    }
                    int counted = 0;
                    double sum = 0.0;
                    for (Number score : aspectScores) {
                        sum += (double) score.floatValue();
                        if (++counted < 0) {
                            CollectionUtils.countOverflow();
                            throw null;
                        }
                    }
                    // Weights 0.45 coverage, 0.2 gaps, 0.2 count and 0.15 aspect add up to 1, and
                    // each sub-score lies in [0, 1], so confidence does too. Example: all
                    // sub-scores 1 except coverage 0.5 give 0.45*0.5 + 0.55 = 0.775.
                    float confidence = (float) (counted != 0 ? sum / counted : nan) * 0.15F
                            + (countScore * 0.2F + (gapScore * 0.2F + coverageScore * 0.45F));
                    // A single panel covering at least 85% of the page is accepted even with low
                    // confidence.
                    int singleFullPage = ordered.size() == 1 && ((IntRect) ordered.get(0)).area() / imageArea >= 0.85F
                            ? 1 : 0;
                    // Low confidence otherwise falls back to one whole-page panel, carrying the
                    // computed confidence instead of 0.
                    if (confidence < minConfidence && singleFullPage == 0) {
                        List single = CollectionUtils.listOf(
                                new PanelRect(0.0F, 0.0F, 1.0F, 1.0F, 0, confidence, null));
                        return new PanelResult(single, confidence, true);
                    }
                    int resultCapacity = CollectionUtils.sizeOrDefault(ordered, 10);
                    ArrayList results = new ArrayList<>(resultCapacity);
                    Iterator orderedIterator = ordered.iterator();
                    int index = 0;
                    while (orderedIterator.hasNext()) {
                        Object item = orderedIterator.next();
                        int nextIndex = index + 1;
                        if (index < 0) {
                            CollectionUtils.indexOverflow();
                            throw null;
                        }
                        IntRect rect = (IntRect) item;
                        // Pixel bounds are divided by the page size, giving fractions of the page;
                        // each panel's index is its position in the sorted order, and all share
                        // one confidence.
                        float x = rect.left / widthF;
                        float y = rect.top / heightF;
                        float w = rect.width() / widthF;
                        float h = rect.height() / heightF;
                        results.add(new PanelRect(x, y, w, h, index, confidence, null));
                        index = nextIndex;
                    }
                    return new PanelResult(results, confidence, false);
                }
                // Second strategy: regions come from recursive splitting of the mask, and stay
                // empty if the mask size check below fails.
                List regions = empty;
                int scanMode = ScanDefaults.mode;
                // profile 0 picks one ScanConfig and any other value another; only its threshold
                // reaches luminanceMap, together with extraPixels.
                boolean[] mask = CoreUtils.thresholdMask(CoreUtils.luminanceMap(pixels, width, height,
                        (profile == 0 ? new ScanConfig(720, 0.05F, 3, 3) : new ScanConfig(960, 0.02F, 2, 4)).threshold,
                        extraPixels), width, height, CoreUtils.defaultThreshold(width, height));
                if (width > 0 && height > 0 && mask.length == pixelCount) {
                    int maskLength = mask.length;
                    // The count of true mask cells feeds one of the detector's limits: 2% of that
                    // count.
                    int inkCount = 0;
                    for (int k = 0; k < maskLength; k++) {
                        if (mask[k]) {
                            inkCount++;
                        }
                    }
                    int minSide = Math.min(width, height);
                    // Limits scale with the shorter side: for 800x1200 the minimum gap is max(2,
                    // 4) = 4, the minimum panel side max(4, 24) = 24, and the area limit 1% of
                    // 960000 = 9600.
                    int minGap = Math.max(2, (int) (minSide * 0.005F));
                    int minPanelSide = Math.max(4, (int) (minSide * 0.03F));
                    DetectorConfig detectorConfig = new DetectorConfig(width, height, 0.04F, minGap, minPanelSide,
                            (int) ((float) width * height * 0.01F), (int) (inkCount * 0.02F), "manga");
                    ArrayList components = new ArrayList<>();
                    int lastColumn = width - 1;
                    int lastRow = height - 1;
                    // Splitting starts on the whole page with inclusive bounds 0..width-1 and
                    // 0..height-1; found regions are appended to components.
                    PanelSplitter.split(mask, 0, 0, lastColumn, lastRow, 0, detectorConfig, components);
                    int rectCapacity = CollectionUtils.sizeOrDefault(components, 10);
                    ArrayList rects = new ArrayList<>(rectCapacity);
                    for (ComponentRect component : (ArrayList<ComponentRect>) components) {
                        int x = component.x;
                        int y = component.y;
                        // Each component grows by one pixel up and left, while right and bottom
                        // become x + width and y + height, clamped to the page. Example: x 10 and
                        // width 50 on an 800-wide page give 9..60.
                        int left = Math.max(0, x - 1);
                        int top = Math.max(0, y - 1);
                        int right = Math.min(lastColumn, component.x + component.width);
                        int bottom = Math.min(lastRow, y + component.height);
                        rects.add(new IntRect(left, top, right, bottom));
                    }
                    regions = rects;
                }
                // Empty or invalid regions both give the whole-page fallback.
                if (regions.isEmpty()) {
                    return emptyPanelResult();
                }
                if (!PanelValidator.isValid(regions, width, height, mask)) {
                    return emptyPanelResult();
                }
                Iterable ordered = PanelOrder.sort(regions, reverseOrder);
                int panelCapacity = CollectionUtils.sizeOrDefault(ordered, 10);
                ArrayList panels = new ArrayList<>(panelCapacity);
                int index = 0;
                for (Object item : ordered) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionUtils.indexOverflow();
                        throw null;
                    }
                    IntRect rect = (IntRect) item;
                    float left = rect.left;
                    float widthF = width;
                    float top = rect.top;
                    float heightF = height;
                    float w = rect.width() / widthF;
                    float h = rect.height() / heightF;
                    // This path reports confidence 1 and no group for every panel; merging may add
                    // groups afterwards.
                    panels.add(new PanelRect(left / widthF, top / heightF, w, h, index, 1.0F, null));
                    index = nextIndex;
                }
                PanelResult result = new PanelResult(panels, 1.0F, false);
                // Grouping needs at least two panels; otherwise the ungrouped result is returned.
                if (mergeAdjacent && panels.size() >= 2) {
                    ArrayList merged = mergeAdjacentPanels(panels, mask, width, height);
                    return new PanelResult(merged, 1.0F, false);
                }
                return result;
            }
        }
        return emptyPanelResult();
    }

    /**
     * When resolve is true and the value is a ScopeOwner with an owner, returns a ResolvedName
     * built from the resolved class name of the owner's id; in every other case the input comes
     * back unchanged. The cast runs only when resolve is true, so any object is accepted
     * otherwise.
     */
    public static final Object resolveClassName(Object type, boolean resolve) {
        type.getClass();
        if (resolve) {
            ClassifierHolder holder = (ClassifierHolder) type;
            if (holder instanceof ScopeOwner) {
                OwnerRef owner = ((ScopeOwner) holder).owner;
                if (owner != null) {
                    String className = ClassResolver.resolve(owner.id).asString();
                    className.getClass();
                    return new ResolvedName(className);
                }
            }
        }
        return type;
    }

    // Gives consecutive panels the same group id when the gutter between them is mostly ink.
    public static ArrayList mergeAdjacentPanels(ArrayList panels, boolean[] mask, int width, int height) {
        // groups[i] is 0 for an ungrouped panel and a positive id otherwise, with ids starting at
        // 1. Only panels next to each other in list order are compared, so grouping depends on the
        // order of panels.
        int[] groups = new int[panels.size()];
        int lastIndex = panels.size() - 1;
        int position = 0;
        int nextGroup = 1;
        int next;
        // Each pair's fractional rects are turned back into pixel bounds, truncated and clamped to
        // the page.
        for (int current = 0; current < lastIndex; current = next) {
            PanelRect first = (PanelRect) panels.get(current);
            next = current + 1;
            PanelRect second = (PanelRect) panels.get(next);
            float firstX = first.x;
            float widthF = width;
            int maxX = width - 1;
            // Example: x 0.25 on an 800-wide page gives column 200; a right end of 1.0 gives 800,
            // clamped to 799.
            int left1 = RangeUtils.clampInt((int) (firstX * widthF), 0, maxX);
            float firstY = first.y;
            float heightF = height;
            int maxY = height - 1;
            int top1 = RangeUtils.clampInt((int) (firstY * heightF), 0, maxY);
            float firstLeft = first.x;
            int right1 = RangeUtils.clampInt((int) ((firstLeft + first.width) * widthF), 0, maxX);
            int bottom1 = RangeUtils.clampInt((int) ((first.height + firstY) * heightF), 0, maxY);
            int left2 = RangeUtils.clampInt((int) (second.x * widthF), 0, maxX);
            float secondY = second.y;
            int top2 = RangeUtils.clampInt((int) (secondY * heightF), 0, maxY);
            float secondX = second.x;
            int right2 = RangeUtils.clampInt((int) ((secondX + second.width) * widthF), 0, maxX);
            int bottom2 = RangeUtils.clampInt((int) ((secondY + second.height) * heightF), 0, maxY);
            // Gaps run from the rect on the left or above to the other; when the second lies left
            // of or above the first the operands swap, so separated panels get a non-negative gap.
            int horizontalGap = left2 - right1;
            if (secondX < firstLeft) {
                horizontalGap = left1 - right2;
            }
            int verticalGap = top2 - bottom1;
            if (secondY < firstY) {
                verticalGap = top1 - bottom2;
            }
            // Only gutters up to 2% of the longer side are candidates: 24 pixels for a 1200-pixel
            // side.
            int maxGap = (int) (Math.max(width, height) * 0.02F);
            merge: {
                check: {
                    // Side by side: a small horizontal gap and a shared row range. The gutter
                    // block runs from the smaller right edge to the larger left edge, inclusive,
                    // over the shared rows.
                    if (horizontalGap >= 0 && horizontalGap <= maxGap
                            && Math.max(0, Math.min(bottom1, bottom2) - Math.max(top1, top2)) > 0) {
                        int gapStart = Math.min(right1, right2);
                        int gapEnd = Math.max(left1, left2);
                        int rowStart = Math.max(top1, top2);
                        int rowEnd = Math.min(bottom1, bottom2);
                        if (gapEnd > gapStart && rowEnd > rowStart) {
                            int total;
                            int ink;
                            if (rowStart <= rowEnd) {
                                total = 0;
                                ink = 0;
                                while (true) {
                                    // Counts every mask cell in the block. Example: columns 100 to
                                    // 110 over rows 50 to 60 give 121 cells, and more than 36 true
                                    // cells, over 30%, group the pair.
                                    int rowOffset = rowStart * width;
                                    if (gapStart <= gapEnd) {
                                        int column = gapStart;
                                        while (true) {
                                            total++;
                                            if (mask[rowOffset + column]) {
                                                ink++;
                                            }
                                            if (column == gapEnd) {
                                                break;
                                            }
                                            column++;
                                        }
                                    }
                                    if (rowStart == rowEnd) {
                                        break;
                                    }
                                    rowStart++;
                                }
                            } else {
                                total = 0;
                                ink = 0;
                            }
                            // A gutter more than 30% true skips the vertical test and goes
                            // straight to grouping.
                            if (total > 0 && (float) ink / total > 0.3F) {
                                break check;
                            }
                        }
                    }
                    // Stacked: the same test on the rows between the panels over their shared
                    // columns; failing any condition leaves this pair ungrouped.
                    if (verticalGap < 0 || verticalGap > maxGap
                            || Math.max(0, Math.min(right1, right2) - Math.max(left1, left2)) <= 0) {
                        break merge;
                    }
                    int gapStart = Math.min(bottom1, bottom2);
                    int gapEnd = Math.max(top1, top2);
                    int columnStart = Math.max(left1, left2);
                    int columnEnd = Math.min(right1, right2);
                    if (gapEnd <= gapStart || columnEnd <= columnStart) {
                        break merge;
                    }
                    int ink;
                    int total;
                    if (gapStart <= gapEnd) {
                        ink = 0;
                        total = 0;
                        while (true) {
                            int rowOffset = gapStart * width;
                            if (columnStart <= columnEnd) {
                                int column = columnStart;
                                while (true) {
                                    total++;
                                    if (mask[rowOffset + column]) {
                                        ink++;
                                    }
                                    if (column == columnEnd) {
                                        break;
                                    }
                                    column++;
                                }
                            }
                            if (gapStart == gapEnd) {
                                break;
                            }
                            gapStart++;
                        }
                    } else {
                        total = 0;
                        ink = 0;
                    }
                    if (total <= 0 || !((float) ink / total > 0.3F)) {
                        break merge;
                    }
                }
                // A new pair gets a fresh id; otherwise the second panel joins the first panel's
                // group, so chained pairs A-B and B-C put all three in one group.
                int firstGroup = groups[current];
                int secondGroup = groups[next];
                if (firstGroup == 0 && secondGroup == 0) {
                    groups[current] = nextGroup;
                    groups[next] = nextGroup;
                    nextGroup++;
                } else if (firstGroup != 0) {
                    groups[next] = firstGroup;
                } else {
                    groups[current] = secondGroup;
                }
            }
            position = 0;
        }
        // Rebuilds the list in the original order, copying grouped panels with their id and
        // keeping ungrouped ones as they were.
        ArrayList result = new ArrayList<>(CollectionUtils.sizeOrDefault(panels, 10));
        for (Object item : panels) {
            int nextPosition = position + 1;
            if (position < 0) {
                CollectionUtils.indexOverflow();
                throw null;
            }
            PanelRect panel = (PanelRect) item;
            int group = groups[position];
            if (group != 0) {
                Integer groupId = group;
                float x = panel.x;
                float y = panel.y;
                float w = panel.width;
                float h = panel.height;
                int index = panel.index;
                float confidence = panel.confidence;
                panel = new PanelRect(x, y, w, h, index, confidence, groupId);
            }
            result.add(panel);
            position = nextPosition;
        }
        return result;
    }

    /**
     * Same inline-or-ids fallback as primaryClassTypes, applied to the other pair of lists,
     * otherTypes and otherTypeIds.
     */
    public static final List secondaryClassTypes(ClassProto classProto, TypeTable typeTable) {
        classProto.getClass();
        typeTable.getClass();
        List types = classProto.otherTypes;
        if (types.isEmpty()) {
            types = null;
        }
        if (types == null) {
            Iterable typeIds = classProto.otherTypeIds;
            typeIds.getClass();
            types = new ArrayList<>(CollectionUtils.sizeOrDefault(typeIds, 10));
            for (Integer typeId : (Iterable<Integer>) typeIds) {
                typeId.getClass();
                types.add(typeTable.get(typeId));
            }
        }
        return types;
    }

    /**
     * Function counterpart: non-empty inline types win, otherwise ids from typeIds are resolved
     * through typeTable in order.
     */
    public static final List functionTypes(FunctionProto functionProto, TypeTable typeTable) {
        functionProto.getClass();
        typeTable.getClass();
        List types = functionProto.types;
        if (types.isEmpty()) {
            types = null;
        }
        if (types == null) {
            Iterable typeIds = functionProto.typeIds;
            typeIds.getClass();
            types = new ArrayList<>(CollectionUtils.sizeOrDefault(typeIds, 10));
            for (Integer typeId : (Iterable<Integer>) typeIds) {
                typeId.getClass();
                types.add(typeTable.get(typeId));
            }
        }
        return types;
    }

    /**
     * Property counterpart of functionTypes with the same fallback and order.
     */
    public static final List propertyTypes(PropertyProto propertyProto, TypeTable typeTable) {
        propertyProto.getClass();
        typeTable.getClass();
        List types = propertyProto.types;
        if (types.isEmpty()) {
            types = null;
        }
        if (types == null) {
            Iterable typeIds = propertyProto.typeIds;
            typeIds.getClass();
            types = new ArrayList<>(CollectionUtils.sizeOrDefault(typeIds, 10));
            for (Integer typeId : (Iterable<Integer>) typeIds) {
                typeId.getClass();
                types.add(typeTable.get(typeId));
            }
        }
        return types;
    }

    /**
     * An empty entry list maps to the shared EntryTable.EMPTY, so no table is built; otherwise a
     * new table wraps the entries.
     */
    public static EntryTable tableOf(TypeListHolder typeListHolder) {
        typeListHolder.getClass();
        if (typeListHolder.entries.size() == 0) {
            return EntryTable.EMPTY;
        }
        return new EntryTable(Objects.requireNonNull(typeListHolder.entries));
    }

    /**
     * Builds the continuation that runs composeInvoker with receiver and completion. Lambdas
     * extending AbstractSuspendLambda create their own; any other invoker is wrapped in
     * ImmediateLambda when completion's context is EmptyContext.INSTANCE, or in DispatchedLambda
     * carrying that context otherwise.
     */
    public static SuspendCallback createContinuation(SuspendCallback receiver, SuspendCallback completion,
            ComposeInvoker composeInvoker) {
        composeInvoker.getClass();
        if (composeInvoker instanceof AbstractSuspendLambda) {
            return ((AbstractSuspendLambda) composeInvoker).create(receiver, completion);
        }
        ElementContext context = completion.getContext();
        if (context == EmptyContext.INSTANCE) {
            return new ImmediateLambda(completion, receiver, composeInvoker);
        }
        return new DispatchedLambda(completion, context, composeInvoker, receiver);
    }

    /**
     * Expanded type of a type alias on bits 0x10 (inline) and 0x20 (id), with an illegal state
     * when neither is set; these bits differ from underlyingType's 4 and 8, so both can be present
     * in one record.
     */
    public static final ProtoType expandedType(TypeAliasProto typeAliasProto, TypeTable typeTable) {
        typeTable.getClass();
        int flags = typeAliasProto.flags;
        if ((flags & 0x10) == 16) {
            ProtoType protoType = typeAliasProto.expandedType;
            protoType.getClass();
            return protoType;
        }
        if ((flags & 0x20) == 32) {
            return typeTable.get(typeAliasProto.expandedTypeId);
        }
        Errors.illegalState("No expandedType in ProtoBuf.TypeAlias");
        return null;
    }

    /**
     * Shared fallback: one panel covering the whole page at 0, 0, 1, 1 with index 0, confidence 0,
     * no group and the final flag true, the same flag the low-confidence path sets.
     */
    public static PanelResult emptyPanelResult() {
        return new PanelResult(CollectionUtils.listOf(new PanelRect(0.0F, 0.0F, 1.0F, 1.0F, 0, 0.0F, null)), 0.0F,
                true);
    }

    /**
     * Produces width constraints for text. The width is unbounded when wrapping is off and
     * overflowMode is none of 2, 4 or 5, or when the incoming width is unbounded; otherwise it is
     * the incoming max width. When min and max differ, preferredWidth is rounded and clamped into
     * that range. Example: min 0, max 300, preferred 120.6 gives 121. The result is built from 0,
     * that width, 0 and the incoming max height.
     */
    public static final long textConstraints(long constraints, boolean wrapEnabled, int overflowMode,
            float preferredWidth) {
        int maxWidth;
        if (!wrapEnabled && overflowMode != 2 && overflowMode != 4 && overflowMode != 5
                || !LayoutConstraints.hasBoundedWidth(constraints)) {
            maxWidth = Integer.MAX_VALUE;
        } else {
            maxWidth = LayoutConstraints.maxWidth(constraints);
        }
        return LayoutHelpers.constraints(0, LayoutConstraints.minWidth(constraints) != maxWidth
                ? RangeUtils.clampInt(NumberUtils.roundToInt(preferredWidth), LayoutConstraints.minWidth(constraints),
                        maxWidth)
                : maxWidth, 0, LayoutConstraints.maxHeight(constraints));
    }

    /**
     * Finds the next grapheme boundary after offset. With emoji support loaded, an emoji span
     * covering offset, or a scan of up to 16 characters on each side, gives the end position; when
     * that yields -1 or support is absent, BreakIterator's character instance supplies
     * following(offset).
     */
    public static final int nextGraphemeBoundary(int offset, String text) {
        EmojiSupport emojiSupport = getEmojiSupport();
        Integer boundary = null;
        if (emojiSupport != null) {
            // A load state other than 1 reports an illegal state with the message shown.
            if ((emojiSupport.loadState() != 1 ? 0 : 1) == 0) {
                Errors.illegalState("Not initialized yet");
                return 0;
            }
            Checks.notNull(text, "charSequence cannot be null");
            EmojiScanner scanner = emojiSupport.impl.scanner;
            scanner.getClass();
            int spanEnd;
            found: {
                // An offset outside the text gives -1, which leads to the BreakIterator fallback.
                if (offset >= 0 && offset < text.length()) {
                    if ((Object) text instanceof Spanned) {
                        Spanned spanned = (Spanned) (Object) text;
                        EmojiMarkerSpan[] spans = spanned.getSpans(offset, offset + 1, EmojiMarkerSpan.class);
                        if (spans.length > 0) {
                            spanEnd = spanned.getSpanEnd(spans[0]);
                            break found;
                        }
                    }
                    // The scan window is offset - 16 to offset + 16, clamped to the text;
                    // BoundaryCallback is created with offset and its end field is read after the
                    // scan.
                    spanEnd = ((BoundaryCallback) scanner.process(text, Math.max(0, offset - 16),
                            Math.min(text.length(), offset + 16), Integer.MAX_VALUE, true,
                            new BoundaryCallback(offset))).end;
                } else {
                    spanEnd = -1;
                }
            }
            Integer candidate = spanEnd;
            if (spanEnd != -1) {
                boundary = candidate;
            }
        }
        if (boundary != null) {
            return boundary;
        }
        // A fresh BreakIterator is set up per call over the whole text.
        BreakIterator characterInstance = BreakIterator.getCharacterInstance();
        characterInstance.setText(text);
        return characterInstance.following(offset);
    }

    /**
     * Finds the boundary before offset: emoji support is asked from offset - 1, floored at 0, and
     * a result of -1 or missing support falls back to BreakIterator.preceding(offset).
     */
    public static final int previousGraphemeBoundary(int offset, String text) {
        EmojiSupport emojiSupport = getEmojiSupport();
        Integer boundary = null;
        if (emojiSupport != null) {
            Integer candidate = emojiSupport.precedingBoundary(text, Math.max(0, offset - 1));
            if (candidate.intValue() != -1) {
                boundary = candidate;
            }
        }
        if (boundary != null) {
            return boundary;
        }
        BreakIterator characterInstance = BreakIterator.getCharacterInstance();
        characterInstance.setText(text);
        return characterInstance.preceding(offset);
    }

    /**
     * Parses a content type: type and subtype come from the first TYPE_SUBTYPE match found from
     * position 0, lowercased, then parameters are searched one after another from just past the
     * previous match. Parameters are stored flat as name, value, name, value. Parsing ends when
     * the next start reaches the end of the string; a PARAMETER miss throws
     * IllegalArgumentException quoting the unparsed rest, and no type match reports an illegal
     * argument.
     */
    public static MimeType parseMediaType(String contentType) {
        contentType.getClass();
        RegexMatch match = MimeType.TYPE_SUBTYPE.find(0, contentType);
        if (match != null) {
            String type = (String) ((GroupValues) match.groupValues()).get(1);
            Locale locale = Locale.ROOT;
            String typeLowercase = type.toLowerCase(locale);
            typeLowercase.getClass();
            String subtypeLowercase = ((String) ((GroupValues) match.groupValues()).get(2)).toLowerCase(locale);
            subtypeLowercase.getClass();
            ArrayList parameters = new ArrayList<>();
            int last = match.range().last;
            int start;
            while (true) {
                start = last + 1;
                if (start >= contentType.length()) {
                    return new MimeType(contentType, typeLowercase, subtypeLowercase,
                            (String[]) parameters.toArray(new String[0]));
                }
                RegexMatch parameter = MimeType.PARAMETER.find(start, contentType);
                if (parameter == null) {
                    break;
                }
                MatchGroupList groups = parameter.groups;
                RegexGroup nameGroup = groups.group(1);
                String name;
                // A match without a name only advances past it and adds nothing.
                if (nameGroup != null) {
                    name = nameGroup.value;
                } else {
                    name = null;
                }
                if (name == null) {
                    last = parameter.range().last;
                    continue;
                }
                RegexGroup valueGroup = groups.group(2);
                String value;
                if (valueGroup != null) {
                    value = valueGroup.value;
                } else {
                    value = null;
                }
                // When group 2 has no value, group 3 must be present, or the null check fails.
                if (value == null) {
                    RegexGroup tokenGroup = groups.group(3);
                    tokenGroup.getClass();
                    value = tokenGroup.value;
                } else if (StringUtils.startsWithChar(value, '\'') && StringUtils.endsWithChar(value, '\'')
                        && value.length() > 2) {
                    // Values wrapped in single quotes lose them only when longer than two
                    // characters: 'abc' becomes abc, while '' is kept as is.
                    value = value.substring(1, value.length() - 1);
                }
                parameters.add(name);
                parameters.add(value);
                last = parameter.range().last;
            }
            String message = "Parameter is not formatted correctly: \"" + contentType.substring(start) + "\" for: \""
                    + contentType + "\"";
            throw new IllegalArgumentException(message.toString());
        }
        Errors.illegalArgument(Strings.concat('"', "No subtype found for: \"", contentType));
        return null;
    }

    /**
     * Lists the members of classifierBox for a scope, with every name accepted; when bit 0 of
     * defaultsMask is set, Scope.ALL replaces the passed scope.
     */
    public static Collection contributedMembers(KClassifierBox classifierBox, Scope scope, int defaultsMask) {
        Scope effectiveScope = (defaultsMask & 1) != 0 ? Scope.ALL : scope;
        KClassifierBox.companion.getClass();
        return classifierBox.contributedDescriptors(effectiveScope, NameFilters.ACCEPT_ALL);
    }

    /**
     * Returns the emoji support only when it is configured and its load state is 1; null
     * otherwise, which sends the boundary helpers to BreakIterator.
     */
    public static final EmojiSupport getEmojiSupport() {
        if (EmojiSupport.isConfigured()) {
            EmojiSupport emojiSupport = EmojiSupport.get();
            if (emojiSupport.loadState() == 1) {
                return emojiSupport;
            }
        }
        return null;
    }

    /**
     * Builds the icon named Filled.Movie once, with 24 for all four size values and one path
     * filled by a solid brush of ColorValues.defaultColor, and caches it in movieIcon; later calls
     * return the cached instance.
     */
    public static final VectorIcon getMovieIcon() {
        VectorIcon cachedIcon = ReaderUtils.movieIcon;
        if (cachedIcon != null) {
            return cachedIcon;
        }
        VectorIconBuilder iconBuilder = new VectorIconBuilder("Filled.Movie", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                false, 96);
        int tint = TintDefaults.DEFAULT_TINT;
        SolidColorBrush solidColorBrush = new SolidColorBrush(ColorValues.defaultColor);
        IconPathBuilder pathBuilder = new IconPathBuilder((byte) 3);
        // Relative commands move from the current point, absolute ones to fixed viewport
        // coordinates; close ends the outline.
        pathBuilder.moveTo(18.0F, 4.0F);
        pathBuilder.lineToRelative(2.0F, 4.0F);
        pathBuilder.horizontalLineToRelative(-3.0F);
        pathBuilder.lineToRelative(-2.0F, -4.0F);
        pathBuilder.horizontalLineToRelative(-2.0F);
        pathBuilder.lineToRelative(2.0F, 4.0F);
        pathBuilder.horizontalLineToRelative(-3.0F);
        pathBuilder.lineToRelative(-2.0F, -4.0F);
        pathBuilder.horizontalLineTo(8.0F);
        pathBuilder.lineToRelative(2.0F, 4.0F);
        pathBuilder.horizontalLineTo(7.0F);
        pathBuilder.lineTo(5.0F, 4.0F);
        pathBuilder.horizontalLineTo(4.0F);
        pathBuilder.curveToRelative(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
        pathBuilder.lineTo(2.0F, 18.0F);
        pathBuilder.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
        pathBuilder.horizontalLineToRelative(16.0F);
        pathBuilder.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
        pathBuilder.verticalLineToRelative(-14.0F);
        pathBuilder.horizontalLineToRelative(-4.0F);
        pathBuilder.close();
        VectorIconBuilder.addPath(iconBuilder, pathBuilder.nodes, 0, solidColorBrush);
        // Assigns and returns in one step, so the cache is filled before the first caller gets the
        // icon.
        return ReaderUtils.movieIcon = iconBuilder.build();
    }

    /**
     * Horizontal variant of scrollModifier that starts from the empty modifier instead of taking
     * one.
     */
    public static UiModifier horizontalScrollModifier(ScrollPosition position) {
        return scrollModifier(ModifierCompanion.EMPTY, position, false);
    }

    /**
     * Returns the continuation's intercepted form when it offers one, otherwise the callback
     * itself; a null from intercepted() also falls back to the callback.
     */
    public static SuspendCallback intercepted(SuspendCallback callback) {
        callback.getClass();
        InterceptableContinuation interceptable;
        if (callback instanceof InterceptableContinuation) {
            interceptable = (InterceptableContinuation) callback;
        } else {
            interceptable = null;
        }
        if (interceptable != null) {
            SuspendCallback interceptedCallback = interceptable.intercepted();
            if (interceptedCallback != null) {
                return interceptedCallback;
            }
        }
        return callback;
    }

    /**
     * Reads a value for each source and keeps the largest when preferLarger is true, the smallest
     * otherwise. The first value is always taken because extreme starts as NaN, and with
     * preferLarger false equal values also replace it. Example: values 3, 7, 5 give 7 when
     * preferring larger and 3 otherwise. No sources, or a final NaN, return fallback.
     */
    public static final float pickExtreme(ParamHolder paramHolder, boolean preferLarger, ValueSource[] sources,
            float fallback) {
        float extreme = Float.NaN;
        for (ValueSource source : sources) {
            float value = paramHolder.valueOf(source);
            if (Float.isNaN(extreme) || preferLarger == value > extreme) {
                extreme = value;
            }
        }
        if (Float.isNaN(extreme)) {
            return fallback;
        }
        return extreme;
    }

    /**
     * Scales the alpha of a packed color by factor. NaN or a factor of 1 or more returns color
     * unchanged. Example: alpha 0.8 and factor 0.5 pass 0.4 to copyWithAlpha.
     */
    public static final long multiplyAlpha(float factor, long color) {
        if (!Float.isNaN(factor) && !(factor >= 1.0F)) {
            return ColorValues.copyWithAlpha(ColorValues.alpha(color) * factor, color);
        }
        return color;
    }

    /**
     * Moves the group at index, with its nested groups and slot data, from source into target at
     * target's current group and slot. Group records are five ints each: the method copies them
     * and their slots, rewires parent links and data anchors for the new place, transfers anchors
     * and source-information records, then removes the group from source, by cursor when useCursor
     * is set or directly otherwise, unless removeFromSource is false. It returns the moved
     * anchors.
     */
    public static List moveLayoutNodes(SlotBuffer source, int index, SlotBuffer target, boolean useCursor,
            boolean advanceTarget, boolean removeFromSource) {
        // The moved range is groups index up to end and slots dataStart up to dataEnd.
        int groupSize = source.groupSize(index);
        int end = index + groupSize;
        int dataStart = source.dataIndex(source.groups, source.groupAddress(index));
        int dataEnd = source.dataIndex(source.groups, source.groupAddress(end));
        int dataLength = dataEnd - dataStart;
        // hasMark records whether the root's flag word, at offset 1 of its record, has a bit of
        // 0xc000000 set; if so target.updateContainsMark runs on the new parent at the end.
        int hasMark = index >= 0 && (source.groups[source.groupAddress(index) * 5 + 1] & 0xc000000) != 0 ? 1 : 0;
        // Space is made in target for the groups and slots before copying, at its current group
        // and slot.
        target.insertGroups(groupSize);
        target.insertSlots(dataLength, target.currentGroup);
        // Source gaps that lie inside the range are moved past it, so the groups and slots to copy
        // are contiguous for the array copies below.
        if (source.groupGapStart < end) {
            source.moveGroupGap(end);
        }
        if (source.slotsGapStart < dataEnd) {
            source.moveSlotGap(dataEnd, end);
        }
        int[] groups = target.groups;
        int targetGroup = target.currentGroup;
        int[] sourceGroups = source.groups;
        int targetAddress = targetGroup * 5;
        // Copies the five-int records of groups index up to end from source into target starting
        // at targetGroup.
        RuntimeHelpers.copyInto(targetAddress, index * 5, sourceGroups, groups, end * 5);
        Object[] slots = target.slots;
        int targetSlot = target.currentSlot;
        System.arraycopy(source.slots, dataStart, slots, targetSlot, dataLength);
        int parent = target.parent;
        // The moved root's parent field, offset 2, now points at target's current parent.
        groups[targetAddress + 2] = parent;
        // Descendants still hold source parent indices, so each is shifted by delta. Example:
        // moving group 10 to position 3 gives delta -7, and a child whose parent was 11 now points
        // at 4.
        int delta = targetGroup - index;
        int targetEnd = targetGroup + groupSize;
        // dataDelta converts the slot positions stored in the copied records into positions in
        // target's slot array, where the copy begins at targetSlot.
        int dataDelta = targetSlot - target.dataIndex(groups, targetGroup);
        int gapOwner = target.slotsGapOwner;
        int gapLength = target.slotsGapLength;
        int capacity = slots.length;
        for (int group = targetGroup; group < targetEnd; group++) {
            if (group != targetGroup) {
                groups[group * 5 + 2] += delta;
            }
            int data = target.dataIndex(groups, group) + dataDelta;
            int gapStart;
            // Groups after the slot-gap owner encode their anchor with gap start 0 and the others
            // with target's gap start; the owner index moves forward when the loop passes it.
            if (gapOwner < group) {
                gapStart = 0;
            } else {
                gapStart = target.slotsGapStart;
            }
            // Offset 4 of each record holds the encoded data anchor, computed from the data index,
            // gap start, gap length and slot capacity.
            groups[group * 5 + 4] = SlotBuffer.dataAnchor(data, gapStart, gapLength, capacity);
            if (group == gapOwner) {
                gapOwner++;
            }
        }
        target.slotsGapOwner = gapOwner;
        // Source anchors inside the moved range are shifted by delta, inserted at target's current
        // group position and removed from source, keeping both lists in order.
        int anchorStart = SlotIndex.locate(source.anchors, index, source.size());
        int anchorEnd = SlotIndex.locate(source.anchors, end, source.size());
        List moved;
        if (anchorStart < anchorEnd) {
            ArrayList anchors = source.anchors;
            ArrayList movedAnchors = new ArrayList<>(anchorEnd - anchorStart);
            moved = movedAnchors;
            for (int k = anchorStart; k < anchorEnd; k++) {
                SlotAnchor anchor = (SlotAnchor) anchors.get(k);
                anchor.location += delta;
                movedAnchors.add(anchor);
            }
            int insertAt = SlotIndex.locate(target.anchors, target.currentGroup, target.size());
            target.anchors.addAll(insertAt, moved);
            anchors.subList(anchorStart, anchorEnd).clear();
        } else {
            moved = EmptyItems.INSTANCE;
        }
        // Source information for each moved anchor is transferred only when both tables exist;
        // anchors without a record are skipped.
        if (!moved.isEmpty()) {
            HashMap sourceInfo = source.sourceInformation;
            HashMap targetInfo = target.sourceInformation;
            if (sourceInfo != null && targetInfo != null) {
                int size = moved.size();
                for (int k = 0; k < size; k++) {
                    SlotAnchor anchor = (SlotAnchor) moved.get(k);
                    NodeRecord record = (NodeRecord) sourceInfo.remove(anchor);
                    if (record != null) {
                        targetInfo.put(anchor, record);
                    }
                }
            }
        }
        int previousParent = target.parent;
        target.updateParent(parent);
        int sourceParent = source.parentIndex(source.groups, index);
        boolean anchorsRemoved;
        // removeFromSource false leaves the group in source. With useCursor the source cursor
        // walks to the group, entering its parent first when it has one, removes it, and then
        // leaves the entered groups; otherwise groups and slots are removed directly by range.
        if (!removeFromSource) {
            anchorsRemoved = false;
        } else if (useCursor) {
            int hasParent;
            if (sourceParent >= 0) {
                hasParent = 1;
            } else {
                hasParent = 0;
            }
            if (hasParent != 0) {
                source.startGroup();
                source.advanceBy(sourceParent - source.currentGroup);
                source.startGroup();
            }
            source.advanceBy(index - source.currentGroup);
            anchorsRemoved = source.removeGroup();
            if (hasParent != 0) {
                source.skipToGroupEnd();
                source.endGroup();
                source.skipToGroupEnd();
                source.endGroup();
            }
        } else {
            anchorsRemoved = source.removeGroups(index, groupSize);
            source.removeSlots(dataStart, dataLength, index - 1);
        }
        // Anchors of the moved range were already taken out of source, so a removal that still
        // reports anchors is logged through DiagnosticLog.
        if (anchorsRemoved) {
            DiagnosticLog.report("Unexpectedly removed anchors");
        }
        int nodeCount = target.nodeCount;
        int groupFlags = groups[targetAddress + 1];
        // target's node count grows by 1 when bit 0x40000000 of the root's flag word is set,
        // otherwise by the count in its low 26 bits.
        target.nodeCount = nodeCount + ((0x40000000 & groupFlags) != 0 ? 1 : groupFlags & 0x3ffffff);
        // With advanceTarget the target cursor moves just past the inserted groups and slots;
        // otherwise it stays at their start.
        if (advanceTarget) {
            target.currentGroup = targetEnd;
            target.currentSlot = targetSlot + dataLength;
        }
        if (hasMark != 0) {
            target.updateContainsMark(parent);
        }
        return moved;
    }

    /**
     * Abstract; subclasses supply the name.
     */
    public abstract String getName();

    /**
     * Abstract; subclasses implement it and may fail with the checked DecodeException.
     */
    public abstract String decode(int offset, int length, byte[] bytes) throws DecodeException;

    /**
     * Abstract; subclasses write into buffer and return an int result.
     */
    public abstract int encode(byte[] buffer, int offset, int length, String text);

    /**
     * Throws any Throwable unchecked: T is inferred as RuntimeException at the call site and the
     * cast is erased, so the original exception, checked or not, leaves unchanged. The
     * RuntimeException return type lets callers write throw sneakyThrow(e) so the compiler sees
     * that the path ends.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
