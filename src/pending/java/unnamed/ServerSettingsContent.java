package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

/**
 * Composable body for a server settings screen, shared by two variants; kind picks which one runs,
 * and the fields are reused with different meanings per variant.
 */
public final class ServerSettingsContent implements SuspendFunction3 {

    public final /* synthetic */ byte kind;
    public final boolean inputValid;
    public final CoroutineScope scope;
    public final Object provider;
    public final MutableState urlState;
    public final MutableState messageState;
    public final MutableState successState;
    public final MutableState nameState;
    public final MutableState authTypeState;
    public final MutableState apiKeyState;
    public final MutableState tokenState;
    public final MutableState usernameState;
    public final Object store;
    public final Object context;
    public final Object action;

    // Constructor for Komga connection
    public ServerSettingsContent(CoroutineScope scope, Function0 action,
                                  KomgaConnection connection, KomgaConnectionStore store,
                                  MutableState urlState, MutableState messageState, MutableState successState,
                                  MutableState nameState, MutableState authTypeState, MutableState apiKeyState,
                                  MutableState tokenState, MutableState usernameState,
                                  Context context, boolean inputValid) {
        // Kind 1 selects the Komga variant in invoke; any value other than 0 takes that branch.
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
        // Kind 0 selects the OPDS variant.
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
        // In the OPDS variant store, context and action hold the password, allow-self-signed and
        // loading states; invokeOpds casts them back, so this mapping must match there.
        this.store = passwordState;
        this.context = allowSelfSignedState;
        this.action = loadingState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Only 0 is tested; every other kind falls to the Komga branch.
        switch (this.kind) {
            case 0:
                return this.invokeOpds((ColumnScope) p1, (Composer) p2, (Integer) p3);
            default:
                return this.invokeKomga((RowLayoutScope) p1, (Composer) p2, (Integer) p3);
        }
    }

