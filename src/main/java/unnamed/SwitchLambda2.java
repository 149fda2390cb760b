/*
 * Each instance keeps a variant byte and routes every invoke call on it. Case 6 turns an integer
 * size and a LayoutDirection into a boxed integer offset. Cases 14 to 17 take a composer plus a
 * change mask and draw one text or icon through ActionButton. After drawing or skipping they
 * return Unit.INSTANCE. Any other variant throws.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;

import io.ktor.client.plugins.websocket.BuildersKt;
import io.ktor.http.HttpMethod;
import io.ktor.http.URLBuilder;
import io.ktor.http.cio.internals.AsciiCharTree;
import io.ktor.http.cio.internals.CharsKt;

import java.util.zip.ZipEntry;

/**
 * One class serves many two-argument lambdas; the variant byte chosen at construction fixes which
 * body runs on every call.
 */
// ComposerScope and ComposerImpl are the compiled names of the composer each kind casts to: type
// parameters bound to Compose's Composer.
public final class SwitchLambda2<ComposerScope extends Composer, ComposerImpl extends Composer> implements ComposeInvoker {
    /**
     * Final, so an instance keeps one kind for life; only 6 and 14 through 17 avoid the exception
     * in invoke.
     */
    public final byte variant;

    public SwitchLambda2(byte b) {
        this.variant = b;
    }

    // Cases 14 and up are composable bodies: they render only when the composer asks for it, else skip the group.
    @Override // unnamed.ComposeInvoker
    public final Object invoke(Object p0, Object p1) {
        switch (this.variant) {
            case 6:
                int size = ((Integer) p0).intValue();
                LayoutDirection layoutDirection = (LayoutDirection) p1;
                // The offset is 0 under Ltr and equals size otherwise. For size 100, Ltr gives
                // (-1+1)*50 = 0 and Rtl gives (1+1)*50 = 100.
                float start = layoutDirection == LayoutDirection.Ltr ? -1.0f : 1.0f;
                return Integer.valueOf(Math.round((start + 1.0f) * (size / 2.0f)));
            case 14:
                final ComposerScope version = (ComposerScope) p0;
                int changed = ((Integer) p1).intValue();
                ComposerImpl modifier = (ComposerImpl) version;
                // Only the low two bits of changed feed the first test, and bit 0 is passed on as
                // the second argument. Changed 2 gives (false, 0), while changed 3 gives (true,
                // 1).
                if (modifier.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ActionButton.Text("外观设置", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, modifier, 6, 0, 131070);
                } else {
                    // Taken when the composer declines to run the body, so nothing is emitted for
                    // this group on this pass.
                    modifier.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                final ComposerScope version2 = (ComposerScope) p0;
                int changed2 = ((Integer) p1).intValue();
                ComposerImpl modifier2 = (ComposerImpl) version2;
                if (modifier2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    // The AutoMirrored arrow flips itself in right-to-left layouts, so no
                    // direction check is needed here.
                    ActionButton.show(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "返回", null, 0L, modifier2, 48, 12);
                } else {
                    modifier2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                final ComposerScope version3 = (ComposerScope) p0;
                int changed3 = ((Integer) p1).intValue();
                ComposerImpl modifier3 = (ComposerImpl) version3;
                if (modifier3.shouldExecute((changed3 & 3) != 2, changed3 & 1)) {
                    long fontSize = TextUnitKt.getSp(14);
                    // Reading the colour scheme through the composer ties the text colour to
                    // whichever theme is current at this point in the tree.
                    ColorScheme colors = modifier3.consume(ColorSchemeKt.getLocalColorScheme());
                    // The text uses the onSurfaceVariant role of that scheme at 14 sp.
                    ActionButton.Text("如 FF5722", null, ColorSchemeRoles.onSurfaceVariant(colors), fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, modifier3, 3078, 0, 131058);
                } else {
                    modifier3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                final ComposerScope version4 = (ComposerScope) p0;
                int changed4 = ((Integer) p1).intValue();
                ComposerImpl modifier4 = (ComposerImpl) version4;
                if (modifier4.shouldExecute((changed4 & 3) != 2, changed4 & 1)) {
                    // Same shape as case 16, but with 15 sp and a single "#" label.
                    long fontSize2 = TextUnitKt.getSp(15);
                    ColorScheme colors2 = modifier4.consume(ColorSchemeKt.getLocalColorScheme());
                    ActionButton.Text("#", null, ColorSchemeRoles.onSurfaceVariant(colors2), fontSize2, null, 0L, null, 0L, 0, false, 0, 0, null, modifier4, 3078, 0, 131058);
                } else {
                    modifier4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // The other kinds wait in SwitchLambda2Unbuilt.txt; nothing built creates them.
                throw new IllegalArgumentException("SwitchLambda2 kind " + this.variant);
        }
    }
}
