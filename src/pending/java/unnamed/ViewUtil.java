/*
 * Stateless singleton whose apply passes the view to WindowHelper.resetView.
 */
package unnamed;

import android.view.View;

public final class ViewUtil {
	public static final ViewUtil INSTANCE = new ViewUtil();

	public final void apply(View view) {
		WindowHelper.resetView(view);
	}
}
