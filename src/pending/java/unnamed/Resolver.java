/*
 * Hosts several unrelated roles in one class, chosen by a byte tag that each constructor sets and
 * keeps in two untyped slots, first and second. One group resolves configuration substitutions: it
 * walks paths through nested objects and keeps a parent chain from the root, then falls back to a
 * parent-relative lookup and to environment variables. A second loads annotations and compile-time
 * constants from message extensions, and a third delegates type-system queries to
 * ClassicTypeSystemOps. Smaller roles guard a work-id map with a lock object and push state
 * changes to the main thread. Others stream extension fields to a writer, read bit flags, cache
 * factory results per class and query dependent work ids from a database.
 */
package unnamed;

import android.database.Cursor;
import android.os.Build;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.WindowInsetsAnimation;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import androidx.work.impl.WorkDatabase_Impl;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Every method casts first and second to the types its role's constructor stored, so calling a
 * method on an instance built for another tag fails with a ClassCastException rather than doing
 * anything useful.
 */
public final class Resolver implements TypeSystemHost, TypeSystemHelpers, TypeSystemSubtyping, TypeSystemNullability, TypeSystemCapture, DispatcherHolder2, TypeSystemBuilder, ValueMapper {
    /**
     * Set once by the constructor; toString switches on it, and the byte constructor uses it to
     * pick which objects go into the two slots.
     */
    public final byte tag;
    /**
     * Role-dependent slot: a lock object, a LiveValue, a config root, a resolve context, a
     * factory, an iterator or a ResolverConfig, depending on the tag.
     */
    public Object first;
    /**
     * Role-dependent partner of first: the map, observer list, cache, resolved value, path chain
     * or current entry that the role's methods read and replace.
     */
    public Object second;

    /**
     * Tags 11, 18 and 19 get their own slot contents; every other byte value falls to the default
     * branch, which stores the tag as given but fills the LiveValue/ObserverList pair.
     */
    public Resolver(byte b) {
        this.tag = b;
        switch (b) {
            case 11:
                this.first = new MutableCell(0);
                this.second = new MutableCell(0);
                return;
            case 18:
                this.first = new Object();
                // Tag 18: the bare Object is the monitor that containsEntry,
                // removeMatchingEntries, removeEntry and getOrCreateEntry synchronize on, and the
                // LinkedHashMap is the map they share under it.
                this.second = new LinkedHashMap<>();
                return;
            case 19:
                this.first = new TypeExpander((byte) 4);
                this.second = new IntHashMap(16);
                return;
            default:
                this.first = new LiveValue();
                this.second = new ObserverList();
                // Must run after both slots are assigned, because updateState casts first to
                // LiveValue and second to ObserverList.
                updateState(DEFAULT_RESOLVE);
                return;
        }
    }

    /**
     * Shared state singletons; DEFAULT_RESOLVE is the initial state pushed by the byte
     * constructor's default branch, and static initialization finishes before any instance
     * constructor runs.
     */
    public static final EmptyState EMPTY_CONTEXT = new EmptyState();
    public static final DefaultState DEFAULT_RESOLVE = new DefaultState();

    /**
     * Tag 13 for isSameTypeArgument: substitutions may be null, which that method checks, while
     * the cache is required and is null-checked here.
     */
    public Resolver(HashMap substitutions, SoftCache cache) {
        this.tag = 13;
        cache.getClass();
        this.first = substitutions;
        this.second = cache;
    }

    /**
     * Tag 0: getDependentWorkIds queries through first, and second wraps the same database.
     */
    public Resolver(WorkDatabase_Impl database) {
        this.tag = 0;
        this.first = database;
        this.second = new RoomDatabaseHolder(database, false, (byte) 0);
    }

    /**
     * Tag 10 pairs the writer with a fresh 768-entry short array kept in first.
     */
    public Resolver(FieldWriter writer) {
        this.tag = 10;
        this.second = writer;
        this.first = new short[768];
    }

    /**
     * Generic constructor with a caller-chosen tag; this class itself uses it for tag 14 resolve
     * results (context, value) and tag 15 resolve sources (root, path chain).
     */
    public Resolver(Object o, Object o1, byte b) {
        this.tag = b;
        this.first = o;
        this.second = o1;
    }

    /**
     * Tag 3: only single-bit fields with value 1 are accepted, so checkBooleanFlag can compare the
     * masked bits against value as a plain true/false test; any other field fails before the
     * instance is usable.
     */
    public Resolver(IntPropertyGetter getter, BitField field) {
        this.tag = 3;
        this.first = getter;
        this.second = field;
        if (field.width != 1 || field.value != 1) {
            Failures.failArgument(Helpers.concat("BooleanFlagDelegate can work only with boolean flags (bitWidth = 1 and value = 1), but ", field,
                    " was passed"));
            throw null;
        }
    }

    /**
     * Tag 7: first is the iterator over the extension entries and second is primed with the first
     * entry, so writeFieldsUpTo can compare its field number; with no entries second stays null
     * and nothing is ever written.
     */
    public Resolver(FieldSetOwner owner) {
        this.tag = 7;
        ExtensionFields extensions = owner.extensions;
        extensions.getClass();
        Iterator iterator = ((EntrySetView) extensions.fields.entrySet()).iterator();
        this.first = iterator;
        if (iterator.hasNext()) {
            this.second = (Map.Entry) iterator.next();
        }
    }

    /**
     * Tag 2: the config supplies the extension keys used by the annotation methods, and second is
     * the AnnotationCache that turns each annotation or constant into its loaded form.
     */
    public Resolver(ScopeHolder3 scope, TypeHolder typeHolder, ResolverConfig config) {
        this.tag = 2;
        scope.getClass();
        config.getClass();
        this.first = config;
        this.second = new AnnotationCache(scope, typeHolder);
    }

    /**
     * Tag 17: second is built once from the config's defaults with index 0, no target and true
     * passed to build.
     */
    public Resolver(SessionConfig config) {
        this.tag = 17;
        this.first = config;
        this.second = config.defaults.withIndex(0).withTarget(null).build(true);
    }

    /**
     * Tag 12: second is derived from the named nullability states through a Holder2 that carries
     * this instance, so its callback can reach the states map in first.
     */
    public Resolver(Map states) {
        this.tag = 12;
        this.first = states;
        this.second = new NullabilityStates("Java nullability annotation states").memoize(new Holder2((byte) 22, this));
    }

    /**
     * Tag 15 source with an empty path chain; pushParent accepts only the root as the first parent
     * pushed onto it.
     */
    public Resolver(ConfigObjectBase root) {
        this.tag = 15;
        this.first = root;
        this.second = null;
    }

    /**
     * Tag 4: the factory computes values that getCachedValue stores per class in the ClassCache
     * held in second.
     */
    public Resolver(BiCallback factory) {
        this.tag = 4;
        this.first = factory;
        this.second = new ClassCache();
    }

