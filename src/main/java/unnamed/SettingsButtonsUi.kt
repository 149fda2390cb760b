package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** Material TextButton and Button for the settings screens' Java calls; mask bit 4 leaves enabled at its default. */
@Composable
fun SettingsTextButton(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, contentPadding: PaddingValues?, content: @Composable RowScope.() -> Unit, mask: Int) {
    TextButton(onClick, modifier ?: Modifier, enabled || mask and 4 != 0, shape ?: ButtonDefaults.textShape,
        colors ?: ButtonDefaults.textButtonColors(), contentPadding = contentPadding ?: ButtonDefaults.TextButtonContentPadding, content = content)
}

@Composable
fun SettingsButton(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?, content: @Composable RowScope.() -> Unit, mask: Int) {
    Button(onClick, modifier ?: Modifier, enabled || mask and 4 != 0, shape ?: ButtonDefaults.shape, colors ?: ButtonDefaults.buttonColors(),
        elevation ?: ButtonDefaults.buttonElevation(), border, contentPadding ?: ButtonDefaults.ContentPadding, content = content)
}
