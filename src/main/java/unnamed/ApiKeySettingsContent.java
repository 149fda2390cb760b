/*
 * Draws one composition pass of a scrollable settings column from the MutableState holders it
 * receives, and hands those holders to the callbacks it builds. Most input callbacks are created
 * once and cached in the composer's slots, so every rememberedValue read must happen in the same
 * order on every pass. The auth-type holder decides which credential fields are emitted. The
 * action button gets a LaunchOnceAction that captures every holder, the scope and the connection
 * object, and it is rebuilt whenever enabled, scope or connection change. The result holder is
 * given to the field callbacks and also drives the status line at the bottom.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ChipKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.SwitchKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.ComposedModifierKt;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;

/**
 * Settings form with API key or basic authentication, a switch for self-signed
 * certificates and an action button whose status text is shown below it.
 */
public final class ApiKeySettingsContent implements Function3 {
    /**
     * Disables the action button when false. It also feeds the flag passed with the first field,
     * and it is one of three inputs whose change replaces the cached click callback.
     */
    public final boolean enabled;
    /**
     * The scope and the connection object are only passed to LaunchOnceAction; a different
     * instance of either one makes the click callback be rebuilt.
     */
    public final CoroutineScope scope;
    public final KomgaConnection state;
    /**
     * Text of the first field. It is also captured by ApiKeyLabelContent and LaunchOnceAction.
     */
    public final MutableState apiKey;
    /**
     * Nullable status text. Null emits nothing, exactly "OK" is drawn in the primary color, and
     * any other text in the error color. Every PagerStateUpdater callback built here also receives
     * this holder.
     */
    public final MutableState result;
    public final MutableState endpoint;
    /**
     * Read as an AuthType. API_KEY shows the single key field; any other value shows the username
     * and password fields.
     */
    public final MutableState authType;
    public final MutableState apiKeyField;
    public final MutableState usernameField;
    public final MutableState passwordField;
    public final MutableState allowSelfSigned;
    /**
     * While it holds true, the action button is disabled. DebugPanelContent also receives it to
     * draw the button's content.
     */
    public final MutableState connecting;

    /**
     * Stores each argument as given and checks none of them for null; the holders are shared with
     * the caller, not copied.
     */
    public ApiKeySettingsContent(CoroutineScope scope, KomgaConnection state,
            MutableState apiKey, MutableState result, MutableState endpoint,
            MutableState authType, MutableState apiKeyField, MutableState usernameField,
            MutableState passwordField, MutableState allowSelfSigned,
            MutableState connecting, boolean enabled) {
        this.enabled = enabled;
        this.scope = scope;
        this.state = state;
        this.apiKey = apiKey;
        this.result = result;
        this.endpoint = endpoint;
        this.authType = authType;
        this.apiKeyField = apiKeyField;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
        this.allowSelfSigned = allowSelfSigned;
        this.connecting = connecting;
    }

