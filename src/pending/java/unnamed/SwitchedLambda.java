/*
 * One Callback class whose type byte, fixed at construction, selects among unrelated
 * single-argument actions on target. Cases 2 and 7 feed a drag delta into list or grid scroll
 * state, and case 19 snaps a pager to a page. Others forward to library helpers, call listeners,
 * navigate, or shut a recomposer down. Types 0 through 28 have their own cases, and every other
 * value falls to the default, which builds a database open helper.
 */
package unnamed;

import com.hierynomus.ntlm.messages.NtlmChallenge;
import com.hierynomus.ntlm.messages.NtlmNegotiateFlag;
import com.sydedex.elroro.smb.NtlmV1Authenticator;
import com.dorvatix.MainActivity;
import com.dorvatix.native_.NativeReaderScreenKt;

import io.ktor.client.engine.okhttp.OkHttpEngine;
import io.ktor.client.plugins.HttpRequestRetryKt;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.ContentType;
import io.ktor.http.MimesKt;
import io.ktor.http.cio.MultipartEvent;
import io.ktor.server.http.content.CompressedFileType;
import io.ktor.server.http.content.PreCompressedKt;
import io.ktor.websocket.PingPongKt;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.CancellationException;

public final class SwitchedLambda implements Callback
{
	/**
	 * target's runtime type must match whatever the selected case casts it to, or invoke throws
	 * ClassCastException.
	 */
	public final Object target;
	public final byte type;
	
	/**
	 * Convenience constructor that fixes type 19, the page-snapping case, with the scroller as
	 * target.
	 */
	public SwitchedLambda(final PageScroller scroller, final ScrollBehavior behavior) {
		this.type = 19;
		this.target = scroller;
	}
	
	public SwitchedLambda(final byte type, final Object target) {
		this.type = type;
		this.target = target;
	}
	
