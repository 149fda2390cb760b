/*
 * Gathers composable lambdas used as fixed button and field labels, plus two Java-callable
 * wrappers around Kotlin's closeFinally. Each label is built once into a static field with its own
 * literal group key. The SMB card labels come from SettingsSectionRenderer kinds 1 to 3.
 */
package unnamed;

import java.io.Closeable;

import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * The end of the app's use blocks: the resource is closed, and a failure while closing is added
 * to the block's own failure instead of replacing it.
 */
public final class Closeables {
    /** The labels of an SMB source card's test, browse, edit and delete buttons (SourceActionLambda). */
    public static final Function3 testButtonLabel = ComposableLambdaKt.composableLambdaInstance(1786471521, false, new SettingsSectionRenderer((byte) 1));
    public static final Function3 browseButtonLabel = ComposableLambdaKt.composableLambdaInstance(-1930012800, false, new SettingsSectionRenderer((byte) 2));
    public static final Function3 editButtonLabel = ComposableLambdaKt.composableLambdaInstance(-1351529505, false, new SettingsSectionRenderer((byte) 3));
    /**
     * The delete label is not built here. It reads ConnectionScreenLambdas.secondButtonContent
     * when this class initialises, so both fields name the same instance.
     */
    public static final Function3 deleteButtonLabel = ConnectionScreenLambdas.secondButtonContent;

    // The fixed labels of the OPDS server form (ServerSettingsContent kind 0): ActionLabelContent
    // kinds 12-21.
    public static final ComposableLambda apiKeyLabel = ComposableLambdaKt.composableLambdaInstance(-1466015901, false, new ActionLabelContent((byte) 12));
    /**
     * The keys count down by one from -1466015901, one per kind, so each label gets its own
     * composition group key. A new label needs a key none of the others uses.
     */
    public static final ComposableLambda tokenLabel = ComposableLambdaKt.composableLambdaInstance(-1466015902, false, new ActionLabelContent((byte) 13));
    public static final ComposableLambda usernameLabel = ComposableLambdaKt.composableLambdaInstance(-1466015903, false, new ActionLabelContent((byte) 14));
    public static final ComposableLambda passwordLabel = ComposableLambdaKt.composableLambdaInstance(-1466015904, false, new ActionLabelContent((byte) 15));
    public static final ComposableLambda urlLabel = ComposableLambdaKt.composableLambdaInstance(-1466015905, false, new ActionLabelContent((byte) 16));
    public static final ComposableLambda urlPlaceholder = ComposableLambdaKt.composableLambdaInstance(-1466015906, false, new ActionLabelContent((byte) 17));
    public static final ComposableLambda nameLabel = ComposableLambdaKt.composableLambdaInstance(-1466015907, false, new ActionLabelContent((byte) 18));
    public static final ComposableLambda noneAuthLabel = ComposableLambdaKt.composableLambdaInstance(-1466015908, false, new ActionLabelContent((byte) 19));
    public static final ComposableLambda apiKeyAuthLabel = ComposableLambdaKt.composableLambdaInstance(-1466015909, false, new ActionLabelContent((byte) 20));
    public static final ComposableLambda basicAuthLabel = ComposableLambdaKt.composableLambdaInstance(-1466015910, false, new ActionLabelContent((byte) 21));

    private Closeables() {
    }

    /**
     * When cause is null, a failure from close propagates by itself. When the closeable is null,
     * nothing is closed.
     */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    /**
     * Makes the same call as closeFinally, so the two behave identically for every input.
     */
    public static void closeSuppressed(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