    @Override
    public final Object invoke(Object rowScope, Object composer, Object changed) {
        ColumnScope columnScope = (ColumnScope) rowScope;
        Composer composerScope = (Composer) composer;
        int flags = (Integer) changed;
        // Forces a NullPointerException right away when the scope is null, before any composer
        // work begins.
        columnScope.getClass();
        // When the caller passed no change information for the scope (bits 2 and 4 both clear),
        // the composer is asked instead: 4 records the scope as changed and 2 as unchanged.
        if ((flags & 6) == 0) {
            flags |= composerScope.changed(columnScope) ? 4 : 2;
        }
        // Skipping is only possible when the masked bits equal 18 (16 plus the unchanged bit 2).
        // For example, flags 4 give 4 & 0x13 = 0, which is not 18, so the body runs.
        boolean hasChanges = (flags & 0x13) != 18;
        int forceBit = flags & 1;
        Composer comp = composerScope;
        // When shouldExecute declines, the else branch skips to the group end and the content from
        // the previous pass stays in place.
        if (comp.shouldExecute(hasChanges, forceBit)) {
            // Outer column
            Modifier columnModifier = ScrollKt.verticalScroll(
                PaddingModifier.padding(
                    columnScope.weight(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 1.0F, true),
                    16.0F
                ),
                ScrollKt.rememberScrollState(0, comp, 0, 1),
                true, null, false
            );
            // The column fills the width, takes weight 1 with fill in the parent, has padding 16
            // and scrolls vertically with a scroll state remembered at this position. Its children
            // stack from the top and are aligned to the start.
            MeasurePolicy layoutState = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), comp, 0);
            // The key hash, the locals and the materialized modifier are read before the node
            // starts, so they describe this position in the tree.
            int compositeKey = comp.getCompoundKeyHash();
            CompositionLocalMap locals = comp.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(comp, columnModifier);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Each layout node follows the same steps: start it, create it when inserting or reuse
            // the existing one otherwise, then set the measure policy, locals, key hash and
            // modifier. The matching endNode closes it after its children.
            comp.startReusableNode();
            if (comp.getInserting()) {
                comp.createNode(nodeFactory);
            } else {
                comp.useNode();
            }
            // These four setter keys and nodeFactory are reused for the two inner rows further
            // down.
            Function2 key1 = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(comp, key1, layoutState);
            Function2 key2 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(comp, key2, locals);
            Function2 key3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written on insertion, or when it differs from the value read from
            // the current slot.
            if (comp.getInserting() || !Intrinsics.areEqual(comp.rememberedValue(), compositeKey)) {
                NodeUpdater.updateKeyHash(compositeKey, comp, compositeKey, key3);
            }
            Function2 key4 = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(comp, key4, modifier);

            // Input field 1: API Key
            MutableState currentApiKey = this.apiKey;
            String apiKeyValue = (String) currentApiKey.getValue();
            int apiKeyLength = ((String) currentApiKey.getValue()).length();
            boolean isEnabled = this.enabled;
            // True only when the key text is non-empty and the form is disabled. For example,
            // "abc" with enabled false gives true, while "" gives false whatever the enabled
            // value.
            boolean showLabel = apiKeyLength > 0 && !isEnabled;
            Modifier.Companion modCompanion = Modifier.Companion;
            Modifier layoutModifier = SizeKt.fillMaxWidth(modCompanion, 1.0F);
            // Remembered with no change check, so later passes reuse the callback built first. It
            // stays bound to the holders present at that time.
            Object onApiKeyChange = comp.rememberedValue();
            MutableState currentResult = this.result;
            // EMPTY means nothing is stored in the slot yet, which is the case on the first
            // composition at this position.
            Object sentinel = ComposerSentinels.EMPTY;
            if (onApiKeyChange == sentinel) {
                onApiKeyChange = new PagerStateUpdater(currentApiKey, currentResult, (byte) 3);
                comp.updateRememberedValue(onApiKeyChange);
            }

            // The label lambda is remembered under a fixed key so its content keeps its identity
            // across passes. showLabel fills the boolean slot that follows it.
            TextFields.outlinedTextField(
                apiKeyValue,
                (Function1) onApiKeyChange,
                layoutModifier,
                false,
                false,
                null,
                IconCache.apiKeyLabel,
                IconCache.apiKeyPlaceholder,
                null,
                null,
                null,
                null,
                ComposableLambdaKt.rememberComposableLambda(
                    1615991513, true,
                    new ApiKeyLabelContent(isEnabled, currentApiKey, (byte) 0),
                    comp, 54
                ),
                showLabel,
                null,
                null,
                null,
                true,
                0,
                0,
                null,
                null,
                comp,
                14156208,
                12583296,
                8245048
            );

            // Input field 2: Endpoint
            MutableState currentEndpoint = this.endpoint;
            // Unlike the credential fields, the endpoint callback receives only the endpoint
            // holder and not result.
            SpacerKt.Spacer(PaddingModifier.height(modCompanion, 12.0F), comp, 0); String endpointValue = (String) currentEndpoint.getValue();
            Modifier layoutModifier2 = SizeKt.fillMaxWidth(modCompanion, 1.0F);
            Object onEndpointChange = comp.rememberedValue();
            if (onEndpointChange == sentinel) {
                onEndpointChange = new StateValueSetter(currentEndpoint, (byte) 14);
                comp.updateRememberedValue(onEndpointChange);
            }

