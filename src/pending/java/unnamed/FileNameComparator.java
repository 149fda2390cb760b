package unnamed;

import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.internal.Intrinsics;

import com.dorvatix.data.Book;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.ZipEntry;

/** A single comparator class whose ordering is chosen by {@code kind}. */
public final class FileNameComparator implements Comparator {
    /**
     * Each constant fixes one ordering. Kinds 7 to 28 have no constant and are reached only
     * through the public constructor. Any other kind, including negatives, selects the default
     * branch, which orders shelf items by date added.
     */
    public static final FileNameComparator METHOD_ORDER = new FileNameComparator((byte) 0);
    public static final FileNameComparator FOCUS_ORDER = new FileNameComparator((byte) 1);
    public static final FileNameComparator RECT_ORDER = new FileNameComparator((byte) 2);
    public static final FileNameComparator NODE_ORDER = new FileNameComparator((byte) 3);
    public static final FileNameComparator FOCUS_SCOPE_ORDER = new FileNameComparator((byte) 4);
    public static final FileNameComparator RTL_RECT_ORDER = new FileNameComparator((byte) 5);
    public static final FileNameComparator VERTICAL_ORDER = new FileNameComparator((byte) 6);
    /**
     * Final, so a comparator never changes its ordering after construction.
     */
    public final byte kind;

    /**
     * No range check is made here, so an unlisted kind falls to the default branch of compare.
     */
    public FileNameComparator(byte kind) {
        this.kind = kind;
    }

    // Members with a higher rank sort first in NODE_ORDER.
    public static int rank(MemberNode member) {
        if (member == null) {
            NodeUtils.reportNullArgument(36);
            // throw null raises NullPointerException if the report call returns, so a null member
            // never gets a rank.
            throw null;
        }
        // This check runs before the instanceof tests, so an enum entry ranks 8 even if it is also
        // one of the node types below.
        if (NodeUtils.hasNodeKind(member, NodeKind.ENUM_ENTRY)) {
            return 8;
        }
        if (member instanceof ModuleNode) {
            return 7;
        }
        if (member instanceof FieldNode) {
            if (((FieldNode) member).getReceiver() == null) {
                return 6;
            }
            return 5;
        }
        if (member instanceof MethodNode) {
            if (((MethodNode) member).getReceiver() == null) {
                return 4;
            }
            return 3;
        }
        if (member instanceof PropertyNode) {
            return 2;
        }
        if (member instanceof AliasNode) {
            return 1;
        }
        return 0;
    }

