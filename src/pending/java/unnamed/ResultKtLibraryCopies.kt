/*
 * Provides top-level helpers: lazily built vector icons, reflection lookups from descriptors to
 * Java members, text-selection slicing, range and coercion utilities, packed float geometry, walks
 * over a modifier-node tree that match nodes by key, and composer-driven rendering of an async
 * image. Each icon getter uses its nullable top-level field as a one-slot cache and fills it on
 * the first call. The three upward walks and the subtree walk share one traversal shape: they test
 * a flag bit in kind sets, then expand delegating nodes through a small stack. renderAsyncImage
 * remembers a painter and hands it to content inside an ImageContentScope, the scope type that
 * renderImageContent reads its defaults from. Failures are wrapped by wrapFailure and rethrown by
 * throwOnFailure.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda

import kotlinx.coroutines.CoroutineScope

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.os.Trace
import android.text.Spanned
import android.view.View
import android.view.ViewParent

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import com.elroro.core.database.model.SmbSourceEntity
import com.sydedex.elroro.smb.SmbRepository
import com.sydedex.elroro.util.LocalNetworkPermissionKt
import com.dorvatix.App
import com.dorvatix.R
import com.dorvatix.data.Bookshelf
import com.dorvatix.data.MangaDao

import java.io.InputStream
import java.lang.reflect.Field
import java.lang.reflect.Member
import java.lang.reflect.Method
import java.lang.reflect.Type

import org.xmlpull.v1.XmlPullParser

/**
 * Cache for getInfoIcon: null until the first call builds the vector, then returned on every later
 * call.
 */
@JvmField
var infoIcon: ImageVector? = null

/**
 * Cache for getMenuIcon, filled the same way on first use.
 */
@JvmField
var menuIcon: ImageVector? = null

/**
 * Cache for getSelectAllIcon, filled the same way on first use.
 */
@JvmField
var selectAllIcon: ImageVector? = null

/**
 * Compile-time constants with no readers in this file; each use site gets the value inlined.
 */
const val defaultSpan = 9

const val sizeSmall = 6

const val sizeMedium = 10

const val sizeLarge = 5

const val sizeXLarge = 15

/**
 * Builds the info icon once on a 24-unit viewport as a single black-filled path. The path holds a
 * circle of radius 10 around (12,12), a 2-wide bar from y 11 to 17 and a 2x2 square from y 7 to 9,
 * both between x 11 and 13.
 */