            TextFields.outlinedTextField(
                endpointValue,
                (Function1) onEndpointChange,
                layoutModifier2,
                false,
                false,
                null,
                IconCache.endpointLabel,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                true,
                0,
                0,
                null,
                null,
                comp,
                1573296,
                12582912,
                8257464
            );

            // Space of 16 between the endpoint field and the auth heading.
            UiHelpers.spacer(comp, PaddingModifier.height(modCompanion, 16.0F));

            // Auth type selection header
            ActionButton.Text(
                "\u8ba4\u8bc1\u65b9\u5f0f",
                null,
                0L,
                0L,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                comp.consume(TypographyKt.getLocalTypography()).getTitleSmall(),
                comp,
                6,
                0,
                65534
            );

            // Auth type option row
            Modifier rowModifier = PaddingModifier.paddingSymmetric(modCompanion, 0.0F, 8.0F);
            // This vertical alignment and horizontal arrangement are reused by the switch row
            // further down.
            Alignment.Vertical centerBias = Alignment.Companion.getCenterVertically();
            Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
            // Row that lays out the two chips side by side, with vertical padding 8.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement, centerBias, comp, 48);
            int compositeKey2 = comp.getCompoundKeyHash();
            CompositionLocalMap locals2 = comp.getCurrentCompositionLocalMap();
            Modifier modifier2 = ComposedModifierKt.materializeModifier(comp, rowModifier);
            // The row uses the column's node factory and setter keys. Its children are the two
            // chips and the width spacer between them.
            comp.startReusableNode();
            if (comp.getInserting()) {
                comp.createNode(nodeFactory);
            } else {
                comp.useNode();
            }
            NodeUpdater.set(comp, key1, rowPolicy);
            NodeUpdater.set(comp, key2, locals2);
            if (comp.getInserting() || !Intrinsics.areEqual(comp.rememberedValue(), compositeKey2)) {
                NodeUpdater.updateKeyHash(compositeKey2, comp, compositeKey2, key3);
            }
            NodeUpdater.set(comp, key4, modifier2);

            // API Key radio button
            MutableState currentAuthType = this.authType;
            AuthType selectedAuthType = (AuthType) currentAuthType.getValue();
            AuthType apiKeyType = AuthType.API_KEY;
            // A chip is selected by identity comparison with the enum constant; when the holder
            // has some other value, this chip shows unselected.
            boolean isApiKeySelected = selectedAuthType == apiKeyType;
            Object onApiKeySelect = comp.rememberedValue();
            if (onApiKeySelect == sentinel) {
                // The two chip callbacks differ only in the byte passed to SettingsStateUpdater,
                // 12 here and 13 for the second chip, together with the auth-type holder.
                onApiKeySelect = new SettingsStateUpdater(currentAuthType, (byte) 12);
                comp.updateRememberedValue(onApiKeySelect);
            }

            ChipKt.FilterChip(
                isApiKeySelected,
                (Function0) onApiKeySelect,
                (Function2) IconCache.apiKeyOptionLabel,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                comp,
                432,
                0,
                4088
            );

            UiHelpers.spacer(comp, PaddingModifier.width(modCompanion, 8.0F));

            // Basic Auth radio button
            boolean isBasicSelected = (AuthType) currentAuthType.getValue() == AuthType.BASIC;
            Object onBasicSelect = comp.rememberedValue();
            if (onBasicSelect == sentinel) {
                onBasicSelect = new SettingsStateUpdater(currentAuthType, (byte) 13);
                comp.updateRememberedValue(onBasicSelect);
            }

            ChipKt.FilterChip(
                isBasicSelected,
                (Function0) onBasicSelect,
                (Function2) IconCache.basicOptionLabel,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                comp,
                432,
                0,
                4088
            );

            // Closes the chip row, so the fields that follow go back into the column.
            comp.endNode();

            // Conditional auth fields based on selected auth type
            AuthType finalAuthType = (AuthType) currentAuthType.getValue();
            MutableState currentApiKeyField = this.apiKeyField;
            MutableState currentUsernameField = this.usernameField;
            MutableState currentPasswordField = this.passwordField;