	@Override
	public final Object invoke(final Object o) {
		switch (this.type) {
			case 0: {
				// Cases 0, 13, 17 and 20 pass target and a Throwable argument to library helper
				// functions and return whatever those return.
				return HttpRequestRetryKt.b((HttpRequestBuilder)this.target, (Throwable)o);
			}
			case 1: {
				return ((ItemLookup)this.target).itemAt((Integer)o);
			}
			case 2: {
				final ListScrollState listState = (ListScrollState)this.target;
				// The argument is negated on entry and the result negated on return, so the
				// caller's sign convention is the opposite of the state's.
				final float delta = -(Float)o;
				// At an edge in the requested direction nothing is consumed, and -0.0f tells the
				// caller no scroll was taken.
				if ((delta < 0.0f && !listState.canScrollForward()) || (delta > 0.0f && !listState.canScrollBackward())) {
					return -0.0f;
				}
				// Pending scroll is expected to be within half a pixel of zero on entry. Otherwise
				// StateChecks.fail is called with this message.
				boolean settled = Math.abs(listState.scrollToBeConsumed) <= 0.5f;
				if (!settled) {
					StateChecks.fail("entered drag with non-zero pending scroll");
				}
				listState.scrollToBeConsumed += delta;
				// A whole-pixel shift is tried only once the accumulated amount passes half a
				// pixel. For example, pending 2.6 rounds to a shift of 3.
				if (Math.abs(listState.scrollToBeConsumed) > 0.5f) {
					final float pending = listState.scrollToBeConsumed;
					final int intDelta = MathExt.roundToInt(pending);
					// Tries a cheap update by shifting the current measure result, passing the
					// negation of hasLookaheadOccurred as the flag.
					ListMeasureResult result = ((ListMeasureResult)listState.measureResultState.getValue()).copyWithScrollDelta(intDelta, !listState.hasLookaheadOccurred);
					if (result != null) {
						final ListMeasureResult lookahead = listState.lookaheadResult;
						// An existing lookahead result must shift as well. If it cannot, the main
						// result is dropped too, so both fall back to a remeasure together.
						if (lookahead != null) {
							final ListMeasureResult lookaheadCopy = lookahead.copyWithScrollDelta(intDelta, true);
							if (lookaheadCopy != null) {
								listState.lookaheadResult = lookaheadCopy;
							}
							else {
								result = null;
							}
						}
					}
					if (result != null) {
						// Applies the shifted result and retriggers placement. Prefetch is told
						// how far scrollToBeConsumed moved during the apply.
						listState.applyMeasureResult(result, listState.hasLookaheadOccurred, true);
						listState.placementTrigger.setValue(UnitValue.INSTANCE);
						listState.notifyPrefetch(pending - listState.scrollToBeConsumed, result);
					}
					else {
						// No shift was possible, so a remeasure is forced if a handle is set, and
						// prefetch is told against the current layout info.
						final RemeasureHandle remeasure = listState.remeasureHandle;
						if (remeasure != null) {
							remeasure.forceRemeasure();
						}
						listState.notifyPrefetch(pending - listState.scrollToBeConsumed, listState.layoutInfo());
					}
				}
				// Anything still pending beyond half a pixel counts as unconsumed: it is taken off
				// the delta and cleared. For example, delta 10 with 3 left over returns -7.
				settled = (Math.abs(listState.scrollToBeConsumed) <= 0.5f);
				float remaining = delta;
				if (!settled) {
					remaining = delta - listState.scrollToBeConsumed;
					listState.scrollToBeConsumed = 0.0f;
				}
				return -remaining;
			}
			case 3: {
				// Cases 3 and 4 ignore the argument and wrap target in a new SwitchedDisposable,
				// kind 9 for an EffectHost and kind 11 for an EffectTarget.
				final EffectHost host = (EffectHost)this.target;
				return new SwitchedDisposable((byte)9, host);
			}
			case 4: {
				final EffectTarget effectTarget = (EffectTarget)this.target;
				return new SwitchedDisposable((byte)11, effectTarget);
			}
			// Unboxing throws if the argument is null or not an Integer. Otherwise target is
			// returned for every index.
			case 5: {
				((Integer)o).intValue();
				return this.target;
			}
			case 6: {
				final KeyedItemSource source = (KeyedItemSource)this.target;
				// Resolves the index with the source's own fallback value.
				return source.resolve((Integer)o, source.fallback);
			}
			case 7: {
				// Same algorithm as case 2, but for grid state. It also sets hasScrolled before
				// accumulating and rounds with Math.round.
				final GridScrollState gridState = (GridScrollState)this.target;
				final float delta = -(Float)o;
				if ((delta < 0.0f && !gridState.canScrollForward()) || (delta > 0.0f && !gridState.canScrollBackward())) {
					return -0.0f;
				}
				boolean settled = Math.abs(gridState.scrollToBeConsumed) <= 0.5f;
				if (!settled) {
					StateChecks.fail("entered drag with non-zero pending scroll");
				}
				gridState.hasScrolled = true;
				gridState.scrollToBeConsumed += delta;
				if (Math.abs(gridState.scrollToBeConsumed) > 0.5f) {
					final float pending = gridState.scrollToBeConsumed;
					final int round = Math.round(pending);
					GridMeasureResult result = ((GridMeasureResult)gridState.measureResultState.getValue()).copyWithScrollDelta(round, !gridState.hasLookaheadOccurred);
					if (result != null) {
						final GridMeasureResult lookahead = gridState.lookaheadResult;
						if (lookahead != null) {
							final GridMeasureResult lookaheadCopy = lookahead.copyWithScrollDelta(round, true);
							if (lookaheadCopy != null) {
								gridState.lookaheadResult = lookaheadCopy;
							}
							else {
								result = null;
							}
						}
					}
					if (result != null) {
						gridState.applyMeasureResult(result, gridState.hasLookaheadOccurred, true);
						gridState.placementTrigger.setValue(UnitValue.INSTANCE);
						gridState.notifyPrefetch(pending - gridState.scrollToBeConsumed, result);
					}
					else {
						final RemeasureHandle remeasure = gridState.remeasureHandle;
						if (remeasure != null) {
							remeasure.forceRemeasure();
						}
						gridState.notifyPrefetch(pending - gridState.scrollToBeConsumed, gridState.layoutInfo());
					}
				}
				settled = (Math.abs(gridState.scrollToBeConsumed) <= 0.5f);
				float remaining = delta;
				if (!settled) {
					remaining = delta - gridState.scrollToBeConsumed;
					gridState.scrollToBeConsumed = 0.0f;
				}
				return -remaining;
			}
			case 8: {
				final ValueFilter filter = (ValueFilter)this.target;
				// A null filter accepts every value.
				return filter != null ? filter.accepts(o) : true;
			}
			case 9: {
				final ReaderNavigator navigator = (ReaderNavigator)this.target;
				final long longValue = (Long)o;
				final int placeholder_INT = MainActivity.PLACEHOLDER_INT;
				// The route is built from the long id and "reader/" by KtHelpers.concat, and
				// navigation uses a fixed NavigationOptions plus the trailing argument 4.
				ReaderNavigator.navigate(navigator, KtHelpers.concat(longValue, "reader/"), new NavigationOptions(true, false, -1, false, false, -1, -1), 4);
				return UnitValue.INSTANCE;
			}
			case 10: {
				((ResourceHandle)this.target).release();
				return UnitValue.INSTANCE;
			}
			case 11: {
				return ((IndexMapper)this.target).map((Integer)o);
			}
			case 12: {
				return MimesKt.a((ContentType)this.target, (String)o);
			}
			case 13: {
				return MultipartEvent.MultipartPart.a((MultipartEvent.MultipartPart)this.target, (Throwable)o);
			}
			case 14: {
				return NativeReaderScreenKt.createSettingsEffect((ReaderSettingsState)this.target, (ReaderScope)o);
			}
			case 15: {
				return NativeReaderScreenKt.peekSrImage((ReaderScope)this.target, (Integer)o);
			}
			case 16: {
				return NtlmV1Authenticator.isFlagUnsupported((NtlmChallenge)this.target, (NtlmNegotiateFlag)o);
			}
			case 17: {
				return OkHttpEngine.j((EngineCall)this.target, (Throwable)o);
			}
			case 18: {
				// Listeners are called in list order, each with the same event and its own entry's
				// tag.
				for (final ListenerEntry entry : (ArrayList<ListenerEntry>)((ListenerRegistry)this.target).listeners) {
					entry.listener.onEvent(o, entry.tag);
				}
				return UnitValue.INSTANCE;
			}
			case 19: {
				final PageScroller scroller = (PageScroller)this.target;
				final float offset = (Float)o;
				final PageState state = scroller.pagerState;
				// Converts the pixel offset into whole pages, with a page size of 0 giving a delta
				// of 0. For example, offset 260 with page size 100 gives 2.6, rounded to 3; from
				// page 4 that targets page 7, which coercePage then clamps.
				final int pageDelta = MathExt.roundToInt(state.pageSize() != 0 ? offset / state.pageSize() : 0.0f);
				final int page = state.coercePage(state.currentPage() + pageDelta);
				state.scrollTarget.update(page);
				return UnitValue.INSTANCE;
			}
			case 20: {
				return io.ktor.websocket.PingPongKt.a((ChannelHandle)this.target, (Throwable)o);
			}
			case 21: {
				final TypeDescriptor descriptor = (TypeDescriptor)this.target;
				final int intValue = (Integer)o;
				// Produces "elementName: serialName" for the element at the given index.
				final StringBuilder sb = new StringBuilder();
				sb.append(descriptor.elementName(intValue));
				sb.append(": ");
				sb.append(descriptor.elementDescriptor(intValue).serialName());
				return sb.toString();
			}
			case 22: {
				final PolymorphicHandler handler = (PolymorphicHandler)this.target;
				final DescriptorBuilder builder = (DescriptorBuilder)o;
				// Describes a polymorphic value as two elements: a string "type" and a contextual
				// "value" whose serial name embeds the base class's simple name.
				builder.element("type", PrimitiveDescriptors.STRING);
				builder.element("value", Descriptors.build("kotlinx.serialization.Polymorphic<" + handler.baseClass.simpleName() + ">", DescriptorKinds.CONTEXTUAL, new TypeDescriptor[0]));
				return UnitValue.INSTANCE;
			}
			case 23: {
				return PreCompressedKt.i((Set)this.target, (CompressedFileType)o);
			}
			case 24: {
				final PendingTask task = (PendingTask)this.target;
				// The task runs only when the argument is true. A null argument throws on
				// unboxing.
				if ((Boolean)o) {
					task.invoke();
				}
				return UnitValue.INSTANCE;
			}
			case 25: {
				((Receiver)this.target).receive(o);
				return UnitValue.INSTANCE;
			}
			case 26: {
				final RecomposerCore recomposer = (RecomposerCore)this.target;
				final Throwable t = (Throwable)o;
				final CancellationException cancellation = Cancellations.create("Recomposer effect job completed", t);
				// Under stateLock, with a runner job: the state moves to ShuttingDown, the job is
				// cancelled with the wrapped cause, the work continuation is cleared, and a
				// completion handler finishes the shutdown. Without a job, the cause is recorded
				// and the state goes straight to ShutDown.
				synchronized (recomposer.stateLock) {
					final JobHandle job = recomposer.runnerJob;
					if (job != null) {
						recomposer.stateFlow.updateState(null, RecomposerPhase.ShuttingDown);
						job.cancel(cancellation);
						recomposer.workContinuation = null;
						job.invokeOnCompletion(new SwitchedHandler(recomposer, t, (byte)16));
					}
					else {
						recomposer.closeCause = cancellation;
						recomposer.stateFlow.updateState(null, RecomposerPhase.ShutDown);
					}
					return UnitValue.INSTANCE;
				}
			}
			case 27: {
				((EventReceiver)this.target).handle((ReceivedEvent)o);
				return UnitValue.INSTANCE;
			}
			case 28: {
				((ValueHolder)this.target).current = (HeldValue)o;
				return UnitValue.INSTANCE;
			}
			default: {
				// Every type not matched above, including any value over 28, ends here. target
				// must then be a DatabaseBase and the argument a DatabaseConfig.
				final DatabaseBase database = (DatabaseBase)this.target;
				return database.createOpenHelper((DatabaseConfig)o);
			}
		}
	}
}
