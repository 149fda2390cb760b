package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * The Material Text for ActionButton's Java callers. They pass the arguments that the app's calls
 * use, with colours and text units as their packed Long values and the overflow and alignment as
 * their Int codes, and [mask] marks defaulted arguments by their place in Text's own parameter
 * list (bit 1 modifier, 2 color, 3 fontSize, 5 fontWeight, 7 letterSpacing, 9 textAlign,
 * 10 lineHeight, 11 overflow, 12 softWrap, 13 maxLines, 14 minLines, 16 style).
 */
@Composable
fun ActionButtonText(
    text: String,
    modifier: Modifier?,
    color: Long,
    fontSize: Long,
    fontWeight: FontWeight?,
    letterSpacing: Long,
    textAlign: Any?,
    lineHeight: Long,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    style: TextStyle?,
    mask: Int,
) {
    fun given(bit: Int) = mask and (1 shl bit) == 0
    Text(
        text = text,
        modifier = if (given(1) && modifier != null) modifier else Modifier,
        color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
        fontSize = if (given(3)) unpackTextUnit(fontSize) else TextUnit.Unspecified,
        fontWeight = if (given(5)) fontWeight else null,
        letterSpacing = if (given(7)) unpackTextUnit(letterSpacing) else TextUnit.Unspecified,
        textAlign = if (given(9)) textAlignOf(textAlign) else null,
        lineHeight = if (given(10)) unpackTextUnit(lineHeight) else TextUnit.Unspecified,
        overflow = if (given(11)) textOverflowOf(overflow) else TextOverflow.Clip,
        softWrap = if (given(12)) softWrap else true,
        maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
        minLines = if (given(14)) minLines else 1,
        style = if (given(16) && style != null) style else LocalTextStyle.current,
    )
}

/** A TextUnit from its packed value: the unit type in bits 32-39 and the Float value below. */
internal fun unpackTextUnit(packed: Long): TextUnit {
    val value = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
    return when (packed and 0xFF00000000L) {
        0x100000000L -> value.sp
        0x200000000L -> value.em
        else -> TextUnit.Unspecified
    }
}

// Value classes over an Int hash to that Int, which is how a code is matched to its value.
private fun textOverflowOf(code: Int): TextOverflow =
    listOf(TextOverflow.Clip, TextOverflow.Ellipsis, TextOverflow.Visible, TextOverflow.StartEllipsis, TextOverflow.MiddleEllipsis)
        .firstOrNull { it.hashCode() == code } ?: TextOverflow.Clip

private fun textAlignOf(align: Any?): TextAlign? = when (align) {
    is TextAlign -> align
    is Int -> TextAlign.values().firstOrNull { it.hashCode() == align }
    else -> null
}