fun getInfoIcon(): ImageVector {
    val cached = infoIcon
    if (cached != null) {
        return cached
    }
    val builder = ImageVectorBuilder("Filled.Info", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val defaultFillType = VectorDefaults.defaultFillType
    val fill = SolidColor(Colors.black)
    // The circle is four quarter arcs starting at the top (12,2). The first curve ends at the left
    // (2,12). The relative ones add (10,10) to reach the bottom (12,22), then (10,-10) to reach
    // the right (22,12). The last arc closes at the top again.
    val path = PathAndNodeHelpers.startPath(12.0f, 2.0f)
    path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
    path.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
    path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
    path.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
    path.close()
    // Bar traced as (13,17) to (11,17) to (11,11) to (13,11) and back down to (13,17).
    path.moveTo(13.0f, 17.0f)
    path.horizontalLineToRelative(-2.0f)
    path.verticalLineToRelative(-6.0f)
    path.horizontalLineToRelative(2.0f)
    path.verticalLineToRelative(6.0f)
    path.close()
    // Dot traced as (13,9) to (11,9) to (11,7) to (13,7) and back to (13,9).
    path.moveTo(13.0f, 9.0f)
    path.horizontalLineToRelative(-2.0f)
    path.lineTo(11.0f, 7.0f)
    path.horizontalLineToRelative(2.0f)
    path.verticalLineToRelative(2.0f)
    path.close()
    ImageVectorBuilder.addPath(builder, path.nodes, 0, fill)
    val icon = builder.build()
    // Storing the icon before returning is what makes later calls skip the build.
    infoIcon = icon
    return icon
}

/**
 * Goes through the property implementation found by ReflectUtil. Returns null when asPropertyImpl
 * yields nothing for this PropertyInfo, and otherwise whatever javaField() returns.
 */
fun PropertyInfo.getJavaField(): Field? {
    val impl = ReflectUtil.asPropertyImpl(this)
    if (impl != null) {
        return impl.javaField()
    }
    return null
}

/**
 * Follows the callable implementation, then its caller, then the caller's member. The result is
 * non-null only when all three exist and the member is a java.lang.reflect.Method, so a
 * Constructor or Field member also gives null.
 */
fun FunctionRef.getJavaMethod(): Method? {
    val impl = ReflectUtil.asCallableImpl(this)
    val caller = impl?.caller()
    val member: Member? = if (impl != null && caller != null) caller.member() else null
    return member as? Method
}

fun KotlinType.getJavaType(): Type {
    return TypeReflection.toJavaType(this)
}

/**
 * Builds the menu icon once: three black bars, each spanning x 3 to 21 and 2 units tall, at y 16
 * to 18, 11 to 13 and 6 to 8.
 */
fun getMenuIcon(): ImageVector {
    val cached = menuIcon
    if (cached != null) {
        return cached
    }
    val builder = ImageVectorBuilder("Filled.Menu", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val defaultFillType = VectorDefaults.defaultFillType
    val fill = SolidColor(Colors.black)
    val path = PathBuilder(3.toByte())
    // Bottom bar traced as (3,18) to (21,18) to (21,16) to (3,16), closed back at (3,18).
    path.moveTo(3.0f, 18.0f)
    path.horizontalLineToRelative(18.0f)
    path.verticalLineToRelative(-2.0f)
    path.lineTo(3.0f, 16.0f)
    path.verticalLineToRelative(2.0f)
    path.close()
    // Middle bar between y 11 and 13, finished by the two lines below at (3,11) and then (3,13).
    PathAndTextHelpers.moveThenLines(path, 3.0f, 13.0f, 18.0f, -2.0f)
    path.lineTo(3.0f, 11.0f)
    path.verticalLineToRelative(2.0f)
    path.close()
    // Top bar: down from (3,6) to (3,8), right to (21,8), then the helper is given the remaining
    // corners (21,6) and (3,6).
    path.moveTo(3.0f, 6.0f)
    path.verticalLineToRelative(2.0f)
    path.horizontalLineToRelative(18.0f)
    PathAndNodeHelpers.linesThenClose(path, 21.0f, 6.0f, 3.0f, 6.0f)
    ImageVectorBuilder.addPath(builder, path.nodes, 0, fill)
    val icon = builder.build()
    menuIcon = icon
    return icon
}

/**
 * Builds the select-all icon once as one black-filled path. Small 2x2 squares and rounded corner
 * pieces run along the border of the square from 3 to 21. In the middle sit a 10x10 square from 7
 * to 17 and a 6x6 square from 9 to 15.
 */
fun getSelectAllIcon(): ImageVector {
    val cached = selectAllIcon
    if (cached != null) {
        return cached
    }
    val builder = ImageVectorBuilder("Filled.SelectAll", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val defaultFillType = VectorDefaults.defaultFillType
    val fill = SolidColor(Colors.black)
    val path = PathBuilder(3.toByte())
    // Top-left corner piece: (3,5) to (5,5) to (5,3), then a relative curve of (-2,2) rounds back
    // to (3,5); the 1.1 control offsets give the corner its bend.
    path.moveTo(3.0f, 5.0f)
    path.horizontalLineToRelative(2.0f)
    path.lineTo(5.0f, 3.0f)
    path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
    path.close()
    path.moveTo(3.0f, 13.0f)
    path.horizontalLineToRelative(2.0f)
    path.verticalLineToRelative(-2.0f)
    path.lineTo(3.0f, 11.0f)
    path.verticalLineToRelative(2.0f)
    path.close()
    PathAndTextHelpers.moveThenLines(path, 7.0f, 21.0f, 2.0f, -2.0f)
    path.lineTo(7.0f, 19.0f)
    path.verticalLineToRelative(2.0f)
    path.close()
    path.moveTo(3.0f, 9.0f)
    path.horizontalLineToRelative(2.0f)
    path.lineTo(5.0f, 7.0f)
    path.lineTo(3.0f, 7.0f)
    path.verticalLineToRelative(2.0f)
    path.close()
    PathAndTextHelpers.moveThenLines(path, 13.0f, 3.0f, -2.0f, 2.0f)
    path.horizontalLineToRelative(2.0f)
    path.lineTo(13.0f, 3.0f)
    path.close()
    path.moveTo(19.0f, 3.0f)
    path.verticalLineToRelative(2.0f)
    path.horizontalLineToRelative(2.0f)
    path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
    path.close()
    path.moveTo(5.0f, 21.0f)
    path.verticalLineToRelative(-2.0f)
    path.lineTo(3.0f, 19.0f)
    path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
    path.close()
    path.moveTo(3.0f, 17.0f)
    path.horizontalLineToRelative(2.0f)
    path.verticalLineToRelative(-2.0f)
    path.lineTo(3.0f, 15.0f)
    path.verticalLineToRelative(2.0f)
    path.close()
    path.moveTo(9.0f, 3.0f)
    path.lineTo(7.0f, 3.0f)
    path.verticalLineToRelative(2.0f)
    path.horizontalLineToRelative(2.0f)
    path.lineTo(9.0f, 3.0f)
    path.close()
    path.moveTo(11.0f, 21.0f)
    path.horizontalLineToRelative(2.0f)
    path.verticalLineToRelative(-2.0f)
    path.horizontalLineToRelative(-2.0f)
    path.verticalLineToRelative(2.0f)
    path.close()
    PathAndTextHelpers.moveThenLines(path, 19.0f, 13.0f, 2.0f, -2.0f)
    path.horizontalLineToRelative(-2.0f)
    path.verticalLineToRelative(2.0f)
    path.close()
    path.moveTo(19.0f, 21.0f)
    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
    path.horizontalLineToRelative(-2.0f)
    path.verticalLineToRelative(2.0f)
    path.close()
    path.moveTo(19.0f, 9.0f)
    path.horizontalLineToRelative(2.0f)
    path.lineTo(21.0f, 7.0f)
    path.horizontalLineToRelative(-2.0f)
    path.verticalLineToRelative(2.0f)
    path.close()
    path.moveTo(19.0f, 17.0f)
    path.horizontalLineToRelative(2.0f)
    path.verticalLineToRelative(-2.0f)
    path.horizontalLineToRelative(-2.0f)
    path.verticalLineToRelative(2.0f)
    path.close()
    PathAndTextHelpers.moveThenLines(path, 15.0f, 21.0f, 2.0f, -2.0f)
    path.horizontalLineToRelative(-2.0f)
    path.verticalLineToRelative(2.0f)
    path.close()
    path.moveTo(15.0f, 5.0f)
    path.horizontalLineToRelative(2.0f)
    path.lineTo(17.0f, 3.0f)
    path.horizontalLineToRelative(-2.0f)
    path.verticalLineToRelative(2.0f)
    path.close()
    // Center square traced through (7,17), (17,17), (17,7) and (7,7), then closed. The two helper
    // calls after it add the inner square with corners at 9 and 15.
    path.moveTo(7.0f, 17.0f)
    path.horizontalLineToRelative(10.0f)
    path.lineTo(17.0f, 7.0f)
    path.lineTo(7.0f, 7.0f)
    path.verticalLineToRelative(10.0f)
    path.close()
    PathAndTextHelpers.moveThenLines(path, 9.0f, 9.0f, 6.0f, 6.0f)
    PathAndNodeHelpers.linesThenClose(path, 9.0f, 15.0f, 9.0f, 9.0f)
    ImageVectorBuilder.addPath(builder, path.nodes, 0, fill)
    val icon = builder.build()
    selectAllIcon = icon
    return icon
}

/**
 * Slices from TextRange.min to TextRange.max of the selection. A selection whose start lies after
 * its end, e.g. 8 to 3, still yields the characters from 3 up to 8, and an empty selection yields
 * empty text.
 */
fun Selection.getSelectedText(): AnnotatedText {
    val range = selection
    return text.subSequence(TextRange.min(range), TextRange.max(range))
}

/**
 * Returns up to maxChars characters right after the selection's upper end. With text length 20,
 * end 15 and maxChars 10, limit is 25 and the slice is 15 until 20. With maxChars Int.MAX_VALUE
 * the sum wraps negative, the overflow test is true, and the bound falls back to the full length.
 */
fun Selection.getTextAfterSelection(maxChars: Int): AnnotatedText {
    val fullText = text
    val end = TextRange.max(selection)
    val limit = end + maxChars
    // An overflowing sum is clamped to the text length
    val overflowed = ((maxChars xor limit) and (end xor limit)) < 0
    return fullText.subSequence(
        end,
        minOf(if (overflowed) fullText.rawText.length else limit, fullText.rawText.length)
    )
}

/**
 * Returns up to maxChars characters ending at the selection's lower end. With start 3 and maxChars
 * 10, first is -7 and maxOf clamps it to 0, giving the slice 0 until 3. An overflowing difference
 * also starts at 0.
 */
fun Selection.getTextBeforeSelection(maxChars: Int): AnnotatedText {
    val fullText = text
    val start = TextRange.min(selection)
    val first = start - maxChars
    // An overflowing difference is clamped to the text start
    val overflowed = ((start xor first) and (maxChars xor start)) < 0
    return fullText.subSequence(
        maxOf(0, if (overflowed) 0 else first),
        TextRange.min(selection)
    )
}

/**
 * Keeps only parameters whose kind is VALUE, in the order of parameters. Each element is cast to
 * ParameterInfo, so any other element type throws ClassCastException.
 */
fun DeclarationAttributes.getValueParameters(): ArrayList<ParameterInfo> =
    parameters.filterTo(ArrayList()) { (it as ParameterInfo).getKind() == ParameterKind.VALUE } as ArrayList<ParameterInfo>

/**
 * True when the attribute exists in the Android resource namespace; only presence is tested, not
 * the value.
 */
fun XmlPullParser.hasAndroidAttribute(name: String): Boolean =
    getAttributeValue("http://schemas.android.com/apk/res/android", name) != null

/**
 * nextSpanTransition returns the limit, here length, when no span of kind begins or ends after the
 * start offset. Starting at -1 lets a boundary at offset 0 count, so a span covering the whole
 * text is still found.
 */
fun Spanned.hasSpan(kind: Class<*>): Boolean =
    nextSpanTransition(-1, length, kind) != length

val FieldNode.hasNoGetter: Boolean
    get() = getter == null

/**
 * Applies two filters. The first drops entries whose value is null or a BookFilter marked excluded
 * or hidden. The second keeps the remaining keys for which bq returns true. Map.filter returns a
 * LinkedHashMap, so keys keep the map's insertion order. A value that is not a BookFilter, or a
 * key that is not a String, throws ClassCastException.
 */
fun LinkedHashMap<*, *>.filterByPredicate(bq: ValueCallback): ArrayList<Any?> =
    (filter {
        val state = it.value as BookFilter?
        state != null && !state.excluded && !state.hidden
    })
        .keys.filterTo(ArrayList()) { bq.invoke(it as String) as Boolean }

fun floatRangeTo(start: Float, endInclusive: Float): FloatClosedRange = FloatClosedRange(start, endInclusive)

/**
 * Packs width into the high 32 bits and height into the low 32 bits as raw float bits; for left 0,
 * top 0, right 10 and bottom 4 the result is 0x4120000040800000.
 */
fun FloatRect.packSize(): Long {
    val width = right - left
    val height = bottom - top
    val widthBits = width.toRawBits().toLong()
    val heightBits = height
        .toRawBits().toLong() and 0xFFFFFFFF
    return widthBits shl 32 or heightBits
}

fun InputStream.createStreamReader(): ReaderUtils = ReaderUtils(
    this,
    EmptyInputStream()
)

/**
 * Rejects a zero or negative step with IllegalArgumentException. It then keeps first and last and
 * gives the new step the direction of this range's own step, so a descending range with step -1,
 * given step 3, becomes step -3.
 */
infix fun IntRangeValue.stepRange(step: Int): IntProgressionValue {
    require(step > 0) { "Step must be positive, was: $step." }
    return IntProgressionValue(
        first,
        last,
        if (this.step > 0) step else -step
    )
}

/**
 * Rethrows the exception held by a FailureResult; any other receiver, including null, returns
 * normally.
 */
inline fun Any?.throwOnFailure() {
    if (this is FailureResult) throw exception
}

/**
 * Calls bq on every ItemKey node above this one whose key equals keyObj, nearest first, and stops
 * as soon as bq returns false. The walk starts at this node's parent within its own layout node
 * and scans that chain upward through parent links. It then moves to the parent layout node and
 * resumes from the tail of its chain. A chain is scanned only when its head's aggregate kind set
 * has the traversable bit. A detached node fails through StatePreconditions.
 */
fun Observer2.visitAncestorsWithKey(
    keyObj: Any,
    bq: ValueCallback
) {
    val self = this as ModifierNode
    if (!self.node.isAttached) {
        StatePreconditions.throwIllegalState("visitAncestors called on an unattached node")
    }
    var node: ModifierNode? = self.node.parent
    var layoutNode: LayoutNode2? = NodeUtils.requireLayoutNode(this)
    while (layoutNode != null) {
        // 0x40000 marks traversable nodes
        if ((layoutNode.nodes.head.aggregateChildKindSet and 0x40000) != 0) {
            while (node != null) {
                if ((node.kindSet and 0x40000) != 0) {
                    // Flattens delegation: an ItemKey is tested directly, a DelegatingNode is
                    // expanded into its flagged delegates, and the loop ends when no node is left
                    // in current or on the stack.
                    var current: ModifierNode? = node
                    var unflattenedEmittedKeys: MutableVector<ModifierNode?>? = null
                    while (current != null) {
                        if (current is ItemKey) {
                            var shouldContinue = true
                            if (keyObj == current.key()) {
                                shouldContinue = bq.invoke(current) as Boolean
                            }
                            if (!shouldContinue) {
                                return
                            }
                        } else if ((current.kindSet and 0x40000) != 0 && current is DelegatingNode) {
                            // Delegates are linked through child. A single flagged delegate is
                            // visited directly, without the stack. With several, e.g. flagged A,
                            // unflagged B and flagged C, the stack gets [A, C] and pop yields C
                            // before A.
                            var firstChild: ModifierNode? = current.delegate
                            var count = 0
                            while (firstChild != null) {
                                if ((firstChild.kindSet and 0x40000) != 0) {
                                    if (++count == 1) {
                                        current = firstChild
                                    } else {
                                        if (unflattenedEmittedKeys == null) {
                                            unflattenedEmittedKeys = MutableVector<ModifierNode?>(arrayOfNulls<ModifierNode>(16))
                                        }
                                        if (current != null) {
                                            unflattenedEmittedKeys.add(current)
                                            current = null
                                        }
                                        unflattenedEmittedKeys.add(firstChild)
                                    }
                                }
                                firstChild = firstChild.child
                            }
                            if (count == 1) {
                                // Jumps back to test the single delegate; without this continue,
                                // the pop below would overwrite current and the delegate would be
                                // lost.
                                continue
                            }
                        }
                        // Takes the next node saved on the stack; the inner loop ends once this
                        // yields null.
                        current = NodeUtils.pop(unflattenedEmittedKeys)
                    }
                }
                node = node.parent
            }
        }
        layoutNode = layoutNode.parentNode()
        // After leaving a layout node, scanning resumes at the tail of the parent's node chain, so
        // every node of that chain is a candidate.
        node = layoutNode?.nodes?.tail
    }
}

/**
 * Same upward walk as visitAncestorsWithKey, but a node matches when its key equals this node's
 * key and its runtime class equals this node's class. bq returning false stops the walk.
 */
fun ItemKey.visitAncestorsOfNode(
    bq: ValueCallback
) {
    val self = this as ModifierNode
    if (!self.node.isAttached) {
        StatePreconditions.throwIllegalState("visitAncestors called on an unattached node")
    }
    var node: ModifierNode? = self.node.parent
    var layoutNode: LayoutNode2? = NodeUtils.requireLayoutNode(this)
    while (layoutNode != null) {
        if ((layoutNode.nodes.head.aggregateChildKindSet and 0x40000) != 0) {
            while (node != null) {
                if ((node.kindSet and 0x40000) != 0) {
                    var current: ModifierNode? = node
                    var unflattenedEmittedKeys: MutableVector<ModifierNode?>? = null
                    while (current != null) {
                        if (current is ItemKey) {
                            var shouldContinue = true
                            if (key() == current.key() && javaClass == current.javaClass) {
                                shouldContinue = bq.invoke(current) as Boolean
                            }
                            if (!shouldContinue) {
                                return
                            }
                        } else if ((current.kindSet and 0x40000) != 0 && current is DelegatingNode) {
                            var firstChild: ModifierNode? = current.delegate
                            var count = 0
                            while (firstChild != null) {
                                if ((firstChild.kindSet and 0x40000) != 0) {
                                    if (++count == 1) {
                                        current = firstChild
                                    } else {
                                        if (unflattenedEmittedKeys == null) {
                                            unflattenedEmittedKeys = MutableVector<ModifierNode?>(arrayOfNulls<ModifierNode>(16))
                                        }
                                        if (current != null) {
                                            unflattenedEmittedKeys.add(current)
                                            current = null
                                        }
                                        unflattenedEmittedKeys.add(firstChild)
                                    }
                                }
                                firstChild = firstChild.child
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        current = NodeUtils.pop(unflattenedEmittedKeys)
                    }
                }
                node = node.parent
            }
        }
        layoutNode = layoutNode.parentNode()
        node = layoutNode?.nodes?.tail
    }
}

/**
 * Depth-first walk below this node that calls bq on each ItemKey with the same key and class as
 * this node. It starts with this node's child or, when there is none, with the child layout nodes.
 * bq's JumpResult steers the walk: CancelTraversal ends it, SkipSubtreeAndContinueTraversal drops
 * the rest of the current chain and its child layout nodes, and any other result goes on.
 */
fun ItemKey.visitSubtreeIf(
    bq: ValueCallback
) {
    val self = this as ModifierNode
    if (!self.node.isAttached) {
        StatePreconditions.throwIllegalState("visitSubtreeIf called on an unattached node")
    }
    // Work stack. Removing from its end makes the order depth first, with the last added node
    // visited first.
    val workQueue = MutableVector<ModifierNode?>(arrayOfNulls<ModifierNode>(16))
    val root = self.node
    val child: ModifierNode? = root.child
    if (child == null) {
        NodeUtils.addLayoutNodeChildren(workQueue, root)
    } else {
        workQueue.add(child)
    }
    queue@ while (true) {
        var size = workQueue.size
        if (size == 0) {
            return
        }
        size--
        val node = workQueue.removeAt(size) as ModifierNode
        // When the aggregate kind set lacks the traversable bit, the chain scan is skipped, but
        // the child layout nodes are still queued by the last step.
        if ((node.aggregateChildKindSet and 0x40000) != 0) {
            var sibling: ModifierNode? = node
            // Follows child links from the popped node and stops at the first detached one.
            while (sibling != null && sibling.isAttached) {
                if ((sibling.kindSet and 0x40000) != 0) {
                    var current: ModifierNode? = sibling
                    var unflattenedEmittedKeys: MutableVector<ModifierNode?>? = null
                    while (current != null) {
                        if (current is ItemKey) {
                            val res: JumpResult =
                                if (key() == current.key() && javaClass == current.javaClass) {
                                    bq.invoke(current) as JumpResult
                                } else {
                                    JumpResult.ContinueTraversal
                                }
                            if (res == JumpResult.CancelTraversal) {
                                return
                            }
                            if (res == JumpResult.SkipSubtreeAndContinueTraversal) {
                                // Skips both the rest of this chain and the addLayoutNodeChildren
                                // call below, so nothing under this node is visited.
                                continue@queue
                            }
                        } else if ((current.kindSet and 0x40000) != 0 && current is DelegatingNode) {
                            var firstChild: ModifierNode? = current.delegate
                            var count = 0
                            while (firstChild != null) {
                                if ((firstChild.kindSet and 0x40000) != 0) {
                                    if (++count == 1) {
                                        current = firstChild
                                    } else {
                                        if (unflattenedEmittedKeys == null) {
                                            unflattenedEmittedKeys = MutableVector<ModifierNode?>(arrayOfNulls<ModifierNode>(16))
                                        }
                                        if (current != null) {
                                            unflattenedEmittedKeys.add(current)
                                            current = null
                                        }
                                        unflattenedEmittedKeys.add(firstChild)
                                    }
                                }
                                firstChild = firstChild.child
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        current = NodeUtils.pop(unflattenedEmittedKeys)
                    }
                }
                sibling = sibling.child
            }
        }
        NodeUtils.addLayoutNodeChildren(workQueue, node)
    }
}

/**
 * Builds the half-open range this until endExclusive as this to endExclusive - 1 with step 1; e.g.
 * 2 until 5 gives 2..4. An end of Int.MIN_VALUE returns EMPTY, since subtracting 1 would wrap to
 * Int.MAX_VALUE.
 */
infix fun Int.createOpenRange(
    endExclusive: Int
): IntRangeValue {
    if (endExclusive <= Int.MIN_VALUE) {
        return IntRangeValue.EMPTY
    }
    return IntRangeValue(this, endExclusive - 1, 1)
}

/**
 * Separates parts with '+' only after the first: appending "a" then "b" to an empty builder gives
 * "a+b". A builder that already holds text gets a '+' before the first part.
 */
inline fun StringBuilder.appendWithPlus(part: String) {
    if (isNotEmpty()) append('+')
    append(part)
}

/**
 * A zero or negative span fails via ArgumentPreconditions. A valid span is returned widened to
 * Long; e.g. 3 gives 3L.
 */
fun gridItemSpan(span: Int): Long {
    if (!(span > 0)) {
        ArgumentPreconditions.throwIllegalArgument("The span value should be higher than 0")
    }
    return span.toLong()
}


/**
 * Composer-level body of an async image. It remembers an AsyncImagePainter for state, then either
 * emits a box layout node and calls content with an ImageContentScope, or, for a
 * ConstraintsSizeResolver request, goes through boxWithConstraints with a remembered lambda. The
 * restart group lets the composer skip the body when nothing changed and re-invoke it later
 * through the block set at the end.
 */
fun renderAsyncImage(
    state: AsyncImageModel,
    modifier: UiModifier,
    transform: ValueCallback,
    onState: ValueCallback,
    alignment: ContentAlignment,
    contentScale: ContentScaling,
    content: ComposableLambda,
    composer: Composer2,
    changed: Int,
    changed1: Int,
) {
    val df = composer as ComposerImpl
    df.startRestartGroup(-205779950)
    val stateChanged = df.changed(state)
    val fallbackBits = 2
    // For each argument whose bits in changed are still zero, the composer compares it with the
    // stored value and ORs in one of two flags, one for changed and one for same. Bits the caller
    // already set are kept as given.
    var dirty = (if (stateChanged) 4 else 2) or changed
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (df.changed(modifier)) 256 else 128)
    }
    var dirtyAll = (if ((changed and 0xc00) == 0) dirty or (if (df.changedInstance(transform)) 2048 else 1024) else dirty) or
        (if (df.changedInstance(onState)) 16384 else 8192)
    if ((0x30000 and changed) == 0) {
        dirtyAll = dirtyAll or (if (df.changed(alignment)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirtyAll = dirtyAll or (if (df.changed(contentScale)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        // The fixed values 1.0f, null, 1 and true are compared like parameters, so each occupies a
        // slot and a bit group of its own.
        dirtyAll = dirtyAll or (if (df.changed(1.0f)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        dirtyAll = dirtyAll or (if (df.changed(null)) 67108864 else 33554432)
    }
    if ((0x30000000 and changed) == 0) {
        dirtyAll = dirtyAll or (if (df.changed(1)) 536870912 else 268435456)
    }
    var dirtyExtra = if ((changed1 and 6) == 0) changed1 or (if (df.changed(true)) 4 else fallbackBits) else changed1
    if ((changed1 and 0x30) == 0) {
        dirtyExtra = dirtyExtra or (if (df.changedInstance(content)) 32 else 16)
    }
    // The body runs unless every bit group of dirtyAll and dirtyExtra matches the pattern tested
    // here. When the body is skipped, skipToGroupEnd keeps the earlier output.
    if (df.shouldExecute(dirtyAll and 1, (0x12492493 and dirtyAll) != 306783378 || (dirtyExtra and 0x13) != 18)) {
        // contentScale's flags are shifted down for the callee: 1048576 shr 15 is 32 and 524288
        // shr 15 is 16, both inside the 0x70 mask.
        val request = ImageRequests.requestOf(state.model, contentScale, df, (dirtyAll shr 15) and 0x70)
        val loader = state.loader
        val shifted6 = dirtyAll shr 6
        val shifted12 = dirtyAll shr 12
        val settings = df.consume(ImageLocals.settings) as ImageSettings
        df.startReplaceGroup(-1242991349)
        // The finally block ends the trace section even when remembering or validating the request
        // throws, keeping begin and end balanced.
        Trace.beginSection("rememberAsyncImagePainter")
        val painter = try {
            val validated = ImageRequests.remember(request, df)
            ImageRequests.validate(validated)
            val input = PainterInput(loader, validated, settings)
            // Two remembered slots are read in a fixed order, painter first and coroutine scope
            // second; reordering them would hand each cast the other's object. Each slot is
            // created only while it still holds EMPTY.
            var painterSlot = df.rememberedValue()
            val empty = ComposerConstants.EMPTY
            if (painterSlot === empty) {
                painterSlot = AsyncImagePainter(input)
                df.updateRememberedValue(painterSlot)
            }
            val remembered = painterSlot as AsyncImagePainter
            var scopeSlot = df.rememberedValue()
            if (scopeSlot === empty) {
                scopeSlot = Effects.createCoroutineScope(df)
                df.updateRememberedValue(scopeSlot)
            }
            // These fields are reassigned on every executed composition, so the remembered painter
            // sees the latest callbacks, scale and input.
            remembered.scope = scopeSlot as CoroutineScope
            remembered.transform = transform
            remembered.onState = onState
            remembered.contentScale = contentScale
            remembered.previewHandler = ImageRequests.previewHandler(df)
            remembered.setInput(input)
            df.end(false)
            remembered
        } finally {
            Trace.endSection()
        }
        val sizeResolver = request.sizeResolver
        if (sizeResolver !is ConstraintsSizeResolver) {
            df.startReplaceGroup(-1471259157)
            val measurePolicy = BoxPolicies.measurePolicy(alignment, true)
            val hashCode = df.compoundKeyHash.hashCode()
            val localMap = df.currentLocalMap()
            val materialized = Modifiers.materialize(df, modifier)
            val factory = UiNodeSetters.nodeFactory
            df.startReusableNode()
            // While inserting, a new node is created from the factory; otherwise the existing node
            // at this position is reused.
            if (df.inserting) {
                df.createNode(factory)
            } else {
                df.useNode()
            }
            ComposeState.setNodeValue(df, UiNodeSetters.setMeasurePolicy, measurePolicy)
            ComposeState.setNodeValue(df, UiNodeSetters.setLocalMap, localMap)
            val setKeyHash = UiNodeSetters.setKeyHash
            // The key hash is written only for a new node or when the remembered value differs
            // from it.
            if (df.inserting || df.rememberedValue() != hashCode) {
                PathAndNodeHelpers.applyKeyHash(hashCode, df, hashCode, setKeyHash)
            }
            ComposeState.setNodeValue(df, UiNodeSetters.setModifier, materialized)
            val boxScope = BoxScopeInstance.INSTANCE
            content.invoke(ImageContentScope(boxScope, painter, alignment, contentScale), df, dirtyExtra and 0x70)
            df.end(true)
            df.end(false)
        } else {
            df.startReplaceGroup(-1470570430)
            ComposeWidgets.boxWithConstraints(
                modifier, alignment, true,
                CommonUtils.rememberLambda(-374957172, ConstrainedContent(sizeResolver, content, painter, alignment, contentScale, 10.toByte()), df),
                df,
                (shifted6 and 0xe) or 0xd80 or (shifted12 and 0x70), 0
            )
            df.end(false)
        }
    } else {
        df.skipToGroupEnd()
    }
    val restartScope = df.endRestartGroup()
    if (restartScope != null) {
        // The stored block holds the original arguments, so a restart re-runs this function with
        // them.
        restartScope.block = AsyncImageRestart(state, modifier, transform, onState, alignment, contentScale, content, changed, changed1)
    }
}

/**
 * Emits one layout node whose modifier ends in a PainterElement carrying painter, alignment,
 * scale, alpha and clipping. Only scope is compared through the composer; every other bit group is
 * filled with fixed flags. The skip decision therefore rests on scope and the incoming changed
 * bits.
 */
fun renderImageContent(
    scope: ImageContentScope,
    modifier: UiModifier,
    painter: ImagePainter,
    alignment: ContentAlignment,
    contentScale: ContentScaling,
    alpha: Float,
    clipToBounds: Boolean,
    composer: Composer2,
    changed: Int,
) {
    var alphaValue = alpha
    var clipValue = clipToBounds
    val df = composer as ComposerImpl
    df.startRestartGroup(-1375825518)
    val dirty = if ((changed and 6) == 0) (if (df.changed(scope)) 4 else 2) or changed else changed
    var dirtyAll = dirty or 0x30
    if ((changed and 0x180) == 0) {
        dirtyAll = dirty or 0xb0
    }
    if ((changed and 0xc00) == 0) {
        dirtyAll = dirtyAll or 0x400
    }
    if ((changed and 0x6000) == 0) {
        dirtyAll = dirtyAll or 0x2000
    }
    if ((0x30000 and changed) == 0) {
        dirtyAll = dirtyAll or 0x10000
    }
    if ((0x180000 and changed) == 0) {
        dirtyAll = dirtyAll or 0x80000
    }
    if ((0xc00000 and changed) == 0) {
        dirtyAll = dirtyAll or 0x400000
    }
    if ((0x6000000 and changed) == 0) {
        dirtyAll = dirtyAll or 0x2000000
    }
    val usedScale: ContentScaling
    val usedAlignment: ContentAlignment
    val usedPainter: ImagePainter
    val usedModifier: UiModifier
    if (df.shouldExecute(dirtyAll and 1, (0x2492493 and dirtyAll) != 38347922)) {
        df.startDefaults()
        // When bit 1 of changed is set and defaultsInvalid is false, the passed values are kept.
        // Otherwise painter, alignment and scale come from scope, the modifier is empty, alpha is
        // 1 and clipping is on, whatever was passed.
        if ((changed and 1) != 0 && !df.defaultsInvalid()) {
            df.skipToGroupEnd()
            usedModifier = modifier
            usedPainter = painter
            usedAlignment = alignment
            usedScale = contentScale
        } else {
            usedPainter = scope.painter
            usedAlignment = scope.alignment
            usedScale = scope.contentScale
            usedModifier = UiModifiers.EMPTY
            alphaValue = 1.0f
            clipValue = true
        }
        df.endDefaults()
        // The painter and its settings travel in the modifier; the node itself gets the empty
        // measure policy.
        val chained = usedModifier.then(PainterElement(usedPainter, usedAlignment, usedScale, alphaValue, clipValue))
        val defaultQuality = ImageRequests.defaultQuality
        val measurePolicy = LayoutPolicies.EMPTY
        val hashCode = df.compoundKeyHash.hashCode()
        val materialized = Modifiers.materialize(df, chained)
        val localMap = df.currentLocalMap()
        val factory = UiNodeSetters.nodeFactory
        df.startReusableNode()
        if (df.inserting) {
            df.createNode(factory)
        } else {
            df.useNode()
        }
        ComposeState.setNodeValue(df, UiNodeSetters.setMeasurePolicy, measurePolicy)
        ComposeState.setNodeValue(df, UiNodeSetters.setLocalMap, localMap)
        ComposeState.setNodeValue(df, UiNodeSetters.setModifier, materialized)
        val setKeyHash = UiNodeSetters.setKeyHash
        if (df.inserting || df.rememberedValue() != hashCode) {
            PathAndNodeHelpers.applyKeyHash(hashCode, df, hashCode, setKeyHash)
        }
        df.end(true)
    } else {
        df.skipToGroupEnd()
        usedModifier = modifier
        usedPainter = painter
        usedAlignment = alignment
        usedScale = contentScale
    }
    val restartScope = df.endRestartGroup()
    if (restartScope != null) {
        // The restart block captures the resolved values, not the raw arguments, so a restart
        // replays what was used here.
        restartScope.block = ImageContentRestart(scope, usedModifier, usedPainter, usedAlignment, usedScale, alphaValue, clipValue, changed)
    }
}

/**
 * Non-suspend callables go straight to callBy. Suspend ones need a callable implementation;
 * without one, the call is reported through ReflectErrors and null is returned if that returns.
 * The result of callDefaultMethod is replaced by UnitValue.INSTANCE when the declared return type
 * is the non-null Unit class, so callers see Unit there regardless of the raw value.
 */
suspend fun FunctionRef.callSuspendBy(
    args: Map<ParameterInfo, Any?>,
): Any? {
    if (!isSuspend) {
        return callBy(args)
    }
    val impl = ReflectUtil.asCallableImpl(this)
    if (impl == null) {
        ReflectErrors.unsupportedDefaultCall(this, "This callable does not support a default call: ")
        return null
    }
    val result = NodeUtils.callDefaultMethod(impl, args)
    if (returnType.classifier() == ReflectionBridge.factory.createKotlinClass(UnitValue::class.java) &&
        !returnType.isMarkedNullable()
    ) {
        return UnitValue.INSTANCE
    }
    return result
}

/**
 * Accepts 1 and above; 0 or a negative value is reported through ErrorLog with the value in the
 * message.
 */
fun requirePositiveParallelism(
    parallelism: Int,
) {
    if (parallelism >= 1) return
    ErrorLog.illegalArgument("Expected positive parallelism level, but got " + parallelism)
}

/**
 * A JsonClassDiscriminator annotation on the descriptor wins, the first found if there are
 * several; otherwise the configured default discriminator applies.
 */
fun JsonCodec.getDiscriminator(
    descriptor: SerialDescriptor,
): String {
    for (annotation in descriptor.annotations) {
        if (annotation is JsonClassDiscriminator) {
            return annotation.discriminator
        }
    }
    return configuration.classDiscriminator
}

/**
 * Applies a lower bound only: (3, 5) gives 5 and (7, 5) gives 7.
 */
fun coerceAtLeastInt(
    value: Int,
    minimumValue: Int,
): Int {
    if (value < minimumValue) return minimumValue else return value
}

/**
 * Only a minimum greater than the maximum throws. Equal bounds are allowed and pin the result,
 * e.g. (9.0, 2.0, 2.0) gives 2.0. A NaN value fails both comparisons and is returned unchanged.
 */
fun coerceInDouble(
    value: Double,
    minimumValue: Double,
    maximumValue: Double,
): Double {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".")
    if (value < minimumValue) return minimumValue
    if (value > maximumValue) return maximumValue
    return value
}

/**
 * Same contract as coerceInDouble, for Float.
 */
fun coerceInFloat(
    value: Float,
    minimumValue: Float,
    maximumValue: Float,
): Float {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".")
    if (value < minimumValue) return minimumValue
    if (value > maximumValue) return maximumValue
    return value
}

/**
 * Same contract for Int; e.g. (15, 0, 10) gives 10 and (-3, 0, 10) gives 0.
 */
fun coerceInInt(
    value: Int,
    minimumValue: Int,
    maximumValue: Int,
): Int {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".")
    if (value < minimumValue) return minimumValue
    if (value > maximumValue) return maximumValue
    return value
}

/**
 * Same contract for Long.
 */
fun coerceInLong(
    value: Long,
    minimumValue: Long,
    maximumValue: Long,
): Long {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".")
    if (value < minimumValue) return minimumValue
    if (value > maximumValue) return maximumValue
    return value
}

/**
 * Comparison goes through range.lessThanOrEquals in both directions, so start is returned only
 * when value is below it and not equal to it, and end only when value is above it and not equal to
 * it. A value equal to a bound is returned as value. A NaN bound fails start <= end and throws.
 * The result is a boxed Float typed as Comparable.
 */
fun coerceInRange(
    value: Float,
    range: FloatClosedRange,
): Comparable<*> {
    val end = range.endInclusive
    val start = range.start
    if (!(start <= end)) throw IllegalArgumentException("Cannot coerce value to an empty range: " + range + ".")
    if (range.lessThanOrEquals(value, start) && !range.lessThanOrEquals(start, value)) return start
    return if (range.lessThanOrEquals(end, value) && !range.lessThanOrEquals(value, end)) end else value
}

/**
 * Wraps a throwable so that throwOnFailure can later rethrow it.
 */
fun wrapFailure(throwable: Throwable): FailureResult {
    return FailureResult(throwable)
}

/**
 * Fills an outline with color in fill style, choosing by kind. A bounds outline becomes a
 * rectangle, and a rounded rectangle draws its own path when it has one. A path outline draws its
 * path, and any other outline is reported through noWhenBranchMatched.
 */
fun drawGeometry(
    scope: DrawScope,
    outline: OutlineShape,
    color: Long,
) {
    val fill = FillStyle.INSTANCE
    if (outline is BoundsHolder) {
        val rect = outline.bounds
        val left = rect.left
        val top = rect.top
        scope.drawRect(
            color,
            (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL),
            rect.packSize(),
            1.0f,
            fill,
            3
        )
        return
    }
    if (outline is RectHolder) {
        val roundedPath = outline.roundedPath
        if (roundedPath != null) {
            scope.drawPath(roundedPath, color, fill)
            return
        }
        val roundRect = outline.roundRect
        val top = roundRect.top
        val left = roundRect.left
        // The radius is the x half of the top-left corner value, taken from its high 32 bits. It
        // is used for both radius axes, so a corner with x 8 gives a radius of (8, 8) for the
        // drawn shape.
        val cornerX = Float.fromBits((roundRect.topLeftCornerRadius shr 32).toInt())
        val topLeft = (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
        val width = roundRect.right - left
        val height = roundRect.bottom - top
        val widthBits = width.toRawBits().toLong()
        val size = (height.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)
        val cornerBits = cornerX.toRawBits().toLong()
        scope.drawRoundRect(color, topLeft, size, (cornerX.toRawBits().toLong() and 0xffffffffL) or (cornerBits shl 32), fill)
        return
    }
    if (outline is PathHolder) {
        scope.drawPath(outline.path, color, fill)
        return
    }
    ErrorLog.noWhenBranchMatched()
}

/**
 * Makes two passes over the callables. The first looks for one whose name and Java method both
 * match baseDescriptor; the second for one whose Java method matches under a different name, so a
 * same-named match wins. Entries that are not FunctionRef are skipped, and the result is null when
 * neither pass finds one.
 */
fun Collection<*>.findOverride(
    baseDescriptor: Method,
): FunctionRef? {
    for (callable in this as Collection<DeclarationAttributes>) {
        if (callable is FunctionRef) {
            if (callable.name == baseDescriptor.name && callable.getJavaMethod() == baseDescriptor) {
                return callable
            }
        }
    }
    for (callable in this as Collection<DeclarationAttributes>) {
        if (callable is FunctionRef) {
            if (callable.name != baseDescriptor.name && callable.getJavaMethod() == baseDescriptor) {
                return callable
            }
        }
    }
    return null
}

/**
 * Converts the relative class name to binary form by turning dots into '$' and prefixes the
 * package unless it is the root. Outer.Inner in package a.b is looked up as "a.b.Outer$Inner", and
 * in the root package as "Outer$Inner". Returns the found value as a ClassKey, or null.
 */
fun findClassDescriptor(
    finder: ClassFinder,
    javaClassName: ClassName2,
    location: LookupContext,
): ClassKey? {
    val binaryClassName: String = Str.replaceChars(javaClassName.relativeClassName.unsafeName.value, '.', '$')
    val packageName = javaClassName.packageFqName
    val found = finder.findClass(if (!packageName.unsafeName.isRoot()) "$packageName.$binaryClassName" else binaryClassName)
    if (found != null) {
        return found.value as ClassKey
    }
    return null
}

/**
 * Same upward walk as visitAncestorsOfNode. Returns the nearest node with an equal key and the
 * same class, or null once the walk has passed the last parent layout node.
 */
fun ItemKey.findAncestorNode(): ItemKey? {
    val self = this as ModifierNode
    if (!self.node.isAttached) {
        StatePreconditions.throwIllegalState("visitAncestors called on an unattached node")
    }
    var node: ModifierNode? = self.node.parent
    var layoutNode: LayoutNode2? = NodeUtils.requireLayoutNode(this)
    while (layoutNode != null) {
        if ((layoutNode.nodes.head.aggregateChildKindSet and 0x40000) != 0) {
            while (node != null) {
                if ((node.kindSet and 0x40000) != 0) {
                    var current: ModifierNode? = node
                    var unflattenedEmittedKeys: MutableVector<ModifierNode?>? = null
                    while (current != null) {
                        if (current is ItemKey) {
                            if (key() == current.key() && javaClass == current.javaClass) {
                                return current
                            }
                        } else if ((current.kindSet and 0x40000) != 0 && current is DelegatingNode) {
                            var firstChild: ModifierNode? = current.delegate
                            var count = 0
                            while (firstChild != null) {
                                if ((firstChild.kindSet and 0x40000) != 0) {
                                    if (++count == 1) {
                                        current = firstChild
                                    } else {
                                        if (unflattenedEmittedKeys == null) {
                                            unflattenedEmittedKeys = MutableVector<ModifierNode?>(arrayOfNulls<ModifierNode>(16))
                                        }
                                        if (current != null) {
                                            unflattenedEmittedKeys.add(current)
                                            current = null
                                        }
                                        unflattenedEmittedKeys.add(firstChild)
                                    }
                                }
                                firstChild = firstChild.child
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        current = NodeUtils.pop(unflattenedEmittedKeys)
                    }
                }
                node = node.parent
            }
        }
        layoutNode = layoutNode.parentNode()
        node = layoutNode?.nodes?.tail
    }
    return null
}

/**
 * Checks the view itself and then each parent for a LifecycleOwner stored under the
 * view_tree_lifecycle_owner tag, and returns the nearest one. Parents are read through
 * OutlineShape.parentOf, and the search ends with null once a parent is missing or is not a View.
 */
val View.findLifecycleOwner: LifecycleOwner?
    get() {
        var view: View? = this
        while (view != null) {
            val owner: LifecycleOwner? = view.getTag(R.id.view_tree_lifecycle_owner)
                    as? LifecycleOwner
            if (owner != null) return owner
            val uncastedParent: ViewParent? = OutlineShape.parentOf(view)
            view = uncastedParent as? View
        }
        return null
    }

/**
 * Picks one component of the packed offset by the unit's ordinal: 0 reads y, 1 reads x, and any
 * other ordinal is reported through noWhenBranchMatched and yields 0.
 */
fun toPixelsForUnit(
    value: Long,
    unit: ScrollOrientation,
): Float {
    val ordinal = unit.ordinal
    if (ordinal != 0) {
        if (ordinal == 1) {
            return Offsets.x(value)
        }
        ErrorLog.noWhenBranchMatched()
        return 0.0f
    }
    return Offsets.y(value)
}

/**
 * Returns the index when columnIndexOf finds the column. Otherwise it collects every column name
 * in index order and reports the missing name together with that list through ErrorLog. The
 * trailing return 0 is reached only if that report returns.
 */
fun CursorLike.getColumnIndexOrThrow(name: String): Int {
    val idx: Int = ScreenHelpers.columnIndexOf(this, name)
    if (idx >= 0) return idx

    val columnCount = this.columnCount
    val columns: ArrayList<String?> = ArrayList(columnCount)
    var column = 0
    while (column < columnCount) {
        columns.add(this.getColumnName(column))
        column++
    }
    ErrorLog.illegalArgumentOf(
        "Column '", name, "' does not exist. Available columns: [",
        CollectionsHelper.joinToString(columns, null, null, null, null, 63), 93
    )
    return 0
}

/**
 * singleOrNull gives null both when no parameter is an extension receiver and when more than one
 * is.
 */
fun FunctionRef.findExtensionReceiver(): ParameterInfo? {
    return this.parameters
        .singleOrNull {
            ((it as ParameterInfo).getKind() == ParameterKind.EXTENSION_RECEIVER)
        } as ParameterInfo?
}