            // The two branches use groups with different keys, so switching between API_KEY and
            // any other value replaces the field slots instead of reusing them. Each branch keeps
            // its own remembered callbacks.
            if (finalAuthType == apiKeyType) {
                comp.startReplaceableGroup(1987590467);

                // API Key text field
                String fieldValue = (String) currentApiKeyField.getValue();
                Modifier fieldModifier = SizeKt.fillMaxWidth(modCompanion, 1.0F);
                Object fieldOnChange = comp.rememberedValue();
                if (fieldOnChange == sentinel) {
                    // PagerStateUpdater is used with bytes 0, 1 and 2 here and 3 for the first
                    // field; each pairs one field holder with result.
                    fieldOnChange = new PagerStateUpdater(currentApiKeyField, currentResult, (byte) 0);
                    comp.updateRememberedValue(fieldOnChange);
                }

                TextFields.outlinedTextField(
                    fieldValue,
                    (Function1) fieldOnChange,
                    fieldModifier,
                    false,
                    false,
                    null,
                    IconCache.apiKeyFieldLabel,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    true,
                    0,
                    0,
                    null,
                    null,
                    comp,
                    1573296,
                    12582912,
                    8257464
                );
                comp.endReplaceableGroup();
            } else {
                // Reached for BASIC and for any value other than API_KEY.
                comp.startReplaceableGroup(1987906884);

                // Username field
                String usernameValue = (String) currentUsernameField.getValue();
                Modifier usernameModifier = SizeKt.fillMaxWidth(modCompanion, 1.0F);
                Object usernameOnChange = comp.rememberedValue();
                if (usernameOnChange == sentinel) {
                    usernameOnChange = new PagerStateUpdater(currentUsernameField, currentResult, (byte) 1);
                    comp.updateRememberedValue(usernameOnChange);
                }

                TextFields.outlinedTextField(
                    usernameValue,
                    (Function1) usernameOnChange,
                    usernameModifier,
                    false,
                    false,
                    null,
                    IconCache.usernameLabel,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    true,
                    0,
                    0,
                    null,
                    null,
                    comp,
                    1573296,
                    12582912,
                    8257464
                );

                // Password field
                SpacerKt.Spacer(PaddingModifier.height(modCompanion, 8.0F), comp, 0); String passwordValue = (String) currentPasswordField.getValue();
                Modifier passwordModifier = SizeKt.fillMaxWidth(modCompanion, 1.0F);
                Object passwordOnChange = comp.rememberedValue();
                if (passwordOnChange == sentinel) {
                    passwordOnChange = new PagerStateUpdater(currentPasswordField, currentResult, (byte) 2);
                    comp.updateRememberedValue(passwordOnChange);
                }

                TextFields.outlinedTextField(
                    passwordValue,
                    (Function1) passwordOnChange,
                    passwordModifier,
                    false,
                    false,
                    null,
                    IconCache.passwordLabel,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    true,
                    0,
                    0,
                    null,
                    null,
                    comp,
                    1573296,
                    12582912,
                    8257464
                );
                comp.endReplaceableGroup();
            }

            // Space of 12 between the credential fields and the switch row.
            UiHelpers.spacer(comp, PaddingModifier.height(modCompanion, 12.0F));

            // Self-signed certificate toggle row
            MeasurePolicy switchPolicy = RowKt.rowMeasurePolicy(arrangement, centerBias, comp, 48);
            int compositeKey3 = comp.getCompoundKeyHash();
            CompositionLocalMap locals3 = comp.getCurrentCompositionLocalMap();
            Modifier switchModifier = ComposedModifierKt.materializeModifier(comp, modCompanion);
            comp.startReusableNode();
            if (comp.getInserting()) {
                comp.createNode(nodeFactory);
            } else {
                comp.useNode();
            }
            NodeUpdater.set(comp, key1, switchPolicy);
            NodeUpdater.set(comp, key2, locals3);
            if (comp.getInserting() || !Intrinsics.areEqual(comp.rememberedValue(), compositeKey3)) {
                NodeUpdater.updateKeyHash(compositeKey3, comp, compositeKey3, key3);
            }
            NodeUpdater.set(comp, key4, switchModifier);

