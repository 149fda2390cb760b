/*
 * Toggles the reader UI as a zero-argument function reference. When uiVisible reports visible, it
 * sets loadingState and replaces hideJob with a fresh DelayedStateCoroutine. Otherwise it flips
 * toggledState. Turning on with visibleFlag set posts a UnifiedSink to the main thread with the
 * nav-bar and keep-screen-on settings, and restarts autoHideJob. Turning off cancels autoHideJob
 * and restores the system UI. Job handles live in MutableState, so each call can cancel the job a
 * previous call started.
 */
package unnamed;

import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import android.app.Activity;
import android.os.Handler;

import com.dorvatix.data.ReaderConfig;

public final class ToggleUiAction extends FunctionReferenceBase implements Function0 {
	public final CoroutineContextOwner scope;
	public final Activity activity;
	public final MutableState uiVisible$delegate;
	public final MutableState loadingState$delegate;
	public final MutableState hideJob$delegate;
	public final MutableState toggledState$delegate;
	public final MutableState visibleFlag$delegate;
	public final MutableState config$delegate;
	public final MutableState autoHideJob$delegate;

	public ToggleUiAction(CoroutineContextOwner scope, Activity activity, MutableState uiVisible$delegate, MutableState loadingState$delegate, MutableState hideJob$delegate, MutableState toggledState$delegate, MutableState visibleFlag$delegate, MutableState config$delegate, MutableState autoHideJob$delegate) {
		// Arity 0, owner class, name and JVM signature describe the referenced toggleUi function
		// to the reference base class.
		super(0, Closeables.class, "toggleUi", "Reader$toggleUi(Lkotlinx/coroutines/CoroutineScope;Landroid/app/Activity;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0);
		this.scope = scope;
		this.activity = activity;
		this.uiVisible$delegate = uiVisible$delegate;
		this.loadingState$delegate = loadingState$delegate;
		this.hideJob$delegate = hideJob$delegate;
		this.toggledState$delegate = toggledState$delegate;
		this.visibleFlag$delegate = visibleFlag$delegate;
		this.config$delegate = config$delegate;
		this.autoHideJob$delegate = autoHideJob$delegate;
	}

	@Override
	public final Object invoke() {
		LaunchedJob noJob = null;
		if (ReaderActionsKt.isVisible$delegate(this.uiVisible$delegate)) {
			ReaderActionsKt.setFlag$delegate(this.loadingState$delegate, true);
			Job job = (Job) this.hideJob$delegate.getValue();
			if (job != null) {
				// Cancelled before its handle is overwritten; otherwise the old job would no
				// longer be reachable and would keep running.
				job.cancel(null);
			}
			MutableState state = this.hideJob$delegate;
			state.setValue(BuildersKt2.launch$default(this.scope, null, null, new DelayedStateCoroutine(this.uiVisible$delegate, this.loadingState$delegate, null, (byte) 2), 3));
		} else {
			this.toggledState$delegate.setValue(!(Boolean) this.toggledState$delegate.getValue());
			if ((Boolean) this.toggledState$delegate.getValue()) {
				// Turning on while visibleFlag is false changes nothing else, so any earlier
				// autoHideJob stays in place.
				if ((Boolean) this.visibleFlag$delegate.getValue()) {
					boolean keepScreenOn = ((ReaderConfig) this.config$delegate.getValue()).isKeepScreenOn();
					boolean hideNavBarInReader = ((ReaderConfig) this.config$delegate.getValue()).getHideNavBarInReader();
					if (this.activity != null) {
						// With a null activity the system-UI update is skipped, but the auto-hide
						// job below still starts.
						new Handler(this.activity.getMainLooper()).post(new UnifiedSink(hideNavBarInReader, this.activity, keepScreenOn));
					}
					// Outside e-ink mode the delay is 10000 ms. In e-ink mode the configured delay
					// applies, and a value of 0 or less starts no job and stores null.
					long readerUiHideDelay = ((ReaderConfig) this.config$delegate.getValue()).isEinkMode() ? ((ReaderConfig) this.config$delegate.getValue()).getEinkUiHideDelay() : 10000L;
					Job autoHideJob = (Job) this.autoHideJob$delegate.getValue();
					if (autoHideJob != null) {
						autoHideJob.cancel(null);
					}
					MutableState state2 = this.autoHideJob$delegate;
					state2.setValue(readerUiHideDelay > 0L ? BuildersKt2.launch$default(this.scope, null, null, new DelayedDismissCoroutine(readerUiHideDelay, this.toggledState$delegate, this.activity, this.config$delegate, null, (byte) 1), 3) : noJob);
				}
			} else {
				Job value = (Job) this.autoHideJob$delegate.getValue();
				if (value != null) {
					value.cancel(null);
				}
				ReaderActionsKt.restoreSystemUi(this.activity, this.config$delegate);
			}
		}
		return Unit.INSTANCE;
	}
}
