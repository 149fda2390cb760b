/*
 * Thin static wrappers, each making one Android platform call. They read the translated value
 * stored under the "android:text" key, mark a job builder as expedited, ask a text selection
 * request to include classification, and remove a view's render effect.
 */
package unnamed;

import android.app.job.JobInfo;
import android.view.textclassifier.TextSelection;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;
import android.widget.FrameLayout;

public abstract class ApiHelpers {
	public static TranslationResponseValue getTranslatedText(ViewTranslationResponse viewTranslationResponse) {
		return viewTranslationResponse.getValue("android:text");
	}

	public static void markExpedited(JobInfo.Builder builder) {
		builder.setExpedited(true);
	}

	public static void includeTextClassification(TextSelection.Request.Builder builder) {
		builder.setIncludeTextClassification(true);
	}

	public static void clearRenderEffect(FrameLayout frameLayout) {
		frameLayout.setRenderEffect(null);
	}
}