    private Unit invokeOpds(ColumnScope columnScope, Composer composerScope, int bits) {
        Unit unit = Unit.INSTANCE;
        EmptyMarker empty = ComposerDefaults.Empty;
        OpdsConnection connection = (OpdsConnection) this.provider;
        MutableState passwordState = (MutableState) this.store;
        MutableState allowSelfSignedState = (MutableState) this.context;
        MutableState loadingState = (MutableState) this.action;
        // When the caller left the column scope's change bits unset, they are filled in from the
        // composer: 4 for changed, 2 for unchanged.
        if ((bits & 6) == 0) {
            bits |= ((ComposerImpl) composerScope).changed(columnScope) ? 4 : 2;
        }
        // Equals 18 only when bits 1 and 4 are clear and bit 16 is set; any other mix counts as a
        // change and the body runs.
        boolean changedAny = (bits & 0x13) != 18;
        ComposerImpl composer = (ComposerImpl) composerScope;
        if (composer.shouldExecute(bits & 1, changedAny)) {
            Modifier scrollModifier = ReaderUtils.withOrientation(
                    IconBuilder.padding(IconBuilder.alignCenterHorizontal(PaddingModifier.FILL, columnScope), 16.0F),
                    ReaderUtils.rememberMutableObject(composer), true);
            StateValue columnPolicy = StateValueFactory.create(ColorTokens.primary, LayoutAlignments.spacing, composer, 0);
            int hashBits = Long.hashCode(composer.compositeKeyHash);
            CompositionStateMap composeState = composer.currentState();
            Modifier finalModifier = ApkFiles.materialize(composer, scrollModifier);
            PreferenceDefaults.defaults.getClass();
            NodeFactory factory = PreferenceKeys.nodeFactory;
            composer.startNode();
            // A new node is created only on first insertion; on recomposition the existing node is
            // reused so its state survives.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater painterKey = PreferenceKeys.painterKey;
            StateWriter.set(composer, painterKey, columnPolicy);
            NodeUpdater densityKey = PreferenceKeys.densityKey;
            StateWriter.set(composer, densityKey, composeState);
            NodeUpdater hashKey = PreferenceKeys.hashKey;
            // The hash is written only on insertion or when the remembered value differs, which
            // avoids redundant node updates.
            if (composer.inserting || !ObjectsUtil.safeEquals(composer.rememberedValue(), hashBits)) {
                ComposerStore.update(hashBits, composer, hashBits, hashKey);
            }
            NodeUpdater modifierKey = PreferenceKeys.modifierKey;
            StateWriter.set(composer, modifierKey, finalModifier);

            MutableState urlState = this.urlState;
            String urlValue = (String) urlState.getValue();
            int urlLength = ((String) urlState.getValue()).length();
            boolean inputValid = this.inputValid;
            // a non-empty URL that did not validate is shown as an error
            boolean showUrlError = urlLength > 0 && !inputValid;
            ModifierCompanion companion = ModifierCompanion.companion;
            Modifier tfModifier = PaddingModifier.weightedFill(companion, 1.0F);
            Object existing = composer.rememberedValue();
            MutableState messageState = this.messageState;
            MutableState successState = this.successState;
            // Each remembered lambda is built once, on first composition, and then reused so the
            // text field sees a stable callback.
            if (existing == empty) {
                existing = new StateUpdateLambda(urlState, messageState, successState, (byte) 5);
                composer.updateRememberedValue(existing);
            }
            TextFieldComposable.render(urlValue, (Function1) existing, tfModifier, false, false, null,
                    Closeables.urlLabel, Closeables.urlPlaceholder, null, null, null, null,
                    ObjectsUtil.rememberComposableLambda(102913377, new ClickLambda(inputValid, urlState, (byte) 1), composer),
                    showUrlError, null, null, null,
                    true, 0, 0, null, null, composer, 14156208, 12583296, 8245048);

            MutableState nameState = this.nameState;
            String nameValue = (String) BookmarkAdder.spacerThenValue(companion, 12.0F, composer, nameState);
            Modifier nameModifier = PaddingModifier.weightedFill(companion, 1.0F);
            Object nameLambda = composer.rememberedValue();
            if (nameLambda == empty) {
                nameLambda = new StateSetterLambda(nameState, (byte) 25);
                composer.updateRememberedValue(nameLambda);
            }
            TextFieldComposable.render(nameValue, (Function1) nameLambda, nameModifier, false, false, null,
                    Closeables.nameLabel, null, null, null, null, null, null, false, null, null, null,
                    true, 0, 0, null, null, composer, 1573296, 12582912, 8257464);

            UiHelpers.ComposeNodeContent(composer, PaddingModifier.paddingAll(companion, 16.0F));
            String authLabel = "\u8ba4\u8bc1\u65b9\u5f0f"; // 认证方式
            ActionButton.showButton(authLabel, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    ((ThemeTokens) composer.consume(ThemeLocals.current)).labelStyle, composer, 6, 0, 65534);

            Modifier checkboxRow = IconBuilder.paddingXY(companion, 0.0F, 8.0F, 1);
            VerticalAlignment alignCenter = LayoutAlignments.alignCenter;
            ArrangementSpec start = ColorTokens.start;
            RowPolicy authRowPolicy = RowPolicies.create(start, alignCenter, composer, 48);
            int hashBits1 = Long.hashCode(composer.compositeKeyHash);
            CompositionStateMap density1 = composer.currentState();
            Modifier mod1 = ApkFiles.materialize(composer, checkboxRow);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            StateWriter.set(composer, painterKey, authRowPolicy);
            StateWriter.set(composer, densityKey, density1);
            if (composer.inserting || !ObjectsUtil.safeEquals(composer.rememberedValue(), hashBits1)) {
                ComposerStore.update(hashBits1, composer, hashBits1, hashKey);
            }
            StateWriter.set(composer, modifierKey, mod1);

            MutableState authTypeState = this.authTypeState;
            // The three radio buttons each compare against the same state; selecting one writes
            // that state, and the others update on the next recomposition.
            boolean noneSelected = (AuthType) authTypeState.getValue() == AuthType.NONE;
            Object noneSelect = composer.rememberedValue();
            if (noneSelect == empty) {
                noneSelect = new RadioSelectLambda(authTypeState, (byte) 2);
                composer.updateRememberedValue(noneSelect);
            }
            MenuButton.showMenuButton(noneSelected, (Function0) noneSelect, Closeables.noneAuthLabel, null, false,
                    null, null, null, null, null, composer, 432, 4088);

            UiHelpers.ComposeNodeContent(composer, PaddingModifier.paddingVertical(companion, 8.0F));

            AuthType apiKeyType = AuthType.API_KEY;
            boolean isApiKey = (AuthType) authTypeState.getValue() == apiKeyType;
            Object apiKeySelect = composer.rememberedValue();
            if (apiKeySelect == empty) {
                apiKeySelect = new RadioSelectLambda(authTypeState, (byte) 3);
                composer.updateRememberedValue(apiKeySelect);
            }
            MenuButton.showMenuButton(isApiKey, (Function0) apiKeySelect, Closeables.apiKeyAuthLabel, null, false,
                    null, null, null, null, null, composer, 432, 4088);

            UiHelpers.ComposeNodeContent(composer, PaddingModifier.paddingVertical(companion, 8.0F));

            AuthType basicType = AuthType.BASIC;
            boolean isBasic = (AuthType) authTypeState.getValue() == basicType;
            Object basicSelect = composer.rememberedValue();
            if (basicSelect == empty) {
                basicSelect = new RadioSelectLambda(authTypeState, (byte) 4);
                composer.updateRememberedValue(basicSelect);
            }
            MenuButton.showMenuButton(isBasic, (Function0) basicSelect, Closeables.basicAuthLabel, null, false,
                    null, null, null, null, null, composer, 432, 4088);

            // Closes the auth radio row opened by the startNode above.
            composer.end(true);

            AuthType selectedType = (AuthType) authTypeState.getValue();
            MutableState apiKeyState = this.apiKeyState;
            MutableState tokenState = this.tokenState;
            MutableState usernameState = this.usernameState;

            // The branches use distinct replaceable group keys, so switching auth type swaps the
            // field groups instead of mixing their remembered lambdas.
            if (selectedType == apiKeyType) {
                composer.startReplaceableGroup(255142347);
                String apiKeyValue = (String) apiKeyState.getValue();
                Modifier apiKeyModifier = PaddingModifier.weightedFill(companion, 1.0F);
                Object apiKeyLambda = composer.rememberedValue();
                if (apiKeyLambda == empty) {
                    apiKeyLambda = new StateSetterLambda(apiKeyState, (byte) 26);
                    composer.updateRememberedValue(apiKeyLambda);
                }
                TextFieldComposable.render(apiKeyValue, (Function1) apiKeyLambda, apiKeyModifier, false, false, null,
                        Closeables.apiKeyLabel, null, null, null, null, null, null, false, null, null, null,
                        true, 0, 0, null, null, composer, 1573296, 12582912, 8257464);

                String tokenValue = (String) BookmarkAdder.spacerThenValue(companion, 8.0F, composer, tokenState);
                Modifier weightMod5 = PaddingModifier.weightedFill(companion, 1.0F);
                Object tokenLambda = composer.rememberedValue();
                if (tokenLambda == empty) {
                    tokenLambda = new StateUpdateLambda(tokenState, messageState, successState, (byte) 2);
                    composer.updateRememberedValue(tokenLambda);
                }
                TextFieldComposable.render(tokenValue, (Function1) tokenLambda, weightMod5, false, false, null,
                        Closeables.tokenLabel, null, null, null, null, null, null, false, null, null, null,
                        true, 0, 0, null, null, composer, 1573296, 12582912, 8257464);
                composer.end(false);

            } else if ((AuthType) authTypeState.getValue() == basicType) {
                composer.startReplaceableGroup(255866228);
                String usernameValue = (String) usernameState.getValue();
                Modifier usernameModifier = PaddingModifier.weightedFill(companion, 1.0F);
                Object usernameLambda = composer.rememberedValue();
                if (usernameLambda == empty) {
                    usernameLambda = new StateUpdateLambda(usernameState, messageState, successState, (byte) 3);
                    composer.updateRememberedValue(usernameLambda);
                }
                TextFieldComposable.render(usernameValue, (Function1) usernameLambda, usernameModifier, false, false,
                        null, Closeables.usernameLabel, null, null, null, null, null, null, false, null, null, null,
                        true, 0, 0, null, null, composer, 1573296, 12582912, 8257464);

                String passwordValue = (String) BookmarkAdder.spacerThenValue(companion, 8.0F, composer, passwordState);
                Modifier weightMod6 = PaddingModifier.weightedFill(companion, 1.0F);
                Object passwordLambda = composer.rememberedValue();
                if (passwordLambda == empty) {
                    passwordLambda = new StateUpdateLambda(passwordState, messageState, successState, (byte) 4);
                    composer.updateRememberedValue(passwordLambda);
                }
                TextFieldComposable.render(passwordValue, (Function1) passwordLambda, weightMod6, false, false, null,
                        Closeables.passwordLabel, null, null, null, null, null, null, false, null, null, null,
                        true, 0, 0, null, null, composer, 1573296, 12582912, 8257464);
                composer.end(false);

            } else {
                // An empty group keeps the group structure parallel when no credential fields are
                // shown.
                composer.startReplaceableGroup(256548538);
                composer.end(false);
            }

            UiHelpers.ComposeNodeContent(composer, PaddingModifier.paddingAll(companion, 12.0F));

            RowPolicy checkboxRowPolicy = RowPolicies.create(start, alignCenter, composer, 48);
            int hashBits2 = Long.hashCode(composer.compositeKeyHash);
            CompositionStateMap density2 = composer.currentState();
            Modifier mod2 = ApkFiles.materialize(composer, companion);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            StateWriter.set(composer, painterKey, checkboxRowPolicy);
            StateWriter.set(composer, densityKey, density2);
            if (composer.inserting || !ObjectsUtil.safeEquals(composer.rememberedValue(), hashBits2)) {
                ComposerStore.update(hashBits2, composer, hashBits2, hashKey);
            }
            StateWriter.set(composer, modifierKey, mod2);

            boolean allowSelfSigned = (Boolean) allowSelfSignedState.getValue();
            Object selfSignedLambda = composer.rememberedValue();
            if (selfSignedLambda == empty) {
                selfSignedLambda = new StateSetterLambda(allowSelfSignedState, (byte) 27);
                composer.updateRememberedValue(selfSignedLambda);
            }
            CheckboxComposable.render(allowSelfSigned, (Function1) selfSignedLambda, null, false, null, composer, 48, 124);

            UiHelpers.ComposeNodeContent(composer, PaddingModifier.paddingVertical(companion, 8.0F));
            ActionButton.showButton("\u5141\u8bb8\u81ea\u7b7e\u540d\u8bc1\u4e66", null, 0L, 0L, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 6, 0, 131070);
            BookmarkAdder.endNodeAndSpace(composer, true, companion, 16.0F, composer);

            CoroutineScope scope = this.scope;
            // Non-short-circuit OR, so every changed call runs and records its slot even when an
            // earlier one is already true.
            boolean scopeChanged = composer.changed(inputValid)
                    | composer.changedInstance(scope)
                    | composer.changedInstance(connection);
            Object buttonAction = composer.rememberedValue();
            // The action is rebuilt when validity, scope or connection change, so it never
            // captures stale values.
            if (scopeChanged || buttonAction == empty) {
                buttonAction = new StartupAction(scope, loadingState, messageState, successState, nameState,
                        urlState, authTypeState, tokenState, apiKeyState, usernameState, passwordState,
                        allowSelfSignedState, connection, inputValid);
                composer.updateRememberedValue(buttonAction);
            }

            ChannelFactory.createButton((Function0) buttonAction, null,
                    inputValid && !(Boolean) loadingState.getValue(), null, null, null, null, null,
                    ObjectsUtil.rememberComposableLambda(-462118792, new DebugPanelContent(loadingState, (byte) 13), composer),
                    composer, 805306368, 506);

            String message = (String) messageState.getValue();
            // With no message, an empty group still holds the slot so the layout groups stay
            // aligned.
            if (message == null) {
                composer.startReplaceableGroup(258889037);
                composer.end(false);
            } else {
                composer.startReplaceableGroup(258889038);
                UiHelpers.ComposeNodeContent(composer, PaddingModifier.paddingAll(companion, 8.0F));
                long messageColor;
                // safeEquals against TRUE treats a null success flag as not successful.
                if (ObjectsUtil.safeEquals((Boolean) successState.getValue(), Boolean.TRUE)) {
                    composer.startReplaceableGroup(118573325);
                    messageColor = ((ColorPalette) composer.consume(LocalTextSize.current)).onSurface;
                } else {
                    composer.startReplaceableGroup(118574571);
                    messageColor = ((ColorPalette) composer.consume(LocalTextSize.current)).onSurfaceVariant;
                }
                composer.end(false);
                ActionButton.showButton(message, null, messageColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131066);
                composer.end(false);
            }
            // Closes the outer column node.
            composer.end(true);
        } else {
            // Nothing relevant changed, so the stored output is reused.
            composer.skipToGroupEnd();
        }
        return unit;
    }

