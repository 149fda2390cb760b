/*
 * Supplies the two composable bodies of a WebDAV source dialog, chosen by the variant byte that
 * each constructor fixes. Variant 0 is a content lambda with a PaddingValues receiver. It lays out
 * a padded column showing a connection form when the shared mode state holds 1, and a directory
 * picker otherwise. The form's connect action and the picker's browse, list and confirm actions
 * are remembered callbacks handed the same MutableState objects, so changes they make to those
 * states appear on the next recomposition. Variant 1 is a RowScope lambda that shows a single
 * secondary button whose action receives every field.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.input.PasswordVisualTransformation;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import com.elroro.core.database.model.WebDavSourceEntity;

import java.util.List;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.PaddingKt;

public final class WebDavSourceScreen implements Function3 {

	/**
	 * Set to 0 by the constructor that takes state first and 1 by the one that takes scope first.
	 * invoke switches on it, and any value other than 0 takes the button branch.
	 */
	public final byte variant;
	public final boolean enabled;
	/**
	 * Typed Object so both constructors share the slot; each branch casts it back to
	 * WebDavSourceEntity.
	 */
	public final Object entity;
	/**
	 * Holds the directory state in variant 0 and the connection state in variant 1. Variant 0
	 * reads its value as the String path shown after the current-directory label.
	 */
	public final Object dirStateRef;
	public final CoroutineScope scope;
	public final Function0 callback;
	public final Context context;
	/**
	 * Its value type depends on the variant. Variant 0 reads it as a Number and shows the form
	 * only when it equals 1. Variant 1 reads it as a Boolean that disables the button while true.
	 */
	public final MutableState state;
	public final MutableState headerText;
	public final MutableState bodyText;
	public final MutableState footerText;
	public final MutableState hintText;
	public final MutableState showSwitch;
	/**
	 * Read as a Boolean by both variant 0 panes. True disables the connect and confirm buttons,
	 * shows the progress box and hides the empty-directory text.
	 */
	public final MutableState flagState;
	public final MutableState pathState;
	/**
	 * Read as a List; when it is empty and flagState is false, the picker shows its
	 * empty-directory message.
	 */
	public final MutableState entriesState;

	/**
	 * Builds the variant 0 content body. The entity is handed to the confirm callback and is one
	 * of the keys for remembering it.
	 */
	public WebDavSourceScreen(MutableState state, CoroutineScope scope, Context context, MutableState headerText, MutableState bodyText, MutableState footerText, MutableState hintText, MutableState showSwitch, MutableState flagState, MutableState pathState, MutableState entriesState, boolean enabled, WebDavSourceEntity entity, Function0 callback, MutableState dirStateRef) {
		this.variant = 0;
		this.state = state;
		this.scope = scope;
		this.context = context;
		this.headerText = headerText;
		this.bodyText = bodyText;
		this.footerText = footerText;
		this.hintText = hintText;
		this.showSwitch = showSwitch;
		this.flagState = flagState;
		this.pathState = pathState;
		this.entriesState = entriesState;
		this.enabled = enabled;
		this.entity = entity;
		this.callback = callback;
		this.dirStateRef = dirStateRef;
	}

	/**
	 * Builds the variant 1 button body. connection and folderSource fill the dirStateRef and
	 * entity slots, and state must hold a Boolean here.
	 */
	public WebDavSourceScreen(CoroutineScope scope, Function0 callback, MutableState state, MutableState headerText, MutableState bodyText, MutableState footerText, MutableState hintText, MutableState showSwitch, MutableState flagState, MutableState pathState, MutableState entriesState, MutableState connection, WebDavSourceEntity folderSource, Context context, boolean enabled) {
		this.variant = 1;
		this.enabled = enabled;
		this.scope = scope;
		this.dirStateRef = connection;
		this.entity = folderSource;
		this.callback = callback;
		this.context = context;
		this.state = state;
		this.headerText = headerText;
		this.bodyText = bodyText;
		this.footerText = footerText;
		this.hintText = hintText;
		this.showSwitch = showSwitch;
		this.flagState = flagState;
		this.pathState = pathState;
		this.entriesState = entriesState;
	}

	@Override
	public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
		byte variant = this.variant;
		Unit unit = Unit.INSTANCE;
		// Marker that rememberedValue returns for a slot never written; each remember block below
		// compares against it so its callback is built only once.
		Object empty = ComposerSentinels.EMPTY;
		Object entityValue = this.entity;
		Object dirValue = this.dirStateRef;

		switch (variant) {
			case 0:
				WebDavSourceEntity webDavSourceEntity = (WebDavSourceEntity) entityValue;
				MutableState dirState = (MutableState) dirValue;
				PaddingValues scopeModifier = (PaddingValues) receiver;
				Composer composerScope = (Composer) composerArg;
				int changed = ((Integer) changedArg).intValue();
				// Null check on the receiver, so a null PaddingValues throws before anything is
				// composed.
				scopeModifier.getClass();
				// When the caller gave no change bits for the receiver (bits 1 and 2 clear), the
				// composer is asked directly: 4 marks it changed and 2 unchanged. For example,
				// changed 0 with an unchanged receiver gives flags 2.
				int flags = (changed & 6) == 0 ? changed | (composerScope.changedInstance(scopeModifier) ? 4 : 2) : changed;
				Composer composerImpl = composerScope;
				// The body runs unless the masked flags equal 18 and shouldExecute, given bit 0,
				// lets it skip. Flags 18 may skip; flags 20 gives 16 under mask 19 and passes
				// true.
				if (!composerImpl.shouldExecute((flags & 19) != 18, flags & 1)) {
					composerImpl.skipToGroupEnd();
					return unit;
				}
				Modifier.Companion modifierCompanion = Modifier.Companion;
				Modifier filledModifier = PaddingKt.padding(modifierCompanion, scopeModifier);
				Modifier offsetNodeElement = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
				// The outer column applies the receiver's padding, fills the available size and
				// adds 16 on every side. offsetNodeElement is reused alone by the picker column.
				Modifier paddedModifier = PaddingModifier.padding(filledModifier.then(offsetNodeElement), 16.0f);
				Alignment.Horizontal dimensionKeys = Alignment.Companion.getStart();
				Arrangement.Vertical colorTokens = Arrangement.INSTANCE.getTop();
				MeasurePolicy outerPolicy = ColumnKt.columnMeasurePolicy(colorTokens, dimensionKeys, composerImpl, 0);
				int outerKey = Long.hashCode(composerImpl.getCompoundKeyHash());
				CompositionLocalMap outerLocals = composerImpl.getCurrentCompositionLocalMap();
				Modifier outerMaterialized = ComposedModifierKt.materializeModifier(composerImpl, paddedModifier);
				ComposeUiNode.Companion.getClass();
				Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
				// Node setup repeated for the nested layouts below: create the node on first
				// insertion or reuse it, then set the measure policy, locals, key hash and
				// modifier. The key hash is set only when inserting or when the remembered hash
				// differs, and each startReusableNode must be matched by an endNode.
				composerImpl.startReusableNode();
				if (composerImpl.getInserting()) {
					composerImpl.createNode(nodeFactory);
				} else {
					composerImpl.useNode();
				}
				NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), outerPolicy);
				NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), outerLocals);
				if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), outerKey)) {
					NodeUpdater.updateKeyHash(outerKey, composerImpl, outerKey, ComposeUiNode.Companion.getSetCompositeKeyHash());
				}
				NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetModifier(), outerMaterialized);
				// Reading the mode here subscribes this body to it, so a change between 1 and any
				// other value recomposes and switches panes.
				int mode = ((Number) this.state.getValue()).intValue();
				Context context = this.context;
				CoroutineScope coroutineScope = this.scope;
				MutableState headerText = this.headerText;
				MutableState bodyText = this.bodyText;
				MutableState footerText = this.footerText;
				MutableState hintText = this.hintText;
				MutableState showSwitch = this.showSwitch;
				MutableState flagState = this.flagState;
				MutableState pathState = this.pathState;
				MutableState entriesState = this.entriesState;
				MutableState state = this.state;
				if (mode == 1) {
					// Each branch has its own group key, so the composer can tell form from picker
					// and drops the other branch's remembered slots when the mode changes.
					composerImpl.startReplaceGroup(1136945008);
					// The scroll state is remembered inside the form group, so its position is
					// lost once the picker replaces the form.
					Modifier scrollModifier = ScrollKt.verticalScroll(modifierCompanion, ScrollKt.rememberScrollState(0, composerImpl, 0, 1), true, null, false);
					MeasurePolicy formPolicy = ColumnKt.columnMeasurePolicy(colorTokens, dimensionKeys, composerImpl, 0);
					int formKey = Long.hashCode(composerImpl.getCompoundKeyHash());
					CompositionLocalMap formLocals = composerImpl.getCurrentCompositionLocalMap();
					Modifier formMaterialized = ComposedModifierKt.materializeModifier(composerImpl, scrollModifier);
					composerImpl.startReusableNode();
					if (composerImpl.getInserting()) {
						composerImpl.createNode(nodeFactory);
					} else {
						composerImpl.useNode();
					}
					NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), formPolicy);
					NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), formLocals);
					if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), formKey)) {
						NodeUpdater.updateKeyHash(formKey, composerImpl, formKey, ComposeUiNode.Companion.getSetCompositeKeyHash());
					}
					NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetModifier(), formMaterialized);
					String header = (String) headerText.getValue();
					Modifier headerModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
					Object headerCallback = composerImpl.rememberedValue();
					if (headerCallback == empty) {
						// The setter is built once and writes edits back into headerText. Its
						// remember slot has no key, so it keeps the first state object it saw; the
						// other three fields and the switch use the same pattern.
						headerCallback = new PropertyReference(headerText, (byte) 16);
						composerImpl.updateRememberedValue(headerCallback);
					}
					TextFields.outlinedTextField(header, (Function1) headerCallback, headerModifier, false, false, null, ComparatorFactory.HEADER_LABEL, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, composerImpl, 1573296, 12582912, 8257464);
					String body = (String) StringHashLayoutHelpers.ellipsize(Modifier.Companion, 10.0f, composerImpl, bodyText);
					Modifier bodyModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
					Object bodyCallback = composerImpl.rememberedValue();
					if (bodyCallback == empty) {
						bodyCallback = new PropertyReference(bodyText, (byte) 17);
						composerImpl.updateRememberedValue(bodyCallback);
					}
					TextFields.outlinedTextField(body, (Function1) bodyCallback, bodyModifier, false, false, null, ComparatorFactory.BODY_LABEL, null, null, null, null, null, ComparatorFactory.BODY_SUPPORTING, false, null, null, null, true, 0, 0, null, null, composerImpl, 1573296, 12583296, 8253368);
					String footer = (String) StringHashLayoutHelpers.ellipsize(Modifier.Companion, 10.0f, composerImpl, footerText);
					Modifier footerModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
					Object footerCallback = composerImpl.rememberedValue();
					if (footerCallback == empty) {
						footerCallback = new PropertyReference(footerText, (byte) 13);
						composerImpl.updateRememberedValue(footerCallback);
					}
					TextFields.outlinedTextField(footer, (Function1) footerCallback, footerModifier, false, false, null, ComparatorFactory.FOOTER_LABEL, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, composerImpl, 1573296, 12582912, 8257464);
					String hint = (String) StringHashLayoutHelpers.ellipsize(Modifier.Companion, 10.0f, composerImpl, hintText);
					// Code 8226 is the bullet character, so the fourth field's text is displayed
					// as bullets while its stored value stays unchanged.
					PasswordVisualTransformation bulletMaskTransformation = new PasswordVisualTransformation((char) 8226);
					Modifier hintModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
					Object hintCallback = composerImpl.rememberedValue();
					if (hintCallback == empty) {
						hintCallback = new PropertyReference(hintText, (byte) 14);
						composerImpl.updateRememberedValue(hintCallback);
					}
					TextFields.outlinedTextField(hint, (Function1) hintCallback, hintModifier, false, false, null, ComparatorFactory.HINT_LABEL, null, null, null, null, null, null, false, bulletMaskTransformation, null, null, true, 0, 0, null, null, composerImpl, 1573296, 12582912, 8241080);
					// Row holding the cover-loading text column and its switch, with children
					// centred vertically.
					Modifier rowModifier = MiscHelpersKt.applyTransformedModifier(Modifier.Companion, 6.0f, composerImpl, Modifier.Companion, 1.0f);
					Alignment.Vertical rowKey = Alignment.Companion.getCenterVertically();
					MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), rowKey, composerImpl, 48);
					int rowHash = Long.hashCode(composerImpl.getCompoundKeyHash());
					CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
					Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composerImpl, rowModifier);
					composerImpl.startReusableNode();
					if (composerImpl.getInserting()) {
						composerImpl.createNode(nodeFactory);
					} else {
						composerImpl.useNode();
					}
					NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
					NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), rowLocals);
					if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), rowHash)) {
						NodeUpdater.updateKeyHash(rowHash, composerImpl, rowHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
					}
					// Gets the row's materialized modifier and setter together with 1.0f and true,
					// the same pair later given to LayoutWeightElement. Its result becomes the
					// text column's modifier.
					Modifier textColumnModifier = StringHashLayoutHelpers.boxOf(composerImpl, rowMaterialized, ComposeUiNode.Companion.getSetModifier(), 1.0f, true);
					MeasurePolicy textPolicy = ColumnKt.columnMeasurePolicy(colorTokens, dimensionKeys, composerImpl, 0);
					int textKey = Long.hashCode(composerImpl.getCompoundKeyHash());
					CompositionLocalMap textLocals = composerImpl.getCurrentCompositionLocalMap();
					Modifier textMaterialized = ComposedModifierKt.materializeModifier(composerImpl, textColumnModifier);
					composerImpl.startReusableNode();
					if (composerImpl.getInserting()) {
						composerImpl.createNode(nodeFactory);
					} else {
						composerImpl.useNode();
					}
					NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), textPolicy);
					NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), textLocals);
					if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), textKey)) {
						NodeUpdater.updateKeyHash(textKey, composerImpl, textKey, ComposeUiNode.Companion.getSetCompositeKeyHash());
					}
					NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetModifier(), textMaterialized);
					// The label reads "don't load covers actively". The smaller note under it says
					// only covers of books already opened are shown, filled in after reading, to
					// avoid server rate limits, and that reading is unaffected.
					ActionButton.show("不主动加载封面", null, 0L, TextUnitKt.getSp(14), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131062);
					long noteSize = TextUnitKt.getSp(11);
					CompositionLocal providableKey = ColorSchemeKt.getLocalColorScheme();
					ActionButton.show("只显示打开过的书的封面，点开阅读后自动补上；防服务器限流，阅读不受影响", null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl.consume(providableKey)), noteSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058);
					// Closes the text column only; the switch that follows is composed beside it
					// in the row.
					composerImpl.endNode();
					boolean switchChecked = ((Boolean) showSwitch.getValue()).booleanValue();
					Object switchCallback = composerImpl.rememberedValue();
					if (switchCallback == empty) {
						switchCallback = new PropertyReference(showSwitch, (byte) 15);
						composerImpl.updateRememberedValue(switchCallback);
					}
					SwitchRowHelper.show(switchChecked, (Function1) switchCallback, null, false, null, composerImpl, 48, 124);
					StringHashLayoutHelpers.spacer(composerImpl, true, Modifier.Companion, 14.0f, composerImpl);
					// Connect is enabled only while flagState is false, so it cannot be pressed
					// again while that flag is true.
					boolean idle = !((Boolean) flagState.getValue()).booleanValue();
					Modifier connectModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
					// Keyed on scope and context only. The MutableState arguments are not
					// compared, so new state objects arriving with the same scope and context keep
					// the old callback.
					boolean connectInputsChanged = composerImpl.changed(coroutineScope) | composerImpl.changed(context);
					Object connectCallback = composerImpl.rememberedValue();
					if (connectInputsChanged || connectCallback == empty) {
						// The connect action receives every form state, the loading flag,
						// pathState, entriesState, the mode state and dirState.
						connectCallback = new PaddingDelegate(coroutineScope, context, bodyText, flagState, headerText, footerText, hintText, pathState, entriesState, state, dirState);
						composerImpl.updateRememberedValue(connectCallback);
					}
					// The button's content is a remembered composable under a fixed key, built
					// from flagState.
					ColorRowButton.show((Function0) connectCallback, connectModifier, idle, null, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(-1185485615, true, new StatusPanelLambda(flagState, (byte) 15), composerImpl, 54), composerImpl, 805306416, 504);
					// Tells users of self-signed HTTPS servers to first enable the allow
					// self-signed or insecure certificates option in the WebDAV settings.
					String certificateHint = "自签名 HTTPS 服务请先在 WebDAV 设置中开启「允许自签名/不安全证书」";
					long certificateHintSize = TextUnitKt.getSp(11);
					long certificateHintColor = ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl.consume(providableKey));
					Modifier certificateHintPadding = PaddingModifier.paddingEdges(Modifier.Companion, 0.0f, 10.0f, 0.0f, 0.0f, 13);
					ActionButton.show(certificateHint, certificateHintPadding, certificateHintColor, certificateHintSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3126, 0, 131056);
					// Closes the form column; the outer column's endNode comes after both
					// branches.
					composerImpl.endNode();
					composerImpl.endReplaceGroup();
				} else {
					composerImpl.startReplaceGroup(1139116341);
					MeasurePolicy listPolicy = ColumnKt.columnMeasurePolicy(colorTokens, dimensionKeys, composerImpl, 0);
					int listKey = Long.hashCode(composerImpl.getCompoundKeyHash());
					CompositionLocalMap listLocals = composerImpl.getCurrentCompositionLocalMap();
					// Uses only fillMaxSize, without the 16 padding, because it sits inside the
					// already padded outer column.
					Modifier listMaterialized = ComposedModifierKt.materializeModifier(composerImpl, offsetNodeElement);
					composerImpl.startReusableNode();
					if (composerImpl.getInserting()) {
						composerImpl.createNode(nodeFactory);
					} else {
						composerImpl.useNode();
					}
					NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), listPolicy);
					NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), listLocals);
					if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), listKey)) {
						NodeUpdater.updateKeyHash(listKey, composerImpl, listKey, ComposeUiNode.Companion.getSetCompositeKeyHash());
					}
					NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetModifier(), listMaterialized);
					long introSize = TextUnitKt.getSp(12);
					CompositionLocal providableKey2 = ColorSchemeKt.getLocalColorScheme();
					long introColor = ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl.consume(providableKey2));
					Modifier introPadding = PaddingModifier.paddingEdges(Modifier.Companion, 0.0f, 0.0f, 0.0f, 6.0f, 7);
					// The intro says that once a directory is chosen, the source works like a
					// locally imported folder: it can be scanned or browsed and its books go to
					// the shelf.
					ActionButton.show("选定目录后，该书源像本地导入文件夹一样：可扫描/浏览，书进书架", introPadding, introColor, introSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3126, 0, 131056);
					Modifier browseModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
					boolean browseScopeChanged = composerImpl.changed(coroutineScope);
					Object browseCallback = composerImpl.rememberedValue();
					if (browseScopeChanged || browseCallback == empty) {
						// The browse callback is rebuilt only when the scope changes; the other
						// inputs are not keys.
						browseCallback = new ActionCallbackImpl((byte) 1, coroutineScope, dirState, pathState, flagState, hintText, entriesState);
						composerImpl.updateRememberedValue(browseCallback);
					}
					ReaderToastHelper.show(ModifierBridgesKt.labelledClickable(browseModifier, false, null, (Function0) browseCallback, 15), null, null, null, null, ComparatorFactory.BROWSE_ROW_CONTENT, composerImpl, 196608, 30);
					// The shown path is the dirState value after the "Current directory: /"
					// prefix.
					String currentDirectory = StringHashLayoutHelpers.concat("当前目录：/", (String) dirState.getValue());
					long directorySize = TextUnitKt.getSp(12);
					long directoryColor = LibraryUi.outline((ColorScheme) composerImpl.consume(providableKey2));
					Modifier directoryPadding = PaddingModifier.paddingSymmetric(Modifier.Companion, 4.0f, 6.0f);
					ActionButton.show(currentDirectory, directoryPadding, directoryColor, directorySize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3120, 0, 131056);
					// While flagState is true, an 80-high box centres a circular progress
					// indicator. Otherwise an empty group with its own key is opened, so each case
					// keeps a distinct group.
					if (((Boolean) flagState.getValue()).booleanValue()) {
						composerImpl.startReplaceGroup(-603263303);
						Modifier loadingWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
						MeasurePolicy loadingPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
						Modifier loadingModifier = PaddingModifier.height(loadingWidth, 80.0f);
						int loadingKey = Long.hashCode(composerImpl.getCompoundKeyHash());
						CompositionLocalMap loadingLocals = composerImpl.getCurrentCompositionLocalMap();
						Modifier loadingMaterialized = ComposedModifierKt.materializeModifier(composerImpl, loadingModifier);
						composerImpl.startReusableNode();
						if (composerImpl.getInserting()) {
							composerImpl.createNode(nodeFactory);
						} else {
							composerImpl.useNode();
						}
						NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), loadingPolicy);
						NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), loadingLocals);
						if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), loadingKey)) {
							NodeUpdater.updateKeyHash(loadingKey, composerImpl, loadingKey, ComposeUiNode.Companion.getSetCompositeKeyHash());
						}
						NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetModifier(), loadingMaterialized);
						ProgressIndicators.circular(null, 0L, 0.0f, 0L, 0, composerImpl, 0, 31);
						composerImpl.endNode();
						composerImpl.endReplaceGroup();
					} else {
						composerImpl.startReplaceGroup(-603110504);
						composerImpl.endReplaceGroup();
					}
					// The empty message shows only when not loading and the list is empty. Flag
					// false with an empty list shows it; flag true or any entry hides it, and that
					// branch composes an empty keyed group.
					if (((Boolean) flagState.getValue()).booleanValue() || !((List) entriesState.getValue()).isEmpty()) {
						composerImpl.startReplaceGroup(-602723624);
						composerImpl.endReplaceGroup();
					} else {
						composerImpl.startReplaceGroup(-603020294);
						long emptySize = TextUnitKt.getSp(12);
						long emptyColor = ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl.consume(providableKey2));
						Modifier emptyPadding = PaddingModifier.paddingSymmetric(Modifier.Companion, 0.0f, 12.0f, 1);
						// Says the directory is empty and asks the user to check the address and
						// credentials or go back up a level.
						ActionButton.show("目录为空，请检查地址和凭据，或返回上一级目录", emptyPadding, emptyColor, emptySize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3126, 0, 131056);
						composerImpl.endReplaceGroup();
					}
					// Weight 1 with fill true gives the list the height left in the column after
					// its siblings, so the confirm button below it keeps its own space.
					Modifier listWeight = new LayoutWeightElement(1.0f, true);
					boolean listScopeChanged = composerImpl.changed(coroutineScope);
					Object listContent = composerImpl.rememberedValue();
					if (listScopeChanged || listContent == empty) {
						listContent = new ActionCallbackImpl2((byte) 1, coroutineScope, entriesState, dirState, pathState, flagState, hintText);
						composerImpl.updateRememberedValue(listContent);
					}
					SearchBarHelper.show(listWeight, null, null, null, null, null, false, null, (Function1) listContent, composerImpl, 0, 510);
					boolean notLoading = !((Boolean) flagState.getValue()).booleanValue();
					Modifier confirmPadding = PaddingModifier.paddingEdges(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 0.0f, 10.0f, 0.0f, 0.0f, 13);
					// Keyed on scope, enabled, entity, context and the callback instance; the
					// MutableStates are passed in but are not keys.
					boolean confirmInputsChanged = composerImpl.changed(coroutineScope) | composerImpl.changed(this.enabled) | composerImpl.changed(webDavSourceEntity) | composerImpl.changed(context) | composerImpl.changedInstance(this.callback);
					Object confirmCallback = composerImpl.rememberedValue();
					if (confirmInputsChanged || confirmCallback == empty) {
						// The confirm action receives the entity, every form state, dirState,
						// pathState, flagState, the context and the dialog callback.
						confirmCallback = new ActionCallbackImpl3(coroutineScope, pathState, flagState, this.enabled, webDavSourceEntity, headerText, bodyText, dirState, footerText, showSwitch, hintText, context, this.callback);
						composerImpl.updateRememberedValue(confirmCallback);
					}
					ColorRowButton.show((Function0) confirmCallback, confirmPadding, notLoading, null, null, null, null, null, ComparatorFactory.CONFIRM_BUTTON_CONTENT, composerImpl, 805306416, 504);
					composerImpl.endNode();
					composerImpl.endReplaceGroup();
				}
				// Closes the outer column opened at the top of variant 0, after whichever pane
				// ran.
				composerImpl.endNode();
				return unit;
			default:
				MutableState connection = (MutableState) dirValue;
				WebDavSourceEntity folderSource = (WebDavSourceEntity) entityValue;
				RowScope modifierScope = (RowScope) receiver;
				Composer actionScope = (Composer) composerArg;
				int actionFlags = ((Integer) changedArg).intValue();
				// The RowScope receiver is only null-checked, which is why skipping here looks at
				// bits 0 and 4 alone.
				modifierScope.getClass();
				Composer actionComposer = actionScope;
				// Mask 17 keeps bits 0 and 4. Flags 16 give false and let shouldExecute skip;
				// flags 0 or 17 give true.
				if (!actionComposer.shouldExecute((actionFlags & 17) != 16, actionFlags & 1)) {
					actionComposer.skipToGroupEnd();
					return unit;
				}
				// Rebuilt when enabled, scope, connection, folderSource, the callback instance or
				// the context changes; the other MutableStates are not keys.
				boolean actionInputsChanged = actionComposer.changed(this.enabled) | actionComposer.changed(this.scope) | actionComposer.changed(connection) | actionComposer.changed(folderSource) | actionComposer.changedInstance(this.callback) | actionComposer.changed(this.context);
				Object actionCallback = actionComposer.rememberedValue();
				if (actionInputsChanged || actionCallback == empty) {
					actionCallback = new ActionCallbackImpl4(this.scope, this.callback, this.state, this.headerText, this.bodyText, this.footerText, this.hintText, this.showSwitch, this.flagState, this.pathState, this.entriesState, connection, folderSource, this.context, this.enabled);
					actionComposer.updateRememberedValue(actionCallback);
				}
				// Enabled only when enabled is true and the Boolean state is false; for example,
				// enabled true with state true disables the button.
				ColorRowButton.showSecondary((Function0) actionCallback, null, this.enabled && !((Boolean) this.state.getValue()).booleanValue(), null, null, null, WebDavSourceDialogKt.saveButtonContent, actionComposer, 805306368, 506);
				return unit;
		}
	}
}