    /**
     * Tag 20: keeps the animation's lower and upper bounds, converted with BoundValue.of, for
     * toString.
     */
    public Resolver(WindowInsetsAnimation.Bounds bounds) {
        this.tag = 20;
        this.first = BoundValue.of(bounds.getLowerBound());
        this.second = BoundValue.of(bounds.getUpperBound());
    }

    /**
     * Resolves obj just enough to reach path, then reads the value at path from the resolved
     * object. It returns a tag 14 result (restored context, found value or null) together with the
     * chain of objects from the root to the value's parent.
     */
    public static ResultWithPath findInObject(ConfigObjectBase obj, ResolveContext context, ConfigPath path) {
        if (ConfigTrace.traceEnabled()) {
            ConfigTrace.trace("*** finding '" + path + "' in " + obj);
        }
        // Saved so the restriction can be put back after the partial resolve; otherwise every
        // later resolve through the returned context would stay limited to this path.
        ConfigPath restrictToChild = (ConfigPath) context.restrictToChild;
        // The context is narrowed to path so only what lies along it is resolved; a tag 15 source
        // rooted at obj gives the resolve a root to report paths from.
        Resolver partial = context.restrict(path).resolve(obj, new Resolver(obj));
        ResolveContext restored = ((ResolveContext) partial.first).restrict(restrictToChild);
        ConfigValueBase value = (ConfigValueBase) partial.second;
        // A partial resolve of an object is expected to yield an object again; anything else is
        // reported through ErrorReporter.throwConcat.
        if (value instanceof ConfigObjectBase) {
            ConfigObjectBase object = (ConfigObjectBase) value;
            ValueWithPath found;
            try {
                // A NotResolvedException from deeper in the walk is rethrown with the full path
                // added by improveNotResolved, so the message names what was being looked up.
                found = lookupPath(object, path, null);
            } catch (NotResolvedException e) {
                throw ConfigTrace.improveNotResolved(path, e);
            }
            ConfigValueBase foundValue = (ConfigValueBase) found.value;
            Resolver result = new Resolver(restored, foundValue, (byte) 14);
            AnnotationCache pathFromRoot = (AnnotationCache) found.pathFromRoot;
            return new ResultWithPath(result, pathFromRoot, (byte) 14);
        }
        ErrorReporter.throwConcat("resolved object to non-object ", obj, " to ", partial);
        return null;
    }

    /**
     * Walks path one key at a time with peek, which reads without resolving, and conses each
     * visited object onto the chain. For a.b.c under root it peeks a in root, b in object a and c
     * in object b, returning c's value with chain [b-obj, a-obj, root]. A missing or non-object
     * step returns a null value with the chain built so far.
     */
    public static ValueWithPath lookupPath(ConfigObjectBase obj, ConfigPath path, AnnotationCache parent) {
        String key = path.first;
        ConfigPath next = path.remainder;
        if (ConfigTrace.traceEnabled()) {
            ConfigTrace.trace("*** looking up '" + key + "' in " + obj);
        }
        ConfigValueBase value = obj.peek(key);
        AnnotationCache pathFromRoot;
        // A null parent makes obj the last link of the chain, i.e. the root; otherwise obj is
        // consed in front of the parent chain.
        if (parent == null) {
            pathFromRoot = new AnnotationCache(obj, null, (byte) 14);
        } else {
            pathFromRoot = new AnnotationCache(obj, parent, (byte) 14);
        }
        if (next == null) {
            return new ValueWithPath(value, pathFromRoot, (byte) 14);
        }
        // Only objects can be descended into; a list, scalar or missing value at an inner step
        // ends the walk with a null value.
        if (value instanceof ConfigObjectBase) {
            return lookupPath((ConfigObjectBase) value, next, pathFromRoot);
        }
        return new ValueWithPath(null, pathFromRoot, (byte) 14);
    }

    /**
     * Replaces the node at the head of path and rebuilds every ancestor by calling replaceChild
     * bottom-up, returning the new chain. For [c, b, root] with c replaced by c2: b2 =
     * b.replaceChild(c, c2), root2 = root.replaceChild(b, b2), result [c2, b2, root2]. A null or
     * non-container replacement removes the node and returns the rebuilt parent chain, or null at
     * the root.
     */
    public static AnnotationCache replaceInPath(AnnotationCache path, ContainerNode node, ConfigValueBase replacement) {
        Object head = path.head;
        AnnotationCache tail = (AnnotationCache) path.tail;
        ContainerNode top = (ContainerNode) head;
        // Identity comparison: only the exact node on top of the chain may be replaced, which
        // keeps parent.replaceChild aimed at the right child.
        if (top != node) {
            throw new BugOrBrokenException("Can only replace() the top node we're resolving; had " + top
                    + " on top and tried to replace " + node + " overall list was " + path, null);
        }
        ContainerNode parent;
        if (tail == null) {
            parent = null;
        } else {
            parent = (ContainerNode) tail.head;
        }
        if (replacement != null && replacement instanceof ContainerNode) {
            if (parent == null) {
                return new AnnotationCache((ContainerNode) replacement, null, (byte) 14);
            }
            // Recurses upward so the parent itself is replaced by its updated copy; the node
            // passed down is the old parent, matching the head of tail.
            AnnotationCache newTail = replaceInPath(tail, parent, parent.replaceChild((ConfigValueBase) node, replacement));
            // A null new tail means the ancestors dropped out, so the replacement becomes a
            // one-element chain instead of sitting under stale parents.
            if (newTail != null) {
                ContainerNode container = (ContainerNode) replacement;
                return new AnnotationCache(container, newTail, (byte) 14);
            }
            return new AnnotationCache((ContainerNode) replacement, null, (byte) 14);
        }
        // Removing the root leaves nothing, so null is returned; otherwise the node is removed
        // from its parent and the rebuilt parent chain is returned.
        if (parent == null) {
            return null;
        }
        return replaceInPath(tail, parent, parent.replaceChild((ConfigValueBase) node, null));
    }

    /**
     * Attaches a SpanHolder for metadata over start to end of the text and always returns true.
     * When bit 4 of metadata.state is set it adds nothing, but still returns true.
     */
    @Override
    public boolean applySpan(CharSequence sequence, int start, int end, SpanFlags metadata) {
        if ((metadata.state & 4) > 0) {
            return true;
        }
        // Created once, on the first span, from the sequence itself when it is already Spannable
        // or from a SpannableString copy otherwise; later calls add spans to this same marker
        // whatever sequence they pass.
        if ((TypeMarker) this.first == null) {
            this.first = new TypeMarker(sequence instanceof Spannable ? (Spannable) sequence : new SpannableString(sequence));
        }
        ((TaggedDispatcher) this.second).getClass();
        SpanHolder span = new SpanHolder(metadata);
        ((TypeMarker) this.first).setSpan(span, start, end, 33);
        return true;
    }

