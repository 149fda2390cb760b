/*
 * Compose content for a key-mapping dialog, chosen by the kind byte. Kind 0 draws the title, which
 * differs between a null mapping (adding) and a present one (editing). Any other kind draws the
 * delete-confirmation text, built from the key's label, its key name and its action label. Both
 * branches skip drawing when shouldExecute says so.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class KeyEditDialog implements ComposeInvoker {
	public final byte kind;
	public final KeyMapping keyInfo;

	public KeyEditDialog(KeyMapping keyInfo, byte kind) {
		this.kind = kind;
		this.keyInfo = keyInfo;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		byte kind = this.kind;
		Unit unit = Unit.INSTANCE;
		KeyMapping keyInfo = this.keyInfo;
		switch (kind) {
			case 0: {
				Composer composer = (Composer) composerArg;
				int changed = (Integer) changedArg;
				// When the low two bits equal 2, the inputs are reported unchanged, which lets
				// shouldExecute skip the body; bit 0 is passed along as its second argument.
				boolean parametersChanged = (changed & 3) != 2;
				int flags = changed & 1;
				Composer composerImpl = composer;
				if (composerImpl.shouldExecute(parametersChanged, flags)) {
					String text = keyInfo == null ? "添加按键" : "编辑按键";
					ActionButton.Text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131070);
				} else {
					composerImpl.skipToGroupEnd();
				}
				return unit;
			}
			default: {
				Composer composer = (Composer) composerArg;
				int changed = (Integer) changedArg;
				boolean parametersChanged = (changed & 3) != 2;
				int flags = 1 & changed;
				Composer composerImpl = composer;
				if (composerImpl.shouldExecute(parametersChanged, flags)) {
					String name;
					// A null mapping and a null label both give the empty string. That counts as
					// blank below, so the key-code name is shown instead.
					if (keyInfo == null || (name = keyInfo.label) == null) {
						name = "";
					}
					if (kotlin.text.StringsKt.isBlank(name)) {
						KeyBindings keyBindings = KeyBindings.INSTANCE;
						name = KeyBindings.keyCodeToName(keyInfo != null ? keyInfo.keyCode : 0);
					}
					KeyBindings keyBindings = KeyBindings.INSTANCE;
					String keyName = KeyBindings.keyCodeToName(keyInfo != null ? keyInfo.keyCode : 0);
					// A null mapping leaves actionName null, and it is handed to appendAndClose
					// unchanged.
					String actionName = keyInfo != null ? keyInfo.findAction().label : null;
					ActionButton.Text(ComposerStore.appendAndClose(new StringBuilder("「").append((Object) name).append("」（").append(keyName)
							.append(" → "), actionName,
							"）将被移除。删除后该按键不再被漫读拦截（音量键等交还系统）。"),
							null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131070);
				} else {
					composerImpl.skipToGroupEnd();
				}
				return unit;
			}
		}
	}
}
