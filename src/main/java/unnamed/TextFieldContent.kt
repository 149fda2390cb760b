/*
 * Builds an OutlinedTextField or a TextField from one flat argument list, in the form that the
 * Java entry points in TextFields call. An argument whose mask bit is set falls back to a default
 * here, and so does a null object argument, so a null needs no bit. Slots arrive as plain
 * two-argument functions and are wrapped into composable slots before they reach the field.
 */
package unnamed

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The Material text fields for Java callers. The arguments are those of OutlinedTextField /
 * TextField in their order, composable slots as compiled lambdas; [mask] marks the defaulted ones
 * by their place (bit 0 value ... bit 21 shape).
 */
@Composable
fun TextFieldContent(
    outlined: Boolean,
    value: String,
    onValueChange: Function1<String, Unit>,
    modifier: Modifier?,
    enabled: Boolean,
    readOnly: Boolean,
    textStyle: TextStyle?,
    label: Function2<Composer, Int, Unit>?,
    placeholder: Function2<Composer, Int, Unit>?,
    leadingIcon: Function2<Composer, Int, Unit>?,
    trailingIcon: Function2<Composer, Int, Unit>?,
    supportingText: Function2<Composer, Int, Unit>?,
    isError: Boolean,
    visualTransformation: VisualTransformation?,
    keyboardOptions: KeyboardOptions?,
    keyboardActions: KeyboardActions?,
    singleLine: Boolean,
    maxLines: Int,
    minLines: Int,
    shape: Shape?,
    mask: Int,
) {
    // A clear bit means the caller supplied the argument, so mask 0b100 leaves only modifier (bit
    // 2) defaulted.
    fun given(bit: Int) = mask and (1 shl bit) == 0
    // The function is called with the current composer and a changed value of 0; a defaulted or
    // null slot yields null, so the field shows nothing there.
    fun slot(bit: Int, lambda: Function2<Composer, Int, Unit>?): (@Composable () -> Unit)? =
        if (given(bit) && lambda != null) { { lambda.invoke(currentComposer, 0) } } else null
    // singleLine defaults to false.
    val single = given(17) && singleLine
    val fieldModifier = if (given(2) && modifier != null) modifier else Modifier
    val style = if (given(5) && textStyle != null) textStyle else LocalTextStyle.current
    val transformation = if (given(14) && visualTransformation != null) visualTransformation else VisualTransformation.None
    val options = if (given(15) && keyboardOptions != null) keyboardOptions else KeyboardOptions.Default
    val actions = if (given(16) && keyboardActions != null) keyboardActions else KeyboardActions.Default
    // A maxLines of 0 or less counts as defaulted: a single-line field then gets 1 and any other
    // field gets Int.MAX_VALUE, so maxLines 0 with singleLine true gives 1.
    val max = if (given(18) && maxLines > 0) maxLines else if (single) 1 else Int.MAX_VALUE
    // minLines falls back to 1 in the same way.
    val min = if (given(19) && minLines > 0) minLines else 1
    // Only outlined picks the variant; it has no mask bit.
    if (outlined) {
        // enabled defaults to true, while readOnly and isError default to false.
        OutlinedTextField(
            value = value, onValueChange = { onValueChange.invoke(it) }, modifier = fieldModifier,
            enabled = if (given(3)) enabled else true, readOnly = given(4) && readOnly, textStyle = style,
            label = slot(6, label), placeholder = slot(7, placeholder), leadingIcon = slot(8, leadingIcon),
            trailingIcon = slot(9, trailingIcon), supportingText = slot(12, supportingText),
            isError = given(13) && isError, visualTransformation = transformation, keyboardOptions = options,
            keyboardActions = actions, singleLine = single, maxLines = max, minLines = min,
            shape = if (given(21) && shape != null) shape else OutlinedTextFieldDefaults.shape,
        )
    } else {
        // The arguments match the outlined branch, and only the default shape differs.
        TextField(
            value = value, onValueChange = { onValueChange.invoke(it) }, modifier = fieldModifier,
            enabled = if (given(3)) enabled else true, readOnly = given(4) && readOnly, textStyle = style,
            label = slot(6, label), placeholder = slot(7, placeholder), leadingIcon = slot(8, leadingIcon),
            trailingIcon = slot(9, trailingIcon), supportingText = slot(12, supportingText),
            isError = given(13) && isError, visualTransformation = transformation, keyboardOptions = options,
            keyboardActions = actions, singleLine = single, maxLines = max, minLines = min,
            shape = if (given(21) && shape != null) shape else TextFieldDefaults.shape,
        )
    }
}