    /**
     * Loads the type's annotations, falling back to the list under the config's typeAnnotation
     * extension when the type's own list is empty.
     */
    @Override
    public ArrayList mapConstructorArguments(TypeListHolder type, MergerMode names) {
        type.getClass();
        names.getClass();
        List list = type.annotations;
        list.getClass();
        return mapArguments(list, (List) type.getExtension(((ResolverConfig) this.first).typeAnnotation), names);
    }

    /**
     * Picks a source list, then loads each annotation through the AnnotationCache with the given
     * names, keeping order. A non-empty primary list is used as is and list1 is ignored; an empty
     * one is replaced by list1, or by the shared empty list when list1 is null. For example, an
     * empty list with a two-element list1 yields two loaded annotations.
     */
    public ArrayList mapArguments(List list, List list1, MergerMode names) {
        if (list.isEmpty()) {
            if (list1 == null) {
                list = EmptyListHolder.INSTANCE;
            } else {
                list = list1;
            }
        }
        ArrayList list2 = new ArrayList<>(CollectionSizeKt.sizeOrDefault(list, 10));
        for (AnnotationProto annotation : (List<AnnotationProto>) list) {
            annotation.getClass();
            names.getClass();
            list2.add(((AnnotationCache) this.second).loadAnnotation(annotation, names));
        }
        return list2;
    }

    @Override
    public ArrayList mapArgumentsOf(TypeArgsProvider parameter, MergerMode names) {
        parameter.getClass();
        names.getClass();
        List annotations = parameter.annotations;
        annotations.getClass();
        return mapArguments(annotations, (List) parameter.getExtension(((ResolverConfig) this.first).typeParameterAnnotation), names);
    }

    @Override
    public List getValueArgumentsOf(AnnotationSource source, EnumEntryHolder entry) {
        source.getClass();
        List annotations = entry.annotations;
        annotations.getClass();
        return mapArguments(annotations, (List) entry.getExtension(((ResolverConfig) this.first).enumEntryAnnotation), (MergerMode) source.names);
    }

    @Override
    public List getValueParams(AnnotationSource source, TypeArgs property) {
        List list = property.delegateFieldAnnotations;
        list.getClass();
        return mapArguments(list, null, (MergerMode) source.names);
    }

    @Override
    public List getValueArguments(ParamHolder holder) {
        holder.getClass();
        TypeArgsHolder owner = holder.owner;
        List list = owner.annotations;
        list.getClass();
        return mapArguments(list, (List) owner.getExtension(((ResolverConfig) this.first).classAnnotation), (MergerMode) holder.names);
    }

    @Override
    public List getFunctionArgs(AnnotationSource source, TypeArgs property) {
        List list = property.backingFieldAnnotations;
        list.getClass();
        return mapArguments(list, null, (MergerMode) source.names);
    }

    @Override
    public List getAnnotationArguments(AnnotationSource source, Message message, int kind, int index, ArgsHolder holder) {
        if (kind == 0) {
            throw null;
        }
        holder.getClass();
        List items = holder.items;
        items.getClass();
        return mapArguments(items, (List) holder.getExtension(((ResolverConfig) this.first).parameterAnnotation), (MergerMode) source.names);
    }

    @Override
    public List getAnnotationsOrEmpty(AnnotationSource source, Message message, int kind, int index, ArgsHolder holder) {
        List list = null;
        if (kind == 0) {
            throw null;
        }
        if (holder != null) {
            list = getAnnotationArguments(source, message, kind, index, holder);
        }
        if (list == null) {
            return EmptyListHolder.INSTANCE;
        }
        return list;
    }

