/*
 * Builds a Compose settings form for a server connection in one of two modes, chosen by the kind
 * byte that each constructor fixes. The OPDS mode lays out a scrolling column of fields, and the
 * Komga mode draws only a text button. invoke is the three-argument composable entry point; it
 * casts the scope, composer and change flags and passes them to the matching private method. Both
 * modes read and write MutableState objects supplied by the caller, so text edits and chip taps
 * change caller-owned state that the next recomposition reads back. The submit button runs a
 * remembered StartupAction that captures those state objects and the connection, and the button is
 * enabled only while input is valid and the loading state reads false.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material3.ChipKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.SizeKt;

public final class ServerSettingsContent implements Function3 {

    /**
     * Set to 1 by the Komga constructor and 0 by the OPDS constructor; invoke sends 0 to
     * invokeOpds and every other value to invokeKomga.
     */
    public final /* synthetic */ byte kind;
    /**
     * Fixed at construction. It gates the submit button's enabled state and, in the OPDS form, the
     * URL error flag. It is also one of the keys that decide when the button action is rebuilt.
     */
    public final boolean inputValid;
    public final CoroutineScope scope;
    /**
     * Holds a KomgaConnection or an OpdsConnection depending on kind. Each invoke path casts it
     * back to its own type, so the constructor used must match the path that runs.
     */
    public final Object provider;
    /**
     * Holds the URL text in the OPDS form; the Komga path reads the same field as a Boolean
     * instead.
     */
    public final MutableState urlState;
    public final MutableState messageState;
    public final MutableState successState;
    public final MutableState nameState;
    public final MutableState authTypeState;
    public final MutableState apiKeyState;
    public final MutableState tokenState;
    public final MutableState usernameState;
    /**
     * These three fields change meaning with kind. The Komga constructor stores a
     * KomgaConnectionStore, a Context and an ActionCallback here, while the OPDS constructor
     * stores the password, allow-self-signed and loading states in that order.
     */
    public final Object store;
    public final Object context;
    public final Object action;

    // Constructor for Komga connection
    public ServerSettingsContent(CoroutineScope scope, ActionCallback action,
                                  KomgaConnection connection, KomgaConnectionStore store,
                                  MutableState urlState, MutableState messageState, MutableState successState,
                                  MutableState nameState, MutableState authTypeState, MutableState apiKeyState,
                                  MutableState tokenState, MutableState usernameState,
                                  Context context, boolean inputValid) {
        this.kind = 1;
        this.inputValid = inputValid;
        this.scope = scope;
        this.provider = connection;
        this.store = store;
        this.context = context;
        this.action = action;
        this.urlState = urlState;
        this.messageState = messageState;
        this.successState = successState;
        this.nameState = nameState;
        this.authTypeState = authTypeState;
        this.apiKeyState = apiKeyState;
        this.tokenState = tokenState;
        this.usernameState = usernameState;
    }

    // Constructor for OPDS connection
    public ServerSettingsContent(CoroutineScope scope, MutableState urlState, MutableState messageState,
                                  MutableState successState, MutableState nameState, MutableState authTypeState,
                                  MutableState apiKeyState, MutableState tokenState, MutableState usernameState,
                                  MutableState passwordState, MutableState allowSelfSignedState,
                                  MutableState loadingState, OpdsConnection connection, boolean inputValid) {
        this.kind = 0;
        this.inputValid = inputValid;
        this.scope = scope;
        this.provider = connection;
        this.urlState = urlState;
        this.messageState = messageState;
        this.successState = successState;
        this.nameState = nameState;
        this.authTypeState = authTypeState;
        this.apiKeyState = apiKeyState;
        this.tokenState = tokenState;
        this.usernameState = usernameState;
        this.store = passwordState;
        this.context = allowSelfSignedState;
        this.action = loadingState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // p1 is cast to ColumnScope for the OPDS form and to RowScope for Komga, so the caller
        // must supply the matching scope type or the cast fails; p3 is unboxed, so it must not be
        // null.
        switch (this.kind) {
            case 0:
                return this.invokeOpds((ColumnScope) p1, (Composer) p2, (Integer) p3);
            default:
                return this.invokeKomga((RowScope) p1, (Composer) p2, (Integer) p3);
        }
    }

    /**
     * Emits one column node holding, top to bottom: the URL field, the name field, the auth
     * heading, a row of three auth chips, the fields for the chosen auth type, a self-signed
     * checkbox row, the submit button and an optional status message. Each rememberedValue call
     * reads the next remembered slot in call order, so the order of remember calls must stay
     * stable across recompositions; reordering them would hand a cached lambda to the wrong field.
     */
    private Unit invokeOpds(ColumnScope columnScope, Composer composerScope, int bits) {
        Unit unit = Unit.INSTANCE;
        // Sentinel that rememberedValue returns for a slot that holds nothing yet; each cache
        // check below compares against it by identity.
        Object empty = Composer.Companion.getEmpty();
        OpdsConnection connection = (OpdsConnection) this.provider;
        MutableState passwordState = (MutableState) this.store;
        MutableState allowSelfSignedState = (MutableState) this.context;
        MutableState loadingState = (MutableState) this.action;
        // When bits 1–2 carry no information about the scope, the composer is asked whether
        // columnScope differs from last time, and 4 is recorded for changed or 2 for unchanged.
        if ((bits & 6) == 0) {
            bits |= composerScope.changed(columnScope) ? 4 : 2;
        }
        // Masking with 0x13 keeps bits 0, 1 and 4, and 18 means the scope is known unchanged (2)
        // with bit 16 set. For example, bits 0x12 give false, while 0x14 or 0x13 give true.
        boolean changedAny = (bits & 0x13) != 18;
        Composer composer = composerScope;
        // When shouldExecute is false the whole body is skipped, and skipToGroupEnd keeps the
        // previously composed content.
        if (composer.shouldExecute(changedAny, bits & 1)) {
            // The column fills the width, takes its weighted share of the parent column with fill
            // set to true, adds 16 of padding inside that, and scrolls vertically with a
            // remembered scroll state starting at 0.
            Modifier scrollModifier = ScrollKt.verticalScroll(
                    PaddingModifier.padding(columnScope.weight(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 1.0F, true), 16.0F),
                    ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int hashBits = composer.getCompoundKeyHash();
            CompositionLocalMap composeState = composer.getCurrentCompositionLocalMap();
            Modifier finalModifier = ComposedModifierKt.materializeModifier(composer, scrollModifier);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // Node emission follows a fixed sequence: start the node, create it on first insertion
            // or reuse the existing one, then apply the measure policy, composition locals, key
            // hash and modifier before adding children. The matching endNode closes the body.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 painterKey = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, painterKey, columnPolicy);
            Function2 densityKey = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, densityKey, composeState);
            Function2 hashKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The compound key hash is written only on insertion or when it differs from the
            // remembered value, so an unchanged hash costs no update.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashBits)) {
                NodeUpdater.updateKeyHash(hashBits, composer, hashBits, hashKey);
            }
            Function2 modifierKey = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, modifierKey, finalModifier);

            MutableState urlState = this.urlState;
            String urlValue = (String) urlState.getValue();
            int urlLength = ((String) urlState.getValue()).length();
            boolean inputValid = this.inputValid;
            // a non-empty URL that did not validate is shown as an error
            boolean showUrlError = urlLength > 0 && !inputValid;
            Modifier.Companion companion = Modifier.Companion;
            Modifier tfModifier = SizeKt.fillMaxWidth(companion, 1.0F);
            Object existing = composer.rememberedValue();
            MutableState messageState = this.messageState;
            MutableState successState = this.successState;
            // The callback is created only on the first composition and reused afterwards, so the
            // text field keeps the same instance; it is given the URL, message and success states
            // with tag 5.
            if (existing == empty) {
                existing = new StateUpdateLambda(urlState, messageState, successState, (byte) 5);
                composer.updateRememberedValue(existing);
            }
            TextFields.outlinedTextField(urlValue, (Function1) existing, tfModifier, false, false, null,
                    Closeables.urlLabel, Closeables.urlPlaceholder, null, null, null, null,
                    ComposableLambdaKt.rememberComposableLambda(102913377, true, new ApiKeyLabelContent(inputValid, urlState, (byte) 1), composer, 54),
                    showUrlError, null, null, null,
                    true, 0, 0, null, null, composer, 14156208, 12583296, 8245048);

            MutableState nameState = this.nameState;
            // A spacer of height 12 separates the URL and name fields. The name field's callback
            // is a StateSetterLambda on the name state alone, without the message or success
            // states.
            SpacerKt.Spacer(PaddingModifier.height(companion, 12.0F), composer, 0); String nameValue = (String) nameState.getValue();
            Modifier nameModifier = SizeKt.fillMaxWidth(companion, 1.0F);
            Object nameLambda = composer.rememberedValue();
            if (nameLambda == empty) {
                nameLambda = new StateSetterLambda(nameState, (byte) 25);
                composer.updateRememberedValue(nameLambda);
            }
            TextFields.outlinedTextField(nameValue, (Function1) nameLambda, nameModifier, false, false, null,
                    Closeables.nameLabel, null, null, null, null, null, null, false, null, null, null,
                    true, 0, 0, null, null, composer, 1573296, 12582912, 8257464);

            UiHelpers.ComposeNodeContent(composer, PaddingModifier.padding(companion, 16.0F));
            String authLabel = "\u8ba4\u8bc1\u65b9\u5f0f"; // 认证方式
            // The heading string is drawn with the labelLarge style from the current theme's
            // typography.
            ActionButton.show(authLabel, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    composer.consume(TypographyKt.getLocalTypography()).getLabelLarge(), composer, 6, 0, 65534);

            // Opens a row node with vertical padding 8, start arrangement and vertically centered
            // items to hold the three auth chips; the row closes at the endNode after the third
            // chip.
            Modifier checkboxRow = PaddingModifier.paddingSymmetric(companion, 0.0F, 8.0F, 1);
            Alignment.Vertical alignCenter = Alignment.Companion.getCenterVertically();
            Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
            MeasurePolicy authRowPolicy = RowKt.rowMeasurePolicy(start, alignCenter, composer, 48);
            int hashBits1 = composer.getCompoundKeyHash();
            CompositionLocalMap density1 = composer.getCurrentCompositionLocalMap();
            Modifier mod1 = ComposedModifierKt.materializeModifier(composer, checkboxRow);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, painterKey, authRowPolicy);
            NodeUpdater.set(composer, densityKey, density1);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashBits1)) {
                NodeUpdater.updateKeyHash(hashBits1, composer, hashBits1, hashKey);
            }
            NodeUpdater.set(composer, modifierKey, mod1);

            MutableState authTypeState = this.authTypeState;
            // Each chip is selected when the auth state equals its type, so at most one of the
            // NONE, API_KEY and BASIC chips shows as selected.
            boolean noneSelected = (AuthType) authTypeState.getValue() == AuthType.NONE;
            Object noneSelect = composer.rememberedValue();
            if (noneSelect == empty) {
                // The three chips share RadioSelectLambda over the same auth state and differ only
                // in the tag byte (2, 3 or 4), which selects the lambda's behaviour on click. Each
                // chip's lambda is remembered in its own slot.
                noneSelect = new RadioSelectLambda(authTypeState, (byte) 2);
                composer.updateRememberedValue(noneSelect);
            }
            ChipKt.FilterChip(noneSelected, (ActionCallback) noneSelect, (Function2) Closeables.noneAuthLabel, null, false,
                    null, null, null, null, null, null, null, composer, 432, 0, 4088);

            UiHelpers.ComposeNodeContent(composer, PaddingModifier.paddingVertical(companion, 8.0F));

            AuthType apiKeyType = AuthType.API_KEY;
            boolean isApiKey = (AuthType) authTypeState.getValue() == apiKeyType;
            Object apiKeySelect = composer.rememberedValue();
            if (apiKeySelect == empty) {
                apiKeySelect = new RadioSelectLambda(authTypeState, (byte) 3);
                composer.updateRememberedValue(apiKeySelect);
            }
            ChipKt.FilterChip(isApiKey, (ActionCallback) apiKeySelect, (Function2) Closeables.apiKeyAuthLabel, null, false,
                    null, null, null, null, null, null, null, composer, 432, 0, 4088);

            UiHelpers.ComposeNodeContent(composer, PaddingModifier.paddingVertical(companion, 8.0F));

            AuthType basicType = AuthType.BASIC;
            boolean isBasic = (AuthType) authTypeState.getValue() == basicType;
            Object basicSelect = composer.rememberedValue();
            if (basicSelect == empty) {
                basicSelect = new RadioSelectLambda(authTypeState, (byte) 4);
                composer.updateRememberedValue(basicSelect);
            }
            ChipKt.FilterChip(isBasic, (ActionCallback) basicSelect, (Function2) Closeables.basicAuthLabel, null, false,
                    null, null, null, null, null, null, null, composer, 432, 0, 4088);

            composer.endNode();

            // The type is read once here for the API-key test, while the BASIC test reads the
            // state again; both reads happen in the same composition.
            AuthType selectedType = (AuthType) authTypeState.getValue();
            MutableState apiKeyState = this.apiKeyState;
            MutableState tokenState = this.tokenState;
            MutableState usernameState = this.usernameState;

            // Each branch sits in a replaceable group with its own key, so switching auth type
            // replaces the whole set of fields and their remembered callbacks instead of reusing
            // slots from another branch. The NONE case still opens an empty group under a third
            // key.
            if (selectedType == apiKeyType) {
                composer.startReplaceableGroup(255142347);
                String apiKeyValue = (String) apiKeyState.getValue();
                Modifier apiKeyModifier = SizeKt.fillMaxWidth(companion, 1.0F);
                Object apiKeyLambda = composer.rememberedValue();
                if (apiKeyLambda == empty) {
                    // The API-key field's callback only receives its own state, whereas the token
                    // field's StateUpdateLambda also receives the message and success states.
                    apiKeyLambda = new StateSetterLambda(apiKeyState, (byte) 26);
                    composer.updateRememberedValue(apiKeyLambda);
                }
                TextFields.outlinedTextField(apiKeyValue, (Function1) apiKeyLambda, apiKeyModifier, false, false, null,
                        Closeables.apiKeyLabel, null, null, null, null, null, null, false, null, null, null,
                        true, 0, 0, null, null, composer, 1573296, 12582912, 8257464);

                SpacerKt.Spacer(PaddingModifier.height(companion, 8.0F), composer, 0); String tokenValue = (String) tokenState.getValue();
                Modifier weightMod5 = SizeKt.fillMaxWidth(companion, 1.0F);
                Object tokenLambda = composer.rememberedValue();
                if (tokenLambda == empty) {
                    tokenLambda = new StateUpdateLambda(tokenState, messageState, successState, (byte) 2);
                    composer.updateRememberedValue(tokenLambda);
                }
                TextFields.outlinedTextField(tokenValue, (Function1) tokenLambda, weightMod5, false, false, null,
                        Closeables.tokenLabel, null, null, null, null, null, null, false, null, null, null,
                        true, 0, 0, null, null, composer, 1573296, 12582912, 8257464);
                composer.endReplaceableGroup();

            } else if ((AuthType) authTypeState.getValue() == basicType) {
                composer.startReplaceableGroup(255866228);
                String usernameValue = (String) usernameState.getValue();
                Modifier usernameModifier = SizeKt.fillMaxWidth(companion, 1.0F);
                Object usernameLambda = composer.rememberedValue();
                if (usernameLambda == empty) {
                    // The username and password callbacks use StateUpdateLambda with tags 3 and 4,
                    // and each is also given the message and success states.
                    usernameLambda = new StateUpdateLambda(usernameState, messageState, successState, (byte) 3);
                    composer.updateRememberedValue(usernameLambda);
                }
                TextFields.outlinedTextField(usernameValue, (Function1) usernameLambda, usernameModifier, false, false,
                        null, Closeables.usernameLabel, null, null, null, null, null, null, false, null, null, null,
                        true, 0, 0, null, null, composer, 1573296, 12582912, 8257464);

                SpacerKt.Spacer(PaddingModifier.height(companion, 8.0F), composer, 0); String passwordValue = (String) passwordState.getValue();
                Modifier weightMod6 = SizeKt.fillMaxWidth(companion, 1.0F);
                Object passwordLambda = composer.rememberedValue();
                if (passwordLambda == empty) {
                    passwordLambda = new StateUpdateLambda(passwordState, messageState, successState, (byte) 4);
                    composer.updateRememberedValue(passwordLambda);
                }
                TextFields.outlinedTextField(passwordValue, (Function1) passwordLambda, weightMod6, false, false, null,
                        Closeables.passwordLabel, null, null, null, null, null, null, false, null, null, null,
                        true, 0, 0, null, null, composer, 1573296, 12582912, 8257464);
                composer.endReplaceableGroup();

            } else {
                composer.startReplaceableGroup(256548538);
                composer.endReplaceableGroup();
            }

            UiHelpers.ComposeNodeContent(composer, PaddingModifier.padding(companion, 12.0F));

            // A second row without padding holds the checkbox and its label, using the same
            // arrangement and alignment as the chip row.
            MeasurePolicy checkboxRowPolicy = RowKt.rowMeasurePolicy(start, alignCenter, composer, 48);
            int hashBits2 = composer.getCompoundKeyHash();
            CompositionLocalMap density2 = composer.getCurrentCompositionLocalMap();
            Modifier mod2 = ComposedModifierKt.materializeModifier(composer, companion);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, painterKey, checkboxRowPolicy);
            NodeUpdater.set(composer, densityKey, density2);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashBits2)) {
                NodeUpdater.updateKeyHash(hashBits2, composer, hashBits2, hashKey);
            }
            NodeUpdater.set(composer, modifierKey, mod2);

            // The value is unboxed from the state, so the state must hold a non-null Boolean.
            boolean allowSelfSigned = (Boolean) allowSelfSignedState.getValue();
            Object selfSignedLambda = composer.rememberedValue();
            if (selfSignedLambda == empty) {
                selfSignedLambda = new StateSetterLambda(allowSelfSignedState, (byte) 27);
                composer.updateRememberedValue(selfSignedLambda);
            }
            CheckboxKt.Checkbox(allowSelfSigned, (Function1) selfSignedLambda, null, false, null, null, composer, 48, 60);

            UiHelpers.ComposeNodeContent(composer, PaddingModifier.paddingVertical(companion, 8.0F));
            // The checkbox label is a fixed string passed without an explicit text style.
            ActionButton.show("\u5141\u8bb8\u81ea\u7b7e\u540d\u8bc1\u4e66", null, 0L, 0L, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 6, 0, 131070);
            // Closes the checkbox row, then adds a spacer of height 16 before the submit button.
            composer.endNode(); SpacerKt.Spacer(PaddingModifier.height(companion, 16.0F), composer, 0);

            CoroutineScope scope = this.scope;
            // The non-short-circuit | makes every changed call run on each composition, so each
            // one compares its value with what the composer stored; || would stop after the first
            // true and skip the rest.
            boolean scopeChanged = composer.changed(inputValid)
                    | composer.changedInstance(scope)
                    | composer.changedInstance(connection);
            Object buttonAction = composer.rememberedValue();
            // The StartupAction is rebuilt when inputValid, the scope or the connection changes,
            // or on first composition. It receives the state objects themselves, not their current
            // values.
            if (scopeChanged || buttonAction == empty) {
                buttonAction = new StartupAction(scope, loadingState, messageState, successState, nameState,
                        urlState, authTypeState, tokenState, apiKeyState, usernameState, passwordState,
                        allowSelfSignedState, connection, inputValid);
                composer.updateRememberedValue(buttonAction);
            }

            // For example, a valid URL during a load gives true && !true, so the button is
            // disabled. The loading Boolean is unboxed and must not be null.
            ButtonKt.Button((ActionCallback) buttonAction, null,
                    inputValid && !(Boolean) loadingState.getValue(), null, null, null, null, null, null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-462118792, true, new DebugPanelContent(loadingState, (byte) 13), composer, 54),
                    composer, 805306368, 506);

            // A null message emits only an empty group; otherwise the message is shown after 8 of
            // padding.
            String message = (String) messageState.getValue();
            if (message == null) {
                composer.startReplaceableGroup(258889037);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(258889038);
                UiHelpers.ComposeNodeContent(composer, PaddingModifier.padding(companion, 8.0F));
                long messageColor;
                // areEqual with Boolean.TRUE treats a null success state as unsuccessful and picks
                // onSurfaceVariant; only an exact TRUE picks onSurface.
                if (Intrinsics.areEqual((Boolean) successState.getValue(), Boolean.TRUE)) {
                    // The two color branches open groups with different keys, and the shared
                    // endReplaceableGroup below closes whichever one was opened.
                    composer.startReplaceableGroup(118573325);
                    messageColor = ColorSchemeRoles.onSurface(composer.consume(ColorSchemeKt.getLocalColorScheme()));
                } else {
                    composer.startReplaceableGroup(118574571);
                    messageColor = ColorSchemeRoles.onSurfaceVariant(composer.consume(ColorSchemeKt.getLocalColorScheme()));
                }
                composer.endReplaceableGroup();
                ActionButton.show(message, null, messageColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131066);
                composer.endReplaceableGroup();
            }
            // Closes the outer column node opened at the start of the body.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return unit;
    }

    /**
     * Draws only a TextButton. Unlike the OPDS path, it never asks the composer about the scope,
     * so its skip test uses bits 0 and 4 alone.
     */
    private Unit invokeKomga(RowScope rowScope, Composer composerScope, int bits) {
        Unit unit = Unit.INSTANCE;
        Object empty = Composer.Companion.getEmpty();
        KomgaConnection connection = (KomgaConnection) this.provider;
        KomgaConnectionStore store = (KomgaConnectionStore) this.store;
        Context context = (Context) this.context;
        ActionCallback action = (ActionCallback) this.action;
        // Masking with 0x11 keeps bits 0 and 4, and 16 means bit 4 is set with bit 0 clear. For
        // example, bits 0x10 give false and 0x11 give true.
        boolean changedAny = (bits & 0x11) != 16;
        Composer composer = composerScope;
        if (composer.shouldExecute(changedAny, bits & 1)) {
            boolean inputValid = this.inputValid;
            CoroutineScope scope = this.scope;
            // All six inputs are checked with non-short-circuit |, and the action is recreated
            // when any of them changes or the slot is still empty.
            boolean scopeChanged = composer.changed(inputValid)
                    | composer.changedInstance(scope)
                    | composer.changedInstance(connection)
                    | composer.changedInstance(store)
                    | composer.changedInstance(context)
                    | composer.changed(action);
            Object buttonAction = composer.rememberedValue();
            // in this variant the first shared state holds the loading flag
            MutableState loadingState = this.urlState;
            if (scopeChanged || buttonAction == empty) {
                // The Komga StartupAction also takes the callback, connection, store and Context,
                // which is why each of them is part of the change test above.
                StartupAction startupAction = new StartupAction(scope, action, connection, store, loadingState,
                        this.messageState, this.successState, this.nameState, this.authTypeState, this.apiKeyState,
                        this.tokenState, this.usernameState, context, inputValid);
                composer.updateRememberedValue(startupAction);
                buttonAction = startupAction;
            }
            // Enabled under the same rule as the OPDS button, inputValid true and the loading
            // Boolean false; the content is the shared IconCache.defaultContent.
            ButtonKt.TextButton((ActionCallback) buttonAction, null,
                    inputValid && !(Boolean) loadingState.getValue(), null, null, null, null, null, null, IconCache.defaultContent,
                    composer, 805306368, 506);
        } else {
            composer.skipToGroupEnd();
        }
        return unit;
    }
}
