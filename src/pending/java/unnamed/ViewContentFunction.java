/*
 * Restart lambda that calls IconCache.render again with the captured view, config and content.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import android.view.View;

public final class ViewContentFunction extends ArityLambda implements ComposeInvoker {
	public final View view;
	public final Config config;
	public final Function0 content;
	public final short changed;

	public ViewContentFunction(View view, Config config, Function0 content, int changed) {
		super(2);
		this.view = view;
		this.config = config;
		this.content = content;
		// The narrowing cast keeps only the low 16 bits of changed.
		this.changed = (short) changed;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		ComposerScope composer = (ComposerScope) composerArg;
		((Number) changedArg).intValue();
		int flags = ClassifierBase.updateChangedFlags(this.changed | 1);
		IconCache.render(this.view, this.config, this.content, composer, flags);
		return Unit.INSTANCE;
	}
}