    @Override
    public List getReceiverAnnotations(AnnotationSource source, Message message, int kind) {
        MergerMode names = (MergerMode) source.names;
        if (kind == 0) {
            throw null;
        }
        if (message instanceof ClassAnnotations) {
            List list = ((ClassAnnotations) message).receiverAnnotations;
            list.getClass();
            return mapArguments(list, null, names);
        }
        if (message instanceof TypeArgs) {
            int ordinal = Helpers.ordinalOf(kind);
            // Other ordinals are rejected through failUnsupported; its message names kinds 1 to 4
            // as FUNCTION, PROPERTY, PROPERTY_GETTER and PROPERTY_SETTER and any other value as
            // null.
            if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
                Logger3.failUnsupported("Unsupported callable kind with property proto for receiver annotations: "
                        .concat(kind != 1
                        ? kind != 2 ? kind != 3 ? kind != 4 ? "null" : "PROPERTY_SETTER" : "PROPERTY_GETTER" : "PROPERTY"
                        : "FUNCTION"));
                return null;
            }
            List list = ((TypeArgs) message).receiverAnnotations;
            list.getClass();
            return mapArguments(list, null, names);
        }
        Logger3.failUnknown(message, "Unknown message: ");
        return null;
    }

    @Override
    public List getAnnotations(AnnotationSource source, Message message, int kind) {
        ResolverConfig config = (ResolverConfig) this.first;
        MergerMode names = (MergerMode) source.names;
        if (kind == 0) {
            throw null;
        }
        if (message instanceof ConstructorHolder) {
            ConstructorHolder constructor = (ConstructorHolder) message;
            List annotations = constructor.annotations;
            annotations.getClass();
            return mapArguments(annotations, (List) constructor.getExtension(config.constructorAnnotation), names);
        }
        if (message instanceof ClassAnnotations) {
            ClassAnnotations function = (ClassAnnotations) message;
            List list = function.annotations;
            list.getClass();
            return mapArguments(list, (List) function.getExtension(config.functionAnnotation), names);
        }
        if (message instanceof TypeArgs) {
            int ordinal = Helpers.ordinalOf(kind);
            // Ordinal 1 reads the property's own annotations, 2 the getter's and 3 the setter's,
            // each paired with its own extension key; any other ordinal goes to failWith.
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        TypeArgs property = (TypeArgs) message;
                        List list = property.setterAnnotations;
                        list.getClass();
                        return mapArguments(list, (List) property.getExtension(config.propertySetterAnnotation), names);
                    }
                    Failures.failWith("Unsupported callable kind with property proto");
                    return null;
                }
                TypeArgs property = (TypeArgs) message;
                List list = property.getterAnnotations;
                list.getClass();
                return mapArguments(list, (List) property.getExtension(config.propertyGetterAnnotation), names);
            }
            TypeArgs property = (TypeArgs) message;
            List list = property.annotations;
            list.getClass();
            return mapArguments(list, (List) property.getExtension(config.propertyAnnotation), names);
        }
        Logger3.failUnknown(message, "Unknown message: ");
        return null;
    }

    /**
     * Stores state into the LiveValue under its lock and, when the slot held NOT_SET, queues the
     * value's post runnable on the main thread. Updates that find a value already waiting just
     * replace it without queuing again. The state is then also recorded in the ObserverList
     * according to its type.
     */
    public void updateState(ClassifierBase state) {
        LiveValue liveValue = (LiveValue) this.first;
        boolean postNeeded;
        synchronized (liveValue.lock) {
            // Checked and written under the same lock, so two threads cannot both see NOT_SET and
            // queue two posts.
            postNeeded = liveValue.data == LiveValue.NOT_SET;
            liveValue.data = state;
        }
        if (postNeeded) {
            TaskExecutorHolder executor = TaskExecutorHolder.getInstance();
            PostValueRunnable runnable = liveValue.postValueRunnable;
            MainThreadDispatcher dispatcher = executor.dispatcher;
            // The main-thread handler is created lazily with a second null check inside the lock,
            // so concurrent first callers create only one handler.
            if (dispatcher.mainHandler == null) {
                Object lock = dispatcher.lock;
                synchronized (lock) {
                    if (dispatcher.mainHandler == null) {
                        dispatcher.mainHandler = MainThreadDispatcher.createHandler(Looper.getMainLooper());
                    }
                }
            }
            dispatcher.mainHandler.post(runnable);
        }
        // EmptyState values register themselves as observers; ResolveEvent values add their target
        // instead, and any other state is only stored and posted.
        if (state instanceof EmptyState) {
            ((ObserverList) this.second).addObserver((EmptyState) state);
            return;
        }
        if (state instanceof ResolveEvent) {
            ResolveEvent event = (ResolveEvent) state;
            ((ObserverList) this.second).addEntry(event.target);
        }
    }

    /**
     * Reads the int property, shifts it right by the field's shift and masks width bits, then
     * compares with value. With shift 3, width 1 and value 1, a property of 0b1010 gives (10 >>>
     * 3) & 1 = 1, so the result is true. The property argument is only null-checked.
     */
    public boolean checkBooleanFlag(Object owner, PropertyInfo property) {
        property.getClass();
        BitField field = (BitField) this.second;
        return (((Number) ((IntPropertyGetter) this.first).get(owner)).intValue() >>> field.shift & (1 << field.width) - 1) == field.value;
    }

    /**
     * Reads the compileTimeValue extension of the property; when it is absent the result is null,
     * otherwise the AnnotationCache converts it to a constant of the expected type.
     */
    @Override
    public Object computeConstant(AnnotationSource source, TypeArgs property, TypeValue expectedType) {
        ValueProto value = (ValueProto) ClassifierBase.extensionOf(property, ((ResolverConfig) this.first).compileTimeValue);
        if (value == null) {
            return null;
        }
        return ((AnnotationCache) this.second).loadConstant(expectedType, value, (MergerMode) source.names);
    }

    @Override
    public Object computeDefault(AnnotationSource source, TypeArgs property, TypeValue expectedType) {
        return null;
    }

    /**
     * Looks up the substitution's path in the root first. On a miss with prefixLength above 0 it
     * retries the path without its first prefixLength keys, relative to the parent file. If still
     * missing, a list-expansion expression collects environment variables key_0, key_1 and so on,
     * while a plain one looks the path up in the environment. The result keeps the context and the
     * chain from the root.
     */
    public ResultWithPath resolveSubstitution(ResolveContext context, SubstitutionExpression expression, int prefixLength) {
        ConfigObjectBase root = (ConfigObjectBase) this.first;
        if (ConfigTrace.traceEnabled()) {
            ConfigTrace.traceIndented(context.depth(), "searching for " + expression);
        }
        if (ConfigTrace.traceEnabled()) {
            ConfigTrace.traceIndented(context.depth(), expression + " - looking up relative to file it occurred in");
        }
        ResultWithPath result = findInObject(root, context, expression.path);
        Resolver resolved = (Resolver) result.result;
        lookup: {
            if ((ConfigValueBase) resolved.second == null) {
                ConfigPath path = expression.path;
                path.getClass();
                // drop the prefix so the rest is looked up relative to the parent file
                for (int remaining = prefixLength; path != null && remaining > 0; remaining--, path = path.remainder) {}
                // With prefixLength 0 the path is unchanged and the retry would repeat the first
                // lookup, so it is skipped; for a.b.c with prefixLength 1 the retry looks up b.c.
                if (prefixLength > 0) {
                    if (ConfigTrace.traceEnabled()) {
                        ConfigTrace.traceIndented(((ResolveContext) resolved.first).depth(), path + " - looking up relative to parent file");
                    }
                    result = findInObject(root, (ResolveContext) resolved.first, path);
                }
                Resolver current = (Resolver) result.result;
                if ((ConfigValueBase) current.second == null) {
                    ((ConfigResolveOptions) ((ResolveContext) current.first).options).getClass();
                    // List expansion never falls through to the plain environment lookup: every
                    // exit of the loop below leaves the lookup block, keeping the earlier
                    // not-found result when no element exists.
                    if (expression.listExpansion) {
                        if (ConfigTrace.traceEnabled()) {
                            ConfigTrace.traceIndented(((ResolveContext) current.first).depth(), path + " - looking up list expansion in system environment");
                        }
                        EnvObject env;
                        try {
                            env = SystemEnv.ENV;
                        } catch (ExceptionInInitializerError e) {
                            throw CollectionSizeKt.wrapInitError(e);
                        }
                        // The rendered path becomes the variable name prefix; each element is
                        // looked up as a single-key path such as key_0, so dots inside the
                        // rendered name are not split again.
                        String key = path.render();
                        ConfigOrigin origin = ConfigOrigin.newSimple("env list expansion of ".concat(key));
                        ArrayList values = new ArrayList<>();
                        int index = 0;
                        while (true) {
                            String[] parts = {new StringBuilder(key).append("_").append(index).toString()};
                            ConfigPath elementPath = new ConfigPath(parts);
                            ValueWithPath found;
                            try {
                                found = lookupPath(env, elementPath, null);
                            } catch (NotResolvedException e) {
                                throw ConfigTrace.improveNotResolved(elementPath, e);
                            }
                            ConfigValueBase element = (ConfigValueBase) found.value;
                            // Collection stops at the first missing index, so key_0 and key_1 set
                            // with key_2 absent give a two-element list, and key_1 set without
                            // key_0 gives nothing.
                            if (element == null) {
                                ConfigList list;
                                if (values.isEmpty()) {
                                    list = null;
                                } else {
                                    // The list's resolve status is computed from its elements, so
                                    // it is marked resolved only as far as those values are.
                                    int status = ResolveStatus.fromValues(values);
                                    list = new ConfigList(origin, values, status);
                                }
                                if (list != null) {
                                    ResolveContext currentContext = (ResolveContext) current.first;
                                    Resolver listResult = new Resolver(currentContext, list, (byte) 14);
                                    EnvObject envRoot;
                                    try {
                                        envRoot = SystemEnv.ENV;
                                    } catch (ExceptionInInitializerError e) {
                                        throw CollectionSizeKt.wrapInitError(e);
                                    }
                                    // Paths for environment results are reported from the
                                    // environment object as root, not from the config file.
                                    AnnotationCache pathFromRoot = new AnnotationCache(envRoot, null, (byte) 14);
                                    result = new ResultWithPath(listResult, pathFromRoot, (byte) 14);
                                }
                                break lookup;
                            }
                            values.add(element);
                            index++;
                        }
                    }
                    if (ConfigTrace.traceEnabled()) {
                        ConfigTrace.traceIndented(((ResolveContext) current.first).depth(), path + " - looking up in system environment");
                    }
                    EnvObject env;
                    try {
                        env = SystemEnv.ENV;
                    } catch (ExceptionInInitializerError e) {
                        throw CollectionSizeKt.wrapInitError(e);
                    }
                    // The plain environment lookup uses the context passed in rather than the one
                    // carried by the earlier results.
                    result = findInObject(env, context, path);
                }
            }
        }
        if (ConfigTrace.traceEnabled()) {
            ConfigTrace.traceIndented(((ResolveContext) ((Resolver) result.result).first).depth(), "resolved to " + result);
        }
        return result;
    }

    /**
     * Returns a new tag 15 source whose chain has parent pushed on top; this instance is not
     * changed. With no chain yet, only the root itself can start one, and any other parent leaves
     * the source as it is. The descendant checks only feed trace messages and never change the
     * result.
     */
    public Resolver pushParent(ContainerNode parent) {
        AnnotationCache pathFromRoot = (AnnotationCache) this.second;
        ContainerNode root = (ConfigObjectBase) this.first;
        if (ConfigTrace.traceEnabled()) {
            ConfigTrace.trace(new StringBuilder("pushing parent ").append(parent).append(" ==root ").append(parent == root).append(" onto ")
                    .append(this).toString());
        }
        if (pathFromRoot == null) {
            if (parent == root) {
                return new Resolver(root, new AnnotationCache(parent, null, (byte) 14), (byte) 15);
            }
            if (ConfigTrace.traceEnabled() && root.hasDescendant((ConfigValueBase) parent)) {
                ConfigTrace.trace("***** BUG ***** tried to push parent " + parent + " without having a path to it in " + this);
            }
            return this;
        }
        ContainerNode top = (ContainerNode) pathFromRoot.head;
        if (ConfigTrace.traceEnabled() && top != null && !top.hasDescendant((ConfigValueBase) parent)) {
            ConfigTrace.trace("***** BUG ***** trying to push non-child of " + top + ", non-child was " + parent);
        }
        return new Resolver(root, new AnnotationCache(parent, pathFromRoot, (byte) 14), (byte) 15);
    }

    @Override
    public Collection getDependentTypes(TypeTerm type) {
        return ClassicTypeSystemOps.dependentTypes(this, type);
    }

    /**
     * Reads the map under the same monitor as every other method that touches it, so a check never
     * sees a half-applied removal.
     */
    public boolean containsEntry(WorkIdKey id) {
        boolean containsKey;
        synchronized (this.first) {
            containsKey = ((LinkedHashMap) this.second).containsKey(id);
        }
        return containsKey;
    }

    /**
     * Removes every entry whose key has the given workSpecId and returns their values in insertion
     * order, or an empty list when none match.
     */
    public List removeMatchingEntries(String workSpecId) {
        workSpecId.getClass();
        List list;
        synchronized (this.first) {
            LinkedHashMap entries = (LinkedHashMap) this.second;
            LinkedHashMap matching = new LinkedHashMap<>();
            for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
                if (ObjectsUtil.areEqual(((WorkIdKey) entry.getKey()).workSpecId, workSpecId)) {
                    matching.put(entry.getKey(), entry.getValue());
                }
            }
            // Removal happens in a second pass over the copied keys, because removing from a
            // LinkedHashMap while iterating its entry set throws ConcurrentModificationException.
            for (WorkIdKey id : (Set<WorkIdKey>) matching.keySet()) {
                ((LinkedHashMap) this.second).remove(id);
            }
            list = ListUtils.toList((Iterable) matching.values());
        }
        return list;
    }

    public ResolveOptions createOptions() {
        // Builds options with its three boolean flags all true, this instance as the type system,
        // and the default scope types and flags.
        ScopeFlags flags = ScopeFlags.DEFAULT;
        ScopeTypes types = ScopeTypes.DEFAULT;
        return new ResolveOptions(true, true, true, this, types, flags);
    }

    @Override
    public boolean areSameType(TypeTerm type, TypeTerm other) {
        return ClassicTypeSystemOps.areSameType(type, other);
    }

    /**
     * Writes extension entries in iterator order while their field number is below end, advancing
     * the cursor kept in second; the first entry at or past end stays pending for the next call.
     * With numbers 5, 9 and 12 and end 10, fields 5 and 9 are written and 12 waits; a later call
     * with a larger end writes 12 and leaves second null.
     */
    public void writeFieldsUpTo(int end, FieldWriter writer) {
        Iterator iterator = (Iterator) this.first;
        while (true) {
            Map.Entry next = (Map.Entry) this.second;
            if (next == null || ((FieldDescriptor) next.getKey()).number >= end) {
                return;
            }
            FieldDescriptor descriptor = (FieldDescriptor) ((Map.Entry) this.second).getKey();
            Object value = ((Map.Entry) this.second).getValue();
            ExtensionFields defaults = ExtensionFields.DEFAULT;
            FieldType type = descriptor.type;
            short number = descriptor.number;
            // Repeated values get one tag per element, so a list of three numbers is written as
            // three separate tagged fields.
            if (descriptor.repeated) {
                for (Object element : (List) value) {
                    // Groups are framed with a start tag of wire type 3 and an end tag of wire
                    // type 4 around the nested message, as the protocol buffer group encoding
                    // requires.
                    if (type == FieldType.GROUP) {
                        Message message = (Message) element;
                        writer.writeTag(number, 3);
                        message.writeTo(writer);
                        writer.writeTag(number, 4);
                        continue;
                    }
                    writer.writeTag(number, type.wireType);
                    ExtensionFields.writeElement(writer, type, element);
                }
            } else if (type == FieldType.GROUP) {
                Message message = (Message) value;
                writer.writeTag(number, 3);
                message.writeTo(writer);
                writer.writeTag(number, 4);
            } else {
                writer.writeTag(number, type.wireType);
                ExtensionFields.writeElement(writer, type, value);
            }
            // The cursor advances only after an entry is fully written; null marks that all
            // entries are consumed, which the check at the loop top then stops on.
            if (iterator.hasNext()) {
                this.second = (Map.Entry) iterator.next();
                continue;
            }
            this.second = null;
        }
    }

    /**
     * Returns the work_spec_id of every dependency row whose prerequisite_id equals id, keeping
     * null column values as null. A null id is bound as SQL NULL, and since = never matches NULL
     * the list is then empty.
     */
    public ArrayList getDependentWorkIds(String id) {
        BaseDatabase database = (WorkDatabase_Impl) this.first;
        SqlStatement statement = SqlStatement.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        // The database's own guard runs before the blocking query is issued.
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(statement, null);
        ArrayList list;
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
        } finally {
            // The cursor is closed and the statement released even when reading a row throws, so
            // neither stays held.
            cursor.close();
            statement.release();
        }
        return list;
    }

    /**
     * On API 29 and later, derives a virtual AutofillId for virtualId from the view's autofill id
     * within the content-capture session; earlier versions get null.
     */
    public AutofillId getAutofillId(long virtualId) {
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureSession session = (ContentCaptureSession) this.first;
            AutofillHolder holder = AppHolder.getAutofillId((View) this.second);
            // A view without an autofill holder ends here with a NullPointerException, not with a
            // null id passed on to the session.
            Objects.requireNonNull(holder);
            return ContentCaptureApi.newAutofillId(session, (AutofillId) holder.autofillId, virtualId);
        }
        return null;
    }

    /**
     * Returns the removed entry, or null when id had none.
     */
    public LinkedTypeBox removeEntry(WorkIdKey id) {
        LinkedTypeBox entry;
        synchronized (this.first) {
            entry = (LinkedTypeBox) ((LinkedHashMap) this.second).remove(id);
        }
        return entry;
    }

    /**
     * Get-or-insert runs under the shared monitor, so concurrent callers for one id receive the
     * same LinkedTypeBox and at most one is ever created.
     */
    public LinkedTypeBox getOrCreateEntry(WorkIdKey id) {
        LinkedTypeBox entry;
        synchronized (this.first) {
            LinkedHashMap entries = (LinkedHashMap) this.second;
            Object obj = entries.get(id);
            if (obj == null) {
                obj = new LinkedTypeBox(id);
                entries.put(id, obj);
            }
            entry = (LinkedTypeBox) obj;
        }
        return entry;
    }

    @Override
    public void setArgument(TypeTerm type, Holder constructor) {}

    @Override
    public Object getTypeMarker() {
        return (TypeMarker) this.first;
    }

    @Override
    public int getArgumentsCount(TypeNode type) {
        return ClassicTypeSystemOps.argumentsCount(type);
    }

    @Override
    public int getTypeSize(Holder constructor) {
        return ClassicTypeSystemOps.parameterCount(constructor);
    }

    @Override
    public TypeProjectionLike getSupertypeRef(TypeNode type) {
        return ClassicTypeSystemOps.supertypeRef(type);
    }

    @Override
    public TypeProjectionLike getCapturedTypeOf(TypeSupertypeDef constructor) {
        return ClassicTypeSystemOps.capturedTypeOf(constructor);
    }

    @Override
    public TypeSupertype getClassifierForType(TypeTerm type) {
        return ClassicTypeSystemOps.asCaptured(this, unwrapDefinitelyNotNull(type));
    }

    @Override
    public TypeSupertypeDef getEnumEntries(TypeSupertype captured) {
        return ClassicTypeSystemOps.constructorOf(captured);
    }

    @Override
    public TypeArgCount getProjection(TypeTerm type) {
        return ClassicTypeSystemOps.argumentsOf(type);
    }

    @Override
    public TypeProjectionLike getArgumentType(TypeArgCount list, int index) {
        list.getClass();
        if (list instanceof SimpleTypeNode) {
            return ClassicTypeSystemOps.getArgument((TypeNode) list, index);
        }
        if (list instanceof ArgList) {
            Object obj = ((ArgList) list).get(index);
            obj.getClass();
            return (TypeProjectionLike) obj;
        }
        StringBuilder builder = new StringBuilder("unknown type argument list type: ").append(list);
        Class listClass = list.getClass();
        ErrorReporter.throwWithType(builder, TypeReflection.INSTANCE.kotlinClassOf(listClass));
        return null;
    }

    @Override
    public int argumentListSize(TypeArgCount list) {
        list.getClass();
        if (list instanceof TypeTerm) {
            return ClassicTypeSystemOps.argumentsCount((TypeNode) list);
        }
        if (list instanceof ArgList) {
            return ((ArgList) list).size();
        }
        StringBuilder builder = new StringBuilder("unknown type argument list type: ").append(list);
        Class listClass = list.getClass();
        ErrorReporter.throwWithType(builder, TypeReflection.INSTANCE.kotlinClassOf(listClass));
        return 0;
    }

    @Override
    public TypeProjectionLike getArgumentOrNull(TypeTerm type, int index) {
        if (index >= 0 && index < ClassicTypeSystemOps.argumentsCount(type)) {
            return ClassicTypeSystemOps.getArgument(type, index);
        }
        return null;
    }

    @Override
    public SimpleTypeRefData toDebugType(TypeProjectionLike projection) {
        return ClassicTypeSystemOps.debugTypeOf(projection);
    }

    @Override
    public SimpleTypeRefData parameterDebugType(TypeParameterNode parameter) {
        return ClassicTypeSystemOps.debugTypeOfParameter(parameter);
    }

    @Override
    public TypeProjectionLike getArgumentAt(TypeNode type, int index) {
        return ClassicTypeSystemOps.getArgument(type, index);
    }

    @Override
    public TypeTerm upperBoundOf(TypeNode type) {
        type.getClass();
        FlexibleRef flexible = ClassicTypeSystemOps.asFlexible(type);
        if (flexible != null) {
            TypeRefLeaf upper = ClassicTypeSystemOps.upperBound(flexible);
            if (upper != null) {
                return upper;
            }
        }
        TypeRefLeaf simple = ClassicTypeSystemOps.asSimpleType(type);
        simple.getClass();
        return simple;
    }

    @Override
    public TypeTerm getLowerBoundOf(TypeNode type) {
        type.getClass();
        FlexibleRef flexible = ClassicTypeSystemOps.asFlexible(type);
        if (flexible != null) {
            TypeRefLeaf lower = ClassicTypeSystemOps.lowerBound(flexible);
            if (lower != null) {
                return lower;
            }
        }
        TypeRefLeaf simple = ClassicTypeSystemOps.asSimpleType(type);
        simple.getClass();
        return simple;
    }

    @Override
    public TypeTerm getSubtype(TypeTerm type) {
        return ClassicTypeSystemOps.subtype(type);
    }

    @Override
    public TypeNode getTypeOf(TypeSupertype captured) {
        return ClassicTypeSystemOps.lowerTypeOf(captured);
    }

    @Override
    public TypeRefSource asTypeRef(TypeNode type) {
        return ClassicTypeSystemOps.asFlexible(type);
    }

    @Override
    public TypeNode intersectTypes(ArrayList types) {
        int size = types.size();
        if (size != 0) {
            if (size != 1) {
                ArrayList lowerTypes = new ArrayList<>(CollectionSizeKt.sizeOrDefault(types, 10));
                Iterator iterator = types.iterator();
                int hasError = 0;
                int hasFlexible = 0;
                while (iterator.hasNext()) {
                    TypeLike type = (TypeLike) iterator.next();
                    // Once hasError is 1 it stays 1, so a single error type anywhere in the list
                    // decides the result.
                    if (hasError == 0 && !ReaderUtils2.isError(type)) {
                        hasError = 0;
                    } else {
                        hasError = 1;
                    }
                    TypeRefLeaf simple;
                    if (type instanceof TypeRefLeaf) {
                        simple = (TypeRefLeaf) type;
                    } else {
                        if (!(type instanceof FlexibleRef)) {
                            Failures.failUnexpected();
                            return null;
                        }
                        simple = ((FlexibleRef) type).lower;
                        hasFlexible = 1;
                    }
                    lowerTypes.add(simple);
                }
                if (hasError != 0) {
                    String[] args = {types.toString()};
                    return ErrorTypes.createErrorType(ErrorKind.INTERSECTION_OF_ERROR_TYPES, args);
                }
                TypeFactory factory = TypeFactory.INSTANCE;
                if (hasFlexible == 0) {
                    return factory.intersect(lowerTypes);
                }
                ArrayList upperTypes = new ArrayList<>(CollectionSizeKt.sizeOrDefault(types, 10));
                Iterator iterator1 = types.iterator();
                while (iterator1.hasNext()) {
                    upperTypes.add(CollectionSizeKt.boundIfFlexible((TypeLike) iterator1.next()));
                }
                return TextUnits.flexibleType(factory.intersect(lowerTypes), factory.intersect(upperTypes));
            }
            return (TypeLike) ListUtils.single(types);
        }
        Failures.failWith("Expected some types");
        return null;
    }

    public SimpleTypeNode unwrapDefinitelyNotNull(TypeTerm type) {
        // A definitely-not-null wrapper with an original answers with that original; every other
        // type is cast to SimpleTypeNode, which fails with a ClassCastException for other kinds.
        NotNullWrapper wrapper = ClassicTypeSystemOps.definitelyNotNull(type);
        if (wrapper != null) {
            TypeRefLeaf original = wrapper.original;
            if (original != null) {
                return original;
            }
        }
        return (SimpleTypeNode) type;
    }

    @Override
    public TypeNode toTypeRef(TypeProjectionLike projection) {
        return ClassicTypeSystemOps.typeOf(this, projection);
    }

    @Override
    public TypeTerm getCompilerType(TypeNode type) {
        return ClassicTypeSystemOps.asSimpleType(type);
    }

    @Override
    public TypeRefLeaf simpleTypeOf(TypeValue type) {
        return ClassicTypeSystemOps.asSimpleType(type);
    }

    @Override
    public TypeTerm getDynamicTerm(TypeRefSource flexible) {
        return ClassicTypeSystemOps.lowerBound(flexible);
    }

    @Override
    public TypeTerm getFlexibleTerm(TypeRefSource flexible) {
        return ClassicTypeSystemOps.upperBound(flexible);
    }

    @Override
    public TypeRefLeaf getDynamic(TypeRefSource flexible) {
        return ClassicTypeSystemOps.lowerBound(flexible);
    }

    @Override
    public TypeRefLeaf getFlexible(TypeRefSource flexible) {
        return ClassicTypeSystemOps.upperBound(flexible);
    }

    @Override
    public TypeLike createFlexibleType(SimpleTypeNode lower, SimpleTypeNode upper) {
        return ClassicTypeSystemOps.createFlexible(this, lower, upper);
    }

    @Override
    public TypeSupertype getSupertype(SimpleTypeNode type) {
        return ClassicTypeSystemOps.asCaptured(this, type);
    }

    @Override
    public TypeNode makeNullable(TypeNode type) {
        return ClassicTypeSystemOps.makeNullable(this, type);
    }

    @Override
    public TypeNode makeFlexible(TypeNode type) {
        return ClassicTypeSystemOps.makeFlexible(type);
    }

    @Override
    public Collection getSupertypesOf(Holder constructor) {
        return ClassicTypeSystemOps.supertypes(constructor);
    }

    @Override
    public TypeRefLeaf toNullable(TypeTerm type) {
        return ClassicTypeSystemOps.withNullability(type, true);
    }

    @Override
    public TypeTerm toNonNullable(TypeTerm type) {
        return ClassicTypeSystemOps.withNullability(type, false);
    }

    @Override
    public Holder typeConstructor(TypeTerm type) {
        return ClassicTypeSystemOps.typeConstructor(type);
    }

    @Override
    public Holder typeConstructorOf(TypeNode type) {
        type.getClass();
        TypeTerm simple = ClassicTypeSystemOps.asSimpleType(type);
        return ClassicTypeSystemOps.typeConstructor(simple == null ? getLowerBoundOf(type) : simple);
    }

    @Override
    public CaptureStatus captureStatus(TypeSupertype captured) {
        return ClassicTypeSystemOps.captureStatus(captured);
    }

    @Override
    public CapturedTypeNode captureArguments(TypeTerm type) {
        return ClassicTypeSystemOps.captureArguments(this, type);
    }

    @Override
    public TypeParameterNode getParameter(Holder constructor, int index) {
        return ClassicTypeSystemOps.getParameter(constructor, index);
    }

    @Override
    public ContextHandle getContext() {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public Object getCachedValue(KClassRef type, ArrayList arguments) {
        Object slotValue = ((ClassCache) this.second).get(KClassUtils.javaClassOf(type));
        // The class cache must yield a slot for every class asked for; a null slot fails here.
        slotValue.getClass();
        SoftSlot slot = (SoftSlot) slotValue;
        Object cached = slot.ref.get();
        if (cached == null) {
            synchronized (slot) {
                cached = slot.ref.get();
                if (cached == null) {
                    cached = new ArgumentCache();
                    slot.ref = new SoftReference<>(cached);
                }
            }
        }
        ArgumentCache cache = (ArgumentCache) cached;
        // Each argument is wrapped in a TypeKey and the whole list is the map key, so the same
        // arguments in a different order are a separate entry.
        ArrayList keys = new ArrayList<>(CollectionSizeKt.sizeOrDefault(arguments, 10));
        for (KTypeRef argument : (ArrayList<KTypeRef>) arguments) {
            keys.add(new TypeKey(argument));
        }
        ConcurrentHashMap map = cache.map;
        Object existing = map.get(keys);
        if (existing == null) {
            Object computed;
            try {
                computed = (SerializerValue) ((BiCallback) this.first).invoke(type, arguments);
            } catch (Throwable e) {
                // A throwing factory is recorded as a FailureResult and cached like a success, so
                // the same arguments do not call the factory again while the soft reference lives.
                computed = new FailureResult(e);
            }
            ResultBox box = new ResultBox(computed);
            // A losing thread discards its own computed value and returns the box another thread
            // stored first.
            existing = map.putIfAbsent(keys, box);
            if (existing == null) {
                existing = box;
            }
        }
        return ((ResultBox) existing).value;
    }

    @Override
    public Object invokeFunction2(InvokeTarget target, Object o) {
        return ((BiCallback) this.first).invoke(target, o);
    }

    @Override
    public Object invokeFunction1(Object o) {
        return ((Callback) this.second).invoke(o);
    }

    @Override
    public boolean isNullableBound(TypeTerm type) {
        TypeRefLeaf simple = ClassicTypeSystemOps.asSimpleType(type);
        return (simple != null ? ClassicTypeSystemOps.asCaptured(this, unwrapDefinitelyNotNull(simple)) : null) != null;
    }

    @Override
    public boolean isSubtypeOf(TypeParameterNode parameter, Holder constructor) {
        return ClassicTypeSystemOps.isSubtypeOf(parameter, constructor);
    }

    @Override
    public boolean isNotEqual(TypeNode type) {
        type.getClass();
        return !ObjectsUtil.areEqual(ClassicTypeSystemOps.typeConstructor(getLowerBoundOf(type)),
                ClassicTypeSystemOps.typeConstructor(upperBoundOf(type)));
    }

    @Override
    public boolean isInterface(Holder constructor) {
        return ClassicTypeSystemOps.isInterface(constructor);
    }

    @Override
    public void markInitialized(TypeTerm type) {
        ClassicTypeSystemOps.initialize(type);
    }

    @Override
    public void markStub(TypeTerm type) {
        ClassicTypeSystemOps.markStub(type);
    }

    @Override
    public boolean isObjectClass(TypeSupertype captured) {
        return ClassicTypeSystemOps.isObjectClass(captured);
    }

    @Override
    public boolean isDynamicType(TypeNode type) {
        return ClassicTypeSystemOps.isDynamic(type);
    }

    @Override
    public boolean isDefinitelyNullType(TypeTerm type) {
        // True exactly when ClassicTypeSystemOps.definitelyNotNull finds a wrapper for the type.
        type.getClass();
        return ClassicTypeSystemOps.definitelyNotNull(type) != null;
    }

    @Override
    public boolean isCommonFlexibleType(TypeNode type) {
        type.getClass();
        return ClassicTypeSystemOps.isMarkedNullable(getLowerBoundOf(type)) != ClassicTypeSystemOps.isMarkedNullable(upperBoundOf(type));
    }

    @Override
    public boolean hasNullableBound(TypeNode type) {
        type.getClass();
        TypeRefLeaf simple = ClassicTypeSystemOps.asSimpleType(type);
        return (simple != null ? ClassicTypeSystemOps.definitelyNotNull(simple) : null) != null;
    }

    @Override
    public boolean isClassConstructor(Holder constructor) {
        return ClassicTypeSystemOps.isClassConstructor(constructor);
    }

    @Override
    public boolean isClassifierPrimitive(TypeSupertype captured) {
        return captured instanceof PrimitiveClass;
    }

    @Override
    public boolean isStubType(Holder constructor) {
        return ClassicTypeSystemOps.isStub(constructor);
    }

    @Override
    public boolean isRecursive(Holder constructor) {
        return ClassicTypeSystemOps.isRecursive(constructor);
    }

    @Override
    public boolean isRecursiveType(TypeTerm type) {
        return ClassicTypeSystemOps.isRecursive(ClassicTypeSystemOps.typeConstructor(type));
    }

    @Override
    public boolean isMarkedNullableType(Holder constructor) {
        return ClassicTypeSystemOps.isMarked(constructor);
    }

    @Override
    public boolean isTypeVariable(TypeNode type) {
        return ClassicTypeSystemOps.isMarkedNullable(type);
    }

    @Override
    public boolean isStarProjection(TypeProjectionLike projection) {
        return ClassicTypeSystemOps.isStarProjection(projection);
    }

    @Override
    public boolean isUnitType(TypeTerm type) {
        type.getClass();
        return ClassicTypeSystemOps.isError(ClassicTypeSystemOps.typeConstructor(type));
    }

    @Override
    public boolean isTypeFunction(TypeTerm type) {
        type.getClass();
        return ClassicTypeSystemOps.isStub(typeConstructorOf(type)) && !ClassicTypeSystemOps.isMarkedTerm(type);
    }

    @Override
    public boolean isErrorType(Holder constructor) {
        return ClassicTypeSystemOps.isError(constructor);
    }

    @Override
    public boolean isErrorTypeOf(Holder constructor) {
        return ClassicTypeSystemOps.isErrorLike(constructor);
    }

    @Override
    public boolean isIntersectionType(TypeNode type) {
        // A plain instanceof test on IntersectionNode.
        type.getClass();
        return type instanceof IntersectionNode;
    }

    @Override
    public boolean isSameTypeArgument(Holder a, Holder b) {
        a.getClass();
        b.getClass();
        if (a instanceof ConstructorNode) {
            if (b instanceof ConstructorNode) {
                if (!ClassicTypeSystemOps.sameConstructor(a, b)) {
                    ConstructorNode left = (ConstructorNode) a;
                    ConstructorNode right = (ConstructorNode) b;
                    Map substitutions = (Map) this.first;
                    if (!((SoftCache) this.second).matches(left, right)) {
                        if (substitutions != null) {
                            ConstructorNode leftSubstitute = (ConstructorNode) substitutions.get(left);
                            ConstructorNode rightSubstitute = (ConstructorNode) substitutions.get(right);
                            if (leftSubstitute != null && leftSubstitute.equals(right) || rightSubstitute != null && rightSubstitute.equals(left)) {
                                return true;
                            }
                        }
                        return false;
                    }
                }
                return true;
            }
            Failures.failRequirement("Failed requirement.");
            return false;
        }
        Failures.failRequirement("Failed requirement.");
        return false;
    }

    @Override
    public void loadTypeRef(TypeNode type) {
        type.getClass();
        ClassicTypeSystemOps.asFlexible(type);
    }

    @Override
    public e32Placeholder toInstant() {
        throw new DateTimeParseError(new StringBuilder((String) this.first).append(" when parsing an Instant from \"")
                .append(Texts.truncate(64, (String) this.second)).append('"').toString());
    }

    @Override
    public String toString() {
        // Tags 14, 15 and 20 print their two slots under named forms; every other tag uses
        // Object's default form.
        switch (tag) {
            case 14:
                return "ResolveResult(" + (ConfigValueBase) second + ")";
            case 15:
                return "ResolveSource(root=" + (ConfigObjectBase) first + ", pathFromRoot=" + (AnnotationCache) second + ")";
            case 20:
                return "Bounds{lower=" + (BoundValue) first + " upper=" + (BoundValue) second + "}";
            default:
                return super.toString();
        }
    }
}
