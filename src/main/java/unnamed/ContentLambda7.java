/*
 * Compose content lambda that draws a TextButton whose click callback is a DownloadConfirmAction.
 * The action is kept in the composer's remembered slot and rebuilt only when items, scope or
 * context change. Both branches follow the same steps and differ only in the action kind and the
 * content lambda passed to the button.
 */
package unnamed;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.Composer;

import android.content.Context;

import java.util.ArrayList;
import kotlin.Unit;

/**
 * Type 0 builds the SMB browser's download confirmation (DownloadConfirmAction) with ScrollHelper.CONTENT. Any other type
 * builds kind 1, the WebDAV browser's, with ContentSingletons.CONTENT.
 */
public final class ContentLambda7 implements ComposeInvoker {

    public final byte type;

    /**
     * Compared with compose.changed on every run, so replacing the list with an unequal one
     * rebuilds the action.
     */
    public final ArrayList items;

    public final CoroutineScope scopeHolder;

    public final Context context;

    /**
     * This state and the three below are passed to the action as they are but never compared, so
     * swapping one alone does not rebuild the remembered action.
     */
    public final MutableState selectedState;

    public final MutableState progressState;

    public final MutableState errorState;

    public final MutableState loadingState;

    public ContentLambda7(final byte type, final CoroutineScope scopeHolder, final MutableState selectedState, final MutableState progressState, final MutableState errorState, final MutableState loadingState, final Context context, final ArrayList items)
    {
        this.type = type;
        this.items = items;
        this.scopeHolder = scopeHolder;
        this.context = context;
        this.selectedState = selectedState;
        this.progressState = progressState;
        this.errorState = errorState;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2)
    {
        // Each branch returns Unit, which the two-argument function type expects.
        final Object unit = Unit.INSTANCE;
        final Object empty = ComposerSentinels.EMPTY;
        switch (type)
        {
            case 0:
            {
                final Composer compose = (Composer) p1;
                final int $changed = (Integer) p2;
                // When the low two bits of $changed equal 2 the caller reports no change and the
                // composer may skip. For example, 2 yields (false, 0), while 0 yields (true, 0)
                // and forces the body to run.
                if (compose.shouldExecute(($changed & 0x3) != 0x2, $changed & 0x1))
                {
                    // The non-short-circuit | makes every changed() call run and record its slot.
                    // With || an early true would skip the later calls and shift the slot layout
                    // on the next composition.
                    final boolean invalid = compose.changed(items) | compose.changed(scopeHolder) | compose.changed(context);
                    Object remembered = compose.rememberedValue();
                    // The value equals the empty sentinel on the first composition, when nothing
                    // has been stored yet.
                    if (invalid || remembered == empty)
                    {
                        remembered = new DownloadConfirmAction((byte) 0, scopeHolder, selectedState, progressState, errorState, loadingState, context, items);
                        compose.updateRememberedValue(remembered);
                    }
                    // The remembered action is the click callback, and the null arguments leave
                    // the other button parameters at their defaults.
                    ButtonKt.TextButton((ActionCallback) remembered, null, false, null, null, null, null, null, null, ScrollHelper.CONTENT, compose, 805306368, 0x1FE);
                } else compose.skipToGroupEnd();
                return unit;
            }
            // Every type other than 0, negatives included, takes this branch.
            default:
            {
                final Composer compose = (Composer) p1;
                final int $changed = (Integer) p2;
                if (compose.shouldExecute(($changed & 0x3) != 0x2, $changed & 0x1))
                {
                    final boolean invalid = compose.changed(items) | compose.changed(scopeHolder) | compose.changed(context);
                    Object remembered = compose.rememberedValue();
                    if (invalid || remembered == empty)
                    {
                        // Kind 1 is the only difference from the branch above, apart from the
                        // button content.
                        remembered = new DownloadConfirmAction((byte) 1, scopeHolder, selectedState, progressState, errorState, loadingState, context, items);
                        compose.updateRememberedValue(remembered);
                    }
                    ButtonKt.TextButton((ActionCallback) remembered, null, false, null, null, null, null, null, null, ContentSingletons.CONTENT, compose, 805306368, 0x1FE);
                } else compose.skipToGroupEnd();
                return unit;
            }
        }
    }

}