            MutableState currentAllowSelfSigned = this.allowSelfSigned;
            // Unboxes the holder's value, so a null value throws NullPointerException here.
            boolean switchChecked = (Boolean) currentAllowSelfSigned.getValue();
            Object switchOnChecked = comp.rememberedValue();
            if (switchOnChecked == sentinel) {
                // StateValueSetter gets byte 13 here and 14 for the endpoint. The Switch passes
                // the new checked state to it.
                switchOnChecked = new StateValueSetter(currentAllowSelfSigned, (byte) 13);
                comp.updateRememberedValue(switchOnChecked);
            }

            SwitchKt.Switch(switchChecked, (Function1) switchOnChecked, null, null, false, null, null, comp, 48, 124);

            UiHelpers.spacer(comp, PaddingModifier.width(modCompanion, 8.0F));

            ActionButton.Text(
                "\u5141\u8bb8\u81ea\u7b7e\u540d\u8bc1\u4e66",
                null,
                0L,
                0L,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                comp,
                6,
                0,
                131070
            );

            // The switch row is closed before the 16 spacer, so the spacer sits in the column
            // rather than in the row.
            comp.endNode(); SpacerKt.Spacer(PaddingModifier.height(modCompanion, 16.0F), comp, 0);

            // Action button; its callback is rebuilt when its inputs change
            boolean enabledChanged = comp.changed(isEnabled);
            CoroutineScope currentScope = this.scope;
            boolean scopeChanged = enabledChanged | comp.changedInstance(currentScope);
            KomgaConnection currentState = this.state;
            boolean anyChanged = scopeChanged | comp.changedInstance(currentState);
            Object onClickCallback = comp.rememberedValue();
            MutableState currentConnecting = this.connecting;

            // The action is rebuilt on the first composition or when any of the three inputs
            // changed; otherwise the stored LaunchOnceAction is reused.
            if (anyChanged || onClickCallback == sentinel) {
                // Captures every holder, so the action can read the field values as they are at
                // click time.
                onClickCallback = new LaunchOnceAction(
                    currentScope,
                    currentState,
                    currentConnecting,
                    currentResult,
                    currentEndpoint,
                    currentApiKey,
                    currentAuthType,
                    currentApiKeyField,
                    currentUsernameField,
                    currentPasswordField,
                    currentAllowSelfSigned,
                    isEnabled
                );
                comp.updateRememberedValue(onClickCallback);
            }

            // Enabled only while enabled is true and connecting is false. For example, enabled
            // true with connecting true disables the button.
            ButtonKt.Button(
                (Function0) onClickCallback,
                null,
                isEnabled && !(Boolean) currentConnecting.getValue(),
                null,
                null,
                null,
                null,
                null,
                null,
                (Function3) ComposableLambdaKt.rememberComposableLambda(
                    -406128016, true,
                    new DebugPanelContent(currentConnecting, (byte) 5),
                    comp, 54
                ),
                comp,
                805306368,
                506
            );

            // Status/error display
            String statusText = (String) currentResult.getValue();

            // A null status still opens and closes an empty group, so the slot layout is
            // comparable between null and non-null passes.
            if (statusText == null) {
                comp.startReplaceableGroup(1990596474);
                comp.endReplaceableGroup();
            } else {
                comp.startReplaceableGroup(1990596475);
                UiHelpers.spacer(comp, PaddingModifier.height(modCompanion, 8.0F));

                long textColor;
                // Case-sensitive exact match: "OK" uses the primary color, while "ok" or any other
                // message uses the error color.
                if (statusText.equals("OK")) {
                    comp.startReplaceableGroup(-2067677851);
                    textColor = ColorSchemeRoles.primary(comp.consume(ColorSchemeKt.getLocalColorScheme()));
                } else {
                    comp.startReplaceableGroup(-2067676605);
                    textColor = LibraryUi.error(comp.consume(ColorSchemeKt.getLocalColorScheme()));
                }
                // Closes whichever color group was opened above.
                comp.endReplaceableGroup();

                // Status text drawn in the chosen color, 8 below the button.
                ActionButton.Text(
                    statusText,
                    null,
                    textColor,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    comp,
                    0,
                    0,
                    131066
                );
                comp.endReplaceableGroup();
            }

            // Closes the outer column that was opened before the first field.
            comp.endNode();
        } else {
            // Nothing was emitted, so the composer moves to the end of this group and keeps the
            // earlier content.
            comp.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