    /**
     * Casts depend on kind, so elements of another type throw ClassCastException. A negative
     * result puts first before second.
     */
    @Override
    public final int compare(Object first, Object second) {
        // All branches share these locals. result (-1) means "first sorts before second". cursor
        // starts at 0 and serves both as a zero result and as the index for the second string's
        // loop in kinds 10 to 12. fallback is the 0L key for a missing timestamp. Only one branch
        // runs per call, so each branch sees these starting values.
        byte kind = this.kind;
        long fallback = 0L;
        int result = -1;
        Long best = null;
        Integer boxed = null;
        Object found = null;
        int cursor = 0;
        switch (kind) {
            case 0:
                {
                    MethodDescriptor method = (MethodDescriptor) first;
                    MethodDescriptor other = (MethodDescriptor) second;
                    // These getClass() calls act as null checks, so a null descriptor throws
                    // NullPointerException before matching.
                    method.getClass();
                    other.getClass();
                    // A null match goes to the failure report below. If that call returns, the
                    // pair counts as equal.
                    TypeParameterMatchResult match = TypeParamUtils.matchTypeParameters(method.getTypeParameters(), other.getTypeParameters());
                    if (match != null) {
                        TypeRef returnType = method.getReturnType();
                        TypeParameterMatchResult empty = TypeParameterMatchResult.EMPTY;
                        TypeRef substituted = match.substitute(returnType, ProjectionKind.INVARIANT).type;
                        if (substituted == null) {
                            TypeParamUtils.failNotOverride(method.getName());
                            // throw null raises NullPointerException if failNotOverride returns.
                            throw null;
                        }
                        TypeRef otherReturnType = other.getReturnType();
                        boolean narrower = TextUnits.isSubtype(substituted, otherReturnType);
                        boolean wider = TextUnits.isSubtype(otherReturnType, substituted);
                        // A strictly narrower return type sorts first. When the other's return
                        // type is strictly narrower, the branch below is skipped and the result is
                        // 1.
                        if (narrower && !wider) {
                            return result;
                        }
                        // Reached when each return type is a subtype of the other, or neither is.
                        // A TypeConstructorRef with a non-null target then sorts before a type
                        // without one. If both or neither have one, the pair is equal.
                        if (!wider || narrower) {
                            TypeConstructorRef ref;
                            if (substituted instanceof TypeConstructorRef) {
                                ref = (TypeConstructorRef) substituted;
                            } else {
                                ref = null;
                            }
                            int hasTarget;
                            if (ref != null && (ref.getTarget() == null ? null : ref) != null) {
                                hasTarget = 1;
                            } else {
                                hasTarget = 0;
                            }
                            TypeConstructorRef otherRef;
                            if (otherReturnType instanceof TypeConstructorRef) {
                                otherRef = (TypeConstructorRef) otherReturnType;
                            } else {
                                otherRef = null;
                            }
                            int otherHasTarget;
                            if (otherRef != null && (otherRef.getTarget() != null ? otherRef : found) != null) {
                                otherHasTarget = 1;
                            } else {
                                otherHasTarget = 0;
                            }
                            if (otherHasTarget != 0 && hasTarget == 0) {
                                return result;
                            }
                            if (hasTarget == 0 || otherHasTarget != 0) {
                                return 0;
                            }
                        }
                        return 1;
                    }
                    Failures.failWithMembers("Intersection overrides can't have different type parameters sizes. It must have been reported by the compiler. The following members appear to be violating intersection overrides: '",
                            method, "' '", other, 39);
                    return 0;
                }
            case 1:
                {
                    Disposable focus = (Disposable) first;
                    Disposable otherFocus = (Disposable) second;
                    // Items with a focus modifier sort before items without one. Two items without
                    // one are equal.
                    if (ObjectsUtil.hasFocusModifier(focus) && ObjectsUtil.hasFocusModifier(otherFocus)) {
                        LayoutNode2 node = SpacerComposable.findLayoutNode(focus);
                        LayoutNode2 otherNode = SpacerComposable.findLayoutNode(otherFocus);
                        // When both resolve to the same layout node, the result is 0 and no
                        // ancestors are walked.
                        if (!Intrinsics.areEqual(node, otherNode)) {
                            // Ancestor chains are built root first.
                            Object[] path = new LayoutNode2[16];
                            int pathSize = 0;
                            for (; node != null; node = node.getParent()) {
                                int needed = pathSize + 1;
                                if (path.length < needed) {
                                    int length = path.length;
                                    // Capacity at least doubles. A chain of 40 nodes grows the
                                    // array from 16 to 32 to 64.
                                    Object[] grown = new Object[Math.max(needed, length * 2)];
                                    System.arraycopy(path, 0, grown, 0, length);
                                    path = grown;
                                }
                                if (pathSize != 0) {
                                    // Shifting the entries up one slot and writing at index 0
                                    // leaves the root at index 0 once the walk reaches the top.
                                    System.arraycopy(path, 0, path, 0 + 1, pathSize + 0);
                                }
                                path[0] = node;
                                pathSize++;
                            }
                            Object[] otherPath = new LayoutNode2[16];
                            int otherPathSize = 0;
                            for (; otherNode != null; otherNode = otherNode.getParent()) {
                                int needed = otherPathSize + 1;
                                if (otherPath.length < needed) {
                                    int length = otherPath.length;
                                    Object[] grown = new Object[Math.max(needed, length * 2)];
                                    System.arraycopy(otherPath, 0, grown, 0, length);
                                    otherPath = grown;
                                }
                                if (otherPathSize != 0) {
                                    System.arraycopy(otherPath, 0, otherPath, 0 + 1, otherPathSize + 0);
                                }
                                otherPath[0] = otherNode;
                                otherPathSize++;
                            }
                            // Only levels present in both chains are compared. The first level
                            // where they differ is ordered by getIndex() of the two nodes there.
                            int last = Math.min(pathSize - 1, otherPathSize - 1);
                            if (last >= 0) {
                                int level = 0;
                                while (true) {
                                    if (!Intrinsics.areEqual(path[level], otherPath[level])) {
                                        return Intrinsics.compare(((LayoutNode2) path[level]).getIndex(), ((LayoutNode2) otherPath[level]).getIndex());
                                    }
                                    if (level == last) {
                                        break;
                                    }
                                    level++;
                                }
                            }
                            // Reached when one chain is a prefix of the other, meaning one node is
                            // an ancestor of the other. It is also reached when only one of the
                            // lookups produced a node.
                            FailureUtils.throwIllegalState("Could not find a common ancestor between the two FocusModifiers.");
                        }
                    } else {
                        if (ObjectsUtil.hasFocusModifier(focus)) {
                            return result;
                        }
                        if (ObjectsUtil.hasFocusModifier(otherFocus)) {
                            return 1;
                        }
                    }
                    return 0;
                }
            case 2:
                {
                    Shape shape = (Shape) first;
                    Shape otherShape = (Shape) second;
                    BoundsBox bounds = shape.getBounds();
                    BoundsBox otherBounds = otherShape.getBounds();
                    // Compares the left edge first, then top, bottom and right. Float.compare
                    // orders -0.0 before 0.0 and NaN after every number.
                    int compare = Float.compare(bounds.left, otherBounds.left);
                    if (compare == 0) {
                        compare = Float.compare(bounds.top, otherBounds.top);
                        if (compare == 0) {
                            compare = Float.compare(bounds.bottom, otherBounds.bottom);
                            if (compare == 0) {
                                compare = Float.compare(bounds.right, otherBounds.right);
                            }
                        }
                    }
                    return compare;
                }
            case 3:
                {
                    MemberNode member = (MemberNode) first;
                    MemberNode otherMember = (MemberNode) second;
                    // The operands are reversed so the higher rank comes first. For example, a
                    // module (7) against a property (2) gives 2 - 7 = -5.
                    int rankDiff = rank(otherMember) - rank(member);
                    if (rankDiff != 0) {
                        boxed = rankDiff;
                        found = boxed;
                    } else {
                        NodeKind enumEntry = NodeKind.ENUM_ENTRY;
                        // Two enum entries always compare equal, so a stable sort keeps their
                        // incoming order. Other members of equal rank are ordered by name.
                        if (NodeUtils.hasNodeKind(member, enumEntry) && NodeUtils.hasNodeKind(otherMember, enumEntry)) {
                            boxed = 0;
                            found = boxed;
                        } else {
                            DeclName name = member.getName();
                            DeclName otherName = otherMember.getName();
                            int compareTo = name.value.compareTo(otherName.value);
                            if (compareTo != 0) {
                                boxed = compareTo;
                                found = boxed;
                            }
                        }
                    }
                    // When ranks and names are both equal, found stays null and the result is 0.
                    return found != null ? boxed.intValue() : cursor;
                }
            case 4:
                {
                    LayoutNode2 node = (LayoutNode2) first;
                    LayoutNode2 otherNode = (LayoutNode2) second;
                    // Deeper nodes come first. Equal depths fall back to hashCode, so two distinct
                    // nodes compare as 0 only when their hash codes match.
                    int compare = Intrinsics.compare(otherNode.depth, node.depth);
                    return compare == 0 ? Intrinsics.compare(node.hashCode(), otherNode.hashCode()) : compare;
                }
            case 5:
                {
                    Shape shape = (Shape) first;
                    Shape otherShape = (Shape) second;
                    BoundsBox bounds = shape.getBounds();
                    BoundsBox otherBounds = otherShape.getBounds();
                    // This mirrors kind 2. The largest right edge sorts first, ties go to top and
                    // then bottom ascending, and the last tie-break puts the larger left edge
                    // first.
                    int compare = Float.compare(otherBounds.right, bounds.right);
                    if (compare == 0) {
                        compare = Float.compare(bounds.top, otherBounds.top);
                        if (compare == 0) {
                            compare = Float.compare(bounds.bottom, otherBounds.bottom);
                            if (compare == 0) {
                                compare = Float.compare(otherBounds.left, bounds.left);
                            }
                        }
                    }
                    return compare;
                }
            case 6:
                {
                    BoundsEntry entry = (BoundsEntry) first;
                    BoundsEntry otherEntry = (BoundsEntry) second;
                    // Orders by top edge, then bottom edge, both ascending. Left and right edges
                    // are ignored.
                    int compare = Float.compare(((BoundsBox) entry.bounds).top, ((BoundsBox) otherEntry.bounds).top);
                    return compare == 0 ? Float.compare(((BoundsBox) entry.bounds).bottom, ((BoundsBox) otherEntry.bounds).bottom) : compare;
                }
            case 7:
                {
                    int[] pair = (int[]) first;
                    int[] otherPair = (int[]) second;
                    // Only the first element of each array is used.
                    return pair[0] - otherPair[0];
                }
            case 8:
                return Integer.valueOf(((OrderedItem) first).order).compareTo(((OrderedItem) second).order);
            case 9:
                return Integer.valueOf(((OrderedItem) first).order).compareTo(((OrderedItem) second).order);
            case 10:
                {
                    // Orders paths by their number of separators.
                    CharSequence sequence = (String) first;
                    int separators = 0;
                    for (int index = 0; index < sequence.length(); index++) {
                        char charAt = sequence.charAt(index);
                        // Both '/' and '\\' count as separators. "a/b\\c" has 2 and sorts after
                        // "a/b", which has 1.
                        if (charAt == '/' || charAt == '\\') {
                            separators++;
                        }
                    }
                    Comparable comparable = separators;
                    CharSequence otherSequence = (String) second;
                    int otherSeparators = 0;
                    for (; cursor < otherSequence.length(); cursor++) {
                        char charAt = otherSequence.charAt(cursor);
                        if (charAt == '/' || charAt == '\\') {
                            otherSeparators++;
                        }
                    }
                    return comparable.compareTo(otherSeparators);
                }
            case 11:
                {
                    // Same depth order as kind 10, applied to zip entry names. getClass() throws
                    // NullPointerException on a null name.
                    CharSequence name = ((ZipEntry) first).getName();
                    name.getClass();
                    int separators = 0;
                    for (int index = 0; index < name.length(); index++) {
                        char charAt = name.charAt(index);
                        if (charAt == '/' || charAt == '\\') {
                            separators++;
                        }
                    }
                    Comparable comparable = separators;
                    CharSequence otherName = ((ZipEntry) second).getName();
                    otherName.getClass();
                    int otherSeparators = 0;
                    for (; cursor < otherName.length(); cursor++) {
                        char charAt = otherName.charAt(cursor);
                        if (charAt == '/' || charAt == '\\') {
                            otherSeparators++;
                        }
                    }
                    return comparable.compareTo(otherSeparators);
                }
            case 12:
                {
                    // Identical to kind 11.
                    CharSequence name = ((ZipEntry) first).getName();
                    name.getClass();
                    int separators = 0;
                    for (int index = 0; index < name.length(); index++) {
                        char charAt = name.charAt(index);
                        if (charAt == '/' || charAt == '\\') {
                            separators++;
                        }
                    }
                    Comparable comparable = separators;
                    CharSequence otherName = ((ZipEntry) second).getName();
                    otherName.getClass();
                    int otherSeparators = 0;
                    for (; cursor < otherName.length(); cursor++) {
                        char charAt = otherName.charAt(cursor);
                        if (charAt == '/' || charAt == '\\') {
                            otherSeparators++;
                        }
                    }
                    return comparable.compareTo(otherSeparators);
                }
            case 13:
                // Oldest modification time first. File.lastModified() returns 0L for a missing
                // file, so such files sort first.
                return Long.valueOf(((File) first).lastModified()).compareTo(((File) second).lastModified());
            case 14:
                {
                    // Compares the strings from the fifth character on.
                    String text = (String) first;
                    String otherText = (String) second;
                    text.getClass();
                    otherText.getClass();
                    int min = Math.min(text.length(), otherText.length());
                    // Indexes 0 to 3 are skipped. For example, "abcdXY" against "zzzzXZ" gives -1
                    // because 'Y' < 'Z'. Strings of 4 characters or fewer compare only by length.
                    int index = 4;
                    while (index < min) {
                        char charAt = text.charAt(index);
                        char otherCharAt = otherText.charAt(index);
                        if (charAt == otherCharAt) {
                            index++;
                            continue;
                        }
                        if (Intrinsics.compare(charAt, otherCharAt) < 0) {
                            return result;
                        }
                        return 1;
                    }
                    int length = text.length();
                    int otherLength = otherText.length();
                    // When all characters past index 3 match, the shorter string sorts first.
                    if (length == otherLength) {
                        return 0;
                    }
                    if (length < otherLength) {
                        return result;
                    }
                    return 1;
                }
            case 15:
                return CompareUtils.compareValues(NameResolver.qualifiedNameOf((PropertyNode) first).name.text, NameResolver.qualifiedNameOf((PropertyNode) second).name.text);
            case 16:
                {
                    Map.Entry entry = (Map.Entry) first;
                    Map.Entry otherEntry = (Map.Entry) second;
                    // Keys are unboxed, so a null key throws NullPointerException.
                    return Integer.compare((Integer) entry.getKey(), (Integer) otherEntry.getKey());
                }
            case 17:
                {
                    LayoutNode2 node = (LayoutNode2) first;
                    LayoutNode2 otherNode = (LayoutNode2) second;
                    // This is the opposite depth order to kind 4: shallower nodes come first, with
                    // the same hashCode tie-break.
                    int compare = Intrinsics.compare(node.depth, otherNode.depth);
                    return compare == 0 ? Intrinsics.compare(node.hashCode(), otherNode.hashCode()) : compare;
                }
            case 18:
                return CompareUtils.compareValues(((NamedElement) first).getName(), ((NamedElement) second).getName());
            case 19:
                // The arguments are swapped, which gives descending name order.
                return CompareUtils.compareValues(((File) second).getName(), ((File) first).getName());
            case 20:
                {
                    PrefetchTask task = (PrefetchTask) first;
                    PrefetchTask otherTask = (PrefetchTask) second;
                    androidx.recyclerview.widget.q view = task.view;
                    // Tasks with a view sort before tasks without one. When both or neither have a
                    // view, immediate tasks come first, then higher velocity, then smaller
                    // distance.
                    if ((view == null ? 1 : 0) != (otherTask.view == null ? 1 : 0)) {
                        if (view != null) {
                            return result;
                        }
                    } else {
                        boolean immediate = task.immediate;
                        if (immediate == otherTask.immediate) {
                            // This operand order puts the higher velocity first. Velocities 3 and
                            // 8 give 8 - 3 = 5, so the task with 8 sorts first.
                            result = otherTask.velocity - task.velocity;
                            if (result != 0) {
                                return result;
                            }
                            result = task.distance - otherTask.distance;
                            if (result != 0) {
                                return result;
                            }
                            return 0;
                        }
                        if (immediate) {
                            return result;
                        }
                    }
                    return 1;
                }
            case 21:
                // Overloaded methods share a name and compare as 0.
                return CompareUtils.compareValues(((Method) first).getName(), ((Method) second).getName());
            case 22:
                {
                    AccessLevel level = (AccessLevel) first;
                    AccessLevel otherLevel = (AccessLevel) second;
                    AccessLevelTable table = AccessLevels.TABLE;
                    Integer compare = AccessLevelOrder.compare(level, otherLevel);
                    // A null from AccessLevelOrder.compare is treated as equal.
                    return compare != null ? compare.intValue() : cursor;
                }
            case 23:
                return Integer.valueOf(((RankedEntry) first).rank).compareTo(((RankedEntry) second).rank);
            case 24:
                return Integer.valueOf(((RankedEntry) first).rank).compareTo(((RankedEntry) second).rank);
            case 25:
                {
                    Long lastReadAt = ((Book) second).getLastReadAt();
                    // Second is keyed first, which makes the order descending: most recently read
                    // first. A null read time counts as 0L.
                    Comparable comparable = lastReadAt != null ? lastReadAt.longValue() : 0L;
                    Long otherLastReadAt = ((Book) first).getLastReadAt();
                    return comparable.compareTo(otherLastReadAt != null ? otherLastReadAt.longValue() : fallback);
                }
            case 26:
                // The arguments are swapped, so the most recently added book sorts first.
                return Long.valueOf(((Book) second).getAddedAt()).compareTo(((Book) first).getAddedAt());
            case 27:
                {
                    Book book = (Book) second;
                    // Sorts by read fraction, highest first. A book whose total page count is not
                    // positive scores 0. For example, 30 of 120 pages gives 0.25.
                    Comparable comparable = book.getTotalPages() > 0
                            ? (float) book.getReadPages() / book.getTotalPages() : 0.0F;
                    Book otherBook = (Book) first;
                    return comparable.compareTo(otherBook.getTotalPages() > 0
                            ? (float) otherBook.getReadPages() / otherBook.getTotalPages() : 0.0F);
                }
            case 28:
                {
                    // Most recently read first; a group counts by its latest read book.
                    ShelfItem item = (ShelfItem) second;
                    long longValue;
                    if (item instanceof SingleBookItem) {
                        Long lastReadAt = ((SingleBookItem) item).book.getLastReadAt();
                        if (lastReadAt != null) {
                            longValue = lastReadAt;
                        } else {
                            longValue = 0L;
                        }
                    } else {
                        if (!(item instanceof BookGroupItem)) {
                            // An item of any other ShelfItem type goes to noWhenBranchMatched. If
                            // that call returns, the pair counts as equal.
                            FailureUtils.noWhenBranchMatched();
                            return cursor;
                        }
                        // A group's key is the largest read time among its books, with unread
                        // books counted as 0L. An empty group keys as 0L.
                        Iterator iterator = ((BookGroupItem) item).books.iterator();
                        Long latest;
                        if (!iterator.hasNext()) {
                            latest = null;
                        } else {
                            Long lastReadAt = ((Book) iterator.next()).getLastReadAt();
                            latest = lastReadAt != null ? lastReadAt.longValue() : 0L;
                            while (iterator.hasNext()) {
                                Long nextReadAt = ((Book) iterator.next()).getLastReadAt();
                                Long candidate = nextReadAt != null ? nextReadAt.longValue() : 0L;
                                if (((Comparable) latest).compareTo((Object) candidate) < 0) {
                                    latest = candidate;
                                }
                            }
                        }
                        if (latest != null) {
                            longValue = latest;
                        } else {
                            longValue = 0L;
                        }
                    }
                    // The second item is keyed before the first, which makes the comparison
                    // descending.
                    Long secondKey = longValue;
                    ShelfItem otherItem = (ShelfItem) first;
                    if (otherItem instanceof SingleBookItem) {
                        Long lastReadAt = ((SingleBookItem) otherItem).book.getLastReadAt();
                        if (lastReadAt != null) {
                            fallback = lastReadAt;
                        }
                        return ((Comparable) secondKey).compareTo((Object) Long.valueOf(fallback));
                    }
                    if (otherItem instanceof BookGroupItem) {
                        Iterator iterator = ((BookGroupItem) otherItem).books.iterator();
                        if (iterator.hasNext()) {
                            Long lastReadAt = ((Book) iterator.next()).getLastReadAt();
                            Long candidate = lastReadAt != null ? lastReadAt.longValue() : 0L;
                            // Each larger candidate restarts the scan with best set to that
                            // candidate, so best ends as the maximum.
                            scan: while (true) {
                                best = candidate;
                                found = best;
                                while (iterator.hasNext()) {
                                    Long nextReadAt = ((Book) iterator.next()).getLastReadAt();
                                    candidate = nextReadAt != null ? nextReadAt.longValue() : 0L;
                                    if (((Comparable) best).compareTo((Object) candidate) < 0) {
                                        continue scan;
                                    }
                                }
                                break;
                            }
                        }
                        if (found != null) {
                            fallback = best;
                        }
                        return ((Comparable) secondKey).compareTo((Object) Long.valueOf(fallback));
                    }
                    FailureUtils.noWhenBranchMatched();
                    return cursor;
                }
            default:
                {
                    // Newest first; a group counts by its earliest added book.
                    ShelfItem item = (ShelfItem) second;
                    long addedAt;
                    if (item instanceof SingleBookItem) {
                        addedAt = ((SingleBookItem) item).book.getAddedAt();
                    } else {
                        if (!(item instanceof BookGroupItem)) {
                            FailureUtils.noWhenBranchMatched();
                            return cursor;
                        }
                        Iterator iterator = ((BookGroupItem) item).books.iterator();
                        Long earliest;
                        if (!iterator.hasNext()) {
                            earliest = null;
                        } else {
                            // A group's key is the smallest added time among its books. An empty
                            // group keys as 0L.
                            earliest = ((Book) iterator.next()).getAddedAt();
                            while (iterator.hasNext()) {
                                Long candidate = ((Book) iterator.next()).getAddedAt();
                                if (((Comparable) earliest).compareTo((Object) candidate) > 0) {
                                    earliest = candidate;
                                }
                            }
                        }
                        addedAt = earliest != null ? earliest.longValue() : 0L;
                    }
                    Long secondKey = addedAt;
                    ShelfItem otherItem = (ShelfItem) first;
                    if (otherItem instanceof SingleBookItem) {
                        fallback = ((SingleBookItem) otherItem).book.getAddedAt();
                        return ((Comparable) secondKey).compareTo((Object) Long.valueOf(fallback));
                    }
                    if (otherItem instanceof BookGroupItem) {
                        Iterator iterator = ((BookGroupItem) otherItem).books.iterator();
                        if (iterator.hasNext()) {
                            Long candidate = ((Book) iterator.next()).getAddedAt();
                            // Each smaller candidate restarts the scan, so best ends as the
                            // minimum.
                            scan: while (true) {
                                best = candidate;
                                found = best;
                                while (iterator.hasNext()) {
                                    candidate = ((Book) iterator.next()).getAddedAt();
                                    if (((Comparable) best).compareTo((Object) candidate) > 0) {
                                        continue scan;
                                    }
                                }
                                break;
                            }
                        }
                        if (found != null) {
                            fallback = best;
                        }
                        return ((Comparable) secondKey).compareTo((Object) Long.valueOf(fallback));
                    }
                    FailureUtils.noWhenBranchMatched();
                    return cursor;
                }
        }
    }
}