    private Unit invokeKomga(RowLayoutScope rowScope, Composer composerScope, int bits) {
        Unit unit = Unit.INSTANCE;
        EmptyMarker empty = ComposerDefaults.Empty;
        KomgaConnection connection = (KomgaConnection) this.provider;
        KomgaConnectionStore store = (KomgaConnectionStore) this.store;
        Context context = (Context) this.context;
        Function0 action = (Function0) this.action;
        // Equals 16 only when bits 1 and 16 are clear, mirroring the OPDS check without the scope
        // bits.
        boolean changedAny = (bits & 0x11) != 16;
        ComposerImpl composer = (ComposerImpl) composerScope;
        if (composer.shouldExecute(bits & 1, changedAny)) {
            boolean inputValid = this.inputValid;
            CoroutineScope scope = this.scope;
            // All inputs captured by the action are compared, so a change in any of them replaces
            // the remembered action.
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
                StartupAction startupAction = new StartupAction(scope, action, connection, store, loadingState,
                        this.messageState, this.successState, this.nameState, this.authTypeState, this.apiKeyState,
                        this.tokenState, this.usernameState, context, inputValid);
                composer.updateRememberedValue(startupAction);
                buttonAction = startupAction;
            }
            ChannelFactory.launchSection((Function0) buttonAction, null,
                    inputValid && !(Boolean) loadingState.getValue(), null, null, null, IconCache.defaultContent,
                    composer, 805306368, 506);
        } else {
            composer.skipToGroupEnd();
        }
        return unit;
    }
}
