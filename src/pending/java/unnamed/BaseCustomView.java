/*
 * Abstract View base whose static setup sets defaultFlag to 0 and builds a ViewDefaults from the
 * code 4.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public abstract class BaseCustomView extends View implements ViewContract {
	public static final int defaultFlag;

	static {
		defaultFlag = 0;
		new ViewDefaults((byte)4);
	}

	public BaseCustomView(Context context) {
		super(context);
	}
}
